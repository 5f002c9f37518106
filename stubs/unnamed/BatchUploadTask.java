// Stand-in for play-services-measurement's upload runnable (BatchUploader).
package unnamed;

import java.net.URL;
import java.util.Map;

/**
 * Sends nothing, unlike the real upload.
 */
public final class BatchUploadTask implements Runnable {
    public BatchUploadTask(Object uploader, String appId, URL url, byte[] body, Map headers, UploadCallback callback) {}

    @Override
    public void run() {}
}

// Stand-in for play-services-measurement's upload target (BatchUploader).
package unnamed;

import java.util.Map;

public class UploadRequest {
    public String url;
    public Map headers;
}

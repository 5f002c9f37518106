// Stand-in for datatransport-backend-cct's LogResponse (TaggedDispatcher.sendRequest).
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class UploadResponse {
    public long nextRequestWaitMillis;

    /**
     * Returns null; the real one parses JSON.
     */
    public static UploadResponse fromJson(Reader reader) throws IOException {
        return null;
    }
}

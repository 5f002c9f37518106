// Stand-in for datatransport-backend-cct's HttpResponse (TaggedDispatcher.sendRequest).
package unnamed;

import java.net.URL;

public final class SendResponse {
    public SendResponse(int code, URL redirectUrl, long nextRequestMillis, String cookie) {}
}

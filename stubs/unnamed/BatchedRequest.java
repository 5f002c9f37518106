// Stand-in for datatransport-backend-cct's BatchedLogRequest (TaggedDispatcher.sendRequest).
package unnamed;

public class BatchedRequest {}

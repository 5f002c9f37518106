// Stand-in for datatransport-backend-cct's CctTransportBackend: its encoder
// (TaggedDispatcher.sendRequest).
package unnamed;

public class CctSender {
    public EncoderWrapper encoder;
}

// Stand-in for firebase-encoders' DataEncoder holding its config (TaggedDispatcher.sendRequest).
package unnamed;

public class EncoderWrapper {
    public Object config;
}

// Stand-in for firebase-encoders' EncodingException (TaggedDispatcher.sendRequest).
package unnamed;

public class JsonEncodeException extends RuntimeException {}

package unnamed;

public final class StrictParseException extends JsonParseFailure {
    public StrictParseException(String message) {
        super(message);
    }

    public StrictParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public StrictParseException(Throwable cause) {
        super(cause);
    }
}

package unnamed;

/**
 * Text shown to the user for a failure.
 */
public final class ErrorText {

    private ErrorText() {
    }

    public static String describe(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}

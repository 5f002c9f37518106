/*
 * JsonParseException subtype offering message-only, message-with-cause and cause-only
 * constructors, each passed straight to the superclass.
 */
package unnamed;

import com.google.gson.JsonParseException;

public final class StrictParseException extends JsonParseException {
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

// Stand-in for firebase-encoders-json's package-private JsonValueObjectEncoderContext
// (TaggedDispatcher.sendRequest).
package unnamed;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * add ignores its value; no JSON is ever written.
 */
public class JsonEncoderContext {
    public JsonWriter jsonWriter;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {}

    public JsonEncoderContext add(Object value) throws IOException {
        return this;
    }

    public void finish() throws IOException {}
}

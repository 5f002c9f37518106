// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder fields (TaggedDispatcher).
package unnamed;

import java.util.Map;

public class JsonEncoderConfig {
    public Map objectEncoders;
    public Map valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}

// Stand-in for emoji2's MetadataListReader (TaskRunner kind 12).
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataParser {
    public static Object parse(ByteBuffer buffer) {
        return null;
    }
}

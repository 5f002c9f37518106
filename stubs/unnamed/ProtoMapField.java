// Stand-in for a shaded protobuf-lite MapFieldLite (SettingsProto, ads_mobile_sdk.ry0): isMutable
// is d(), mutableCopy is f().
package unnamed;

import java.util.LinkedHashMap;

public final class ProtoMapField extends LinkedHashMap {
    public static final ProtoMapField EMPTY = new ProtoMapField();

    public final boolean d() {
        return false;
    }

    public final ProtoMapField f() {
        return null;
    }
}

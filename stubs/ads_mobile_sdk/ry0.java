// Stand-in for a Google Mobile Ads SDK protobuf message under its shrunk name: the accessors of its
// map field that MutableExtras uses.
package ads_mobile_sdk;

import unnamed.ProtoMapField;

public final class ry0 {
    public ProtoMapField map = ProtoMapField.EMPTY;

    public static ProtoMapField Y(ry0 message) {
        return message.map;
    }

    public static void Z(ry0 message, ProtoMapField map) {
        message.map = map;
    }
}

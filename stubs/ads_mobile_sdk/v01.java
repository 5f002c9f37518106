// Stand-in for a Google Mobile Ads SDK protobuf message under its shrunk name, with its builder a,
// which MutableExtras extends.
package ads_mobile_sdk;

public class v01 {
    public static class a {
        // The message being built.
        public Object b;

        public a(v01 message) {
            this.b = message;
        }

        // Copies the message before the first change.
        public final void d$4() {}
    }
}

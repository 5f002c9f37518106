// Stand-in for a shaded protobuf-lite GeneratedMessageLite.Builder: what Settings2Builder and
// MessageWithUnknownFieldsBuilder extend.
package unnamed;

public abstract class GeneratedBuilder {
    public MessageLite instance;

    public GeneratedBuilder(MessageLite instance) {
        this.instance = instance;
    }

    public final void ensureMutable() {}
}

// Stand-in for a shaded protobuf-lite GeneratedMessageLite.Builder: what SettingsBuilder extends.
package unnamed;

public abstract class Presenter {
    public Object instance;

    public Presenter(MessageWithUnknownFields instance) {
        this.instance = instance;
    }

    public final void ensureMutable() {}
}

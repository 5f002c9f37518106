// Stand-in for the shaded protobuf-lite builder of StateMessage.
package unnamed;

public final class StateMessageBuilder {
    public StateMessageBuilder(Object defaultInstance) {}
}

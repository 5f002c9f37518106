// Stand-in for play-services' ObjectWrapper, whose constructor is private (AnalyticsEventTask).
package unnamed;

public final class WrappedObject {
    public WrappedObject(Object value) {}
}

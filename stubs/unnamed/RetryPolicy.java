// Stand-in for two shrunk roles under one name: the shaded protobuf-lite Writer that
// MessageSchema.writeTo takes, and the service retry policy ServiceProvider builds.
package unnamed;

public final class RetryPolicy {
    public RetryPolicy(Object owner, byte kind) {}
}

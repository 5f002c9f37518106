// Stand-in for a play-services-measurement task base under its shrunk name (TaskWrapper).
package unnamed;

public class iv3 {
    public iv3(nv3 host) {}
}

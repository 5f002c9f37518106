// Stand-in for a thread/executor source of unknown library (NamedThreadFactory, TaskRunner kind
// 15).
package unnamed;

public class ThreadSource {
    public void shutdown() {}
}

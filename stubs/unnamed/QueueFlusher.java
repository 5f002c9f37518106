// Stand-in for a queue of unknown library (TaskRunner kind 10).
package unnamed;

public class QueueFlusher {
    public static void flush(QueueFlusher queue) {}
}

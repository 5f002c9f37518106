// Stand-in for a trace section counter of AndroidX (TaskRunner kind 12).
package unnamed;

public final class TraceIds {
    public static int id;
}

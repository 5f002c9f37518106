// Stand-in for play-services-measurement's app metadata under its shrunk name (SyncTaskRunnable).
package unnamed;

public class cf4 {}

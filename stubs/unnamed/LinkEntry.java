// Stand-in for WorkManager's Dependency entity (CallbackAction).
package unnamed;

public class LinkEntry {}

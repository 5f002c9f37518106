// Stand-in for WorkManager's WorkTag entity (CallbackAction).
package unnamed;

public class TagEntry {}

// Stand-in for WorkManager's WorkName entity (CallbackAction).
package unnamed;

public class NameEntry {}

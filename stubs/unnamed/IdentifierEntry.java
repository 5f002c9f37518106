// Stand-in for WorkManager's SystemIdInfo entity (CallbackAction).
package unnamed;

public class IdentifierEntry {}

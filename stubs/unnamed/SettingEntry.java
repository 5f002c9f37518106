// Stand-in for WorkManager's Preference entity (CallbackAction).
package unnamed;

public class SettingEntry {}

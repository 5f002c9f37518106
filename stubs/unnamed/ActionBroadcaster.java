// Stand-in for a merged lambda class of the Google Mobile Ads SDK (TaskRunner kind 26); the app's
// own uses of this name go to ShortcutLauncher.
package unnamed;

public final class ActionBroadcaster {
    public ActionBroadcaster(byte kind) {}
}

package unnamed;

import java.util.List;

import net.raltatia.accessibility_shortcut.model.App;

/**
 * What ActivityApps' load of the launchable apps gave: the apps, or a failure and its message.
 */
public final class LoadResult {
    public final List<App> apps;
    public final boolean failed;
    public final String message;

    public LoadResult(List<App> apps, boolean failed, String message) {
        this.apps = apps;
        this.failed = failed;
        this.message = message;
    }
}

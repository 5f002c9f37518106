/*
 * Typing and submitting go through the same filter. It scans adapter.allApps and submits only the
 * matches, leaving allApps unchanged, so shortening the query brings rows back.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.raltatia.accessibility_shortcut.model.App;
import net.raltatia.accessibility_shortcut.ui.ActivityApps;

/**
 * Filters ActivityApps' list to the apps whose name, package or activity contains the query.
 */
public final class AppsQueryListener implements SearchView.OnQueryTextListener {
    public final ActivityApps activity;

    public AppsQueryListener(ActivityApps activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        AppsAdapter adapter = activity.adapterApps;
        // Both the query and the fields are lowercased with Locale.ROOT, so the match does not
        // depend on the device language.
        String q = query.toLowerCase(Locale.ROOT);
        List<App> filtered = new ArrayList<>();
        for (App app : adapter.allApps) {
            if (app.getAppName().toLowerCase(Locale.ROOT).contains(q)
                    || app.getPackageName().toLowerCase(Locale.ROOT).contains(q)
                    || app.getActivityName().toLowerCase(Locale.ROOT).contains(q)) {
                filtered.add(app);
            }
        }
        adapter.submitList(filtered);
        // Returning true marks the query as handled, so SearchView does not run its default search
        // on submit.
        return true;
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/**
 * Builds the intent that a developer-news message names.
 */
public class DeveloperNews {

    /**
     * "news_developer_action" names an action to start, in "news_developer_package_name" if that
     * is given too; a package alone opens its store page. Null when the data names neither.
     */
    public static Intent createIntent(Context context, Map<String, String> data) {
        String action = data.get("news_developer_action");
        String packageName = data.get("news_developer_package_name");
        if (action != null) {
            Intent intent = new Intent(action);
            if (packageName != null) {
                intent.setPackage(packageName);
            }
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (packageName != null) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return null;
    }
}

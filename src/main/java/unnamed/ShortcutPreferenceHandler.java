/*
 * Serves three callback roles for one ShortcutPreferences host. A preference click opens the
 * create-shortcut dialog for the action chosen by actionId. A permission result opens the end-call
 * shortcut dialog when nothing was denied, and otherwise explains the denial. A fragment result
 * from the permissions dialog stores the user's answer. Every branch calls back into the host, so
 * the handler keeps no state besides its two final fields, and both actionId 4 and an accepted
 * permissions dialog lead to requestCallPermissionAndEnd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcut;

/**
 * Handles shortcut preference clicks, the phone permission result and the permissions dialog result.
 * The byte selects which shortcut action a click starts.
 */
@SuppressWarnings("unchecked")
public final class ShortcutPreferenceHandler implements ActivityResultCallback<Map<String, Boolean>>, Preference.OnPreferenceClickListener, FragmentResultListener {
    public final byte actionId;
    public final ActivityShortcut.ShortcutPreferences host;

    public ShortcutPreferenceHandler(ActivityShortcut.ShortcutPreferences host, byte actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Each id maps to one intent action string; any id not listed, 5 included, falls to the
        // lock screen action.
        switch (actionId) {
            case 1 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_TAKE_SCREENSHOT");
            case 2 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_VOLUME");
            case 3 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_TORCH");
            // Id 4 opens no dialog directly; it asks the host to request the call permission
            // first.
            case 4 -> host.requestCallPermissionAndEnd();
            case 6 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_SELECTION_MENU");
            case 7 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_CLEAR_RECENTS");
            case 8 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_REBOOT");
            case 9 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_NOTIFICATIONS");
            case 10 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_QUICK_SETTINGS");
            case 11 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_RECENTS");
            case 12 -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_POWER_DIALOG");
            default -> host.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_LOCK_SCREEN");
        }
        // Always true, so the click counts as handled.
        return true;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> grantResults) {
        Map perms = (Map) grantResults;
        ActivityShortcut.ShortcutPreferences shortcutPreferences = host;
        Context context = shortcutPreferences.getContext();
        String featureName = shortcutPreferences.getString(R.string.feature_name_phone_calls);
        // Finds the first permission whose value is false, in the map's own iteration order.
        Iterator it = perms.entrySet().iterator();
        Map.Entry entry = null;
        while (true) {
            if (!it.hasNext()) break;
            Object next = it.next();
            if (!((Boolean) ((Map.Entry) next).getValue()).booleanValue()) { entry = (Map.Entry) next; break; }
        }
        Map.Entry deniedEntry = entry;
        String deniedKey = deniedEntry != null ? (String) deniedEntry.getKey() : null;
        // No denied entry, an empty result map included, counts as granted and opens the end-call
        // shortcut dialog.
        if (deniedKey == null) {
            shortcutPreferences.showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_END_CALL");
            return;
        }
        String permission = deniedKey;
        // Unwrap the context until the hosting activity is found
        Activity activity = null;
        Context current = context;
        while (true) {
            if (current instanceof Activity) { activity = (Activity) current; break; }
            if (!(current instanceof ContextWrapper)) break;
            current = ((ContextWrapper) current).getBaseContext();
        }
        // Without a reachable Activity the rationale flag defaults to true, which leads to the
        // toast.
        boolean showRationale = activity != null ? activity.shouldShowRequestPermissionRationale(permission) : true;
        // When a rationale should be shown, a long toast naming the feature is all that happens;
        // otherwise a dialog offering the settings button is shown.
        if (showRationale) {
            ActivityUtils.showToast(context, context.getString(R.string.msg_single_permission_not_granted, featureName), Toast.LENGTH_LONG);
            return;
        }
        Activity hostActivity = null;
        Context hostContext = context;
        // The same unwrap is repeated to get the Activity that the dialog needs; with none,
        // nothing is shown.
        while (true) {
            if (hostContext instanceof Activity) { hostActivity = (Activity) hostContext; break; }
            if (!(hostContext instanceof ContextWrapper)) break;
            hostContext = ((ContextWrapper) hostContext).getBaseContext();
        }
        if (hostActivity == null) return;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(hostActivity);
        // A blank feature name switches to the generic multiple-permissions title and message;
        // otherwise both strings embed the feature name.
        if (StringsKt.isBlank(featureName)) {
            builder.setTitle(R.string.dialog_title_multiple_permissions_required);
            builder.setMessage(R.string.msg_multiple_permissions_not_granted);
        } else {
            String dialogTitle = context.getString(R.string.dialog_title_single_permission_required, featureName);
            builder.setTitle(dialogTitle);
            String dialogMessage = context.getString(R.string.msg_single_permission_please_grant, featureName);
            builder.setMessage(dialogMessage);
        }
        // The positive button uses a DialogClickHandler of kind 2 bound to the activity, the
        // negative one only dismisses, and back presses or outside touches cannot dismiss the
        // dialog.
        builder.setPositiveButton(R.string.str_open_settings, new DialogClickHandler(hostActivity, (byte) 2));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // getClass is only a null check on the key; keys other than DIALOG_PERMISSIONS are
        // ignored.
        requestKey.getClass();
        if (!"DIALOG_PERMISSIONS".equals(requestKey)) return;

        String result = bundle.getString("result");
        // Only an exact "ok" counts as agreement; a missing result stores false.
        boolean agree = Intrinsics.areEqual(result, "ok");
        ActivityShortcut.ShortcutPreferences shortcutPreferences = host;
        SharedPreferences prefs = shortcutPreferences.appPreferences().preferences;
        SharedPreferences.Editor editor = prefs.edit();
        // The answer is saved either way, with the asynchronous apply, before the call permission
        // is requested on agreement.
        editor.putBoolean("agree_permissions", agree);
        editor.apply();
        if (agree) {
            shortcutPreferences.requestCallPermissionAndEnd();
        }
    }
}

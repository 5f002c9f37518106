/*
 * Dialog click handler that keeps the preference fragment and shortcut action it was built with.
 * On OK it builds the shortcut intent for that action from the fragment's context and starts it
 * from the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import net.raltatia.accessibility_shortcut.ui.ActivityShortcut;

/**
 * OK of the create-shortcut dialog: starts the action's shortcut activity with the pin request.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ActivityShortcut.ShortcutPreferences fragment;
    public final String action;
    public final byte kind;

    public ConfirmClickListener(ActivityShortcut.ShortcutPreferences fragment, String action, byte kind) {
        this.fragment = fragment;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the button is pressed.
        fragment.startActivity(AccessibilityShortcutHelper.createShortcutIntent(fragment.requireContext(), action, true));
    }
}

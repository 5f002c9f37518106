package unnamed;

import androidx.preference.Preference;

import net.raltatia.accessibility_shortcut.ui.ActivitySelectionMenu;

/**
 * A row of the selection menu: runs the action stored in its slot and closes the menu.
 */
public final class SelectionClickListener implements Preference.OnPreferenceClickListener {
    public final ActivitySelectionMenu.SelectionMenuFragment fragment;
    public final int slot;

    public SelectionClickListener(ActivitySelectionMenu.SelectionMenuFragment fragment, int slot) {
        this.fragment = fragment;
        this.slot = slot;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        AccessibilityShortcutHelper.startShortcutActivity(fragment.requireContext(), fragment.appPreferences().getSelectionMenuValue(slot));
        fragment.requireActivity().finish();
        return true;
    }
}

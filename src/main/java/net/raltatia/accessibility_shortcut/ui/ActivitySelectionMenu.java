/*
 * Popup list of the configured selection-menu actions. The activity hosts SelectionMenuFragment
 * and reports its visibility to VisibilityTracker, setting it on resume and clearing it in finish.
 * The fragment adds one row, in slot order, for each slot from 1 to 11 whose stored action is not
 * HIDE. Each row carries the action's icon and label and a SelectionClickListener bound to its
 * slot number, and the fragment closes the activity when no slot is shown.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import net.raltatia.accessibility_shortcut.R;

import unnamed.AccessibilityShortcutHelper;
import unnamed.BasePreferenceFragment;
import unnamed.BaseActivity;
import unnamed.MiscUtils;
import unnamed.SelectionClickListener;
import unnamed.VisibilityTracker;

public final class ActivitySelectionMenu extends BaseActivity {

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection_menu);

		// Only on a first start; after recreation the restored fragment is reused.
		if (savedInstanceState == null) {
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.setting, new SelectionMenuFragment());
			transaction.commit();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		VisibilityTracker.setVisible(this, true);
	}

	@Override
	public void finish() {
		VisibilityTracker.setVisible(this, false);
		super.finish();
	}

	public static final class SelectionMenuFragment
		extends BasePreferenceFragment {

		public final LinkedHashMap<String, CharSequence> mSelectionMenuHash = new LinkedHashMap<>();

		@Override
		public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);

			Resources res = getResources();
			int padVertical = res.getDimensionPixelSize(R.dimen.selection_menu_vertical_padding);
			RecyclerView listView = getListView();
			// Vertical padding is added while the horizontal padding is kept; turning off
			// clip-to-padding lets rows scroll through the padded area instead of being cut at its
			// edge.
			listView.setPadding(
				listView.getPaddingLeft(),
				padVertical,
				listView.getPaddingRight(),
				padVertical
			);
			listView.setClipToPadding(false);
		}

		@Override
		public void onCreatePreferences(@Nullable final Bundle savedInstanceState, @Nullable final String rootKey) {
			// Load the preferences from an XML resource
			setPreferencesFromResource(R.xml.pref_selection_menu, rootKey);

			String[] selectionMenuArray = getResources().getStringArray(R.array.arr_selection_menu);
			String[] selectionMenuValueArray = getResources().getStringArray(R.array.arr_selection_menu_value);
			for (int i = 0; i < selectionMenuValueArray.length; i++)
				this.mSelectionMenuHash.put(selectionMenuValueArray[i], selectionMenuArray[i]);

			// Slots are numbered 1 to 11, the same numbers the editor's keys use.
			for (int i = 1; i < 12; i++) {
				String value = appPreferences().getSelectionMenuValue(i);
				// Slots set to HIDE get no row, so with slots 2 and 5 hidden the list shows nine
				// rows in the order 1, 3, 4, then 6 to 11.
				if (!value.equals("net.raltatia.accessibility_shortcut.HIDE")) {
					PreferenceGroup screen = getPreferenceManager().getPreferenceScreen();
					Preference preference = new Preference(requireContext(), null);
					preference.setKey(MiscUtils.concatIntString(i, "menu"));
					preference.setIcon(AccessibilityShortcutHelper.getShortcutIconRes(appPreferences().getSelectionMenuValue(i)));
					preference.setTitle(this.mSelectionMenuHash.get(appPreferences().getSelectionMenuValue(i)));
					// Each row's listener holds the slot number, and the row's key is built from
					// that same number.
					preference.setOnPreferenceClickListener(new SelectionClickListener(this, i));
					screen.addPreference(preference);
				}
			}
			// Nothing to choose from: close the menu
			if (getPreferenceManager().getPreferenceScreen().getPreferenceCount() == 0)
				requireActivity().finish();
		}

	}

}

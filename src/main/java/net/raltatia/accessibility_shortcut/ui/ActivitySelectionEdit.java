/*
 * Editor for the eleven selection-menu slots. The activity hosts SelectionEditFragment in the
 * shared setting layout and offers an overflow item that asks for confirmation before handing the
 * reset to DialogClickHandler. The fragment binds list preferences "selection_menu1" to
 * "selection_menu11" and shows each slot's stored action as an icon and a label. It refreshes a
 * slot when its key changes, and it replaces the stock list dialog with one that shows an icon for
 * each choice.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.raltatia.accessibility_shortcut.R;

import unnamed.AccessibilityShortcutHelper;
import unnamed.BaseActivity;
import unnamed.BasePreferenceFragment;
import unnamed.DialogClickHandler;
import unnamed.IconTintArrayAdapter;
import unnamed.ViewUtils;

public final class ActivitySelectionEdit extends BaseActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);

		// Bind views
		setContentView(R.layout.activity_setting);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true);

		View rootView = findViewById(R.id.root_content);
		ViewUtils.applyInsets(
			rootView,
			26
		);

		View content = findViewById(R.id.nested_scroll);
		ViewUtils.applyInsets(
			content,
			23
		);

		if (savedInstanceState == null) {
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.fragment_container, new SelectionEditFragment());
			transaction.commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(@NonNull Menu menu) {
		// Show the icons of the overflow menu items
		MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
		// Optional icons can only be turned on when the menu is the appcompat MenuBuilder; any
		// other menu still inflates, just without them.
		if (menuBuilder != null)
			menuBuilder.setOptionalIconsVisible(true);
		MenuCompat.setGroupDividerEnabled(menu, true);
		getMenuInflater().inflate(R.menu.menu_selection_edit, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
			return true;
		}

		//noinspection SimplifiableIfStatement
		if (id == R.id.M_INIT) {
			// The reset only runs from the dialog's OK button; cancel just closes the dialog.
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
			builder.setTitle(R.string.menu_init);
			builder.setMessage(R.string.msg_init);
			builder.setNegativeButton(android.R.string.cancel, null);
			builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(this, (byte) 0));
			builder.show();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public static final class SelectionEditFragment
		extends BasePreferenceFragment {

		/**
		 * Slot n lives at index n-1, so slots run from 1 to 11.
		 */
		public final ListPreference[] mSelectionMenu = new ListPreference[11];
		/**
		 * Maps each stored action value to its display label. It is built from two arrays paired
		 * by index, so the label array must be at least as long as the value array; a repeated
		 * value keeps the last label.
		 */
		public final LinkedHashMap<String, CharSequence> mSelectionMenuHash = new LinkedHashMap<>();

		@Override
		public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
			// Load the preferences from an XML resource
			setPreferencesFromResource(R.xml.pref_selection_edit, rootKey);

			String[] selectionMenuArray = getResources().getStringArray(R.array.arr_selection_menu);
			String[] selectionMenuValueArray = getResources().getStringArray(R.array.arr_selection_menu_value);
			for (int i = 0; i < selectionMenuValueArray.length; i++)
				this.mSelectionMenuHash.put(selectionMenuValueArray[i], selectionMenuArray[i]);

			int length = this.mSelectionMenu.length;
			for (int i = 1; i <= length; i++) {
				// A key missing from the XML leaves a null slot, which the checks below skip; the
				// title is null when the stored value has no label in the map.
				Preference preference = findPreference("selection_menu" + i);
				this.mSelectionMenu[i - 1] = (ListPreference) preference;
				ListPreference slotPreference = this.mSelectionMenu[i - 1];
				if (slotPreference != null)
					slotPreference.setIcon(AccessibilityShortcutHelper.getShortcutIconRes(appPreferences().getSelectionMenuValue(i)));
				slotPreference = this.mSelectionMenu[i - 1];
				if (slotPreference != null)
					slotPreference.setTitle(this.mSelectionMenuHash.get(appPreferences().getSelectionMenuValue(i)));
			}
		}

		@Override
		public void onSharedPreferenceChanged(@NonNull final SharedPreferences sharedPreferences, @Nullable final String key) {
			// "selection_menu" is 14 characters long, so substring(14) leaves the slot number:
			// "selection_menu7" gives 7 and updates index 6, with both icon and title read again
			// from the stored value.
			if (key != null && key.startsWith("selection_menu")) {
				String num = key.substring(14);
				int index = Integer.parseInt(num);
				Preference preference = this.mSelectionMenu[index - 1];
				if (preference != null)
					preference.setIcon(AccessibilityShortcutHelper.getShortcutIconRes(appPreferences().getSelectionMenuValue(index)));
				preference = this.mSelectionMenu[index - 1];
				if (preference != null) {
					String value = appPreferences().getSelectionMenuValue(index);
					preference.setTitle(this.mSelectionMenuHash.get(value));
				}
			}
		}

		/**
		 * A slot's choices are listed with their icons; the tapped one is stored when the dialog
		 * closes.
		 */
		@Override
		public void onDisplayPreferenceDialog(@NonNull Preference preference) {
			ListPreference listPreference = (ListPreference) preference;
			// Icons are collected in the same order as the entry values, so adapter position k
			// pairs entry k with its icon.
			CharSequence[] values = listPreference.getEntryValues();
			List<Integer> icons = new ArrayList<>();
			for (CharSequence value : values)
				icons.add(AccessibilityShortcutHelper.getShortcutIconRes(value.toString()));
			// A value of -1 means nothing was tapped. The handler receives this holder, so closing
			// the dialog by back or an outside tap leaves it at -1 and the value unchanged.
			AtomicInteger chosen = new AtomicInteger(-1);
			new MaterialAlertDialogBuilder(requireContext())
				.setTitle(listPreference.getDialogTitle())
				.setAdapter(new IconTintArrayAdapter(requireContext(), Arrays.asList(listPreference.getEntries()), icons),
					new DialogClickHandler(chosen, (byte) 3))
				.setOnDismissListener(dialog -> {
					// setValue saves the chosen entry value under the slot's key.
					if (chosen.get() >= 0)
						listPreference.setValue(values[chosen.get()].toString());
				})
				.show();
		}

	}

}

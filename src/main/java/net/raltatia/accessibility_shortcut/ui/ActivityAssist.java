/*
 * Acts as a pass-through for the system assist gesture. On ACTION_ASSIST it starts the shortcut
 * action stored under "assist_action", with the selection menu action as the default, and in every
 * case it then finishes without showing anything.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.AccessibilityShortcutHelper;
import unnamed.BaseActivity;
import unnamed.PreferenceStore;

public final class ActivityAssist extends BaseActivity {

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Intent.ACTION_ASSIST.equals(getIntent().getAction())) {
			SharedPreferences preferences = ((PreferenceStore) lazyPreferenceStore.getValue()).preferences;
			// The null check below falls back to the same default if a null is read back.
			String action = preferences.getString("assist_action", "net.raltatia.accessibility_shortcut.ACTION_SELECTION_MENU");
			AccessibilityShortcutHelper.startShortcutActivity(this,
				action != null ? action : "net.raltatia.accessibility_shortcut.ACTION_SELECTION_MENU");
		}
		finish();
	}

}

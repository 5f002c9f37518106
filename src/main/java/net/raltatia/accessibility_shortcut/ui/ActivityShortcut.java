/*
 * Hosts the shortcut settings screen. The activity sets up the toolbar, the insets and back
 * navigation, then places one ShortcutPreferences fragment in the container. The fragment inflates
 * the shortcut preference XML and gives each listed preference its own ShortcutPreferenceHandler,
 * and a byte code tells these handlers apart. For ending calls, requestCallPermissionAndEnd checks
 * a stored agreement flag first and then the platform permission. Only when both pass does it
 * reach showCreateShortcutDialog; otherwise it shows a permission dialog or launches the system
 * request, whose result goes to the handler registered in the constructor.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.raltatia.accessibility_shortcut.R;

import unnamed.BaseActivity;
import unnamed.BasePreferenceFragment;
import unnamed.ConfirmClickListener;
import unnamed.ViewUtils;
import unnamed.PermissionDialogFragment;
import unnamed.ShortcutPreferenceHandler;
import unnamed.ActivityUtils;
import unnamed.DialogUtils;

public final class ActivityShortcut extends BaseActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the window is already edge-to-edge
        // when the layout is attached.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final View rootView = findViewById(R.id.root_content);
        // The root and the scrolling view each get their own inset call, each with its own integer
        // argument, which is passed to ViewUtils as it stands.
        ViewUtils.applyInsets(rootView, 26);
        final View nestedView = findViewById(R.id.nested_scroll);
        ViewUtils.applyInsets(nestedView, 23);

        // On recreation the FragmentManager restores the existing fragment from saved state, so
        // adding one only when there is no saved state avoids stacking a second copy.
        if (savedInstanceState == null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, new ShortcutPreferences());
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The toolbar's up arrow goes through the same back dispatcher as the system back button;
        // other items fall through to the base class.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Preference fragment that wires each shortcut preference to a click handler and runs the
     * call-permission flow.
     */
    public static final class ShortcutPreferences extends BasePreferenceFragment {

        /**
         * Launcher for the multiple-permission request; its results go to the handler built with
         * code 0.
         */
        public final ActivityResultLauncher<String[]> permissionLauncher;

        /**
         * Handler with code 5, handed to the permission dialog in requestCallPermissionAndEnd.
         */
        public final ShortcutPreferenceHandler permissionDialogListener;

        public ShortcutPreferences() {
            final ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
            // Across this class the codes 0 through 13 are each used exactly once, and the code is
            // the only thing that tells these handler instances apart here.
            final ShortcutPreferenceHandler resultCallback = new ShortcutPreferenceHandler(this, (byte) 0);
            // The permission request has to be registered before the fragment is created.
            permissionLauncher = registerForActivityResult(contract, resultCallback);
            permissionDialogListener = new ShortcutPreferenceHandler(this, (byte) 5);
        }

        @Override
        public final void onCreatePreferences(@Nullable final Bundle savedInstanceState, @Nullable final String rootKey) {
            // Each key looked up below must exist in pref_shortcut, since every findPreference
            // result is used without a null check.
            setPreferencesFromResource(R.xml.pref_shortcut, rootKey);

            final Preference menu = findPreference("selection_menu");
            menu.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 6));

            final Preference noti = findPreference("notifications");
            noti.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 9));

            final Preference quickSettings = findPreference("quick_settings");
            quickSettings.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 10));

            final Preference recents = findPreference("recents");
            recents.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 11));

            final Preference powerDialog = findPreference("power_dialog");
            powerDialog.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 12));

            final Preference lockScreen = findPreference("lock_screen");
            lockScreen.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 13));

            final Preference screenshot = findPreference("take_screenshot");
            screenshot.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 1));

            final Preference volume = findPreference("volume");
            volume.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 2));

            final Preference torch = findPreference("torch");
            torch.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 3));

            final Preference end = findPreference("end_call");
            end.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 4));

            final Preference clearRecents = findPreference("clear_recents");
            clearRecents.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 7));

            final Preference reboot = findPreference("reboot");
            reboot.setOnPreferenceClickListener(new ShortcutPreferenceHandler(this, (byte) 8));
        }

        /**
         * Needs the fragment to be attached, because requireContext throws otherwise.
         */
        public final void requestCallPermissionAndEnd() {
            // Defaults to false, so a user who has never agreed sees the permission dialog before
            // any system request.
            final boolean acceptPermissions = appPreferences().preferences.getBoolean("agree_permissions", false);

            if (acceptPermissions) {
                // Android 9 (P) and later ask for ANSWER_PHONE_CALLS, and older versions ask for
                // CALL_PHONE, which matches what ActivityShortcutEndCall checks on each version.
                final String[] permission = new String[] {
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                ? Manifest.permission.ANSWER_PHONE_CALLS : Manifest.permission.CALL_PHONE
                };

                // If the permission is already granted, the shortcut offer appears at once.
                // Otherwise the system request is launched, and its outcome is left to the code-0
                // handler.
                if (ActivityUtils.hasPermissions(requireContext(), permission)) {
                    showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_END_CALL");
                } else {
                    permissionLauncher.launch(permission);
                }
            } else {
                // The child fragment manager ties the dialog to this fragment. DialogUtils
                // receives the dialog, the tag, this fragment and the code-5 listener together.
                final FragmentManager fragmentManager = getChildFragmentManager();
                final PermissionDialogFragment dialog = new PermissionDialogFragment();
                final Bundle args = new Bundle();
                args.putInt("id", R.array.permission_call_entries);
                dialog.setArguments(args);
                DialogUtils.showDialog(
                        fragmentManager, dialog, "DIALOG_PERMISSIONS",
                        this, permissionDialogListener
                );
            }
        }

        public final void showCreateShortcutDialog(final String action) {
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            builder.setTitle(R.string.dialog_title_message);
            builder.setMessage(R.string.msg_create_shortcut);
            // Cancel has no listener, so it only dismisses the dialog.
            builder.setNegativeButton(android.R.string.cancel, null);
            // OK hands the action string to a ConfirmClickListener with code 2.
            builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, action, (byte) 2));
            builder.show();
        }
    }
}

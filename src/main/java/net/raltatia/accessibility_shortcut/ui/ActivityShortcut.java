package net.raltatia.accessibility_shortcut.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import java.util.concurrent.atomic.AtomicReference;

import net.raltatia.accessibility_shortcut.R;

import unnamed.b81;
import unnamed.fj;
import unnamed.fl0;
import unnamed.fn2;
import unnamed.ConfirmClickListener;
import unnamed.gt1;
import unnamed.ViewUtils;
import unnamed.ji;
import unnamed.jk0;
import unnamed.PermissionDialogFragment;
import unnamed.kk0;
import unnamed.ShortcutPreferenceHandler;
import unnamed.ActivityUtils;
import unnamed.DialogUtils;
import unnamed.EdgeToEdgeHelper;
import unnamed.uh;
import unnamed.v3;
import unnamed.v80;

/**
 * Settings screen that lists the shortcuts the user can create. It hosts one preference fragment.
 */
public final class ActivityShortcut extends ji {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        w((Toolbar) findViewById(R.id.toolbar));
        final fn2 actionBar = o();
        if (actionBar != null) {
            actionBar.A(true);
        }
        final View rootView = findViewById(R.id.root_content);
        // Edge-to-edge drawing is on, so both the root and the scroll view apply window insets
        // themselves.
        ViewUtils.applyWindowInsets(rootView, 26);
        final View nestedView = findViewById(R.id.nested_scroll);
        ViewUtils.applyWindowInsets(nestedView, 23);

        // Add the fragment only on first creation. After a recreate the fragment manager restores
        // the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            final fl0 fragmentManager = p();
            final uh transaction = new uh(fragmentManager);
            transaction.i(R.id.fragment_container, new ShortcutPreferences());
            transaction.e();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The toolbar's home (up) button is handled here. Every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            i().c();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Preference fragment in which every entry gets its own ShortcutPreferenceHandler. The byte
     * tag passed in tells the handlers apart.
     */
    public static final class ShortcutPreferences extends fj {

        public final kk0 permissionLauncher;

        public final ShortcutPreferenceHandler permissionDialogListener;

        public ShortcutPreferences() {
            final v3 contract = new v3((byte) 0);
            final ShortcutPreferenceHandler resultCallback = new ShortcutPreferenceHandler(this, (byte) 0);
            final gt1 registryProvider = new gt1(this, (byte) 20);
            // The permission request has to be registered before the fragment is created.
            if (a > 1) {
                v80.b(this,
                        " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).",
                        "Fragment ");
                throw null;
            }
            // The launcher reads this reference, so permissionLauncher is usable whether
            // registration runs now or later.
            final AtomicReference reference = new AtomicReference<>();
            final jk0 registration = new jk0(this, registryProvider, reference, contract, resultCallback);
            // When a is non-negative, registration runs at once. Otherwise it is queued in W to
            // run later.
            if (a >= 0) {
                registration.a();
            } else {
                W.add(registration);
            }
            permissionLauncher = new kk0(reference);
            permissionDialogListener = new ShortcutPreferenceHandler(this, (byte) 5);
        }

        /**
         * Each key looked up here must exist in pref_shortcut, because the result of S is used
         * without a null check.
         */
        @Override
        public final void T(@Nullable final String rootKey) {
            U(R.xml.pref_shortcut, rootKey);

            final Preference menu = S("selection_menu");
            menu.e = new ShortcutPreferenceHandler(this, (byte) 6);

            final Preference noti = S("notifications");
            noti.e = new ShortcutPreferenceHandler(this, (byte) 9);

            final Preference quickSettings = S("quick_settings");
            quickSettings.e = new ShortcutPreferenceHandler(this, (byte) 10);

            final Preference recents = S("recents");
            recents.e = new ShortcutPreferenceHandler(this, (byte) 11);

            final Preference powerDialog = S("power_dialog");
            powerDialog.e = new ShortcutPreferenceHandler(this, (byte) 12);

            final Preference lockScreen = S("lock_screen");
            lockScreen.e = new ShortcutPreferenceHandler(this, (byte) 13);

            final Preference screenshot = S("take_screenshot");
            screenshot.e = new ShortcutPreferenceHandler(this, (byte) 1);

            final Preference volume = S("volume");
            volume.e = new ShortcutPreferenceHandler(this, (byte) 2);

            final Preference torch = S("torch");
            torch.e = new ShortcutPreferenceHandler(this, (byte) 3);

            final Preference end = S("end_call");
            end.e = new ShortcutPreferenceHandler(this, (byte) 4);

            final Preference clearRecents = S("clear_recents");
            clearRecents.e = new ShortcutPreferenceHandler(this, (byte) 7);

            final Preference reboot = S("reboot");
            reboot.e = new ShortcutPreferenceHandler(this, (byte) 8);
        }

        /**
         * The end-call shortcut needs ANSWER_PHONE_CALLS on API 28+ and CALL_PHONE below, the same
         * split ActivityShortcutEndCall uses. Until "agree_permissions" is true (default false),
         * the explanation dialog is shown instead.
         */
        public final void requestCallPermissionAndEnd() {
            final boolean acceptPermissions = V().b.getBoolean("agree_permissions", false);

            if (acceptPermissions) {
                final String[] permission = new String[] {
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                ? Manifest.permission.ANSWER_PHONE_CALLS : Manifest.permission.CALL_PHONE
                };

                if (ActivityUtils.hasPermissions(N(), permission)) {
                    showCreateShortcutDialog("net.raltatia.accessibility_shortcut.ACTION_END_CALL");
                } else {
                    // The grant result arrives in the callback registered in the constructor, not
                    // here.
                    permissionLauncher.a(permission, null);
                }
            } else {
                final fl0 fragmentManager = k();
                final PermissionDialogFragment dialog = new PermissionDialogFragment();
                final Bundle args = new Bundle();
                // The dialog lists the call permission entries. Its result goes to
                // permissionDialogListener.
                args.putInt("id", R.array.permission_call_entries);
                dialog.Q(args);
                DialogUtils.showDialog(
                        fragmentManager, dialog, "DIALOG_PERMISSIONS",
                        this, permissionDialogListener
                );
            }
        }

        /**
         * Asks for confirmation. Only OK hands the action to ConfirmClickListener, and cancel does
         * nothing.
         */
        public final void showCreateShortcutDialog(final String action) {
            final b81 builder = new b81(N());
            builder.o(R.string.dialog_title_message);
            builder.k(R.string.msg_create_shortcut);
            builder.m(null);
            builder.n(android.R.string.ok, new ConfirmClickListener(this, action, (byte) 2));
            builder.i();
        }
    }
}

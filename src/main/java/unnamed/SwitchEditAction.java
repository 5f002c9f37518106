/*
 * Runs one of four click actions for the switch edit screen, chosen by the mode byte given at
 * construction. Mode 0 checks that the app's own accessibility service is enabled, then opens the
 * stored target and posts a follow-up task after the configured delay. Mode 1 shows the found
 * switches in a dialog, and mode 2 closes the screen. Any other mode checks the form, copies it
 * into the DataSwitch and returns it as the activity result.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.DataSwitch;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitchEdit;

/**
 * One instance handles one action: the mode byte chooses the branch in invoke, and activity
 * supplies the views and data that each branch reads.
 */
public final class SwitchEditAction implements Function1<Object, Object> {
    public final ActivitySwitchEdit activity;
    /**
     * The values 0, 1 and 2 choose the first three branches; every other value runs the save
     * branch.
     */
    public final byte mode;

    public SwitchEditAction(ActivitySwitchEdit activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object clickedView) {
        ActivitySwitchEdit activitySwitchEdit;
        switch (this.mode) {
            case 0:
                activitySwitchEdit = this.activity;
                // The service is matched by its full id, the package name followed by the relative
                // class name, for example pkg/.service.ServiceAccessibility for package pkg.
                String ownServiceId = activitySwitchEdit.getPackageName() + "/.service.ServiceAccessibility";
                Object systemService = activitySwitchEdit.getSystemService("accessibility");
                // FEEDBACK_ALL_MASK asks for enabled services of every feedback type, so the match
                // does not depend on which feedback the service declares.
                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = ((AccessibilityManager) systemService).getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
                Iterator<AccessibilityServiceInfo> it = enabledAccessibilityServiceList.iterator();
                // The loop ends in one of two ways. It runs out of entries without a match and
                // shows the turn-on dialog, or it finds the app's service and launches the target.
                // Both ways leave the loop through a break.
                while (true) {
                    if (!it.hasNext()) {
                        // No enabled service matched, so the user is asked to turn it on; OK hands
                        // off to ActivityDialogListener mode 1, and Cancel only closes the dialog.
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activitySwitchEdit);
                        alertBuilder.setTitle(R.string.pref_accessibility);
                        alertBuilder.setMessage(R.string.msg_turn_on);
                        alertBuilder.setNegativeButton(android.R.string.cancel, null);
                        alertBuilder.setPositiveButton(android.R.string.ok, new ActivityDialogListener(activitySwitchEdit, (byte) 1));
                        alertBuilder.show();
                        break;
                    } else if (Intrinsics.areEqual(it.next().getId(), ownServiceId)) {
                        ActivityUtils.prepare(activitySwitchEdit);
                        DataSwitch dataSwitchForPackage = activitySwitchEdit.dataSwitch;
                        // dataSwitch must already be set. When it is unset, the call throws
                        // UninitializedPropertyAccessException naming mDataSwitch, and throw null
                        // is never reached.
                        if (dataSwitchForPackage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDataSwitch");
                            throw null;
                        } else {
                            String packageName = dataSwitchForPackage.getPackageName();
                            // The property is read again instead of reused, and each read repeats
                            // the same check.
                            DataSwitch dataSwitchForActivityName = activitySwitchEdit.dataSwitch;
                            if (dataSwitchForActivityName == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mDataSwitch");
                                throw null;
                            } else {
                                String activityName = dataSwitchForActivityName.getActivityName();
                                // A package name of QS marks the quick settings target, which is
                                // launched through ShortcutLauncher with the app's quick settings
                                // action rather than an explicit activity.
                                if (packageName.equals("QS")) {
                                    ShortcutLauncher.launch(activitySwitchEdit, "net.raltatia.accessibility_shortcut.ACTION_QUICK_SETTINGS", null);
                                } else {
                                    try {
                                        // Explicit MAIN intent to the stored package and activity,
                                        // started in a new task that clears any existing one.
                                        Intent intent = new Intent("android.intent.action.MAIN");
                                        intent.setClassName(packageName, activityName);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        // Any failure to start, such as an activity that does not
                                        // exist, is swallowed, and the delayed task below is still
                                        // posted.
                                        activitySwitchEdit.startActivity(intent);
                                    } catch (Exception unused) {
                                    }
                                }
                                // The follow-up runs on the main thread after the stored switch
                                // delay, which DurationUtils converts to milliseconds; it is
                                // posted for both the QS and the activity case.
                                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(activitySwitchEdit, (byte) 2), DurationUtils.toMillis(activitySwitchEdit.appPreferences().getSwitchDelayTime()));
                                break;
                            }
                        }
                    }
                }
                break;
            case 1:
                activitySwitchEdit = this.activity;
                // The registry is created on first use and stored in the static field, so later
                // clicks reuse the same instance.
                SwitchRegistry switchFinder = SwitchRegistry.instance;
                if (switchFinder == null) {
                    switchFinder = new SwitchRegistry();
                    SwitchRegistry.instance = switchFinder;
                }
                List foundSwitches = switchFinder.getValue();
                // A null list means there is nothing to show, and the click does nothing.
                if (foundSwitches != null) {
                    FragmentManager fragmentManager = activitySwitchEdit.getSupportFragmentManager();
                    SwitchFoundDialogFragment switchFoundDialogFragment = new SwitchFoundDialogFragment();
                    Bundle dialogArgs = new Bundle();
                    // Bundle stores parcelable lists only as ArrayList, so the result is copied
                    // into one under the key list; its elements must be Parcelable.
                    dialogArgs.putParcelableArrayList("list", new ArrayList((Collection) foundSwitches));
                    switchFoundDialogFragment.setArguments(dialogArgs);
                    // Shown under the tag DIALOG_SWITCH_FOUND, and the activity and its
                    // actionHandler are passed to DialogUtils as well.
                    DialogUtils.showDialog(fragmentManager, switchFoundDialogFragment, "DIALOG_SWITCH_FOUND", activitySwitchEdit, activitySwitchEdit.actionHandler);
                    break;
                }
                break;
            case 2:
                activitySwitchEdit = this.activity;
                // Mode 2 only closes the screen and sets no result here.
                activitySwitchEdit.finish();
                break;
            default:
                // Saving needs a non-blank target switch summary and a non-blank shortcut name,
                // and each missing value gets its own message.
                ActivitySwitchEdit editActivity = this.activity;
                TextView mTvTargetSwitchSummary = editActivity.targetSwitchSummary;
                // Each view and the DataSwitch are read fresh from the activity before use; any
                // unset one throws UninitializedPropertyAccessException naming that property.
                if (mTvTargetSwitchSummary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvTargetSwitchSummary");
                    throw null;
                } else {
                    CharSequence mCharSequenceTargetSwitch = mTvTargetSwitchSummary.getText();
                    // A null or blank summary fails these checks and falls through to the target
                    // switch alert below.
                    if (mCharSequenceTargetSwitch != null) {
                        if (!StringsKt.isBlank(mCharSequenceTargetSwitch)) {
                            TextInputEditText etShortcutName = editActivity.shortcutNameEdit;
                            if (etShortcutName == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mEtShortcutName");
                                throw null;
                            } else {
                                Editable trimmedText = etShortcutName.getText();
                                // A null or blank name goes to the toast in the else branch, and
                                // nothing is saved.
                                if (trimmedText != null && !StringsKt.isBlank(trimmedText)) {
                                    DataSwitch dataSwitchForTarget = editActivity.dataSwitch;
                                    if (dataSwitchForTarget != null) {
                                        TextView targetSummaryForSave = editActivity.targetSwitchSummary;
                                        if (targetSummaryForSave != null) {
                                            // The summary text exactly as shown becomes the target
                                            // switch string.
                                            dataSwitchForTarget.setTargetSwitch(targetSummaryForSave.getText().toString());
                                            DataSwitch dataSwitchForName = editActivity.dataSwitch;
                                            if (dataSwitchForName != null) {
                                                TextInputEditText shortcutNameForSave = editActivity.shortcutNameEdit;
                                                if (shortcutNameForSave != null) {
                                                    // The name is trimmed before it is stored, so a name
                                                    // entered as two spaces, Home, two spaces is saved
                                                    // as Home.
                                                    dataSwitchForName.setShortcutName(StringsKt.trim((CharSequence) String.valueOf(shortcutNameForSave.getText())).toString());
                                                    DataSwitch dataSwitchForLockScreen = editActivity.dataSwitch;
                                                    if (dataSwitchForLockScreen != null) {
                                                        MaterialCheckBox cbLockScreen = editActivity.lockScreenCheckBox;
                                                        if (cbLockScreen != null) {
                                                            // The checkbox is stored as an int flag: 1 when
                                                            // checked, 0 otherwise.
                                                            dataSwitchForLockScreen.setLockScreen(cbLockScreen.isChecked() ? 1 : 0);
                                                            Intent resultIntent = new Intent();
                                                            Bundle resultExtras = new Bundle();
                                                            DataSwitch dataSwitchToReturn = editActivity.dataSwitch;
                                                            if (dataSwitchToReturn != null) {
                                                                resultExtras.putParcelable("data_switch", dataSwitchToReturn);
                                                                // The edited switch goes back under the key "data_switch".
                                                                editActivity.setResult(Activity.RESULT_OK, resultIntent.putExtras(resultExtras));
                                                                // finish comes after setResult, so the caller
                                                                // receives RESULT_OK with the extras.
                                                                editActivity.finish();
                                                                break;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mDataSwitch");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mCbLockScreen");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mDataSwitch");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mEtShortcutName");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mDataSwitch");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mTvTargetSwitchSummary");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mDataSwitch");
                                        throw null;
                                    }
                                } else {
                                    // A short toast asks for a name, and the screen stays open.
                                    ActivityUtils.showToast(editActivity, editActivity.getString(R.string.msg_enter_shortcut_name), Toast.LENGTH_SHORT);
                                    break;
                                }
                            }
                        }
                    }
                    // Reached only when the summary is null or blank; OK hands off to
                    // ActivityDialogListener mode 0.
                    AlertDialog.Builder targetSwitchAlert = new AlertDialog.Builder(editActivity);
                    targetSwitchAlert.setTitle(R.string.str_target_switch);
                    targetSwitchAlert.setMessage(R.string.msg_select_target_switch);
                    targetSwitchAlert.setPositiveButton(android.R.string.ok, new ActivityDialogListener(editActivity, (byte) 0));
                    targetSwitchAlert.show();
                    break;
                }
        }
        // Every branch that returns reaches this line, since Function1 needs a value even when
        // there is no result.
        return Unit.INSTANCE;
    }
}

/*
 * Handles clicks from dialogs on the switch screen, with the byte mode fixed at construction
 * choosing the action. Mode 0 asks the activity to remove the switch. Mode 1 maps the clicked item
 * to on, off or toggle and asks ShortcutManager to pin a shortcut that opens
 * ActivityShortcutSwitch with the switch's details. Any other mode treats the item as edit, delete
 * or copy the integration id. The delete item opens a confirmation dialog whose OK button is a new
 * listener in mode 0, so deleting takes two clicks.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.DataSwitch;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutSwitch;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitch;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitchEdit;

public final class SwitchDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1, or any other value for the item menu.
     */
    public final byte mode;

    public final ActivitySwitch activity;

    public final DataSwitch dataSwitch;

    public SwitchDialogListener(ActivitySwitch activity, DataSwitch dataSwitch, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.dataSwitch = dataSwitch;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte selectedMode = mode;
        // state starts at 2, the toggle value, and is overwritten only for items 0 and 1; the same
        // number is sent as the checked extra.
        int state = 2;
        DataSwitch dataSwitch = this.dataSwitch;
        final ActivitySwitch activity = this.activity;
        // which is the clicked item index in mode 1 and in the default menu; mode 0 ignores it.
        switch (selectedMode) {
            case 0: {

                // Mode 0 is the OK button of the delete confirmation built below
                activity.requestRemove(dataSwitch);
                break;
            }
            case 1: {
                String shortcutLabel;
                int stateLabel;

                // which: 0 -> on (1), 1 -> off (0), otherwise toggle (2)
                if (which != 0) {
                    if (which == 1) {
                        state = 0;
                    }
                } else {
                    state = 1;
                }

                // Only the second value returned by resolveShortcutInfo is used, cast to the
                // Drawable that becomes the shortcut icon.
                final Drawable drawable = (Drawable) AccessibilityShortcutHelper.resolveShortcutInfo(activity, dataSwitch.getPackageName(), dataSwitch.getActivityName()).getSecond();
                final int checked = state;
                final String shortcutName = dataSwitch.getShortcutName();
                switch (state) {
                    case 0:
                        stateLabel = R.string.str_off;
                        break;
                    case 1:
                        stateLabel = R.string.str_on;
                        break;
                    default:
                        stateLabel = R.string.str_toggle;
                }

                // For item 1 the label is the shortcut name followed by the str_off text in
                // parentheses; it serves as both short and long label and as the start of the id.
                shortcutLabel = shortcutName + " (" + activity.getString(stateLabel) + ")";

                // FLAG_ACTIVITY_CLEAR_TASK with FLAG_ACTIVITY_NEW_TASK clears any existing task
                // for the activity before it starts. The extras copy the switch's package,
                // activity, target switch, lock-screen setting and chosen state into the intent.
                final Intent[] intents = {new Intent(activity, ActivityShortcutSwitch.class)
                        .setAction(Intent.ACTION_MAIN)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("package_name", dataSwitch.getPackageName())
                        .putExtra("activity_name", dataSwitch.getActivityName())
                        .putExtra("target_switch", dataSwitch.getTargetSwitch())
                        .putExtra("lock_screen", dataSwitch.getLockScreen())
                        .putExtra("checked", checked)
                };
                // Appending the current time in milliseconds gives every pin request its own id,
                // so pinning the same switch and state twice does not reuse an id.
                final String shortcutId = shortcutLabel + "_" + System.currentTimeMillis();
                final ShortcutInfoCompat.Builder shortcutInfo = new ShortcutInfoCompat.Builder(activity, shortcutId);
                shortcutInfo.setIntents(intents);
                shortcutInfo.setShortLabel(shortcutLabel);
                shortcutInfo.setLongLabel(shortcutLabel);
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                final Bitmap bitmap;
                // A BitmapDrawable's bitmap is reused when it already has the intrinsic size and
                // is otherwise scaled to it; other drawables are drawn into a new ARGB_8888 bitmap
                // of that size.
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;

                    if (bitmapDrawable.getBitmap() == null) {
                        throw new IllegalArgumentException("bitmap is null");
                    }
                    if ((width == bitmapDrawable.getBitmap().getWidth()) && (height == bitmapDrawable.getBitmap().getHeight())) {
                        bitmap = bitmapDrawable.getBitmap();
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                    }
                } else {
                    // The bounds are saved and restored around the draw because setBounds changes
                    // the drawable itself, so other code using it sees its old bounds again.
                    Rect oldBounds = drawable.getBounds();
                    int left = oldBounds.left;
                    int top = oldBounds.top;
                    int right = oldBounds.right;
                    int bottom = oldBounds.bottom;
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(new Canvas(bitmap));

                    drawable.setBounds(left, top, right, bottom);
                }

                IconCompat iconCompat = IconCompat.createWithBitmap(bitmap);
                shortcutInfo.setIcon(iconCompat);

                if (TextUtils.isEmpty(shortcutLabel)) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                } else {
                    Intent[] shortcutIntents = intents;
                    if ((shortcutIntents == null) || (shortcutIntents.length == 0)) {
                        throw new IllegalArgumentException("Shortcut must have an intent");
                    } else {
                        // requestPinShortcut gets null as its result IntentSender, so this code is
                        // not told whether the user accepted the pin.
                        activity.getSystemService(ShortcutManager.class).requestPinShortcut(shortcutInfo.build().toShortcutInfo(), null);
                    }
                }

                break;
            }
            default:
                if (which == 0) {
                    // Item 0 opens ActivitySwitchEdit with the switch as the data_switch extra,
                    // started through the activity's overlayPermissionLauncher, so the result
                    // comes back to that launcher's callback.
                    ActivityResultLauncher<Intent> overlayPermissionLauncher = activity.overlayPermissionLauncher;
                    Intent intent = new Intent(activity, ActivitySwitchEdit.class);
                    intent.putExtra("data_switch", dataSwitch);
                    overlayPermissionLauncher.launch(intent, null);
                } else {
                    if (which == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(dataSwitch.getShortcutName());
                        builder.setMessage(R.string.msg_delete);
                        builder.setNegativeButton(android.R.string.cancel, null);
                        builder.setPositiveButton(
                                android.R.string.ok,
                                new SwitchDialogListener(activity, dataSwitch, (byte) 0)
                        );
                        builder.show();
                    } else if (which == 2) {
                        String name = activity.getString(R.string.str_integration_id);
                        String id = dataSwitch.getIntegrationId();

                        // Item 2 puts the integration id on the clipboard as plain text, labelled
                        // with the str_integration_id string.
                        activity.getSystemService(ClipboardManager.class)
                            .setPrimaryClip(
                                ClipData.newPlainText(name, id)
                        );

                        // The toast appears only up to API 32 (S_V2); from API 33 the system shows
                        // its own confirmation when the clipboard changes.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            ActivityUtils.showToast(
                                    activity,
                                    activity.getString(R.string.msg_copy_clipboard) + "\n" + id, Toast.LENGTH_SHORT
                            );
                        }
                    }
                }
        }
    }
}

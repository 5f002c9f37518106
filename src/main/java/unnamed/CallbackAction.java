/*
 * Packs several small callbacks into one Function1, picked by the kind byte fixed at construction;
 * invoke casts the two stored objects and its argument to the types that case expects. Most kinds
 * run a database write on the given SqliteConnection, either inserting an entity through a DAO's
 * insert adapter or updating one workspec column. The other kinds send a seek bar value as a
 * dialog result, cancel a posted task, finish a pending task and forward its outcome, or click a
 * matching accessibility node. Any throwable, checked ones included, leaves invoke unwrapped.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTypeConverters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CallbackAction implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public CallbackAction(Object first, Object second, byte kind) { this.kind = kind; this.first = first; this.second = second; }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            Object first = this.first;
            Object second = this.second;
            switch (kind) {
                // Kind 0 inserts a dependency row; the getClass call only makes a null connection
                // throw NullPointerException before the insert.
                case 0 -> { LinkDao dao = (LinkDao) first; Dependency entity = (Dependency) second; SqliteConnection db = (SqliteConnection) obj; db.getClass(); dao.insertAdapter.insert(db, entity); return unit; }
                // Kind 1 reads the seek bar's progress at click time and passes it under the
                // "alpha" key with code 2 to BaseDialogFragment.sendResult; the clicked view is
                // only null-checked.
                case 1 -> { AlphaDialogFragment fragment = (AlphaDialogFragment) first; SeekBar seekBar = (SeekBar) second; ((View) obj).getClass(); int progress = seekBar.getProgress(); Bundle bundle = new Bundle(); bundle.putInt("alpha", progress); BaseDialogFragment.sendResult(fragment, bundle, 2); return unit; }
                // Kind 2 ignores the throwable it receives and only removes the stored task from
                // the timeout's handler, so a still-pending post of that task is dropped.
                case 2 -> { HandlerTimeout timeout = (HandlerTimeout) first; TaskRunnable task = (TaskRunnable) second; Throwable th = (Throwable) obj; timeout.handler.removeCallbacks(task); return unit; }
                // Kind 3 calls finish on the task first and only then hands the outcome to the
                // sink.
                case 3 -> { PendingTask task = (PendingTask) first; ResultSink sink = (ResultSink) second; Outcome result = (Outcome) obj; task.finish(null); sink.accept(result); return unit; }
                // Kind 4 inserts a preference row the same way as kind 0.
                case 4 -> { SettingDao dao = (SettingDao) first; Preference entity = (Preference) second; SqliteConnection db2 = (SqliteConnection) obj; db2.getClass(); dao.insertAdapter.insert(db2, entity); return unit; }
                // Kind 5 runs once per node; the shared flag stops every later node once one has
                // been handled, and nodes with blank text are skipped.
                case 5 -> { Ref.BooleanRef flag = (Ref.BooleanRef) first; ServiceAccessibility serviceAccessibility = (ServiceAccessibility) second; AccessibilityNodeInfo accessibilityNodeInfo = (AccessibilityNodeInfo) obj;
                    if (flag.element || StringsKt.isBlank(AccessibilityShortcutHelper.getNodeText(accessibilityNodeInfo))) return unit;
                    AccessibilityNodeInfo accessibilityNodeInfo2 = accessibilityNodeInfo;
                    // Walk up to the nearest clickable node and toggle it if its bounds match the target
                    while (true) {
                        accessibilityNodeInfo = accessibilityNodeInfo2;
                        if (accessibilityNodeInfo == null) return unit;
                        else if (accessibilityNodeInfo.isClickable()) {
                            if (!accessibilityNodeInfo.isEnabled()) return unit;
                            else {
                                // A zero or negative width or height ends the walk without acting,
                                // as do bounds whose formatted text differs from the service's
                                // lastLabel.
                                Rect rect = new Rect();
                                accessibilityNodeInfo.getBoundsInScreen(rect);
                                if (rect.width() <= 0 || rect.height() <= 0) return unit;
                                else if (!AccessibilityShortcutHelper.formatBounds(rect).equals(serviceAccessibility.lastLabel)) return unit;
                                else {
                                    // Set before acting, so later nodes in the same pass return at
                                    // once even if the click below fails.
                                    flag.element = true;
                                    // A copy of the bounds is kept for the delayed retry below.
                                    Rect rect2 = new Rect(rect);
                                    int checkedState = 1;
                                    // On SDK 36 and above the checked state is read reflectively
                                    // as an int through getChecked; below that, isChecked maps to
                                    // 1 or 0.
                                    if (Build.VERSION.SDK_INT >= 36)
                                        checkedState = (int) AccessibilityNodeInfo.class.getMethod("getChecked").invoke(accessibilityNodeInfo);
                                    else if (accessibilityNodeInfo.isChecked())
                                        checkedState = 1;
                                    else checkedState = 0;
                                    int desiredMode = serviceAccessibility.mode;
                                    // Mode 2 always clicks; any other mode clicks only when the
                                    // state differs. For example, mode 1 on a node already checked
                                    // (1) only schedules a recheck and sends no click.
                                    if (desiredMode != 2 && checkedState == desiredMode) {
                                        serviceAccessibility.scheduleRecheck();
                                        return unit;
                                    } else if (accessibilityNodeInfo.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                                        serviceAccessibility.scheduleRecheck();
                                        return unit;
                                    } else {
                                        // If the click action is refused, a TaskRunnable of kind
                                        // 21 built from the service and the copied bounds is
                                        // posted on the main looper 200 ms later.
                                        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(serviceAccessibility, rect2, (byte) 21), 200L); return unit;
                                    }
                                }
                            }
                        } else accessibilityNodeInfo2 = accessibilityNodeInfo.getParent();
                    }
                }
                // Kind 6 inserts a system id row.
                case 6 -> { IdentifierDao dao = (IdentifierDao) first; SystemIdInfo entity = (SystemIdInfo) second; SqliteConnection db3 = (SqliteConnection) obj; db3.getClass(); dao.insertAdapter.insert(db3, entity); return unit; }
                // Kind 7 sets the state column of the workspec row with the given id, storing the
                // state's integer form from WorkTypeConverters, and returns the changed row count
                // instead of Unit.
                case 7 -> { WorkInfo.State state = (WorkInfo.State) first; String str = (String) second; SqliteConnection db4 = (SqliteConnection) obj; db4.getClass();
                    SqlStatement stmt = db4.prepareStatement("UPDATE workspec SET state=? WHERE id=?");
                    // The statement is closed in finally, even when binding or stepping throws.
                    try {
                        stmt.bindLong(1, WorkTypeConverters.stateToInt(state));
                        stmt.bindText(2, str);
                        stmt.step();
                        int result = SqlUtils.getChangedRowCount(db4);
                        return result;
                    } finally { stmt.close(); }
                }
                // Kind 8 writes the Data serialized to bytes into the output column of the row
                // with the given id.
                case 8 -> { Data data = (Data) first; String str2 = (String) second; SqliteConnection db5 = (SqliteConnection) obj; db5.getClass();
                    SqlStatement stmt2 = db5.prepareStatement("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        stmt2.bindBlob(1, Data.toByteArrayInternal(data));
                        stmt2.bindText(2, str2);
                        stmt2.step();
                        return unit;
                    } finally { stmt2.close(); }
                }
                // Kind 9 inserts a work name row.
                case 9 -> { NameDao dao = (NameDao) first; WorkName entity = (WorkName) second; SqliteConnection db6 = (SqliteConnection) obj; db6.getClass(); dao.insertAdapter.insert(db6, entity); return unit; }
                // Every kind not listed above, 10 included, inserts a work tag row.
                default -> { TagDao dao = (TagDao) first; WorkTag entity = (WorkTag) second; SqliteConnection db7 = (SqliteConnection) obj; db7.getClass(); dao.insertAdapter.insert(db7, entity); return unit; }
            }
        } catch (Throwable thrown) {
            // The generic cast in sneakyThrow lets a checked exception pass out of invoke
            // unwrapped; it never returns, and the throw here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

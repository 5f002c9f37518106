/*
 * Callback for applying a configuration to a context, with an optional no-op reset.
 */
package unnamed;

import android.content.Context;

public interface ConfigChangeListener {
    void apply(Context context, boolean shouldApply, boolean didChange);

    default void onReset() {}
}

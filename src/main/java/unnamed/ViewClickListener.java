package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that hands the clicked view to a function.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Function1<? super View, ?> function;

    public ViewClickListener(Function1<? super View, ?> function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        function.invoke(view);
    }
}

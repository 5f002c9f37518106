package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast when run, so that it can be posted to the main thread.
 */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String text;
    public final int duration;

    public ToastRunnable(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(context, text, duration).show();
    }
}

/*
 * Background thread that waits its delay and then posts setEnabled(true) to the main looper, since
 * views may only be changed on the main thread. The two-argument constructor gives the longer
 * delay and the three-argument one the shorter, whatever the variant value.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Enables a view again on the main thread after a short wait: ENABLE_DELAY_MILLIS, or
 * SHORT_ENABLE_DELAY_MILLIS for the variant form.
 */
public final class ViewEnableThread extends Thread {
    public static final long ENABLE_DELAY_MILLIS = 1000L;
    public static final long SHORT_ENABLE_DELAY_MILLIS = 500L;
    public final View view;
    public final int kind;
    public final long delayMillis;

    public ViewEnableThread(View view, int kind) {
        this.view = view;
        this.kind = kind;
        this.delayMillis = ENABLE_DELAY_MILLIS;
    }

    public ViewEnableThread(View view, int kind, int variant) {
        this.view = view;
        this.kind = kind;
        this.delayMillis = SHORT_ENABLE_DELAY_MILLIS;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            // Interrupted early: the view is enabled now instead.
        }
        // The post happens after the sleep ends either way, so the view is always re-enabled.
        new Handler(Looper.getMainLooper()).post(() -> view.setEnabled(true));
    }
}

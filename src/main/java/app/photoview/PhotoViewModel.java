package app.photoview;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.a_2;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import app.common.ViewEnableThread;
import reporting.CrashReporter;

/**
 * Holds the three states the fragment observes for share, delete and close. The fragment sets each
 * back to false after acting on it.
 */
public final class PhotoViewModel extends a_2 {

    public final a0_2 closeState;
    public final a0_2 deleteState;
    public final a0_2 shareState;

    public PhotoViewModel(Application app, PrepareActivity prepareActivity) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // The activity is only checked for null, not stored.
        Intrinsics.checkNotNullParameter(prepareActivity, "context");
        this.shareState = new a0_2();
        this.deleteState = new a0_2();
        this.closeState = new a0_2();
    }

    // Disables the view and lets a background thread enable it again
    public final void disableTemporarily(View view) {
        try {
            // Disabled first, so taps are ignored until the thread enables the view again.
            view.setEnabled(false);
            new ViewEnableThread(view, 5, 0).start();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

}

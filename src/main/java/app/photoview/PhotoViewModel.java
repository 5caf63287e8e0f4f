/*
 * Holds the three action flags of the photo viewer: share, delete and close. PhotoViewFragment
 * observes each one through a PhotoViewCallback, which acts on true and resets the flag to false.
 * disableTemporarily keeps a tapped control from firing again at once. The PrepareActivity passed
 * to the constructor is only checked for null and is not kept.
 */
package app.photoview;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import app.common.ViewEnableThread;
import reporting.CrashReporter;

public final class PhotoViewModel extends AndroidViewModel {

    public final MutableLiveData closeState;
    public final MutableLiveData deleteState;
    public final MutableLiveData shareState;

    public PhotoViewModel(Application app, PrepareActivity prepareActivity) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(prepareActivity, "context");
        this.shareState = new MutableLiveData();
        this.deleteState = new MutableLiveData();
        this.closeState = new MutableLiveData();
    }

    // Disables the view and lets a background thread enable it again
    public final void disableTemporarily(View view) {
        try {
            view.setEnabled(false);
            // If the thread cannot be created or started, the error is reported and the view stays
            // disabled.
            new ViewEnableThread(view, 5, 0).start();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

}

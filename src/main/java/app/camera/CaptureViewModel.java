/*
 * Holds the capture screen's control flags as LiveData and two helpers that the flag handlers
 * call: a permission check that requests anything missing, and a step that disables a tapped view.
 * Each event is a raw MutableLiveData that handlers read as a Boolean. A handler acts only when
 * the value is true, then sets it back to false. The PrepareActivity passed in is the context for
 * permission checks and supplies the launcher for requests.
 */
package app.camera;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mivino.thermalcamera.PrepareActivity;

import reporting.CrashReporter;
import app.common.ViewEnableThread;

public final class CaptureViewModel extends AndroidViewModel {
    /**
     * Typed as PrepareActivity rather than a plain Context because the permission request goes
     * through its activityResultLauncher field.
     */
    public final PrepareActivity context;
    public final MutableLiveData zoomInEvent = new MutableLiveData();
    public final MutableLiveData zoomOutEvent = new MutableLiveData();
    public final MutableLiveData galleryEvent = new MutableLiveData();
    public final MutableLiveData captureEvent = new MutableLiveData();
    public final MutableLiveData recordEvent = new MutableLiveData();
    public final MutableLiveData blackAndWhiteEvent = new MutableLiveData();
    public final MutableLiveData colorEvent = new MutableLiveData();

    public CaptureViewModel(Application application, PrepareActivity prepareActivity) {
        super(application);
        this.context = prepareActivity;
    }

    // Returns whether all needed permissions are granted; otherwise requests them.
    public final boolean hasRequiredPermissions() {
        boolean granted;
        try {
            // API 32 and below use WRITE_EXTERNAL_STORAGE, while from API 33 media access is split
            // into READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, so the checked set depends on the
            // version.
            if (Build.VERSION.SDK_INT <= 32) {
                Activity activity = this.context;
                // Every listed permission must be granted for true.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                }
                if (!granted) {
                    // The request is only launched and the method still returns false now, so a
                    // caller can proceed only on a later call after the user has granted
                    // everything.
                    this.context.activityResultLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"});
                }
            } else {
                Activity activity = this.context;
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                }
                if (!granted) {
                    this.context.activityResultLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"});
                }
            }
            return granted;
        } catch (Exception e) {
            // Any exception is reported and yields true, so callers go ahead as if every
            // permission were granted.
            CrashReporter.getInstance().report(e);
            return true;
        }
    }

    /**
     * Disabling the view stops it from taking more clicks, and then a new ViewEnableThread is
     * started with the view and the value 3. A failure in either step is reported and swallowed.
     */
    public final void disableBriefly(View view) {
        try {
            view.setEnabled(false);
            new ViewEnableThread(view, 3).start();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

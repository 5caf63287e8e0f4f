/*
 * Holds the gallery's state as three LiveData values: the photo paths from the activity's file
 * manager, a closeRequested flag and an adLoading flag. The constructor fills photos and then sets
 * adLoading to true, which the fragment's observer treats as the signal to load the banner. If
 * reading the paths fails, the error is reported and adLoading is still set, unless reporting the
 * failure itself throws, in which case the constructor returns early.
 */
package gallery;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import reporting.CrashReporter;

public final class GalleryViewModel extends AndroidViewModel {
    /**
     * Kept so that TaskInfoObserver can later reload paths from the same file manager.
     */
    public final PrepareActivity activity;
    public final MutableLiveData adLoading;
    /**
     * Starts with no value. Nothing in this class sets it, and GalleryCallback resets it to false
     * after each close.
     */
    public final MutableLiveData closeRequested;
    public final MutableLiveData photos;

    public GalleryViewModel(Application application, PrepareActivity prepareActivity) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(prepareActivity, "context");
        this.activity = prepareActivity;
        this.photos = new MutableLiveData();
        this.closeRequested = new MutableLiveData();
        this.adLoading = new MutableLiveData();
        try {
            this.photos.setValue(prepareActivity.getFileManager().paths);
        } catch (Exception e) {
            try {
                CrashReporter.getInstance().report(e);
            } catch (Exception e3) {
                CrashReporter.getInstance().report(e3);
                return;
            }
        }
        try {
            try {
                this.adLoading.setValue(Boolean.TRUE);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

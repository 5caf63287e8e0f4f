/*
 * View model for the first page whose only state is imageClicked, a LiveData holding the Boolean
 * click flag. The constructor checks both arguments for null but keeps only the application,
 * through the superclass.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

/**
 * Holds the first page's image click; the fragment sets it back to false after acting on it.
 */
public final class ActionViewModel extends AndroidViewModel {
    public final MutableLiveData imageClicked = new MutableLiveData();

    public ActionViewModel(Application app, PrepareActivity prepareActivity) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(prepareActivity, "context");
    }
}

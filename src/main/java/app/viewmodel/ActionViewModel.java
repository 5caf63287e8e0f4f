package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.a_2;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

/**
 * Holds the first page's image click; the fragment sets it back to false after acting on it.
 */
public final class ActionViewModel extends a_2 {
    public final a0_2 imageClicked = new a0_2();

    public ActionViewModel(Application app, PrepareActivity prepareActivity) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(prepareActivity, "context");
    }
}

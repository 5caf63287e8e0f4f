package permissions;

import android.app.Application;

import androidx.lifecycle.a0_2;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

/**
 * Holds the liveData the fragment observes; app and context are only checked, not stored.
 */
public final class PermissionsViewModel extends androidx.lifecycle.a_2 {
    public final a0_2 liveData = new a0_2();

    public PermissionsViewModel(Application application, PrepareActivity context) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(context, "context");
    }
}

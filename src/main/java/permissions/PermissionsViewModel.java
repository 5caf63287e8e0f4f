/*
 * Holds the liveData that PermissionsFragment observes. The constructor only checks that the
 * application and PrepareActivity arguments are non-null and does not keep the activity.
 */
package permissions;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

public final class PermissionsViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableLiveData liveData = new MutableLiveData();

    public PermissionsViewModel(Application application, PrepareActivity context) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(context, "context");
    }
}

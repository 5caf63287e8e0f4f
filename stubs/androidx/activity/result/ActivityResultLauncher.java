// Stand-in for androidx.activity.result.ActivityResultLauncher: launch asks the system for the
// given permissions.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityResultLauncher {
    final Activity activity;
    final int requestCode;
    final ActivityResultContracts.RequestMultiplePermissions contract;
    final ActivityResultCallback callback;

    ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContracts.RequestMultiplePermissions contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        // Always asks the system here; AndroidX answers at once, with no request, when every
        // permission is already granted.
        activity.requestPermissions((String[]) input, requestCode);
    }
}

// Stand-in for androidx.activity.result.ActivityResultRegistry: register() makes a launcher whose
// permission request code is its index; results come back through dispatch.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultRegistry {
    private final Activity activity;
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher register(String key, Object owner, ActivityResultContracts.RequestMultiplePermissions contract, ActivityResultCallback callback) {
        // The key and owner are ignored here, so registering one key twice gives two launchers
        // with different request codes; AndroidX reuses the key's request code.
        ActivityResultLauncher launcher = new ActivityResultLauncher(activity, launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    public void dispatch(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode >= 0 && requestCode < launchers.size()) {
            ActivityResultLauncher launcher = launchers.get(requestCode);
            launcher.callback.onActivityResult(launcher.contract.parseResult(permissions, grantResults));
        }
    }
}

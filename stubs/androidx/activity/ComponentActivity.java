// Stand-in for androidx.activity.ComponentActivity: a lifecycle, the result registry and its key
// counter.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class ComponentActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state moves here, when a subclass calls super.onCreate, whereas AndroidX moves the
        // lifecycle to CREATED only after the activity's whole onCreate has returned.
        mLifecycleRegistry.setState(LifecycleRegistry.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleRegistry.setState(LifecycleRegistry.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleRegistry.setState(LifecycleRegistry.RESUMED);
    }

    @Override
    public void onPause() {
        mLifecycleRegistry.setState(LifecycleRegistry.STARTED);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleRegistry.setState(LifecycleRegistry.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycleRegistry.setState(LifecycleRegistry.DESTROYED);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mActivityResultRegistry.dispatch(requestCode, permissions, grantResults);
    }
}

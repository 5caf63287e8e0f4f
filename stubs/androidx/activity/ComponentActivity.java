// Stand-in for androidx.activity.ComponentActivity: a lifecycle (x), the result registry (C) and its
// key counter (B).
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class ComponentActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry x = new LifecycleRegistry(this);
    public final AtomicInteger B = new AtomicInteger();
    public final ActivityResultRegistry C = new ActivityResultRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return x;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.setState(LifecycleRegistry.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        x.setState(LifecycleRegistry.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        x.setState(LifecycleRegistry.RESUMED);
    }

    @Override
    public void onPause() {
        x.setState(LifecycleRegistry.STARTED);
        super.onPause();
    }

    @Override
    public void onStop() {
        x.setState(LifecycleRegistry.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        x.setState(LifecycleRegistry.DESTROYED);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        C.dispatch(requestCode, permissions, grantResults);
    }
}

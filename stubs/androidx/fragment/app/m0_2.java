// Stand-in for FragmentManager (obfuscated): runs committed replaces on the main looper, moves the
// shown fragment with the activity's lifecycle and keeps the back stack.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayDeque;
import java.util.Deque;

public final class m0_2 implements LifecycleEventObserver {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Deque<Fragment> backStack = new ArrayDeque<>();
    private Fragment current;
    private int containerId;
    private int activityState = LifecycleRegistry.INITIALIZED;

    public m0_2(Activity activity) {
        this.activity = activity;
    }

    void enqueue(a_2 record) {
        handler.post(() -> execute(record));
    }

    private void execute(a_2 record) {
        if (record.fragment == current) {
            return;
        }
        containerId = record.containerId;
        if (current != null) {
            removeView(current);
            if (record.g) {
                backStack.push(current);
            }
        }
        current = record.fragment;
        show(current);
    }

    public boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        if (current != null) {
            removeView(current);
        }
        current = backStack.pop();
        show(current);
        return true;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, int state) {
        activityState = state;
        if (current != null && current.mView != null) {
            sync(current);
        }
    }

    private void show(Fragment fragment) {
        if (fragment.mHost == null) {
            fragment.mHost = activity;
            fragment.D(activity);
        }
        ViewGroup container = activity.findViewById(containerId);
        fragment.mViewLifecycleOwner = new d1_2();
        View view = fragment.F(activity.getLayoutInflater(), container);
        fragment.mView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        fragment.mViewLifecycleOwner.getLifecycle().setState(LifecycleRegistry.CREATED);
        sync(fragment);
    }

    private void removeView(Fragment fragment) {
        if (fragment.mResumed) {
            fragment.mResumed = false;
            fragment.K();
        }
        fragment.mViewLifecycleOwner.getLifecycle().setState(LifecycleRegistry.DESTROYED);
        if (fragment.mView != null && fragment.mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
        }
        fragment.mView = null;
    }

    private void sync(Fragment fragment) {
        LifecycleRegistry view = fragment.mViewLifecycleOwner.getLifecycle();
        if (activityState < LifecycleRegistry.RESUMED && fragment.mResumed) {
            fragment.mResumed = false;
            fragment.K();
        }
        view.setState(activityState == LifecycleRegistry.DESTROYED ? LifecycleRegistry.DESTROYED
                : Math.max(LifecycleRegistry.CREATED, Math.min(activityState, LifecycleRegistry.STARTED)));
        if (activityState == LifecycleRegistry.RESUMED && !fragment.mResumed) {
            fragment.mResumed = true;
            fragment.L();
            view.setState(LifecycleRegistry.RESUMED);
        }
    }
}

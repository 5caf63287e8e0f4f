// Stand-in for androidx.fragment.app.FragmentManager: runs committed replaces on the main looper,
// moves the shown fragment with the activity's lifecycle and keeps the back stack.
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

public final class FragmentManager implements LifecycleEventObserver {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Deque<Fragment> backStack = new ArrayDeque<>();
    private Fragment current;
    private int containerId;
    private int activityState = LifecycleRegistry.INITIALIZED;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    void enqueue(BackStackRecord record) {
        handler.post(() -> execute(record));
    }

    private void execute(BackStackRecord record) {
        if (record.fragment == current) {
            return;
        }
        containerId = record.containerId;
        if (current != null) {
            removeView(current);
            // A replaced fragment that is not put on the back stack keeps its host and is never
            // destroyed here, unlike AndroidX, which takes it through onDestroy and onDetach.
            if (record.mAddToBackStack) {
                backStack.push(current);
            }
        }
        current = record.fragment;
        show(current);
    }

    /**
     * Pops at once and returns whether anything was popped, as AndroidX's popBackStackImmediate
     * does; AndroidX's popBackStack only enqueues the pop.
     */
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
            fragment.performAttach(activity);
        }
        ViewGroup container = activity.findViewById(containerId);
        fragment.mViewLifecycleOwner = new FragmentViewLifecycleOwner();
        View view = fragment.onCreateView(activity.getLayoutInflater(), container);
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
            fragment.onPause();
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
            fragment.onPause();
        }
        view.setState(activityState == LifecycleRegistry.DESTROYED ? LifecycleRegistry.DESTROYED
                : Math.max(LifecycleRegistry.CREATED, Math.min(activityState, LifecycleRegistry.STARTED)));
        if (activityState == LifecycleRegistry.RESUMED && !fragment.mResumed) {
            fragment.mResumed = true;
            fragment.onResume();
            view.setState(LifecycleRegistry.RESUMED);
        }
    }
}

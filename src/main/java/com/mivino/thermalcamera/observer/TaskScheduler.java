/*
 * Queues AppTaskInfo items from any thread and delivers them on the main thread through
 * taskInfoChanged. Entering a started state posts drain once. drain publishes everything queued so
 * far and reposts itself, so delivery keeps looping until a state below started removes the
 * pending post. Producers must add to pendingTasks while holding its lock.
 */
package com.mivino.thermalcamera.observer;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.mivino.thermalcamera.PrepareActivity;

import java.util.ArrayList;
import java.util.List;

import task.AppTaskInfo;
import reporting.CrashReporter;

/**
 * Follows the activity's lifecycle. While it is started, pendingTasks is drained every
 * DRAIN_INTERVAL_MILLIS under its own lock, and each task is published on taskInfoChanged.
 */
public final class TaskScheduler implements LifecycleEventObserver {
    public static final long DRAIN_INTERVAL_MILLIS = 100L;
    public final MutableLiveData taskInfoChanged = new MutableLiveData();
    public final List<AppTaskInfo> pendingTasks = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable drainTask = this::drain;
    public boolean started;

    public TaskScheduler(PrepareActivity activity) {
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, int state) {
        try {
            boolean nowStarted = state >= LifecycleRegistry.STARTED;
            // The started check stops a second started-or-later state from posting a second loop.
            if (nowStarted && !started) {
                handler.post(drainTask);
            } else if (!nowStarted) {
                handler.removeCallbacks(drainTask);
            }
            started = nowStarted;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public final void drain() {
        try {
            List<AppTaskInfo> tasks;
            synchronized (pendingTasks) {
                // Copying and clearing under the lock, then publishing outside it, lets producers
                // keep adding while setValue runs.
                tasks = new ArrayList<>(pendingTasks);
                pendingTasks.clear();
            }
            for (AppTaskInfo task : tasks) {
                // setValue must run on the main thread, which this handler's looper provides; each
                // task is set in queue order.
                taskInfoChanged.setValue(task);
            }
            handler.postDelayed(drainTask, DRAIN_INTERVAL_MILLIS);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

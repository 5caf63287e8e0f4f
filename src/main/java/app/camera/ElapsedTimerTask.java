/*
 * Timer task that adds one tick to the fragment's elapsed counter and hands a duration-text update
 * to the UI thread.
 */
package app.camera;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class ElapsedTimerTask extends TimerTask {
    public final CameraFragment owner;

    public ElapsedTimerTask(CameraFragment owner) {
        this.owner = owner;
    }

    // Counts one tick and posts the follow-up work to the UI thread.
    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.owner.recordingElapsedMillis += 1;
        Activity prepareActivity = this.owner.activity;
        if (prepareActivity != null) {
            // run executes on the Timer thread, so the text update is posted to the UI thread with
            // code 12 and the fragment.
            prepareActivity.runOnUiThread(new DurationTextUpdater(12, this.owner));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
            throw null;
        }
    }
}

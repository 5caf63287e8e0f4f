/*
 * Takes AppTaskInfo values and only validates them. Both kinds run the same cast and null check,
 * so a value of another type throws ClassCastException and a null value throws from the check.
 */
package app.prepare;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import app.camera.CameraFragment;

import task.AppTaskInfo;

public final class AppTaskObserver implements Observer {

    public final int kind;

    public AppTaskObserver(int kind) {
        this.kind = kind;
    }

    // Only checks the observed value; nothing else is done with it.
    @Override
    public final void onChanged(Object t) {
        // Only kind 0 has its own case, but every kind ends the same way.
        switch (kind) {
            case 0:
                AppTaskInfo appTaskInfo = (AppTaskInfo)t;
                Intrinsics.checkNotNullParameter(appTaskInfo, "appTaskInfo");
                return;
            default:
                AppTaskInfo appTaskInfo1 = (AppTaskInfo)t;
                Intrinsics.checkNotNullParameter(appTaskInfo1, "appTaskInfo");
                return;
        }
    }
}

package app.prepare;

import com.mivino.thermalcamera.PrepareActivity;

/**
 * Holds one PrepareActivity reference; the field is final and never reassigned.
 */
public final class ActivityHolder {

    public final PrepareActivity activity;

    public ActivityHolder(PrepareActivity activity) {
        this.activity = activity;
    }
}

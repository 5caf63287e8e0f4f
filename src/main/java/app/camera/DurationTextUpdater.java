/*
 * Runnable that writes a CameraFragment's elapsed recording time into its duration text; the
 * target must be a CameraFragment.
 */
package app.camera;

import java.util.Locale;

import app.camera.CameraFragment;
import reporting.CrashReporter;

/**
 * Kind 12, the only kind used: shows the recording's elapsed time, a count of 1 s ticks, as
 * HH:MM:SS.
 */
public final class DurationTextUpdater implements Runnable {
    public final int kind;
    public final Object target;

    public DurationTextUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        CameraFragment fragment = (CameraFragment) this.target;
        try {
            long seconds = fragment.recordingElapsedMillis;
            // The value is used as whole seconds: 3725 shows as 01:02:05 (3725/3600 = 1,
            // 3725/60%60 = 2, 3725%60 = 5), and hours are not capped.
            fragment.binding.durationText.setText(String.format(Locale.US, "%02d:%02d:%02d",
                    seconds / 3600, seconds / 60 % 60, seconds % 60));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

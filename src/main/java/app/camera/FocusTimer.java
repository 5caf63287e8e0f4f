/*
 * One-shot countdown timer whose finish action depends on a mode: 0 hides the focus icon, 1
 * refreshes the owner's thumbnail without the flag, 2 zooms in, and any other value zooms out. The
 * zoom modes call start again, so they repeat until something cancels the timer. Each action
 * catches its exceptions and passes them to the crash reporter.
 */
package app.camera;

import android.os.CountDownTimer;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CameraBaseBinding;
import reporting.CrashReporter;

public final class FocusTimer extends CountDownTimer {

    public final int mode;
    public final CameraFragment owner;



    public FocusTimer(final CameraFragment owner, final int mode) {
        // Total time and tick interval are both one second, so onFinish runs about one second
        // after start.
        super(1000, 1000);
        this.mode  = mode;
        this.owner = owner;
    }

    // variant that fires after 25 ms
    public FocusTimer(final CameraFragment owner, final int mode, final int variant) {
        // The third argument only selects this constructor and is never stored. The 1000 ms tick
        // interval is longer than the 25 ms total.
        super(25, 1000);
        this.mode  = mode;
        this.owner = owner;
    }


    public final @Override void onTick(final long millis) {
    }

    public final @Override void onFinish() {

        switch (this.mode) {
            case  0: { try {

                final CameraBaseBinding binding = this.owner.binding;
                if(binding==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                binding.focusImage.setVisibility(View.GONE);
            } catch (final Exception x) {

                CrashReporter.getInstance().report(x);
            } } break;
            case  1: { try {

                this.owner.updateThumbnail(false);
            } catch (final Exception x) {

                CrashReporter.getInstance().report(x);
            } } break;
            case  2: { try {

                CameraFragment.zoomIn(this.owner);
                start();
            } catch (final Exception x) {

                CrashReporter.getInstance().report(x);
            } } break;
            default: { try {

                CameraFragment.zoomOut(this.owner);
                start();
            } catch (final Exception x) {

                CrashReporter.getInstance().report(x);
            } } break;
        }
    }
}

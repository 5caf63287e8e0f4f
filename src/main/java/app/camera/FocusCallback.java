/*
 * Autofocus callback whose action is chosen by an integer mode fixed at construction. Mode 0 shows
 * a success or failure focus icon and restarts the owner's zoom timer. Every other mode makes the
 * owner take a photo.
 */
package app.camera;

import android.hardware.Camera;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.R;

import app.databinding.CameraBaseBinding;

public final class FocusCallback implements Camera.AutoFocusCallback {

    public final int mode;
    public final CameraFragment owner;



    public FocusCallback(final CameraFragment owner, final int mode) {
        this.mode  = mode;
        this.owner = owner;

    }


    @Override
    public final void onAutoFocus(final boolean success, final Camera camera) {

        // The tap-to-focus path in the preview touch listener passes mode 0; any nonzero value
        // goes to the photo branch.
        switch (this.mode) {
            case  0: {

                final CameraFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                final CameraBaseBinding binding = owner.binding;
                if(binding==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                binding.focusImage.setImageResource(success ? R.drawable.focus_succeed : R.drawable.focus_failed);
                owner.zoomTimer.start();
            } break;
            default: {

                final CameraFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                owner.takePhoto();
            } break;
        }
    }
}

/*
 * Touch handler for the camera preview that runs tap-to-focus and pinch-to-zoom on the owner's
 * camera. A single-finger tap moves the focus icon to the touch point and switches the camera to
 * auto focus. It then starts autofocus with a mode 0 FocusCallback, cancelling the owner's zoom
 * timer first. A move with several fingers steps the zoom by one level once the finger distance
 * has changed by more than 5 pixels from the owner's lastZoom. The handler reads and writes the
 * owner's isActive and lastZoom fields, and it consumes an event only when a camera is loaded.
 */
package app.camera;

import android.hardware.Camera;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.R;

import app.databinding.CameraBaseBinding;
import app.loader.CameraLoader;
import reporting.CrashReporter;

public final class PreviewTouchListener implements View.OnTouchListener {

    /**
     * These hold the position of the last single-finger down event, which the up event compares
     * against to tell a tap from a drag.
     */
    public float downX;
    public float downY;
    public final CameraFragment owner;



    public PreviewTouchListener(final CameraFragment owner){this.owner=owner;}


    public @Override boolean onTouch(final View v, final MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");

        final CameraFragment self = this.owner;
        final CameraLoader loader = self.cameraLoader;
        // Without a loaded camera, nothing happens and the handler returns false, so the event is
        // not consumed.
        if (loader != null && loader.camera != null) {

            // Focusing needs exactly one pointer and the owner's isActive flag. The flag is set on
            // every up event below, so once set it stays on for later taps.
            if (event.getPointerCount() == 1 && self.isActive) {

                final int action = event.getAction();
                if (action==MotionEvent.ACTION_DOWN) {

                    this.downX=event.getX();
                    this.downY=event.getY();
                } else

                if(action==MotionEvent.ACTION_UP) {

                    final float rng1 = Math.abs(this.downX-event.getX());
                    final float rng2 = Math.abs(this.downY-event.getY());
                    // Travel over 200 pixels on either axis counts as a drag, and no focus is
                    // started. For example, down at (100,100) and up at (250,350) gives 150 and
                    // 250, so the second axis marks it as a drag.
                    final boolean dragged = rng1>200||rng2>200;
                    if (!dragged) {final CountDownTimer ftimer=self.zoomTimer;

                        try {final CameraLoader focusLoader=self.cameraLoader;
                            if (focusLoader != null && focusLoader.camera != null) {

                                // The zoom timer is cancelled before a new focus starts. Either
                                // the mode 0 FocusCallback or the catch block below starts it
                                // again.
                                ftimer.cancel();

                                final CameraBaseBinding binding1 = self.binding;
                                if(binding1==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                                final View view = binding1.focusImage;

                                final CameraBaseBinding binding2 = self.binding;
                                if (binding2==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                                // This centres the icon on the touch point. With a 100-pixel-wide
                                // icon and a tap at x=400, the left edge goes to 350. Half the
                                // width uses integer division.
                                view.setX(event.getX()-binding2.focusImage.getWidth()/2);
                                final CameraBaseBinding binding3 = self.binding;
                                if (binding3==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                                final View view2 = binding3.focusImage;

                                final CameraBaseBinding binding = self.binding;
                                if (binding==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                                view2.setY(event.getY()-binding.focusImage.getHeight()/2);

                                final CameraBaseBinding binding4 = self.binding;
                                if (binding4==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                                binding4.focusImage.setImageResource(R.drawable.focus);

                                final CameraBaseBinding binding5 = self.binding;
                                if (binding5==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                                binding5.focusImage.setVisibility(View.VISIBLE);

                                final CameraLoader loader1 = self.cameraLoader;
                                if (loader1==null) {Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");throw null;}

                                final Camera camera = loader1.camera;
                                Intrinsics.checkNotNull(camera);
                                // Any running focus is cancelled before the parameters are read.
                                // The focus mode is written only when it is not already auto.
                                camera.cancelAutoFocus();
                                final Camera.Parameters parameters = camera.getParameters();

                                final String mode = parameters.getFocusMode();
                                Intrinsics.checkNotNullExpressionValue(mode, "parameters.focusMode");
                                if (!mode.contentEquals(Camera.Parameters.FOCUS_MODE_AUTO)) {

                                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                                }

                                camera.cancelAutoFocus();
                                camera.setParameters(parameters);
                                // The preview is restarted after the new parameters are applied
                                // and before autoFocus is requested.
                                camera.startPreview();

                                final FocusCallback clb = new FocusCallback(self, 0/*mode*/);
                                camera.autoFocus(clb);
                            }
                        } catch (final Exception x) {

                            // When any step fails, the error is reported, the failure icon is
                            // shown and the zoom timer restarts, just as after a finished focus
                            // attempt.
                            CrashReporter.getInstance().report(x);
                            final CameraBaseBinding binding = self.binding;
                            if (binding==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
                            binding.focusImage.setImageResource(R.drawable.focus_failed);
                            ftimer.start();
                        }
                    }
                }
            }

            // This runs for every up event, single-finger or not, and turns on the isActive flag
            // used by the focus branch above.
            if (event.getAction()==MotionEvent.ACTION_UP) {

                self.isActive=true;
            }

            final CameraLoader loader1 = self.cameraLoader;
            if (loader1==null) {Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");throw null;}

            final Camera camera = loader1.camera;
            Intrinsics.checkNotNull(camera);
            final Camera.Parameters parameters=camera.getParameters();

            final int action=event.getAction();

            // Pinch zoom runs only for move events with two or more pointers, and only when the
            // camera reports zoom support.
            if (event.getPointerCount() > 1 && action==MotionEvent.ACTION_MOVE && parameters.isZoomSupported()) {try {

                final int maxZoom = parameters.getMaxZoom();
                final int curZoom = parameters.getZoom();

                final float dx = event.getX(0)-event.getX(1);
                final float dy = event.getY(0)-event.getY(1);
                // This is the distance between the first two pointers, compared with the distance
                // stored in the owner's lastZoom.
                final float newDist = (float) Math.sqrt(dy*dy+dx*dx);
                final float lastZoom = self.lastZoom;
                // There is a 5-pixel dead band around the stored distance. With lastZoom at 200, a
                // distance of 206 raises the zoom one level and stores 206, while 203 changes
                // nothing. Each step is clamped to the range 0 through maxZoom.
                if (newDist > lastZoom + 5) {

                    self.lastZoom = newDist;
                    parameters.setZoom(curZoom < maxZoom ? curZoom+1 : curZoom);
                } else if (newDist < lastZoom-5) {

                    self.lastZoom = newDist;
                    parameters.setZoom(curZoom > 0 ? curZoom-1 : curZoom);
                } else {
                    // Inside the dead band, lastZoom is kept and nothing is written to the camera,
                    // so small movements add up until they pass 5 pixels.
                    return true;
                }

                final CameraLoader loader2 = self.cameraLoader;
                if (loader2==null) {Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");throw null;}
                final Camera zoomCamera = loader2.camera;
                Intrinsics.checkNotNull(zoomCamera);
                zoomCamera.setParameters(parameters);
            } catch (final Exception x) {

                CrashReporter.getInstance().report(x);
            }}

            // Once a camera is loaded, every event is consumed, whether or not it changed focus or
            // zoom.
            return true;
        }

        return false;
    }
}

/*
 * Opens camera 0 with the android.hardware.Camera API and registers a callback that hands each
 * frame's bytes and preview size to previewView. openCamera has to run before any frame is
 * delivered. Every failure, whether in opening or in a single frame, is reported instead of
 * thrown; if Camera.open itself throws, camera keeps its previous value.
 */
package app.loader;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.mivino.thermalcamera.PrepareActivity;

import app.filter.GpuImageView;

import reporting.CrashReporter;

/**
 * Opens the back camera and feeds its preview frames to the preview view. The fragment releases
 * the camera itself and sets camera back to null.
 */
public final class CameraLoader {
    // Null while no camera is open.
    public Camera camera;
    // Read on every frame, so a view set after openCamera still receives frames.
    public GpuImageView previewView;

    // The activity is not needed once the camera API is reached; the fragment passes its host.
    public CameraLoader(PrepareActivity activity) {
    }

    public final void openCamera() {
        try {
            // camera is set as soon as the open succeeds, so the fragment can release it even if
            // a later step fails.
            Camera opened = Camera.open(0);
            this.camera = opened;
            opened.setPreviewCallback((data, source) -> {
                try {
                    GpuImageView view = this.previewView;
                    if (view != null && data != null) {
                        // The size is read from the camera's current parameters on every frame, so
                        // the view gets the dimensions in effect for this buffer.
                        Camera.Size size = source.getParameters().getPreviewSize();
                        view.updatePreviewFrame(data, size.width, size.height);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                }
            });
            // Preview only starts once it has a target. There is no GL renderer, so a texture
            // that is never updated takes the preview stream; frames arrive through the callback.
            opened.setPreviewTexture(new SurfaceTexture(0));
            opened.startPreview();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

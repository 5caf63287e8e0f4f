/*
 * Abstract holder for the camera screen layout. It stores typed references to the image controls,
 * compass, heading and zoom readouts, recording duration row, gallery thumbnail and animation
 * view, plus a capture view model that callers assign directly. The constructor only copies each
 * of its nineteen view arguments into the matching final field. The order in which a subclass
 * passes them therefore decides which view each field names; MainCameraBinding supplies them from
 * its mapped slot array. Listener wiring, dirty-flag tracking and click dispatch all live in the
 * subclass, which reads viewModel at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mivino.thermalcamera.utils.CompassView;
import com.mivino.thermalcamera.widgets.CircleProgressBar;

import app.camera.CaptureViewModel;

@SuppressWarnings("checkstyle:Javadoc")
public abstract class CameraBaseBinding extends ViewDataBinding {

    public static final int INCLUDES_INDEX = 0;
    public final ImageView firstImage;
    public final LinearLayout mainCameraLayout;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final CompassView compassView;
    public final ConstraintLayout durationLayout;
    public final TextView durationText;
    public final ImageView focusImage;
    public final ShapeableImageView galleryImage;
    public final ConstraintLayout cameraLayout;
    public final TextView headingText;
    public final TextView headingUnitText;
    public final ImageView zoomImage;
    public final ImageView tempScaleImage;
    public final View viewAnim;
    public final ImageView recordImage;
    public final ImageView settingsImage;
    public final CircleProgressBar zoomProgress;
    public final TextView zoomProgressText;
    /**
     * Null until a caller assigns it. MainCameraBinding checks it on every click and does nothing
     * while it is null.
     */
    public CaptureViewModel viewModel;

    /**
     * Most parameters share the ImageView type, so swapping two arguments still compiles but binds
     * the wrong view to a field.
     */
    public CameraBaseBinding(final View root,
                             final ImageView firstImage,
                             final LinearLayout mainCameraLayout,
                             final ImageView secondImage,
                             final ImageView thirdImage,
                             final CompassView compassView,
                             final ConstraintLayout durationLayout,
                             final TextView durationText,
                             final ImageView focusImage,
                             final ShapeableImageView galleryImage,
                             final ConstraintLayout cameraLayout,
                             final TextView headingText,
                             final TextView headingUnitText,
                             final ImageView zoomImage,
                             final ImageView tempScaleImage,
                             final View viewAnim,
                             final ImageView recordImage,
                             final ImageView settingsImage,
                             final CircleProgressBar zoomProgress,
                             final TextView zoomProgressText) {
        super(0, root);
        this.firstImage = firstImage;
        this.mainCameraLayout = mainCameraLayout;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.compassView = compassView;
        this.durationLayout = durationLayout;
        this.durationText = durationText;
        this.focusImage = focusImage;
        this.galleryImage = galleryImage;
        this.cameraLayout = cameraLayout;
        this.headingText = headingText;
        this.headingUnitText = headingUnitText;
        this.zoomImage = zoomImage;
        this.tempScaleImage = tempScaleImage;
        this.viewAnim = viewAnim;
        this.recordImage = recordImage;
        this.settingsImage = settingsImage;
        this.zoomProgress = zoomProgress;
        this.zoomProgressText = zoomProgressText;
    }
}

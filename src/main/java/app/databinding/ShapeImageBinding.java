/*
 * Abstract holder for a layout with one shapeable image and a recorded-file item assigned to its
 * viewModel field. The constructor only stores the image.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.RecordedFile;

@SuppressWarnings("checkstyle:Javadoc")
public abstract class ShapeImageBinding extends ViewDataBinding {

    public static final int INCLUDES_INDEX = 0;
    public final ShapeableImageView shapeImage;
    public RecordedFile viewModel;

    public ShapeImageBinding(final View root, final ShapeableImageView shapeImage) {
        super(0, root);
        this.shapeImage = shapeImage;
    }
}

/*
 * Abstract holder for a layout with one image view and an action view model. ImageClickBinding
 * supplies the image and turns its clicks into imageClicked events.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ActionViewModel;

@SuppressWarnings("checkstyle:Javadoc")
public abstract class ImageViewBinding extends ViewDataBinding {

    public static final int INCLUDES_INDEX = 0;
    public final ImageView imageView;
    public ActionViewModel viewModel;

    public ImageViewBinding(final View root, final ImageView imageView) {
        super(0, root);
        this.imageView = imageView;
    }
}

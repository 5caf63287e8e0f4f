/*
 * Binds a single image view so that clicking it sets the action view model's imageClicked to TRUE.
 * The constructor maps two slots, the root layout (0) and the image (1), clears their tags,
 * creates the click callback and requests a rebind. The first executeBindings attaches that
 * callback. onClick then forwards each click to the view model, and an exception raised by
 * setValue is reported to the crash reporter instead of propagating.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import reporting.CrashReporter;
import app.listeners.ClickListener;
import app.viewmodel.ActionViewModel;

import com.mivino.thermalcamera.generated.callback.OnClickListener;
import com.mivino.thermalcamera.R;

@SuppressWarnings("checkstyle:Javadoc")
public final class ImageClickBinding extends ImageViewBinding implements ClickListener {
    public long dirtyFlags = -1L;

    public final OnClickListener clickCallback;

    public ImageClickBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, null));
    }

    private ImageClickBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        imageView.setTag(null);
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickCallback = new OnClickListener(this, 1, 1);
        synchronized (this) {
            // Bit 2 gates listener attachment in executeBindings. Nothing else in this class sets
            // it, so the listener is attached on the first pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int bindingId, final Object arg, final int set) {
        switch (bindingId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            imageView.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        ActionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            try {
                viewModel.imageClicked.setValue(Boolean.TRUE);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }
}

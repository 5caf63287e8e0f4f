/*
 * Data binding for one gallery cell, whose root is its ShapeableImageView. The constructor tags
 * the root with the binding and schedules a first pass. executeBindings takes and clears
 * dirtyFlags under the lock and, when bit 1 is set and a RecordedFile is bound, loads that path
 * into the image with Glide. Callers assign viewModel, set bit 1, then run pending bindings.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.mivino.thermalcamera.R;

import app.databinding.ShapeImageBinding;
import app.model.RecordedFile;

@SuppressWarnings("checkstyle:Javadoc")
public final class GalleryCellBinding extends ShapeImageBinding {

    /**
     * Bit 1 marks a new recording, bit 2 the first pass.
     */
    public long dirtyFlags = -1L;

    public GalleryCellBinding(View root) {
        // One slot: the root is the image itself.
        this(root, ViewDataBinding.mapBindings(root, 1, null));
    }

    private GalleryCellBinding(View root, Object[] bindings) {
        super(root, (ShapeableImageView) bindings[0]);
        shapeImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the first-pass bit is set, so the scheduled rebind loads nothing until a
            // recording is bound.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        RecordedFile recordedFile = this.viewModel;
        if ((flags & 1) != 0 && recordedFile != null) {
            Glide.with(shapeImage.getContext()).load(recordedFile.path).into(shapeImage);
        }
    }
}

/*
 * Data binding for the gallery screen's layout: the root, the close control, an ad view and the
 * recycler view. The constructor tags the root, creates the close callback and schedules a first
 * pass. executeBindings takes and clears dirtyFlags under the lock, attaches the close listener on
 * the first pass and, when the view model has changed, passes its photos to the gallery adapter. A
 * click on the close control sets the view model's closeRequested to true.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mivino.thermalcamera.generated.callback.OnClickListener;
import com.mivino.thermalcamera.R;

import java.util.List;

import adapters.GalleryAdapter;
import app.databinding.AdListBinding;
import app.listeners.ClickListener;
import gallery.GalleryViewModel;
import reporting.CrashReporter;

@SuppressWarnings("checkstyle:Javadoc")
public final class AdListBindingImpl extends AdListBinding implements ClickListener {

    /**
     * Maps view ids to slots 2 and 3; slot 0 is the root and slot 1 the close control.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.galleryAdView, 2);
        viewIdMap.put(R.id.galleryRecyclerView, 3);
    }

    public final OnClickListener closeCallback;

    /**
     * Bit 2 marks a new view model, bit 4 the first pass that attaches the listener.
     */
    public long dirtyFlags = -1L;

    public AdListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, viewIdMap));
    }

    private AdListBindingImpl(View root, Object[] bindings) {
        super(root,
                (ConstraintLayout) bindings[0],
                (AdView) bindings[2],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[3]);
        constraintLayout.setTag(null);
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        closeCallback = new OnClickListener(this, 1, 1);
        synchronized (this) {
            // Only the first-pass bit is set, so the first rebind attaches the listener but
            // submits no list until a view model is set along with bit 2.
            dirtyFlags = 4L;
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
        if ((flags & 4) != 0) {
            linearLayout.setOnClickListener(closeCallback);
        }
        // Hands the view model's photo list to the gallery's adapter once both exist.
        GalleryViewModel viewModel = this.viewModel;
        // If the adapter is not yet set, or is another type, this pass submits nothing and the
        // list waits for the next bit-2 pass.
        if ((flags & 2) != 0 && viewModel != null && recyclerView.getAdapter() instanceof GalleryAdapter) {
            ((GalleryAdapter) recyclerView.getAdapter()).submitList((List) viewModel.photos.getValue());
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        GalleryViewModel viewModel = this.viewModel;
        // With no view model a click does nothing; sourceId is not checked because there is only
        // one callback.
        if (viewModel != null) {
            try {
                viewModel.closeRequested.setValue(Boolean.TRUE);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }
}

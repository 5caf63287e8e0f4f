/*
 * Binds the photo viewer screen so that clicks on its linear layout, right image and left image
 * set the photo view model's closeState, shareState and deleteState to TRUE. The constructor maps
 * eight view slots, clears tags on the four tagged views, creates three callbacks with ids 1 to 3
 * and requests a rebind. The first executeBindings attaches the callbacks. onClick then dispatches
 * by id, skipping the click while no view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivino.thermalcamera.generated.callback.OnClickListener;
import com.mivino.thermalcamera.R;
import com.mivino.thermalcamera.widgets.ViewPagerFixed;

import reporting.CrashReporter;
import app.listeners.ClickListener;
import app.photoview.PhotoViewModel;

@SuppressWarnings("checkstyle:Javadoc")
public final class PhotoViewBinding extends PhotoViewBaseBinding implements ClickListener {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 4 to 7 come from resource IDs. Slots 0 to 3 are the tagged views whose tags the
        // constructor clears.
        viewIdMap.put(R.id.photoViewViewPager, 4);
        viewIdMap.put(R.id.photoViewTopLyt, 5);
        viewIdMap.put(R.id.photoViewTitle, 6);
        viewIdMap.put(R.id.photoViewBottomLyt, 7);
    }

    public final OnClickListener leftImageCallback;

    public final OnClickListener layoutCallback;

    public final OnClickListener rightImageCallback;

    public long dirtyFlags = -1L;

    public PhotoViewBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, viewIdMap));
    }

    private PhotoViewBinding(View root, Object[] bindings) {
        // The mapping is positional: for example, slot 3 becomes leftImage and slot 2 rightImage.
        // Swapping two ImageView slots would still compile but would swap which view deletes and
        // which shares.
        super(root,
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[1],
                (RelativeLayout) bindings[7],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[6],
                (RelativeLayout) bindings[5],
                (ViewPagerFixed) bindings[4]);
        rootLayout.setTag(null);
        layout.setTag(null);
        leftImage.setTag(null);
        rightImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids pair with onClick cases: layout 1 closes, right image 2 shares, left image 3
        // deletes.
        leftImageCallback = new OnClickListener(this, 3, 1);
        layoutCallback = new OnClickListener(this, 1, 1);
        rightImageCallback = new OnClickListener(this, 2, 1);
        synchronized (this) {
            // Bit 2 is the only flag executeBindings checks, so setting it makes the first pass
            // attach the three listeners.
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
        // Copying and clearing under the lock lets hasPendingBindings report false as soon as a
        // pass starts.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            layout.setOnClickListener(layoutCallback);
            leftImage.setOnClickListener(leftImageCallback);
            rightImage.setOnClickListener(rightImageCallback);
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        PhotoViewModel viewModel;
        switch (sourceId) {
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.deleteState.setValue(Boolean.TRUE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.shareState.setValue(Boolean.TRUE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.closeState.setValue(Boolean.TRUE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}

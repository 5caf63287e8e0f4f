/*
 * Binds a button layout so that clicking its action button sets the permissions view model's
 * liveData to TRUE. The constructor maps the layout into a three-slot array, clears the tags of
 * the bound views, creates the click callback, marks the binding dirty and requests a rebind. The
 * first executeBindings then attaches the callback. After that, onClick forwards each click to the
 * view model whenever one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivino.thermalcamera.generated.callback.OnClickListener;
import com.mivino.thermalcamera.R;

import reporting.CrashReporter;
import app.listeners.ClickListener;
import permissions.PermissionsViewModel;

@SuppressWarnings("checkstyle:Javadoc")
public final class ButtonBinding extends ButtonBaseBinding implements ClickListener {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 2 is found by resource ID. Slots 0 and 1 are the root layout and the button, whose
        // tags the constructor clears.
        viewIdMap.put(R.id.layInfo, 2);
    }

    public final OnClickListener buttonCallback;

    public long dirtyFlags = -1L;

    public ButtonBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, viewIdMap));
    }

    private ButtonBinding(View root, Object[] bindings) {
        super(root,
                (Button) bindings[1]);
        final LinearLayout linearLayout = (LinearLayout) bindings[2];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        actionButton.setTag(null);
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        buttonCallback = new OnClickListener(this, 1, 1);
        synchronized (this) {
            // Bit 2 is the only flag executeBindings tests, so setting it here makes the first
            // binding pass attach the click listener.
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
            actionButton.setOnClickListener(buttonCallback);
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        // The field is read once into a local, so the null check and the call use the same object.
        // With no view model the click is ignored, and an exception from setValue is reported and
        // not rethrown.
        PermissionsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            try {
                viewModel.liveData.setValue(Boolean.TRUE);
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }
}

/*
 * Binds a layout made of a root constraint layout and a fragment container. Nothing is bound, so
 * it only stores itself as the root's dataBinding tag and clears its dirty flags on the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mivino.thermalcamera.R;

@SuppressWarnings("checkstyle:Javadoc")
public final class PrepareFragmentBinding extends PlainViewBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The container is slot 1, found by resource ID. Slot 0 is the root layout, whose tag the
        // constructor clears.
        viewIdMap.put(R.id.prepareFragmentContainer, 1);
    }

    public long dirtyFlags = -1L;

    public PrepareFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 2, viewIdMap));
    }

    private PrepareFragmentBinding(View root, Object[] bindings) {
        super(root);
        final FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // No view reads any flag, so a binding pass just drops pending work and hasPendingBindings
        // turns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

/*
 * Binds a layout whose only mapped view is its root constraint layout. Since there is nothing to
 * attach, a binding pass just clears the dirty flags. The constructor clears the root's tag,
 * stores itself as the root's dataBinding tag and requests one rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivino.thermalcamera.R;

@SuppressWarnings("checkstyle:Javadoc")
public final class ConstraintBinding extends ConstraintBaseBinding {

    public long dirtyFlags = -1L;

    public ConstraintBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null));
    }

    private ConstraintBinding(View root, Object[] bindings) {
        super(root);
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
        // No view depends on any flag, so all pending work is dropped and hasPendingBindings turns
        // false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

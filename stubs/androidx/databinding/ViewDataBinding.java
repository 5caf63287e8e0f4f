// Stand-in for androidx.databinding.ViewDataBinding: inflateInternal inflates and binds a layout,
// mapBindings maps its tagged and id'd views to slots, a requested rebind runs executeBindings on
// the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The root view. */
    public final View mRoot;
    private boolean rebindRequested;

    protected ViewDataBinding(int localFieldCount, View root) {
        // localFieldCount is ignored here; AndroidX sizes its local field listeners by it.
        this.mRoot = root;
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId) {
        return DataBindingUtil.sMapper.getDataBinder(inflater.inflate(layoutId, null, false), layoutId);
    }

    public static Object[] mapBindings(View root, int count, SparseIntArray viewIds) {
        Object[] bindings = new Object[count];
        mapBindings(root, bindings, viewIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewIds != null && view.getId() != View.NO_ID) {
            index = viewIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewIds);
            }
        }
    }

    /** These bindings observe no LiveData, so the owner is not kept. */
    public void setLifecycleOwner(Object lifecycleOwner) {
    }

    /** Nothing listens to binding properties here. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void requestRebind() {
        if (!rebindRequested) {
            rebindRequested = true;
            // Posted to a main-looper handler here; AndroidX schedules the rebind on the next
            // Choreographer frame.
            MAIN.post(() -> {
                rebindRequested = false;
                executePendingBindings();
            });
        }
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();
}

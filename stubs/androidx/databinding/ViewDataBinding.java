// Stand-in for androidx.databinding.ViewDataBinding: T inflates and binds a layout, V maps its
// tagged and id'd views to slots, a requested rebind runs executeBindings on the main looper.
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
    public final View E;
    private boolean rebindRequested;

    protected ViewDataBinding(int localFieldCount, View root) {
        this.E = root;
    }

    public static ViewDataBinding T(LayoutInflater inflater, int layoutId) {
        return DataBindingUtil.a.b(inflater.inflate(layoutId, null, false), layoutId);
    }

    public static Object[] V(View root, int count, SparseIntArray viewIds) {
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

    /** setLifecycleOwner: these bindings observe no LiveData, so the owner is not kept. */
    public void Y(Object lifecycleOwner) {
    }

    /** notifyPropertyChanged: nothing listens to binding properties here. */
    public void z(int fieldId) {
    }

    public void X() {
        requestRebind();
    }

    protected void requestRebind() {
        if (!rebindRequested) {
            rebindRequested = true;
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

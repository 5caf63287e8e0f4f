// Stand-in for androidx.databinding.DataBindingUtil: the app's mapper (a) and binding the view that
// setContentView added (a(parent, startChildren, layoutId)).
package androidx.databinding;

import android.view.ViewGroup;

public final class DataBindingUtil {
    public static final DataBinderMapperImpl a = new DataBinderMapperImpl();

    public static ViewDataBinding a(ViewGroup parent, int startChildren, int layoutId) {
        return a.b(parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }
}

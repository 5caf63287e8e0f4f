// Stand-in for androidx.databinding.DataBindingUtil: the app's mapper and binding the view that
// setContentView added.
package androidx.databinding;

import android.view.ViewGroup;

public final class DataBindingUtil {
    public static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    public static ViewDataBinding bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        // Only the last child is bound here; AndroidX binds every child added from startChildren
        // on.
        return sMapper.getDataBinder(parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }
}

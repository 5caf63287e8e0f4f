/*
 * Abstract binding base that exposes no views or view model, only the root passed to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("checkstyle:Javadoc")
public abstract class ConstraintBaseBinding extends ViewDataBinding {

    public static final int INCLUDES_INDEX = 0;

    public ConstraintBaseBinding(final View root) {
        super(0, root);
    }
}

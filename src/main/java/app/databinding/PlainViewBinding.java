/*
 * Abstract binding base that holds no view fields or view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {
    public PlainViewBinding(View root) {
        super(0, root);
    }
}

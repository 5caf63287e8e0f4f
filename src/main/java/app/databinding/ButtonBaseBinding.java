/*
 * Abstract holder for a layout with a single action button and a permissions view model.
 * ButtonBinding turns clicks on that button into view model updates.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import permissions.PermissionsViewModel;

@SuppressWarnings("checkstyle:Javadoc")
public abstract class ButtonBaseBinding extends ViewDataBinding {

    public static final int INCLUDES_INDEX = 0;
    public final Button actionButton;
    public PermissionsViewModel viewModel;

    public ButtonBaseBinding(final View root,
                             final Button actionButton) {
        super(0, root);
        this.actionButton = actionButton;
    }
}

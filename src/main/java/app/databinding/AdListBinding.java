/*
 * Holds typed references to a list screen's root constraint layout, ad banner view, linear
 * container and recycler list, plus a gallery view model. The constructor only stores the views it
 * is given. It binds no data and attaches no listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import gallery.GalleryViewModel;

@SuppressWarnings("checkstyle:Javadoc")
public abstract class AdListBinding extends ViewDataBinding {

    public static final int INCLUDES_INDEX = 0;
    public final ConstraintLayout constraintLayout;
    public final AdView adView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    /**
     * Public and mutable. Assigning it does not trigger any rebinding in this class.
     */
    public GalleryViewModel viewModel;

    public AdListBinding(final View root,
                         final ConstraintLayout constraintLayout,
                         final AdView adView,
                         final LinearLayout linearLayout,
                         final RecyclerView recyclerView) {
        super(1, root);
        this.constraintLayout = constraintLayout;
        this.adView = adView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }
}

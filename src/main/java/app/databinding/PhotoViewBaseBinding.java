/*
 * Abstract holder for the photo viewer layout: a root constraint layout, a linear layout, top and
 * bottom bars, a title, left and right images and a view pager, plus a photo view model that
 * callers assign directly. The constructor only stores the eight views it is given, in parameter
 * order. A subclass must therefore pass each mapped slot to the matching parameter.
 * PhotoViewBinding wires clicks on three of these views to the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.photoview.PhotoViewModel;

import com.mivino.thermalcamera.widgets.ViewPagerFixed;

@SuppressWarnings("checkstyle:Javadoc")
public abstract class PhotoViewBaseBinding extends ViewDataBinding {

    public static final int INCLUDES_INDEX = 0;
    public final ConstraintLayout rootLayout;
    public final LinearLayout layout;
    public final RelativeLayout bottomBar;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleText;
    public final RelativeLayout topBar;
    public final ViewPagerFixed viewPager;
    /**
     * Null until assigned. PhotoViewBinding ignores clicks while it is null.
     */
    public PhotoViewModel viewModel;

    public PhotoViewBaseBinding(final View root,
                                final ConstraintLayout rootLayout,
                                final LinearLayout layout,
                                final RelativeLayout bottomBar,
                                final ImageView leftImage,
                                final ImageView rightImage,
                                final TextView titleText,
                                final RelativeLayout topBar,
                                final ViewPagerFixed viewPager) {
        super(0, root);
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.bottomBar = bottomBar;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }
}

/*
 * Hosts the first page and opens the camera screen when its image is clicked. The binding and view
 * model are created on the first onCreateView and kept for later view recreations. Every
 * onCreateView observes imageClicked with that view's lifecycle. The activity reference comes from
 * onAttach, so the fragment must be attached to a PrepareActivity before its view is created.
 */
package firstpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import app.common.LiveDataObserver;
import app.databinding.ImageClickBinding;
import app.databinding.ImageViewBinding;
import app.prepare.ViewModelFactory;
import app.provider.ModelProvider;
import app.viewmodel.ActionViewModel;
import kotlin.Unit;
import reporting.CrashReporter;

/**
 * First page. A click on its image opens the camera screen.
 */
public final class FirstPageFragment extends Fragment {
    public PrepareActivity activity;
    public ImageViewBinding binding;
    public ActionViewModel viewModel;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            super.onAttach(context);
            this.activity = (PrepareActivity) context;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        try {
            if (this.binding == null) {
                this.binding = (ImageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_first_page);
                ViewModelFactory factory = new ViewModelFactory(this.activity.getApplication(), this.activity, 1);
                this.viewModel = (ActionViewModel) new ModelProvider(this, factory).get(ActionViewModel.class);
                // Lets LiveData used by the layout update it while the fragment is active.
                this.binding.setLifecycleOwner(this);
                ImageClickBinding bindingImpl = (ImageClickBinding) this.binding;
                bindingImpl.viewModel = this.viewModel;
                synchronized (bindingImpl) {
                    // Marks the view model as changed so the scheduled rebind hands it to the
                    // layout.
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.requestRebind();
            }
            // Registered on every view creation, bound to that view's lifecycle.
            this.viewModel.imageClicked.observe(getViewLifecycleOwner(), new LiveDataObserver(clicked -> {
                if (Boolean.TRUE.equals(clicked)) {
                    // Resetting first consumes the click, so a new observer, which receives the
                    // current value, does not navigate again.
                    this.viewModel.imageClicked.setValue(Boolean.FALSE);
                    this.activity.showFragment("mainFrg");
                }
                return Unit.INSTANCE;
            }, 1));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        if (this.binding == null) {
            // If inflation failed, this throws instead of returning a null view.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return this.binding.mRoot;
    }
}

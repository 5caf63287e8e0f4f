/*
 * A splash screen fragment that keeps its host PrepareActivity from onAttach and uses it in
 * onCreateView. There it inflates the splash layout and gets a FirstPageViewModel through a
 * factory given the application and the activity. It returns the binding's root view. Failures are
 * reported to CrashReporter rather than thrown, except a missing binding, which ends in an
 * exception.
 */
package splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import app.databinding.ConstraintBaseBinding;
import app.prepare.ViewModelFactory;
import app.provider.ModelProvider;
import firstpage.FirstPageViewModel;
import reporting.CrashReporter;

/**
 * Splash screen. Its FirstPageViewModel moves on to the first page after 2 s.
 */
public final class SplashFragment extends Fragment {
    public PrepareActivity activity;
    public ConstraintBaseBinding binding;
    public FirstPageViewModel viewModel;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            super.onAttach(context);
            // A context that is not a PrepareActivity makes this cast throw; the error is reported
            // and the field stays null, so the factory step in onCreateView then fails as well.
            this.activity = (PrepareActivity) context;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        try {
            // On a later view creation the existing binding is reused, and no second view model is
            // requested.
            if (this.binding == null) {
                // The binding is stored before the factory runs. If the view model step then
                // throws, the root view is still returned, but viewModel stays null, and later
                // calls skip this block.
                this.binding = (ConstraintBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash);
                ViewModelFactory factory = new ViewModelFactory(this.activity.getApplication(), this.activity, 6);
                this.viewModel = (FirstPageViewModel) new ModelProvider(this, factory).get(FirstPageViewModel.class);
                // Data binding then follows this fragment's lifecycle when it observes live data.
                this.binding.setLifecycleOwner(this);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        if (this.binding == null) {
            // Reached only when inflation failed; this call throws, so the following throw null
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return this.binding.mRoot;
    }
}

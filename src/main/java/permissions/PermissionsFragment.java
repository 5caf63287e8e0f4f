/*
 * Shows a permissions screen inside the hosting PrepareActivity and leaves it once camera, audio
 * and media or storage permissions are all granted. onAttach keeps the host activity. onCreateView
 * inflates the binding once, builds the PermissionsViewModel through ViewModelFactory and observes
 * its liveData. onResume runs checkPermissions on every resume. Exceptions inside the try blocks
 * are passed to CrashReporter instead of propagating.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import app.databinding.ButtonBaseBinding;
import app.databinding.ButtonBinding;

import app.common.LiveDataObserver;

import app.prepare.ViewModelFactory;

import reporting.CrashReporter;

import androidx.core.content.ContextCompat;

public final class PermissionsFragment extends Fragment {
    public PrepareActivity context;
    public ButtonBaseBinding binding;
    public PermissionsViewModel viewModel;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            super.onAttach(context);
            // The host must be a PrepareActivity. Any other host throws ClassCastException, which
            // is reported and leaves context unset, so view model setup in onCreateView later
            // stops with a reported error.
            this.context = (PrepareActivity) context;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        try {
            // The binding and view model are created only on the first call. Later calls reuse
            // them and only register the observer again.
            if (binding == null) {
                binding = (ButtonBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permissions);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
                Activity activity = getActivity();
                // Application comes from the host activity, so without an activity setup stops
                // here and the error is reported.
                if (activity == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                android.app.Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                PrepareActivity context = this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                ViewModelFactory viewModelFactory = new ViewModelFactory(application, context, 4);
                viewModel = (PermissionsViewModel) new app.provider.ModelProvider(this, viewModelFactory).get(PermissionsViewModel.class);
                // With a lifecycle owner set, the binding follows live data only while this
                // fragment is active.
                binding.setLifecycleOwner(this);
                // Hand the view model to the binding and schedule a rebind.
                ButtonBinding bindingImpl = (ButtonBinding) binding;
                bindingImpl.viewModel = viewModel;
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(2);
                bindingImpl.requestRebind();
            }

            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // This runs on every onCreateView and is tied to the view's lifecycle owner, so each
            // new view gets its own observer wrapping a RetryPermissionsAction built with this
            // fragment.
            viewModel.liveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new RetryPermissionsAction(1, this), 3));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        // If the try block failed before inflating, binding is still null and this throws instead
        // of returning a view.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = binding.mRoot;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onResume() {
        try {
            // Setting mCalled directly satisfies Fragment's check that the superclass onResume
            // ran, without calling it.
            mCalled = true;
            // Permissions are checked again every time onResume runs.
            checkPermissions();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    // Leaves this screen once every required permission has been granted.
    public final void checkPermissions() {
        try {
            // SDK 32 and below need WRITE_EXTERNAL_STORAGE; newer ones need READ_MEDIA_IMAGES and
            // READ_MEDIA_VIDEO instead. Any result other than PERMISSION_GRANTED keeps this screen.
            if (Build.VERSION.SDK_INT <= 32) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            } else {
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            boolean firstPageFragmentPresent = false;
            // Reading firstPageFragment is guarded on its own, so a failure is reported and
            // treated as absent, which leads to showFragment.
            try {
                firstPageFragmentPresent = context.firstPageFragment != null;
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }

            // With no first page fragment yet, it is shown by the tag "firstPageFrg". Otherwise
            // the host's onBackPressed is used to leave this screen.
            if (!firstPageFragmentPresent) {
                context.showFragment("firstPageFrg");
            } else {
                context.onBackPressed();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

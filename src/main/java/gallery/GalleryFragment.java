/*
 * Gallery screen hosted by PrepareActivity. onAttach keeps the activity. On its first run,
 * onCreateView inflates the layout, obtains GalleryViewModel through ModelProvider, binds it into
 * the layout, installs a GalleryAdapter whose clicks go to GalleryCallback kind 0, and observes
 * adLoading with kind 1. On every run it also observes closeRequested with kind 2. onResume
 * subscribes once to the activity's taskInfoChanged through TaskInfoObserver kind 0 and resumes
 * the banner, and onPause pauses it. The binding, view model and activity fields are read by
 * GalleryCallback, AdLoadListener and TaskInfoObserver, so they must be set before those callbacks
 * fire.
 */
package gallery;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import adapters.GalleryAdapter;
import app.common.LiveDataObserver;
import reporting.CrashReporter;
import app.databinding.AdListBinding;
import databinding.AdListBindingImpl;
import listeners.ItemClickListener;
import app.prepare.ViewModelFactory;
import app.provider.ModelProvider;

public final class GalleryFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    /**
     * Set once in onCreateView and kept for later view creations. Until then it is null, and
     * readers throw UninitializedPropertyAccessException when they find it null.
     */
    public AdListBinding binding;
    public PrepareActivity contextPrepare;
    public GalleryViewModel viewModel;
    /**
     * Holds the activity's taskInfoChanged once subscribed. A non-null value tells onResume that
     * the observer is already registered.
     */
    public MutableLiveData taskInfoLiveData;
    public GalleryAdapter adapter;
    /**
     * Attached to the banner by GalleryCallback kind 1 just before each ad load.
     */
    public final AdLoadListener adListener = new AdLoadListener(this);
    public final TaskInfoObserver taskInfoObserver = new TaskInfoObserver(0, this);

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            super.onAttach(context);
            // The cast requires the host to be a PrepareActivity. Any other context throws
            // ClassCastException, which is reported and leaves contextPrepare null, so later reads
            // of that field fail.
            this.contextPrepare = (PrepareActivity) context;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Does all setup on the first call. Later calls reuse the existing binding and view model, add
     * only a new closeRequested observer, and return the same root view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        try {
            // Ensures the layout, view model and adapter are built only once per fragment
            // instance.
            if (this.binding == null) {
                AdListBinding adListBinding = (AdListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_gallery);
                Intrinsics.checkNotNullExpressionValue(adListBinding, "inflate(inflater)");
                this.binding = adListBinding;
                Activity activity = getActivity();
                if (activity != null) {
                    android.app.Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "application");
                    PrepareActivity prepareActivity = this.contextPrepare;
                    if (prepareActivity != null) {
                        ModelProvider locator = new ModelProvider(this, new ViewModelFactory(application, prepareActivity, 2));
                        // ModelProvider gets the GalleryViewModel for this fragment through
                        // ViewModelFactory, which receives the application and activity that the
                        // view model's constructor needs.
                        this.viewModel = (GalleryViewModel) locator.get(GalleryViewModel.class);
                        AdListBinding adListBinding2 = this.binding;
                        if (adListBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A lifecycle owner must be set so that LiveData expressions in the layout
                        // update while the fragment is active.
                        adListBinding2.setLifecycleOwner(this);
                        AdListBinding adListBinding3 = this.binding;
                        if (adListBinding3 != null) {
                            GalleryViewModel galleryViewModel = this.viewModel;
                            if (galleryViewModel != null) {
                                AdListBindingImpl bindingImpl = (AdListBindingImpl) adListBinding3;
                                // The view model is assigned straight onto the binding, and then
                                // flag value 2 is set in dirtyFlags under the binding's lock. The
                                // binding then notifies property 2 and requests a rebind, so the
                                // layout re-evaluates its expressions against this view model.
                                bindingImpl.viewModel = galleryViewModel;
                                synchronized (bindingImpl) {
                                    bindingImpl.dirtyFlags |= 2L;
                                }
                                bindingImpl.notifyPropertyChanged(2);
                                bindingImpl.requestRebind();
                                // Item clicks pass through ItemClickListener to GalleryCallback
                                // kind 0, which stores the index on the activity and opens the
                                // photo view.
                                GalleryAdapter galleryAdapter = new GalleryAdapter(new ItemClickListener(new GalleryCallback(this, 0)));
                                this.adapter = galleryAdapter;
                                AdListBinding adListBinding4 = this.binding;
                                if (adListBinding4 != null) {
                                    adListBinding4.recyclerView.setAdapter(galleryAdapter);
                                    // The view model sets adLoading to true when it is created.
                                    // Because this observer follows the view lifecycle, its first
                                    // value once active triggers the banner setup and ad load.
                                    galleryViewModel.adLoading.observe(getViewLifecycleOwner(), new LiveDataObserver(new GalleryCallback(this, 1), 1));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                } else {
                    // getActivity returned null. The exception is caught below and reported, and
                    // binding stays set while viewModel stays null.
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            }
            GalleryViewModel galleryViewModel = this.viewModel;
            if (galleryViewModel != null) {
                // Registered on every call, outside the once-only block, so each new view
                // lifecycle gets its own close observer.
                galleryViewModel.closeRequested.observe(getViewLifecycleOwner(), new LiveDataObserver(new GalleryCallback(this, 2), 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        // Outside the try, so if inflation failed above, the missing binding throws from
        // onCreateView instead of being reported.
        AdListBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = rootBinding.mRoot;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onPause() {
        try {
            // Sets the flag that Fragment's own onPause would set. Without it, the fragment
            // framework reports that super was not called. The same applies in onResume.
            this.mCalled = true;
            AdListBinding adListBinding = this.binding;
            if (adListBinding != null) {
                adListBinding.adView.pause();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.mCalled = true;
            // Subscribes only once. The stored LiveData shows that the observer is already
            // registered, so returning to this fragment adds no duplicate.
            if (this.taskInfoLiveData == null) {
                PrepareActivity prepareActivity = this.contextPrepare;
                if (prepareActivity != null) {
                    MutableLiveData taskInfoChanged = prepareActivity.taskInfoChanged;
                    if (taskInfoChanged != null) {
                        this.taskInfoLiveData = taskInfoChanged;
                        if (prepareActivity != null) {
                            // Observed with the activity as lifecycle owner, so updates keep
                            // arriving while the activity is active, even when this fragment's
                            // view is gone.
                            taskInfoChanged.observe(prepareActivity, this.taskInfoObserver);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("taskInfoChanged");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
            }
            AdListBinding adListBinding = this.binding;
            if (adListBinding != null) {
                // Resumes the banner that onPause paused. If binding is null, the throw here is
                // reported, as in onPause.
                adListBinding.adView.resume();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

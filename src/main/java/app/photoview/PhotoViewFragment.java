/*
 * Shows the photos of the host PrepareActivity's RecordedFileList in a SwipePager, with top and
 * bottom bars, an "n/total" title and share, delete and close actions. onAttach keeps the
 * activity. onCreateView builds the binding, the view model, the adapter and the page listener
 * only once, then registers one PhotoViewCallback per action flag for each new view. onResume
 * subscribes to the activity's task-info LiveData once, shows the bars and restores the page. The
 * delete flow spans DeleteConfirmListener, PageChangeListener and deletePage through
 * pendingPageChange and pendingPage. Almost every method catches exceptions and reports them to
 * CrashReporter instead of crashing.
 */
package app.photoview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mivino.thermalcamera.Application;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.prepare.ViewModelFactory;

import app.databinding.PhotoViewBaseBinding;
import app.databinding.PhotoViewBinding;

import app.adapter.PhotoPagerAdapter;
import app.common.LiveDataObserver;
import files.RecordedFileList;
import app.pager.SwipePager;
import reporting.CrashReporter;
import app.provider.ModelProvider;

import gallery.TaskInfoObserver;

public final class PhotoViewFragment extends Fragment {
    /**
     * Subscribed in onResume to the activity's taskInfoChanged. Holding it in a final field lets
     * that single subscription keep one observer instance.
     */
    public final TaskInfoObserver taskInfoObserver = new TaskInfoObserver(1, this);

    public PrepareActivity activity;
    public PhotoViewBaseBinding binding;
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Set by DeleteConfirmListener and cleared by PageChangeListener. While it is true,
     * pendingPage holds the index to delete once scrolling settles.
     */
    public boolean pendingPageChange;
    public int pendingPage;
    /**
     * A negative value means no page was saved, and restorePage then opens page 0.
     */
    public int savedPage = -1;
    public PhotoViewModel viewModel;
    /**
     * Becomes non-null after the first subscription, which keeps later onResume calls from adding
     * the observer again.
     */
    public MutableLiveData taskInfoSource;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            super.onAttach(context);
            // A host that is not a PrepareActivity throws ClassCastException here. It is caught,
            // and the field stays null, so later reads throw UninitializedPropertyAccessException.
            this.activity = (PrepareActivity) context;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        try {
            // The binding outlives the fragment's view, so when the view is recreated the same
            // root, view model, adapter and page listener are reused instead of being built again.
            if (this.binding == null) {
                PhotoViewBaseBinding inflate = (PhotoViewBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_photo_view);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
                this.binding = inflate;
                Activity activity = getActivity();
                if (activity == null) {
                    // Reached when the fragment has no host activity. The catch below reports it,
                    // and the already-inflated root is still returned.
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                android.app.Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                PrepareActivity prepareActivity = this.activity;
                if (prepareActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                ViewModelFactory viewModelFactory = new ViewModelFactory(application, prepareActivity, 5);
                this.viewModel = (PhotoViewModel) new ModelProvider(this, viewModelFactory).get(PhotoViewModel.class);
                PhotoViewBaseBinding photoViewBaseBinding = this.binding;
                if (photoViewBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                photoViewBaseBinding.setLifecycleOwner(this);
                PhotoViewBaseBinding photoViewBaseBinding2 = this.binding;
                if (photoViewBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PhotoViewModel photoViewModel = this.viewModel;
                if (photoViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The viewModel variable lives on the generated PhotoViewBinding subclass. Setting
                // the dirty bit under the binding's lock, notifying the property and requesting a
                // rebind makes the layout expressions read the new model.
                PhotoViewBinding photoViewBinding = (PhotoViewBinding) photoViewBaseBinding2;
                photoViewBinding.viewModel = photoViewModel;
                synchronized (photoViewBinding) {
                    photoViewBinding.dirtyFlags |= 1L;
                }
                photoViewBinding.notifyPropertyChanged(2);
                photoViewBinding.requestRebind();
                PrepareActivity prepareActivity3 = this.activity;
                if (prepareActivity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                // The field is set before the pager gets the adapter, because PageChangeListener
                // later reads it to send change notifications.
                PhotoPagerAdapter adapter = this.pagerAdapter = new PhotoPagerAdapter(prepareActivity3);
                PhotoViewBaseBinding photoViewBaseBinding3 = this.binding;
                if (photoViewBaseBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                photoViewBaseBinding3.viewPager.setAdapter(adapter);
                PhotoViewBaseBinding photoViewBaseBinding4 = this.binding;
                if (photoViewBaseBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwipePager viewPager = photoViewBaseBinding4.viewPager;
                PageChangeListener pageChangeListener = new PageChangeListener(this);
                // The pager creates its listener list lazily, so it must exist before the first
                // add.
                if (viewPager.pageListeners == null) {
                    viewPager.pageListeners = new ArrayList<>();
                }
                viewPager.pageListeners.add(pageChangeListener);
            }
            // These observers are registered on every call, outside the one-time block. They are
            // tied to the view lifecycle, so they go away with each destroyed view and must be
            // added again for the new one.
            PhotoViewModel photoViewModel = this.viewModel;
            if (photoViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            MutableLiveData shareState = photoViewModel.shareState;
            FragmentViewLifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            shareState.observe(viewLifecycleOwner, new LiveDataObserver(new PhotoViewCallback(this, 0), 4));
            PhotoViewModel photoViewModel3 = this.viewModel;
            if (photoViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            MutableLiveData deleteState = photoViewModel3.deleteState;
            FragmentViewLifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            deleteState.observe(viewLifecycleOwner2, new LiveDataObserver(new PhotoViewCallback(this, 1), 4));
            PhotoViewModel photoViewModel4 = this.viewModel;
            if (photoViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            MutableLiveData closeState = photoViewModel4.closeState;
            FragmentViewLifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
            closeState.observe(viewLifecycleOwner3, new LiveDataObserver(new PhotoViewCallback(this, 2), 4));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        // This is outside the try block. If inflation failed, the binding is null and the throw
        // reaches the fragment manager.
        PhotoViewBaseBinding photoViewBaseBinding = this.binding;
        if (photoViewBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = photoViewBaseBinding.mRoot;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onResume() {
        try {
            // Sets the flag that Fragment checks after onResume, instead of calling
            // super.onResume().
            this.mCalled = true;
            if (this.taskInfoSource == null) {
                PrepareActivity prepareActivity = this.activity;
                if (prepareActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                MutableLiveData taskInfoChanged = prepareActivity.taskInfoChanged;
                if (taskInfoChanged == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("taskInfoChanged");
                    throw null;
                }
                this.taskInfoSource = taskInfoChanged;
                PrepareActivity prepareActivity2 = this.activity;
                if (prepareActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                // Uses the activity as lifecycle owner, so this subscription lasts as long as the
                // activity, not just the fragment's view.
                taskInfoChanged.observe(prepareActivity2, this.taskInfoObserver);
            }
            // Every resume brings the bars back, including after they were hidden for the share
            // chooser, and then moves the pager to the saved or first page.
            showControls();
            restorePage();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * A null path from pathAt leaves both the disk and the list unchanged. Otherwise the file is
     * deleted first and then the entry at the same index, so the later paths each move down by
     * one. Callers must refresh the adapter and the counter afterwards, as PageChangeListener
     * does.
     */
    public final void deletePage(int index) {
        try {
            PrepareActivity prepareActivity = this.activity;
            if (prepareActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            String path = prepareActivity.getFileManager().pathAt(index);
            if (path != null) {
                File file = new File(path);
                file.delete();
                PrepareActivity prepareActivity2 = this.activity;
                if (prepareActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                RecordedFileList fileManager = prepareActivity2.getFileManager();
                try {
                    // A failure to remove the entry goes to Crashlytics, not CrashReporter, and
                    // does not undo the file deletion above.
                    fileManager.paths.remove(index);
                } catch (Exception e) {
                    FirebaseCrashlytics crashlytics = Application.crashlytics;
                    if (crashlytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
                        throw null;
                    }
                    crashlytics.recordException(e);
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public final void hideControls() {
        try {
            PhotoViewBaseBinding photoViewBaseBinding = this.binding;
            if (photoViewBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Gone bars take no space, and the pager background becomes opaque black.
            photoViewBaseBinding.bottomBar.setVisibility(View.GONE);
            PhotoViewBaseBinding photoViewBaseBinding2 = this.binding;
            if (photoViewBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            photoViewBaseBinding2.topBar.setVisibility(View.GONE);
            PhotoViewBaseBinding photoViewBaseBinding3 = this.binding;
            if (photoViewBaseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            photoViewBaseBinding3.viewPager.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Example: savedPage 2 with 5 paths sets the title to "3/5" and the pager to item 2. A
     * negative savedPage gives "1/5" and item 0.
     */
    public final void restorePage() {
        try {
            if (this.savedPage < 0) {
                updatePageCounter(0);
                PhotoViewBaseBinding photoViewBaseBinding = this.binding;
                if (photoViewBaseBinding != null) {
                    photoViewBaseBinding.viewPager.setCurrentItem(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                updatePageCounter(this.savedPage);
                PhotoViewBaseBinding photoViewBaseBinding2 = this.binding;
                if (photoViewBaseBinding2 != null) {
                    // Setting the item may also call onPageSelected, which writes the same title
                    // again.
                    photoViewBaseBinding2.viewPager.setCurrentItem(this.savedPage);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Opposite of hideControls: both bars return and the pager background goes back to white.
     */
    public final void showControls() {
        try {
            PhotoViewBaseBinding photoViewBaseBinding = this.binding;
            if (photoViewBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            photoViewBaseBinding.bottomBar.setVisibility(View.VISIBLE);
            PhotoViewBaseBinding photoViewBaseBinding2 = this.binding;
            if (photoViewBaseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            photoViewBaseBinding2.topBar.setVisibility(View.VISIBLE);
            PhotoViewBaseBinding photoViewBaseBinding3 = this.binding;
            if (photoViewBaseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            photoViewBaseBinding3.viewPager.setBackgroundColor(Color.WHITE);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public final void toggleControls() {
        try {
            PhotoViewBaseBinding photoViewBaseBinding = this.binding;
            if (photoViewBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The bottom bar's visibility stands for the state of both bars, because hideControls
            // and showControls always change them together.
            if (photoViewBaseBinding.bottomBar.getVisibility() == View.VISIBLE) {
                hideControls();
            } else {
                showControls();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Converts a zero-based index to one-based. For example, index 2 with 5 paths gives "3/5".
     * Locale.US keeps the digits in ASCII whatever the device locale is.
     */
    public final void updatePageCounter(int index) {
        try {
            PhotoViewBaseBinding photoViewBaseBinding = this.binding;
            if (photoViewBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = photoViewBaseBinding.titleText;
            Locale locale = Locale.US;
            Object[] args = new Object[2];
            args[0] = Integer.valueOf(index + 1);
            PrepareActivity prepareActivity = this.activity;
            if (prepareActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            args[1] = Integer.valueOf(prepareActivity.getFileManager().paths.size());
            String format = String.format(locale, "%d/%d", Arrays.copyOf(args, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            textView.setText(format);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

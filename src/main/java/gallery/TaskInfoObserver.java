/*
 * Observes task-info LiveData and refreshes either the gallery or the photo pager when a task
 * reaches a particular state. Kind 0 treats the fragment as a GalleryFragment, and any other kind
 * treats it as a PhotoViewFragment. EnumHelper turns the state into an ordinal, which is looked up
 * in a map, and only entries equal to 1 cause a refresh. A gallery refresh reloads paths into the
 * view model and notifies the RecyclerView adapter. A pager refresh notifies the adapter's
 * DataSetObserver and its observable.
 */
package gallery;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import reporting.CrashReporter;
import enums.EnumHelper;
import app.pager.PageAdapter;
import app.photoview.ActionSwitchMap;
import app.photoview.PhotoViewFragment;
import task.AppTaskInfo;

public final class TaskInfoObserver implements Observer {
    public final int kind;
    /**
     * Typed as Fragment and cast in onChanged, so the kind must match the fragment passed in. A
     * mismatch throws ClassCastException outside the try.
     */
    public final Fragment fragment;

    public TaskInfoObserver(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                GalleryFragment galleryFragment = (GalleryFragment) this.fragment;
                AppTaskInfo appTaskInfo = (AppTaskInfo) obj;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                // A null task info throws here, before the try block, so the error reaches the
                // LiveData caller instead of CrashReporter.
                Intrinsics.checkNotNullParameter(appTaskInfo, "appTaskInfo");
                try {
                    // TaskStateMapping sets only entry 0 to 1, so the gallery refreshes only when
                    // EnumHelper.ordinal returns 0. An ordinal beyond the map's length throws, and
                    // the exception is caught and reported.
                    if (TaskStateMapping.stateMap[EnumHelper.ordinal(appTaskInfo.state)] == 1) {
                        GalleryViewModel galleryViewModel = galleryFragment.viewModel;
                        if (galleryViewModel != null) {
                            try {
                                // Paths are re-read from the activity's file manager into photos.
                                // The adapter notification below still runs if this reload fails.
                                galleryViewModel.photos.setValue(galleryViewModel.activity.getFileManager().paths);
                            } catch (Exception e) {
                                CrashReporter.getInstance().report(e);
                            }
                            RecyclerView.Adapter adapter = galleryFragment.adapter;
                            if (adapter != null) {
                                // Tells the adapter the whole data set changed. A null adapter
                                // means the view was never built, and the notification is skipped.
                                adapter.mObservable.notifyChanged();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                    return;
                }
            default:
                PhotoViewFragment photoViewFragment = (PhotoViewFragment) this.fragment;
                AppTaskInfo appTaskInfo2 = (AppTaskInfo) obj;
                Intrinsics.checkNotNullParameter(photoViewFragment, "this$0");
                Intrinsics.checkNotNullParameter(appTaskInfo2, "appTaskInfo");
                try {
                    // Uses ActionSwitchMap instead of TaskStateMapping, so the contents of that
                    // map decide which states refresh the pager.
                    if (ActionSwitchMap.ordinalMap[EnumHelper.ordinal(appTaskInfo2.state)] == 1) {
                        PageAdapter pagerAdapter = photoViewFragment.pagerAdapter;
                        if (pagerAdapter != null) {
                            // The registered DataSetObserver is read and called under the
                            // adapter's lock. The adapter's observable is then notified outside
                            // the lock.
                            synchronized (pagerAdapter) {
                                DataSetObserver dataSetObserver = pagerAdapter.observer;
                                if (dataSetObserver != null) {
                                    dataSetObserver.onChanged();
                                }
                            }
                            pagerAdapter.observable.notifyChanged();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                    return;
                }
        }
    }
}

/*
 * Listens to the photo pager for two things. The "n/total" title follows the selected page. When
 * the scroll state returns to 0 (idle), it completes a deletion that DeleteConfirmListener
 * deferred through the fragment's pendingPageChange and pendingPage fields. It then removes the
 * file and its path, tells the adapter the data changed, jumps straight to the pending index and
 * refreshes the counter.
 */
package app.photoview;

import android.database.DataSetObserver;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import app.databinding.PhotoViewBaseBinding;
import app.pager.PageAdapter;
import app.pager.PageListener;
import app.pager.SwipePager;

public final class PageChangeListener implements PageListener {
    public final PhotoViewFragment fragment;

    public PageChangeListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    // The title follows the page that is selected.
    @Override
    public final void onPageSelected(int position) {
        this.fragment.updatePageCounter(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Scrolling has settled: carry out a pending deletion
        if (state == 0) {
            PhotoViewFragment photoViewFragment = this.fragment;
            // The flag is cleared before deleting, so a later idle state, including one caused by
            // the jump below, does not delete a second photo.
            if (photoViewFragment.pendingPageChange) {
                photoViewFragment.pendingPageChange = false;
                int pendingPage = photoViewFragment.pendingPage;
                photoViewFragment.deletePage(pendingPage);
                PageAdapter pagerAdapter = photoViewFragment.pagerAdapter;
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("samplePagerAdapter");
                    throw null;
                }
                // The adapter's own observer and its observable are both notified, so the pager
                // reads the count again after the path was removed from the activity's list.
                synchronized (pagerAdapter) {
                    DataSetObserver observer = pagerAdapter.observer;
                    if (observer != null) {
                        observer.onChanged();
                    }
                }
                pagerAdapter.observable.notifyChanged();
                PhotoViewBaseBinding photoViewBaseBinding = photoViewFragment.binding;
                if (photoViewBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SwipePager viewPager = photoViewBaseBinding.viewPager;
                // Jumps without smooth scrolling to the pending index. After a forward move, the
                // neighbour that was shown now sits at that index because the list shifted down by
                // one.
                viewPager.populatePending = false;
                viewPager.moveToItem(pendingPage, 0, false, false);
                PhotoViewBaseBinding photoViewBaseBinding2 = photoViewFragment.binding;
                if (photoViewBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The counter is read back from the pager rather than from pendingPage, and its
                // total is now one smaller.
                photoViewFragment.updatePageCounter(photoViewBaseBinding2.viewPager.getCurrentItem());
                PrepareActivity prepareActivity = photoViewFragment.activity;
                if (prepareActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                prepareActivity.enqueueTask();
            }
        }
    }

}

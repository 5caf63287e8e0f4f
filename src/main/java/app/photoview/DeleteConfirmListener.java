/*
 * Handles the "Yes" button of the delete-photo dialog for the photo currently shown in the
 * fragment's pager. When only one path is left it deletes that photo at once and backs out of the
 * viewer. Otherwise it stores the current index in the fragment's pendingPage and sets
 * pendingPageChange, then scrolls the pager to a neighbouring page. PageChangeListener carries out
 * the actual deletion once that scroll settles, so the removal never happens under a page that is
 * still on screen.
 */
package app.photoview;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import app.databinding.PhotoViewBaseBinding;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PhotoViewFragment fragment;

    public DeleteConfirmListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PhotoViewFragment photoViewFragment = this.fragment;
        // Fails fast with a NullPointerException if the listener was built without a fragment;
        // every later step reads that fragment's fields.
        Intrinsics.checkNotNullParameter(photoViewFragment, "this$0");
        PhotoViewBaseBinding photoViewBaseBinding = photoViewFragment.binding;
        if (photoViewBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int currentItem = photoViewBaseBinding.viewPager.getCurrentItem();
        PrepareActivity prepareActivity = photoViewFragment.activity;
        if (prepareActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
            throw null;
        }
        // With one path the pager has no neighbour to scroll to, so the deferred route cannot be
        // used.
        if (prepareActivity.getFileManager().paths.size() == 1) {
            // Last remaining photo: delete it and leave the viewer
            photoViewFragment.deletePage(currentItem);
            ComponentActivity hostActivity = photoViewFragment.activity;
            if (hostActivity != null) {
                hostActivity.onBackPressed();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
        }
        // Move to a neighbouring page first; the deletion happens once scrolling settles
        photoViewFragment.pendingPageChange = true;
        // The index is taken before scrolling, so it still names the photo the user confirmed, not
        // the page scrolled to.
        photoViewFragment.pendingPage = currentItem;
        PrepareActivity prepareActivity2 = photoViewFragment.activity;
        if (prepareActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
            throw null;
        }
        // The last page can only move back. For example, with 4 paths and current item 3 the pager
        // goes to 2. With current item 1 it goes to 2, and after index 1 is removed that neighbour
        // shifts down to index 1.
        if (currentItem == prepareActivity2.getFileManager().paths.size() - 1) {
            PhotoViewBaseBinding photoViewBaseBinding3 = photoViewFragment.binding;
            if (photoViewBaseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            photoViewBaseBinding3.viewPager.setCurrentItem(currentItem - 1);
        } else {
            PhotoViewBaseBinding photoViewBaseBinding4 = photoViewFragment.binding;
            if (photoViewBaseBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            photoViewBaseBinding4.viewPager.setCurrentItem(currentItem + 1);
        }
    }

}

/*
 * Checks the photo viewer under Robolectric. Each test adds photos, launches the camera, opens the
 * gallery and clicks one cell. It then drives the viewer with swipes, clicks, dialogs and
 * pause/resume, and reads its binding. openViewer must run first, since it sets the controller,
 * the activity and the viewer binding that every helper uses.
 */
package app.photoview;

import static com.mivino.thermalcamera.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.PhotoViewBaseBinding;
import com.mivino.thermalcamera.PrepareActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
    private ActivityController<PrepareActivity> controller;
    private PrepareActivity activity;
    private PhotoViewBaseBinding viewer;

    /** Adds photos 1000..n*1000 (shown newest first), opens the gallery and clicks cell `cell`. */
    private void openViewer(int photos, int cell) throws Exception {
        // Photos are named 1000, 2000 and so on up to n*1000, and the newest is listed first. With
        // three photos, cell 0 is 3000.jpg and cell 2 is 1000.jpg.
        for (int i = 1; i <= photos; i++) {
            addPhoto(i * 1000L);
        }
        controller = launchCamera();
        activity = controller.get();
        openGallery(activity).getChildAt(cell).performClick();
        idle();
        viewer = activity.photoViewFragment.binding;
    }

    private static File photo(long millis) {
        return new File(recordingsFolder(), millis + ".jpg");
    }

    private String title() {
        return viewer.titleText.getText().toString();
    }

    private String page() {
        return shownFile(viewer.viewPager.getChildAt(0));
    }

    /**
     * The swipe is a down, a move halfway and an up, 10 ms apart at y = 100. For example, 300→20
     * passes 160 and moves to the next page.
     */
    private void swipe(float fromX, float toX) {
        View pager = viewer.viewPager;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {fromX, (fromX + toX) / 2, toX};
        for (int i = 0; i < 3; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], 100, 0));
        }
        idle();
    }

    private void barsShown(boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        assertEquals(visibility, viewer.topBar.getVisibility());
        assertEquals(visibility, viewer.bottomBar.getVisibility());
    }

    /** Clicks delete, checks the question and answers with the given button. */
    private void delete(int button) throws Exception {
        // Controls clicked earlier stay disabled for a while, so the delete button is clicked only
        // once they are enabled again.
        waitForControls();
        viewer.leftImage.performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete photo", shadowOf(dialog).getTitle().toString());
        assertEquals("Are you sure you want to delete this photo?", shadowOf(dialog).getMessage().toString());
        // The dialog's button only posts its message, so the test runs that one task itself.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the dialog's button message
    }

    @Test
    public void swipingAndMovingPagesUpdateTitle() throws Exception {
        openViewer(3, 0);
        assertEquals("1/3", title());
        swipe(300, 20);
        assertEquals("2/3", title());
        // Pages run newest first, so the second page shows 2000.jpg.
        assertEquals(photo(2000).getPath(), page());
        swipe(20, 300);
        assertEquals("1/3", title());
        viewer.viewPager.setCurrentItem(2);
        idle();
        assertEquals("3/3", title());
        // The last page holds the oldest photo.
        assertEquals(photo(1000).getPath(), page());
    }

    @Test
    public void tapTogglesBarsAndResumeShowsBarsAndSavedPage() throws Exception {
        openViewer(3, 1);
        viewer.viewPager.getChildAt(0).performClick();
        barsShown(false);
        // With the bars hidden, the pager background is black.
        assertEquals(Color.BLACK, ((ColorDrawable) viewer.viewPager.getBackground()).getColor());
        viewer.viewPager.getChildAt(0).performClick();
        barsShown(true);

        viewer.viewPager.getChildAt(0).performClick();
        swipe(300, 20);
        assertEquals("3/3", title());
        controller.pause();
        // Resuming shows the bars again and returns to the page opened from the gallery, 2/3, not
        // the 3/3 reached by swiping.
        controller.resume();
        idle();
        barsShown(true);
        assertEquals("2/3", title());
        assertEquals(photo(2000).getPath(), page());
    }

    @Test
    public void publishedTaskRecountsPages() throws Exception {
        openViewer(3, 2);
        activity.getFileManager().paths.remove(2);
        // Changing the path list alone does not move the pager, even after 1000 ms.
        idleFor(1000);
        assertEquals(2, viewer.viewPager.getCurrentItem());
        // A published task recounts the pages. The current item then drops from 2 to 1, the last
        // remaining page, which shows 2000.jpg.
        activity.enqueueTask();
        idleFor(200);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(photo(2000).getPath(), page());
    }

    @Test
    public void shareStartsChooserWithContentUriOfShownPhoto() throws Exception {
        openViewer(3, 1);
        viewer.rightImage.performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content URI from the app's provider, with the shown file's absolute path
        // as its path.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        assertEquals(photo(2000).getAbsolutePath(), uri.getPath());
        barsShown(false);
    }

    @Test
    public void failedShareShowsErrorAndBars() throws Exception {
        openViewer(2, 0);
        // Robolectric now fails a start that no activity can handle, so the share fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        viewer.rightImage.performClick();
        idle();
        // A failed share shows an error toast and leaves the bars visible.
        assertEquals("Sorry something went wrong", ShadowToast.getTextOfLatestToast());
        barsShown(true);
    }

    @Test
    public void cancelledDeleteKeepsPhoto() throws Exception {
        openViewer(2, 1);
        delete(AlertDialog.BUTTON_NEGATIVE);
        idleFor(1000);
        assertTrue(photo(1000).exists());
        assertEquals(2, activity.getFileManager().paths.size());
        assertEquals("2/2", title());
        assertSame(activity.photoViewFragment.mView, shown(activity));
    }

    @Test
    public void deleteRemovesPhotoAfterMovingToNextAndRefreshesGallery() throws Exception {
        openViewer(3, 0);
        ViewGroup cells = activity.galleryFragment.binding.recyclerView;
        delete(AlertDialog.BUTTON_POSITIVE);
        // The delete is not done at once. The pager first moves to the next page, and the file
        // stays until the queued work runs.
        assertTrue(photo(3000).exists());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        idle();
        assertFalse(photo(3000).exists());
        assertEquals(2, activity.getFileManager().paths.size());
        assertEquals(0, viewer.viewPager.getCurrentItem());
        assertEquals(photo(2000).getPath(), page());
        assertEquals("1/2", title());
        // The gallery still shows three cells right away and drops to two within 200 ms.
        assertEquals(3, cells.getChildCount());
        idleFor(200);
        assertEquals(2, cells.getChildCount());
    }

    @Test
    public void deleteOnLastPageMovesBackAndDeletingOnlyPhotoLeaves() throws Exception {
        openViewer(2, 1);
        delete(AlertDialog.BUTTON_POSITIVE);
        // On the last page the pager moves back one instead of forward.
        assertEquals(0, viewer.viewPager.getCurrentItem());
        idle();
        assertFalse(photo(1000).exists());
        assertEquals("1/1", title());
        assertEquals(photo(2000).getPath(), page());

        delete(AlertDialog.BUTTON_POSITIVE);
        idle();
        assertFalse(photo(2000).exists());
        assertTrue(activity.getFileManager().paths.isEmpty());
        // Deleting the only photo leaves the viewer and shows the gallery.
        assertSame(activity.galleryFragment.mView, shown(activity));
    }

    @Test
    public void closeGoesBackToGalleryWithAd() throws Exception {
        openViewer(1, 0);
        AtomicInteger ads = countBroadcasts(activity, "showAd");
        // Closing returns to the gallery and sends exactly one showAd.
        viewer.layout.performClick();
        idle();
        assertSame(activity.galleryFragment.mView, shown(activity));
        assertEquals(1, ads.get());
    }
}

/*
 * Drives the gallery as a user would: photos are written to the recordings folder before launch,
 * the camera screen is opened through AppDriver and the gallery is reached by its thumbnail. Tests
 * then read which file each cell or pager page shows, count showAd broadcasts, and watch the
 * banner AdView's load count and paused flag while time moves on the main looper. Banner loads
 * fail unless MobileAds.fill is set, which drives the retry cases.
 */
package gallery;

import static com.mivino.thermalcamera.AppDriver.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import app.model.RecordedFile;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mivino.thermalcamera.PrepareActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Joins folder and name the same way File.toString does, so the result can be compared with
     * shownFile.
     */
    private static String path(long millis) {
        return recordingsFolder() + "/" + millis + ".jpg";
    }

    @Test
    public void listsNewestFirstAndCellOpensViewerAtItsPage() throws Exception {
        // Written out of order, 3000 before 2000, so the newest-first list below cannot come from
        // write order.
        addPhoto(1000);
        addPhoto(3000);
        addPhoto(2000);
        PrepareActivity activity = launchToCamera();
        ViewGroup cells = openGallery(activity);
        assertEquals(3, cells.getChildCount());
        assertEquals(path(3000), shownFile(cells.getChildAt(0)));
        assertEquals(path(2000), shownFile(cells.getChildAt(1)));
        assertEquals(path(1000), shownFile(cells.getChildAt(2)));

        AtomicInteger ads = countBroadcasts(activity, "showAd");
        // The second cell opens the viewer at page 2 of 3 showing that cell's file, and sends one
        // showAd broadcast.
        cells.getChildAt(1).performClick();
        idle();
        assertSame(activity.photoViewFragment.mView, shown(activity));
        assertEquals("2/3", activity.photoViewFragment.binding.titleText.getText().toString());
        assertEquals(path(2000), shownFile(activity.photoViewFragment.binding.viewPager.getChildAt(0)));
        assertEquals(1, ads.get());
    }

    @Test
    public void closeDisablesItselfGoesBackWithAdAndReopenedGalleryStays() throws Exception {
        addPhoto(1000);
        PrepareActivity activity = launchToCamera();
        openGallery(activity);
        GalleryFragment gallery = activity.galleryFragment;
        AtomicInteger ads = countBroadcasts(activity, "showAd");
        View close = gallery.binding.linearLayout;
        close.performClick();
        // The close control disables itself during the click, before the looper runs anything.
        assertFalse(close.isEnabled());
        idle();
        assertSame(activity.mainFragment.mView, shown(activity));
        assertEquals(1, ads.get());

        // Once re-enabled, the gallery opens again and is still shown a second later.
        waitForControls();
        assertTrue(close.isEnabled());
        openGallery(activity);
        idleFor(1000);
        assertSame(gallery.mView, shown(activity));
    }

    @Test
    public void bannerRequestedOnceAndRetriedTenSecondsAfterFailedLoad() throws Exception {
        PrepareActivity activity = launchToCamera();
        openGallery(activity);
        AdView banner = activity.galleryFragment.binding.adView;
        assertEquals(1, banner.loads);
        // No fill, so the first banner load fails after the response delay; the retry comes 10000
        // ms after that failure, so at 9900 ms there is still one load and at 10000 ms two.
        idleFor(MobileAds.RESPONSE_DELAY_MILLIS + 9900);
        assertEquals(1, banner.loads);
        idleFor(100);
        assertEquals(2, banner.loads);

        activity.galleryFragment.binding.linearLayout.performClick();
        idle();
        waitForControls();
        // Reopening the gallery does not load the banner again: the count stays 2.
        openGallery(activity);
        assertEquals(2, banner.loads);
    }

    @Test
    public void filledBannerIsNotRequestedAgainOnLoad() {
        MobileAds.fill = true;
        // fill is reset in finally, so later tests start with it off even if an assertion fails.
        try {
            PrepareActivity activity = launchToCamera();
            openGallery(activity);
            AdView banner = activity.galleryFragment.binding.adView;
            // Three response delays pass with no further request: a filled banner is not reloaded.
            idleFor(MobileAds.RESPONSE_DELAY_MILLIS * 3);
            assertEquals(1, banner.loads);
        } finally {
            MobileAds.fill = false;
        }
    }

    @Test
    public void openedBannerShowsAndPausesWhileLeftOrInBackground() throws Exception {
        addPhoto(1000);
        ActivityController<PrepareActivity> controller = launchCamera();
        PrepareActivity activity = controller.get();
        ViewGroup cells = openGallery(activity);
        GalleryFragment gallery = activity.galleryFragment;
        AdView banner = gallery.binding.adView;
        assertEquals(View.GONE, banner.getVisibility());
        // The listener is called directly; opening the ad is what makes the banner visible.
        gallery.adListener.onAdOpened();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The activity's pause and resume pause and resume the banner.
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        idle();
        assertFalse(banner.paused);

        // Opening the viewer pauses the banner; clicking the viewer's layout leaves it, and the
        // banner resumes.
        cells.getChildAt(0).performClick();
        idle();
        assertTrue(banner.paused);
        activity.photoViewFragment.binding.layout.performClick();
        idle();
        assertFalse(banner.paused);
    }

    @Test
    public void publishedTaskShowsCurrentFileList() throws Exception {
        addPhoto(1000);
        addPhoto(2000);
        PrepareActivity activity = launchToCamera();
        ViewGroup cells = openGallery(activity);
        RecordedFile added = new RecordedFile();
        added.path = addPhoto(3000).getPath();
        // Adding to the file list alone does not change the cells, even a second later.
        activity.getFileManager().paths.add(0, added);
        idleFor(1000);
        assertEquals(2, cells.getChildCount());

        // Only the published task refreshes the gallery, which then shows 3000 first because it
        // was put at index 0.
        activity.enqueueTask();
        idleFor(200);
        assertEquals(3, cells.getChildCount());
        assertEquals(path(3000), shownFile(cells.getChildAt(0)));
    }
}

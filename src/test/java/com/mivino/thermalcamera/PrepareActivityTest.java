/*
 * Robolectric tests of PrepareActivity's own behaviour: splash timing, the switch between first
 * page and camera screen, the permission screen, interstitial loading and retries, task
 * publishing, stored colour mode and crash reporting. Each test starts the activity through
 * AppDriver and moves time with idle or idleFor, because nothing posted to the main looper runs
 * otherwise. MobileAds.fill and the InterstitialAd load and show counters are static, so tests
 * compare counts against values read at their start. Crash reports are found in the log under the
 * CrashReporter tag.
 */
package com.mivino.thermalcamera;

import static com.mivino.thermalcamera.AppDriver.idle;
import static com.mivino.thermalcamera.AppDriver.idleFor;
import static com.mivino.thermalcamera.AppDriver.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import app.broadcast.LocalBroadcaster;
import app.prepare.CrashHandler;
import task.AppTaskInfo;

@RunWith(RobolectricTestRunner.class)
public class PrepareActivityTest {

    @After
    public void resetAds() {
        // fill is static and outlives a test, so it is reset here to keep loads unfilled for
        // whichever test runs next.
        MobileAds.fill = false;
    }

    private static boolean reported(String message) {
        // Matches the exact throwable message of entries logged under CrashReporter; entries
        // without a throwable are skipped, and a null message never matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashReporter")) {
            if (item.throwable != null && message.equals(item.throwable.getMessage())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void applicationRecordsCrashesAndTracksForeground() {
        ActivityController<PrepareActivity> controller = AppDriver.launch();
        assertTrue(Application.crashlytics != null);
        assertTrue(Application.isForeground);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        // The handler is invoked directly, as the runtime would invoke it on an uncaught
        // exception; the test passes only if it logs the exception and nothing escapes.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("uncaught"));
        assertTrue(reported("uncaught"));
        // Pausing alone clears isForeground; no stop is needed.
        controller.pause();
        assertFalse(Application.isForeground);
    }

    @Test
    public void launchShowsSplashOnceThenFirstPage() {
        ActivityController<PrepareActivity> controller = AppDriver.launch();
        PrepareActivity activity = controller.get();
        assertSame(activity.splashFragment.mView, shown(activity));
        // The splash is still up at 1900 ms and the first page replaces it by 2000 ms, so the
        // switch falls in that last 100 ms.
        idleFor(1900);
        assertSame(activity.splashFragment.mView, shown(activity));
        idleFor(100);
        assertSame(activity.firstPageFragment.mView, shown(activity));
        // A pause and resume must not bring the splash back.
        controller.pause().resume();
        idle();
        assertSame(activity.firstPageFragment.mView, shown(activity));
    }

    @Test
    public void firstPageOpensCameraAndBackReturns() {
        PrepareActivity activity = AppDriver.launchToFirstPage();
        activity.firstPageFragment.binding.imageView.performClick();
        idle();
        assertSame(activity.mainFragment.mView, shown(activity));
        // Back from the camera screen returns to the first page without finishing the activity.
        activity.onBackPressed();
        idle();
        assertSame(activity.firstPageFragment.mView, shown(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deniedPermissionsShowPermissionScreenUntilGranted() {
        // Only the camera is registered and no permissions are granted, so tapping secondImage
        // makes the activity request all four.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<PrepareActivity> controller = AppDriver.launch();
        PrepareActivity activity = controller.get();
        idleFor(2000);
        activity.firstPageFragment.binding.imageView.performClick();
        idle();
        activity.mainFragment.binding.secondImage.performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                request.requestedPermissions);
        // No files are listed while the request is still unanswered.
        assertEquals(0, activity.getFileManager().paths.size());

        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, so only
        // RECORD_AUDIO is refused, and that one refusal shows the permission screen.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, -1, 0, 0});
        idle();
        assertSame(activity.permissionsFragment.mView, shown(activity));

        activity.permissionsFragment.binding.actionButton.performClick();
        idle();
        // The permission screen's button issues a new request rather than leaving the earlier one
        // as the last.
        assertTrue(shadowOf(activity).getLastRequestedPermission() != request);

        AppDriver.grantPermissions();
        // After granting through the shadow, the resume is what notices the change and returns to
        // the first page.
        controller.pause().resume();
        idle();
        assertSame(activity.firstPageFragment.mView, shown(activity));
    }

    @Test
    public void interstitialLoadsShowsWhenDueAndReloads() {
        // With fill on, each load yields an ad one RESPONSE_DELAY_MILLIS after it starts; launch
        // starts the first load.
        MobileAds.fill = true;
        int loads = InterstitialAd.loads;
        int shows = InterstitialAd.shows;
        ActivityController<PrepareActivity> controller = AppDriver.launch();
        PrepareActivity activity = controller.get();
        assertEquals(loads + 1, InterstitialAd.loads);
        idleFor(MobileAds.RESPONSE_DELAY_MILLIS);
        assertTrue(activity.interstitialAd != null);

        // showAd shows the loaded ad during the idle; one response delay later a second load has
        // started, and a further delay later it has filled.
        LocalBroadcaster.getInstance(activity).sendBroadcast(new Intent("showAd"));
        idle();
        assertEquals(shows + 1, InterstitialAd.shows);
        idleFor(MobileAds.RESPONSE_DELAY_MILLIS);
        assertEquals(loads + 2, InterstitialAd.loads);
        idleFor(MobileAds.RESPONSE_DELAY_MILLIS);
        assertTrue(activity.interstitialAd != null);

        // Within 60 s of the last show, and while paused, nothing more is shown.
        LocalBroadcaster.getInstance(activity).sendBroadcast(new Intent("showAd"));
        idle();
        // Clearing lastAdShownTime ends the 60 s wait, so only the pause keeps this third request
        // from showing; shows stays at shows + 1.
        activity.lastAdShownTime = 0L;
        controller.pause();
        LocalBroadcaster.getInstance(activity).sendBroadcast(new Intent("showAd"));
        idle();
        assertEquals(shows + 1, InterstitialAd.shows);

        // A destroyed activity no longer receives showAd.
        controller.stop().destroy();
        assertFalse(LocalBroadcaster.getInstance(activity).sendBroadcast(new Intent("showAd")));
    }

    @Test
    public void failedShowReloadsAndFailedLoadRetriesAfterTenSeconds() {
        int loads = InterstitialAd.loads;
        PrepareActivity activity = AppDriver.launch().get();
        // fill is off here, so the first load fails after the response delay and leaves
        // interstitialAd null.
        idleFor(MobileAds.RESPONSE_DELAY_MILLIS);
        assertNull(activity.interstitialAd);
        // The retry is timed from the failure: 9000 ms later there is still one load, 10000 ms
        // later the second starts.
        idleFor(9000);
        assertEquals(loads + 1, InterstitialAd.loads);
        idleFor(1000);
        assertEquals(loads + 2, InterstitialAd.loads);

        // An ad shown a second time fails to show: it is cleared and another is loaded.
        MobileAds.fill = true;
        idleFor(MobileAds.RESPONSE_DELAY_MILLIS);
        InterstitialAd ad = activity.interstitialAd;
        // The first show succeeds and, as in the test above, starts a reload; the second show of
        // the same ad fails and starts another, so the two retry loads plus these two give loads +
        // 4.
        ad.show(activity);
        ad.show(activity);
        idleFor(MobileAds.RESPONSE_DELAY_MILLIS);
        assertNull(activity.interstitialAd);
        assertEquals(loads + 4, InterstitialAd.loads);
    }

    @Test
    public void enqueuedTaskReachesEveryObserverDone() {
        PrepareActivity activity = AppDriver.launch().get();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        // Two observers on the same owner check that one publish reaches both with the very same
        // AppTaskInfo object.
        activity.taskInfoChanged.observe(activity, first::add);
        activity.taskInfoChanged.observe(activity, second::add);
        activity.enqueueTask();
        // Within 200 ms the enqueued task finishes and publishes exactly once, in state DONE.
        idleFor(200);
        assertEquals(1, first.size());
        assertSame(first.get(0), second.get(0));
        assertEquals(AppTaskInfo.State.DONE, ((AppTaskInfo) first.get(0)).state);
    }

    @Test
    public void colourModeOutlivesActivityAndNavigationBarIsBlack() {
        PrepareActivity activity = AppDriver.launch().get();
        // Initially no colour mode is set; the second activity below reads the value set here, so
        // it is kept outside the activity instance.
        assertNull(activity.getConfigSettings().getColorMode());
        activity.getConfigSettings().setColorMode("color");
        // The navigation bar is already black after setup.
        assertEquals(activity.getColor(R.color.black), activity.getWindow().getNavigationBarColor());
        PrepareActivity next = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        assertEquals("color", next.getConfigSettings().getColorMode());
    }

    @Test
    public void failuresInStepsAreReportedNotThrown() {
        PrepareActivity activity = AppDriver.launch().get();
        // An unknown tag changes nothing: the splash stays shown and no exception escapes.
        activity.showFragment("unknownFrg");
        idle();
        assertSame(activity.splashFragment.mView, shown(activity));
        // A PrepareActivity built with new was never created, so its lateinit viewModel is unset;
        // showFragment must catch that and report it under its message.
        new PrepareActivity().showFragment("galleryFrg");
        assertTrue(reported("lateinit property viewModel has not been initialized"));
    }
}

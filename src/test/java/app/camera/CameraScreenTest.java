/*
 * Drives the camera screen under Robolectric. Each test launches a fresh activity through
 * AppDriver and feeds shadow camera, sensor and touch events. It then checks views, stored
 * settings, saved files, the media store and showAd broadcasts. launchCamera returns a controller
 * for pause and resume, while launchToCamera returns the activity itself. Captures and recordings
 * need a frame delivered with invokePreviewCallback first. Clicks disable the controls for a
 * while, so waitForControls must pass before a control clicked just before will react again.
 */
package app.camera;

import static com.mivino.thermalcamera.AppDriver.idle;
import static com.mivino.thermalcamera.AppDriver.idleFor;
import static com.mivino.thermalcamera.AppDriver.launchCamera;
import static com.mivino.thermalcamera.AppDriver.launchToCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.mivino.thermalcamera.AppDriver;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import app.broadcast.LocalBroadcaster;
import app.filter.FilterGroup;
import app.filter.LevelFilter;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    /**
     * The buffer size is that of a 4:2:0 YUV frame: full-size luma plus half as much chroma. For a
     * 640×480 preview that is 640*480*3/2 = 460800 bytes. Only the size matters here, because the
     * contents stay zero.
     */
    private static byte[] frame(Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new byte[size.width * size.height * 3 / 2];
    }

    /**
     * Arguments are read as key/value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException. The parameters are written back so the screen reads them
     * from the camera.
     */
    private static void setParameters(Camera camera, String... keyValues) {
        Camera.Parameters parameters = camera.getParameters();
        for (int i = 0; i < keyValues.length; i += 2) {
            parameters.set(keyValues[i], keyValues[i + 1]);
        }
        camera.setParameters(parameters);
    }

    private static int[] countShowAd(PrepareActivity activity) {
        // A one-element array lets the anonymous receiver bump a count that the test reads after
        // the clicks; every "showAd" broadcast adds one.
        int[] count = new int[1];
        LocalBroadcaster.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                count[0]++;
            }
        }, new IntentFilter("showAd"));
        return count;
    }

    /**
     * Each coordinate pair becomes a pointer with id 0, 1 and so on. For example, (0,0,100,0)
     * gives two pointers 100 px apart, as a pinch.
     */
    private static MotionEvent touch(int action, float... xy) {
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times, meta and button state, device, edge flags, source and flags are
        // all zero, and the x/y precision is 1.
        return MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void previewRunsWhileResumedAndStopsOnPause() {
        ActivityController<PrepareActivity> controller = launchCamera();
        CameraFragment fragment = controller.get().mainFragment;
        Camera camera = fragment.getCamera();
        ShadowSensorManager sensors = shadowOf(controller.get().getSystemService(SensorManager.class));
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(fragment.gpuImageView, fragment.binding.mainCameraLayout.getChildAt(0));
        // No frame has arrived yet, so there is nothing to capture until the preview callback
        // delivers one.
        assertNull(fragment.gpuImageView.capture());
        shadowOf(camera).invokePreviewCallback(frame(camera));
        assertNotNull(fragment.gpuImageView.capture());
        assertTrue(sensors.hasListener(fragment.compassSensor));

        // Pausing must release the camera, clear the reference, drop the preview view from its
        // layout and stop compass updates.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(fragment.getCamera());
        assertEquals(0, fragment.binding.mainCameraLayout.getChildCount());
        assertFalse(sensors.hasListener(fragment.compassSensor));
    }

    @Test
    public void modeButtonsStoreSelectAndFilterThenApplyOnNextStart() {
        PrepareActivity activity = launchToCamera();
        CameraFragment fragment = activity.mainFragment;
        fragment.binding.firstImage.performClick();
        idle();
        // The first mode button stores black_and_white, and the filter at index 2 is then a
        // LevelFilter of kind 2. The scale filter stays first.
        assertEquals("black_and_white", activity.getConfigSettings().getColorMode());
        assertTrue(fragment.binding.firstImage.isSelected());
        assertFalse(fragment.binding.thirdImage.isSelected());
        assertEquals(R.drawable.temp_scale_icon, shadowOf(fragment.binding.tempScaleImage.getDrawable()).getCreatedFromResId());
        List filters = ((FilterGroup) fragment.gpuImageView.filter).filters;
        assertSame(fragment.scaleFilter, filters.get(0));
        assertEquals(2, ((LevelFilter) filters.get(2)).kind);

        fragment.binding.thirdImage.performClick();
        idle();
        // The third button switches to color, giving LevelFilter kind 1 at index 2 in a group of
        // four filters.
        assertEquals("color", activity.getConfigSettings().getColorMode());
        assertTrue(fragment.binding.thirdImage.isSelected());
        assertFalse(fragment.binding.firstImage.isSelected());
        assertEquals(R.drawable.temp_scale_color_icon, shadowOf(fragment.binding.tempScaleImage.getDrawable()).getCreatedFromResId());
        filters = ((FilterGroup) fragment.gpuImageView.filter).filters;
        assertSame(fragment.scaleFilter, filters.get(0));
        assertEquals(1, ((LevelFilter) filters.get(2)).kind);
        assertEquals(4, filters.size());

        // A fresh launch reads the stored mode, so the color selection, icon and filter come back
        // without a click.
        CameraFragment next = launchToCamera().mainFragment;
        assertTrue(next.binding.thirdImage.isSelected());
        assertEquals(R.drawable.temp_scale_color_icon, shadowOf(next.binding.tempScaleImage.getDrawable()).getCreatedFromResId());
        assertEquals(1, ((LevelFilter) ((FilterGroup) next.gpuImageView.filter).filters.get(2)).kind);
    }

    @Test
    public void autofocusCaptureSavesRotatedPhotoAndShowsIt() {
        AppDriver.MediaRecorder media = AppDriver.recordMediaStore();
        PrepareActivity activity = launchToCamera();
        CameraFragment fragment = activity.mainFragment;
        Camera camera = fragment.getCamera();
        List<Float> flash = new ArrayList<>();
        fragment.binding.viewAnim.animate().setUpdateListener(animation -> flash.add(fragment.binding.viewAnim.getAlpha()));
        // An orientation of 100 snaps to 90, so the capture is saved rotated, as 480 wide and 640
        // high.
        fragment.orientationListener.onOrientationChanged(100);
        shadowOf(camera).invokePreviewCallback(frame(camera));
        fragment.binding.secondImage.performClick();
        idle();
        // With the default focus mode, the shutter waits for autofocus, so nothing is saved before
        // the callback.
        assertNull(activity.getFileManager().pathAt(0));

        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        idle();
        File photo = new File(activity.getFileManager().pathAt(0));
        assertEquals(AppDriver.recordingsFolder(), photo.getParentFile());
        assertTrue(photo.getName().matches("\\d+\\.jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        assertEquals(480, bounds.outWidth);
        assertEquals(640, bounds.outHeight);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.uris.get(0));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getAbsolutePath()));
        assertEquals(View.VISIBLE, fragment.binding.cameraLayout.getVisibility());
        assertNotNull(fragment.binding.galleryImage.getDrawable());
        // After 300 ms the white flash has reached full alpha and faded back to 0.
        idleFor(300);
        assertTrue(flash.contains(1.0f));
        assertEquals(0f, fragment.binding.viewAnim.getAlpha(), 0f);
    }

    @Test
    public void continuousFocusCapturesAtOnce() {
        PrepareActivity activity = launchToCamera();
        Camera camera = activity.mainFragment.getCamera();
        // In continuous-picture mode the photo is taken at once, without requesting autofocus.
        setParameters(camera, "focus-mode", "continuous-picture");
        shadowOf(camera).invokePreviewCallback(frame(camera));
        activity.mainFragment.binding.secondImage.performClick();
        idle();
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        assertTrue(activity.getFileManager().pathAt(0).endsWith(".jpg"));
    }

    @Test
    public void recordWritesVideoCountsSecondsAndStopsOnSecondPress() throws Exception {
        AppDriver.MediaRecorder media = AppDriver.recordMediaStore();
        PrepareActivity activity = launchToCamera();
        CameraFragment fragment = activity.mainFragment;
        Camera camera = fragment.getCamera();
        // The zoomImage button starts recording. While recording, it stays selected, the gallery
        // and mode buttons are disabled and the duration row shows.
        fragment.binding.zoomImage.performClick();
        idle();
        assertTrue(fragment.binding.zoomImage.isSelected());
        assertFalse(fragment.binding.cameraLayout.isEnabled());
        assertFalse(fragment.binding.firstImage.isEnabled());
        assertFalse(fragment.binding.thirdImage.isEnabled());
        assertEquals(View.VISIBLE, fragment.binding.durationLayout.getVisibility());
        byte[] frame = frame(camera);
        shadowOf(camera).invokePreviewCallback(frame);
        File video = fragment.recordFile;
        assertEquals(AppDriver.recordingsFolder(), video.getParentFile());
        assertTrue(video.getName().matches("\\d+\\.mp4"));
        // One preview frame is written to the file, so its length equals one frame's size.
        assertEquals(frame.length, video.length());
        // Each run of elapsedTask counts one second, so two runs show 00:00:02.
        fragment.elapsedTask.run();
        fragment.elapsedTask.run();
        idle();
        assertEquals("00:00:02", fragment.binding.durationText.getText().toString());

        // While recording, a photo is taken at once.
        fragment.binding.secondImage.performClick();
        idle();
        assertTrue(activity.getFileManager().pathAt(0).endsWith(".jpg"));

        // The controls were disabled by the earlier clicks, so the stop press waits until they are
        // enabled again.
        AppDriver.waitForControls();
        fragment.binding.zoomImage.performClick();
        idle();
        assertFalse(fragment.isRecording);
        assertFalse(fragment.binding.zoomImage.isSelected());
        assertEquals(video.getPath(), activity.getFileManager().pathAt(0));
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media.uris.get(media.uris.size() - 1));
        assertTrue(fragment.binding.cameraLayout.isEnabled());
        assertTrue(fragment.binding.firstImage.isEnabled());
        assertTrue(fragment.binding.thirdImage.isEnabled());
        assertEquals("00:00:00", fragment.binding.durationText.getText().toString());
        assertEquals(View.GONE, fragment.binding.durationLayout.getVisibility());
        // After stopping, a further frame must not reach the file, so its length is unchanged.
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals(frame.length, video.length());
    }

    @Test
    public void leavingStopsRecordingAndUnmakeableFolderToasts() throws Exception {
        ActivityController<PrepareActivity> controller = launchCamera();
        CameraFragment fragment = controller.get().mainFragment;
        fragment.binding.zoomImage.performClick();
        idle();
        // Leaving the screen stops a running recording and makes its file the newest entry.
        controller.pause();
        assertFalse(fragment.isRecording);
        assertEquals(fragment.recordFile.getPath(), controller.get().getFileManager().pathAt(0));

        // Pictures becomes a plain file, so the app's folder cannot be made.
        File folder = AppDriver.recordingsFolder();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        folder.getParentFile().delete();
        // A plain file now sits where the folder's parent was, so folder creation fails and
        // recording reports the toast.
        folder.getParentFile().createNewFile();
        controller.resume();
        AppDriver.waitForControls();
        fragment.binding.zoomImage.performClick();
        idle();
        assertFalse(fragment.isRecording);
        assertEquals("Unable to start recording", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoomStepsWithinBoundsRepeatsWhileHeldAndPinchMovesCameraZoom() throws Exception {
        PrepareActivity activity = launchToCamera();
        CameraFragment fragment = activity.mainFragment;
        Camera camera = fragment.getCamera();
        // Zoom index 0, 1 and 2 map to 1.0×, 1.5× and 2.0×.
        setParameters(camera, "zoom-supported", "true", "zoom-ratios", "100,150,200", "max-zoom", "2");
        fragment.binding.recordImage.performClick();
        idle();
        // One step from 1.0 gives 1.2. That is still below the 1.5 ratio, so the camera stays at
        // index 0, and the label shows the whole part, "1x".
        assertEquals(1.2f, fragment.zoomLevel, 1e-4f);
        assertEquals(1.2f, fragment.binding.zoomProgress.getProgress(), 1e-4f);
        assertEquals("1x", fragment.binding.zoomProgressText.getText().toString());
        assertEquals(0, camera.getParameters().getZoom());

        AppDriver.waitForControls();
        // Holding the button repeats the step; within 60 ms the level passes 1.5, so the camera
        // moves to index 1.
        fragment.binding.recordImage.performLongClick();
        idleFor(60);
        assertTrue(fragment.zoomLevel > 1.5f);
        assertEquals(1, camera.getParameters().getZoom());
        fragment.binding.recordImage.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 0));
        idle();
        float released = fragment.zoomLevel;
        idleFor(200);
        // Once released, the repeat stops, and the level does not change over the next 200 ms.
        assertEquals(released, fragment.zoomLevel, 0f);

        fragment.zoomLevel = 44.9f;
        // The level is capped at 45: 44.9 plus a step ends at exactly 45.
        CameraFragment.zoomIn(fragment);
        assertEquals(45f, fragment.zoomLevel, 0f);
        assertEquals("45x", fragment.binding.zoomProgressText.getText().toString());
        fragment.zoomLevel = 1.1f;
        // The level floors at 1: 1.1 minus a step ends at 1, and the camera goes back to index 0.
        CameraFragment.zoomOut(fragment);
        assertEquals(1f, fragment.zoomLevel, 0f);
        assertEquals(0, camera.getParameters().getZoom());

        // Two pointers 100 px apart raise the camera zoom to index 1. Widening to 103 px leaves it
        // there, and narrowing to 50 px brings it back to 0.
        fragment.gpuImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 100, 0));
        assertEquals(1, camera.getParameters().getZoom());
        fragment.gpuImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 103, 0));
        assertEquals(1, camera.getParameters().getZoom());
        fragment.gpuImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 50, 0));
        assertEquals(0, camera.getParameters().getZoom());
    }

    @Test
    public void tapFocusesShowsResultAndHidesButDragDoesNot() {
        PrepareActivity activity = launchToCamera();
        CameraFragment fragment = activity.mainFragment;
        Camera camera = fragment.getCamera();
        View focus = fragment.binding.focusImage;
        fragment.gpuImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer moved 201 px between down and up, so this counts as a drag: no focus ring
        // and no autofocus request.
        fragment.gpuImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 301, 100));
        assertEquals(View.GONE, focus.getVisibility());
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());

        fragment.gpuImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A 10 px by 5 px move still counts as a tap, so the ring is centred on the up point and
        // autofocus runs in auto mode.
        fragment.gpuImageView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 110, 105));
        assertEquals(View.VISIBLE, focus.getVisibility());
        assertEquals(110f - focus.getWidth() / 2, focus.getX(), 0f);
        assertEquals(R.drawable.focus, shadowOf(fragment.binding.focusImage.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        assertEquals("auto", camera.getParameters().getFocusMode());
        shadowOf(camera).invokeAutoFocusCallback(false, camera);
        // A failed autofocus swaps the ring to the failed drawable; the ring hides after 1000 ms.
        assertEquals(R.drawable.focus_failed, shadowOf(fragment.binding.focusImage.getDrawable()).getCreatedFromResId());
        idleFor(1000);
        assertEquals(View.GONE, focus.getVisibility());
    }

    @Test
    public void compassFollowsSensorsAndOrientationSnaps() {
        PrepareActivity activity = launchToCamera();
        CameraFragment fragment = activity.mainFragment;
        ShadowSensorManager sensors = shadowOf(activity.getSystemService(SensorManager.class));
        SensorManager manager = activity.getSystemService(SensorManager.class);
        SensorEvent gravity = SensorEventBuilder.newBuilder(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[] {0f, 0f, 9.81f}).build();
        SensorEvent field = SensorEventBuilder.newBuilder(manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                new float[] {-30f, 0f, -40f}).build();
        sensors.sendSensorEventToListeners(gravity);
        sensors.sendSensorEventToListeners(field);
        // With gravity straight along z and the field along minus x and z, the rotation matrix
        // rows are east = (0,1,0) and north = (-1,0,0). The azimuth is then atan2(1,0) = 90°,
        // which is shown as E.
        assertEquals(90f, fragment.binding.compassView.degrees, 0.5f);
        assertEquals("90", fragment.binding.headingText.getText().toString());
        assertEquals("E", fragment.binding.headingUnitText.getText().toString());

        // These are pairs of raw orientation and expected snapped value. 100 gives 90 and 300
        // gives 270, while 200, 20 and the unknown value -1 all give 0.
        int[] snaps = {100, 90, 300, 270, 200, 0, -1, 0, 20, 0};
        for (int i = 0; i < snaps.length; i += 2) {
            fragment.orientationListener.onOrientationChanged(snaps[i]);
            assertEquals(snaps[i + 1], fragment.orientation);
        }
    }

    @Test
    public void thumbnailShowsNewestAndOpensGalleryAndControlsSendShowAd() throws Exception {
        CameraFragment empty = launchToCamera().mainFragment;
        // With no recordings, the gallery button is hidden.
        assertEquals(View.INVISIBLE, empty.binding.cameraLayout.getVisibility());

        // The photos are named after their millisecond values, and the 2000 one is listed first as
        // the newest.
        AppDriver.addPhoto(1000L);
        File newest = AppDriver.addPhoto(2000L);
        PrepareActivity activity = launchToCamera();
        CameraFragment fragment = activity.mainFragment;
        assertEquals(View.VISIBLE, fragment.binding.cameraLayout.getVisibility());
        assertEquals(newest.getPath(), activity.getFileManager().pathAt(0));
        assertNotNull(fragment.binding.galleryImage.getDrawable());

        int[] showAd = countShowAd(activity);
        View[] controls = {fragment.binding.recordImage, fragment.binding.settingsImage, fragment.binding.firstImage,
                fragment.binding.thirdImage, fragment.binding.secondImage, fragment.binding.zoomImage};
        for (View control : controls) {
            control.performClick();
            idle();
            // Each click disables the control it hit. Five of the six controls send showAd.
            assertFalse(control.isEnabled());
        }
        assertEquals(5, showAd[0]);
        AppDriver.waitForControls();
        assertTrue(fragment.binding.recordImage.isEnabled());

        fragment.binding.zoomImage.performClick();
        // Clicking the thumbnail opens the gallery and sends one more showAd.
        fragment.binding.cameraLayout.performClick();
        idle();
        assertSame(activity.galleryFragment.mView, AppDriver.shown(activity));
        assertEquals(6, showAd[0]);
    }
}

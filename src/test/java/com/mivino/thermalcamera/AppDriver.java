/*
 * Helpers that put the app, run under Robolectric, into known states. They grant the runtime
 * permissions the app asks for, register a camera and compass sensors, launch PrepareActivity and
 * step through the splash to the camera screen and the gallery. The tests run the main looper only
 * when idle or idleFor is called, so every helper that navigates clicks a view and then idles.
 * Photos are written into the public Pictures folder that the gallery lists, and MediaRecorder
 * captures MediaStore inserts so tests can inspect them. All helpers are static and share only
 * Robolectric's per-test application and looper.
 */
package com.mivino.thermalcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Drives the app as a user does: launches it, idles the main looper and reaches its screens.
 */
public final class AppDriver {

    /**
     * Runs every task already due on the main looper without moving its clock, so work posted for
     * now takes effect but delayed work does not.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by millis and runs each task that falls due on the way, in
     * time order; the splash switch and ad retries are reached this way.
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits out a control's brief disable (a background thread) and runs what it posted. */
    public static void waitForControls() throws InterruptedException {
        // A real sleep: the looper clock that idleFor moves does not govern another thread, so
        // actual time must pass before the re-enable is posted; idle then runs it.
        Thread.sleep(1100);
        idle();
    }

    /**
     * Grants, on the application, the same four permissions the activity requests, so screens that
     * check them afterwards see them held; this must happen before such a screen opens.
     */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    public static ActivityController<PrepareActivity> launch() {
        // setup() takes the activity through create, start, resume and becoming visible; the idle
        // afterwards runs what those steps posted, which leaves the splash shown.
        ActivityController<PrepareActivity> controller = Robolectric.buildActivity(PrepareActivity.class).setup();
        idle();
        return controller;
    }

    public static PrepareActivity launchToFirstPage() {
        PrepareActivity activity = launch().get();
        // 2000 ms is exactly when the splash gives way to the first page, as the splash test
        // checks at 1900 and 2000 ms.
        idleFor(2000);
        return activity;
    }

    /** Grants the permissions, adds a back camera and opens the camera screen from the first page. */
    public static PrepareActivity launchToCamera() {
        return launchCamera().get();
    }

    /** As launchToCamera, also adding the compass sensors, and keeps the activity's controller. */
    public static ActivityController<PrepareActivity> launchCamera() {
        grantPermissions();
        // Camera and sensors are registered before launch so they already exist when the camera
        // screen looks for them.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityController<PrepareActivity> controller = launch();
        idleFor(2000);
        // Tapping the first page's image opens the camera screen; the idle after it runs the
        // fragment change.
        controller.get().firstPageFragment.binding.imageView.performClick();
        idle();
        return controller;
    }

    /** The root view of the screen now shown. */
    public static View shown(PrepareActivity activity) {
        ViewGroup container = activity.findViewById(R.id.prepareFragmentContainer);
        // Screens are stacked in this container, so the last child is the one on top; with no
        // children the index is -1 and getChildAt returns null.
        return container.getChildAt(container.getChildCount() - 1);
    }

    public static File recordingsFolder() {
        // addPhoto writes into this folder, and the gallery tests expect their files under it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.folder_name));
    }

    /** Writes a small JPEG named <millis>.jpg into the app's folder. */
    public static File addPhoto(long millis) throws IOException {
        File folder = recordingsFolder();
        // The result of mkdirs is ignored: it is false when the folder already exists, and if the
        // folder can't be made the write below throws an IOException.
        folder.mkdirs();
        // The name carries millis, so a second call with the same value overwrites the earlier
        // file.
        File file = new File(folder, millis + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 bitmap compressed at quality 90 gives a real, decodable JPEG while staying
            // tiny.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Puts a media provider in place that records what is inserted into MediaStore. */
    public static MediaRecorder recordMediaStore() {
        MediaRecorder provider = new MediaRecorder();
        // Registered under the MediaStore authority, so ContentResolver calls to MediaStore in
        // this test reach this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
        return provider;
    }

    /** Opens the gallery from the camera screen's thumbnail and returns its list of cells. */
    public static ViewGroup openGallery(PrepareActivity activity) {
        // cameraLayout is the camera screen's thumbnail; if the gallery is not the screen shown
        // afterwards, findViewById returns null.
        activity.mainFragment.binding.cameraLayout.performClick();
        idle();
        return shown(activity).findViewById(R.id.galleryRecyclerView);
    }

    /** Counts the app's local broadcasts with this action from now on. */
    public static java.util.concurrent.atomic.AtomicInteger countBroadcasts(PrepareActivity activity, String action) {
        java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger();
        // The receiver stays registered, so the count keeps rising for every later matching
        // broadcast; the AtomicInteger lets the test read what the receiver writes.
        app.broadcast.LocalBroadcaster.getInstance(activity).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                count.incrementAndGet();
            }
        }, new android.content.IntentFilter(action));
        return count;
    }

    /** The file whose image an ImageView shows, or null. */
    public static String shownFile(View imageView) {
        android.graphics.drawable.Drawable drawable = ((android.widget.ImageView) imageView).getDrawable();
        // Robolectric's shadow bitmap remembers the file it was decoded from. A missing drawable,
        // a non-bitmap drawable or a bitmap not read from a file all give null.
        return drawable instanceof android.graphics.drawable.BitmapDrawable
                ? shadowOf(((android.graphics.drawable.BitmapDrawable) drawable).getBitmap()).getCreatedFromPath() : null;
    }

    /**
     * A content provider that only records inserts; query and getType return null, and delete and
     * update change nothing and report 0 rows.
     */
    public static final class MediaRecorder extends ContentProvider {
        /**
         * uris and inserted are parallel lists: index i of each belongs to the same insert, in
         * call order.
         */
        public final List<Uri> uris = new ArrayList<>();
        public final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            inserted.add(values);
            // Returns the target URI with the 1-based insert count appended: the first insert gets
            // /1 added, the second /2.
            return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

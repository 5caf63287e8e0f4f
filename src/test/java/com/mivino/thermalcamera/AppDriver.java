package com.mivino.thermalcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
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

/**
 * Drives the app as a user does: launches it, idles the main looper and reaches its screens.
 */
public final class AppDriver {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits out a control's brief disable (a background thread) and runs what it posted. */
    public static void waitForControls() throws InterruptedException {
        Thread.sleep(1100);
        idle();
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    public static ActivityController<PrepareActivity> launch() {
        ActivityController<PrepareActivity> controller = Robolectric.buildActivity(PrepareActivity.class).setup();
        idle();
        return controller;
    }

    public static PrepareActivity launchToFirstPage() {
        PrepareActivity activity = launch().get();
        idleFor(2000);
        return activity;
    }

    /** Grants the permissions, adds a back camera and opens the camera screen from the first page. */
    public static PrepareActivity launchToCamera() {
        grantPermissions();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        PrepareActivity activity = launchToFirstPage();
        activity.firstPageFragment.binding.imageView.performClick();
        idle();
        return activity;
    }

    /** The root view of the screen now shown. */
    public static View shown(PrepareActivity activity) {
        ViewGroup container = activity.findViewById(R.id.prepareFragmentContainer);
        return container.getChildAt(container.getChildCount() - 1);
    }

    public static File recordingsFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.folder_name));
    }

    /** Writes a small JPEG named <millis>.jpg into the app's folder. */
    public static File addPhoto(long millis) throws IOException {
        File folder = recordingsFolder();
        folder.mkdirs();
        File file = new File(folder, millis + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Puts a media provider in place that records what is inserted into MediaStore. */
    public static MediaRecorder recordMediaStore() {
        MediaRecorder provider = new MediaRecorder();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
        return provider;
    }

    public static final class MediaRecorder extends ContentProvider {
        public final List<Uri> uris = new ArrayList<>();
        public final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            inserted.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(inserted.size()));
        }

        @Override
        public boolean onCreate() {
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

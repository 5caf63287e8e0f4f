/*
 * Native graphics mode lets the decor view draw real pixels into a bitmap, which is then written
 * out as a PNG.
 */
package com.mivino.thermalcamera;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, as the README's start command does: launches PrepareActivity, runs
 * the main looper past the splash, prints the screen shown and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PrepareActivity activity = Robolectric.buildActivity(PrepareActivity.class).setup().get();
        // Three seconds of looper time is past the 2000 ms splash switch, so the first page should
        // be up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Fragment[] screens = {activity.splashFragment, activity.firstPageFragment, activity.mainFragment,
                activity.permissionsFragment, activity.galleryFragment, activity.photoViewFragment};
        View root = activity.getWindow().getDecorView();
        for (Fragment screen : screens) {
            // Fragments never created are null, and a view without a parent is not in the window,
            // so only attached screens print; more than one prints if several views are attached.
            if (screen != null && screen.mView != null && screen.mView.getParent() != null) {
                System.out.println("Screen shown: " + screen.getClass().getSimpleName());
            }
        }
        // The decor view is measured and laid out by hand to exactly 1080x1920 so the drawing
        // fills the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException and the test fails.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}

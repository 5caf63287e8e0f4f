/*
 * Checks the zoom ring in the main screen's layout: it inflates fragment_main, measures the bar,
 * draws it onto a recording Canvas and then runs its animation on the looper clock.
 */
package com.mivino.thermalcamera.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import com.mivino.thermalcamera.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CircleProgressBarTest {

    @Test
    public void inflatedBarMeasuresSquareDrawsRingAndArcAndAnimates() {
        CircleProgressBar bar = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_main, null).findViewById(R.id.mainZoomProgress);
        assertEquals(8f, bar.getStrokeWidth(), 0f); // 4dp at xhdpi
        assertEquals(0xE6FFFFFF, bar.getColor());
        // Given 200 by 150 exactly, the bar uses the smaller side for both, giving a 150-pixel
        // square.
        bar.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(150, MeasureSpec.EXACTLY));
        assertEquals(150, bar.getMeasuredWidth());
        assertEquals(150, bar.getMeasuredHeight());
        bar.setProgress(25);
        List<Object> calls = new ArrayList<>();
        // This Canvas subclass records drawOval and drawArc calls with their rectangle and colour
        // instead of drawing.
        bar.onDraw(new Canvas() {
            @Override public void drawOval(RectF r, Paint p) { calls.add("oval " + r + " " + Integer.toHexString(p.getColor())); }
            @Override public void drawArc(RectF r, float start, float sweep, boolean center, Paint p) {
                calls.add("arc " + r + " " + start + " " + sweep + " " + center + " " + Integer.toHexString(p.getColor()));
            }
        });
        // The ring is inset by half the 8 px stroke, 4 px, from each side of the 150 square, so it
        // spans 4 to 146; progress 25 gives a 90-degree sweep, a quarter turn, starting at -90.
        RectF ring = new RectF(4, 4, 146, 146);
        assertEquals(List.of("oval " + ring + " 45ffffff", "arc " + ring + " -90.0 90.0 false e6ffffff"), calls);
        bar.setProgressWithAnimation(60);
        // 1600 ms of looper time lets the animation run to its end, leaving progress exactly at
        // 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(60f, bar.getProgress(), 0f);
    }
}

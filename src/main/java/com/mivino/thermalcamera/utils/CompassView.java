/*
 * Draws a scrolling heading tape. Each setter stores its value and invalidates, so the next onDraw
 * uses it. onDraw walks angles in 15-degree steps across the visible range, maps each to an x
 * offset from the centre, draws ticks and labels, then the optional centre marker. Nothing is
 * drawn while the width or the range is zero or less.
 */
package com.mivino.thermalcamera.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import reporting.CrashReporter;

/**
 * Horizontal heading tape: rangeDegrees of compass centred on degrees, with a tick every 15
 * degrees and a longer, labelled tick every 45 degrees.
 */
public final class CompassView extends View {
    private static final String[] LABELS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float degrees;
    public float rangeDegrees = 180.0f;
    public int lineColor = -1;
    public int textColor = -1;
    public boolean showMarker = true;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(1.5f * density);
        textPaint.setTextSize(12.0f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setDegrees(float degrees) { this.degrees = degrees; invalidate(); }

    public final void setLineColor(int color) { this.lineColor = color; invalidate(); }

    public final void setTextColor(int color) { this.textColor = color; invalidate(); }

    public final void setShowMarker(boolean show) { this.showMarker = show; invalidate(); }

    public final void setRangeDegrees(float range) { this.rangeDegrees = range; invalidate(); }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            float width = getWidth();
            float height = getHeight();
            if (width <= 0.0f || rangeDegrees <= 0.0f) {
                return;
            }
            linePaint.setColor(lineColor);
            textPaint.setColor(textColor);
            // Major ticks take 40% of the height and minor ones half that; labels sit one text
            // size below the long tick.
            float longTick = height * 0.4f;
            // Angles run unwrapped around degrees (e.g. -30 or 390) and are wrapped only for labels.
            int angle = (int) Math.ceil((degrees - rangeDegrees / 2.0f) / 15.0f) * 15;
            for (; angle <= degrees + rangeDegrees / 2.0f; angle += 15) {
                // Each degree spans width / rangeDegrees pixels and the angle equal to degrees
                // lands at the centre; a 180-degree range on a 360-pixel view gives 2 pixels per
                // degree.
                float x = width / 2.0f + (angle - degrees) * width / rangeDegrees;
                // Java's % keeps the sign, so -45 % 360 is -45, and adding 360 makes it 315, NW.
                int wrapped = ((angle % 360) + 360) % 360;
                boolean major = wrapped % 45 == 0;
                canvas.drawLine(x, 0.0f, x, major ? longTick : longTick / 2.0f, linePaint);
                if (major) {
                    canvas.drawText(LABELS[wrapped / 45], x, longTick + textPaint.getTextSize(), textPaint);
                }
            }
            if (showMarker) {
                canvas.drawLine(width / 2.0f, 0.0f, width / 2.0f, height, linePaint);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}

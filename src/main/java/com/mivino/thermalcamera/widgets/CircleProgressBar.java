/*
 * Draws a square circular progress ring. Stroke width, progress, color, min and max are read from
 * styled attributes. A faint full ring is drawn first, then a solid arc from the top whose sweep
 * is progress scaled to 360 degrees over max. onMeasure makes the view square and fits the drawing
 * rectangle to it, insetting by half the stroke width. The setters update fields and paints and
 * request a redraw, and setProgressWithAnimation drives the progress property through its setter.
 */
package com.mivino.thermalcamera.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

import app.prepare.AttrIds;

public final class CircleProgressBar extends View {
    public Paint backgroundPaint;
    public RectF bounds;
    public int color;
    public Paint foregroundPaint;
    public float progress;
    public int min;
    public int max;
    public final int startAngle;
    public float strokeWidth;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.strokeWidth = 4.0f;
        this.progress = 0.0f;
        this.max = 100;
        // drawArc measures angles clockwise from the 3 o'clock position, so -90 starts the arc at
        // 12 o'clock.
        this.startAngle = -90;
        this.color = Color.DKGRAY;
        this.bounds = new RectF();
        
        // The values assigned above act as defaults for any attribute the layout leaves out; the
        // numeric indices below are positions within AttrIds.PRIMARY_ATTRS.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, AttrIds.PRIMARY_ATTRS, 0, 0);
        Intrinsics.checkNotNullExpressionValue(array, "context.theme.obtainStyl\u2026           0, 0\n        )");
        
        try {
            this.strokeWidth = array.getDimension(3, this.strokeWidth);
            this.progress = array.getFloat(2, this.progress);
            this.color = array.getInt(4, this.color);
            this.min = array.getInt(1, this.min);
            this.max = array.getInt(0, this.max);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            array.recycle();
        }

        // The background ring uses the same color at 30% alpha.
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // For example, an opaque color with alpha 255 gives round(76.5) = 77 here, while red,
        // green and blue are kept unchanged.
        this.backgroundPaint.setColor(Color.argb(Math.round(Color.alpha(this.color) * 0.3f), Color.red(this.color), Color.green(this.color), Color.blue(this.color)));
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setStrokeWidth(this.strokeWidth);

        this.foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.foregroundPaint.setColor(this.color);
        this.foregroundPaint.setStyle(Paint.Style.STROKE);
        this.foregroundPaint.setStrokeWidth(this.strokeWidth);
    }

    public final int getColor() {
        return this.color;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getMin() {
        return this.min;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        RectF rectF = this.bounds;
        Intrinsics.checkNotNull(rectF);
        Paint paint = this.backgroundPaint;
        // Because onMeasure keeps bounds square, this oval is a circle and forms the full track
        // behind the arc.
        canvas.drawOval(rectF, paint);

        float fullCircle = 360;
        float max = this.max;
        // Example: with progress 25 and max 100, the sweep is 25 * 360 / 100 = 90 degrees, a
        // quarter ring running clockwise from the top.
        float sweepAngle = ((this.progress * fullCircle) / max);
        float arcStart = this.startAngle;
        RectF arcBounds = this.bounds;
        Intrinsics.checkNotNull(arcBounds);
        Paint foreground = this.foregroundPaint;
        canvas.drawArc(arcBounds, arcStart, sweepAngle, false, foreground);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        // Using the smaller of the two default sizes keeps the view square, so the ring never
        // turns into an ellipse.
        int size = Math.min(View.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec), height);
        this.setMeasuredDimension(size, size);
        RectF rect = this.bounds;
        Intrinsics.checkNotNull(rect);
        int offset = 0;
        int divisor = 2;
        // A stroke is centered on its path, so insetting by half the stroke keeps it inside the
        // view; with size 100 and stroke 4 the rectangle runs from 2 to 98.
        float left = (float)offset + this.strokeWidth / (float)divisor;
        float top = (float)offset + this.strokeWidth / (float)divisor;
        float right = (float)size - this.strokeWidth / (float)divisor;
        float bottom = (float)size - this.strokeWidth / (float)divisor;
        rect.set(left, top, right, bottom);
    }

    public final void setColor(int newColor) {
        this.color = newColor;
        Paint background = this.backgroundPaint;
        background.setColor(Color.argb(Math.round(Color.alpha(newColor) * 0.3f), Color.red(newColor), Color.green(newColor), Color.blue(newColor)));
        Paint foreground = this.foregroundPaint;
        foreground.setColor(newColor);
        this.invalidate();
        this.requestLayout();
    }

    public final void setMax(int newMax) {
        this.max = newMax;
        this.invalidate();
    }

    public final void setMin(int newMin) {
        this.min = newMin;
        this.invalidate();
    }

    public final void setProgress(float newProgress) {
        this.progress = newProgress;
        this.invalidate();
    }

    public final void setProgressWithAnimation(float newProgress) {
        // With a single value, ObjectAnimator starts from the current getProgress() result and
        // calls setProgress on each frame, and that call triggers a redraw.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", new float[]{newProgress});
        // The animation runs for 1.5 seconds and slows down as it approaches the target.
        animator.setDuration(1500L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public final void setStrokeWidth(float newStrokeWidth) {
        this.strokeWidth = newStrokeWidth;
        Paint background = this.backgroundPaint;
        background.setStrokeWidth(newStrokeWidth);
        Paint foreground = this.foregroundPaint;
        foreground.setStrokeWidth(newStrokeWidth);
        this.invalidate();
        // Bounds are computed from strokeWidth in onMeasure, so a new layout pass is what
        // recomputes the inset for the new width.
        this.requestLayout();
    }
}

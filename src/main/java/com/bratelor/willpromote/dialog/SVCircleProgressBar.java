/*
 * Draws a full grey ring with a white arc on top. The arc starts at the top and runs clockwise,
 * with a length set by progress out of max. setMax and setProgress only store the value and
 * invalidate, and the next onDraw uses it.
 */
package com.bratelor.willpromote.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 圆环进度条
 */
public class SVCircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public SVCircleProgressBar(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the whole ring stays inside the view: a 4dp
        // stroke at density 2 is 8px wide, which gives a 4px inset.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // Progress above max is capped, and a max of 0 or less draws no arc. Progress 25 of max
        // 100 sweeps 90 degrees.
        float sweep = max > 0 ? 360f * Math.min(progress, max) / max : 0;
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}

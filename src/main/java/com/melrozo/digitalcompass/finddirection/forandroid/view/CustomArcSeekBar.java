/*
 * Draws a seek bar as an upper half circle. The constructor sets up two rounded stroke paints.
 * Each draw fits one oval to the current view size, then sweeps the full track and the progress
 * share of it over that same oval.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A seek bar drawn as a half circle: the grey track, and the progress part of it in the accent colour. */
public class CustomArcSeekBar extends SeekBar {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final RectF oval = new RectF();

    public CustomArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight density-independent pixels turned into pixels, e.g. 16 px at density 2; both
        // paints share this width.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[] {track, progress}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        track.setColor(Color.LTGRAY);
        progress.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    /**
     * super.onDraw is never called, so only the two arcs below are drawn and the standard track
     * and thumb are not.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth() / 2;
        // The half stroke is taken off so the stroke stays inside the view; the radius is half the
        // width or the full height, whichever is smaller.
        float radius = Math.min(getWidth() / 2f, getHeight()) - inset;
        float centreX = getWidth() / 2f;
        // Worked case, 300 by 200 with a 16 px stroke: radius 142, oval from (8, 50) to (292,
        // 334), centre y 192, so the sides touch the view edges and the round ends reach the
        // bottom.
        oval.set(centreX - radius, getHeight() - radius - inset, centreX + radius, getHeight() + radius - inset);
        canvas.drawArc(oval, 180, 180, false, track);
        // Sweep is 180° times progress over max, e.g. 25 of 100 gives 45°; Math.max keeps a zero
        // max from dividing by zero.
        canvas.drawArc(oval, 180, 180f * getProgress() / Math.max(1, getMax()), false, progress);
    }
}

/*
 * Draws a filled triangle inside a LinearLayout by building a Path in units that DensityHelper
 * converts to pixels, then painting that path in onDraw. The constructor builds the upward path
 * and sets up the paint, and setDirection swaps in a new path object, which onDraw uses on its
 * next call.
 */
package com.zalviria.sdk.task;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import com.zalviria.sdk.utils.DensityHelper;

/**
 * Draws a filled triangle sized through the DensityHelper; the default shape points upward and
 * setDirection can switch it to point right.
 */
public class TriangleView extends LinearLayout {

    private Paint paint;

    private Path path;

    private DensityHelper scaler;

    public TriangleView(Context context, DensityHelper scaler, int color) {
        super(context);
        this.scaler = scaler;

        // Setting any background, even a transparent one, lets a LinearLayout run onDraw, which it
        // otherwise skips.
        setBackgroundColor(Color.TRANSPARENT);

        // Anti-aliasing smooths the slanted edges of the triangle.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);

        path = new Path();
        // The apex is at (10, 0) and the base runs from (0, 11) to (20, 11), so the shape is 20
        // units wide and 11 tall.
        path.moveTo(scaler.toPixels(10), 0);
        path.lineTo(0, scaler.toPixels(11));
        path.lineTo(scaler.toPixels(20), scaler.toPixels(11));
        path.close();
    }

    // 2 draws a right-pointing triangle, any other value an upward one
    public void setDirection(int direction) {
        if (direction == 2) {
            path = new Path();
            // The left edge runs from (0, 0) down to (0, 20), and the tip is at (11, 10), so the
            // shape is 11 units wide and 20 tall.
            path.moveTo(0, 0);
            path.lineTo(0, scaler.toPixels(20));
            path.lineTo(scaler.toPixels(11), scaler.toPixels(10));
            path.close();
        } else {
            path = new Path();
            path.moveTo(scaler.toPixels(10), 0);
            path.lineTo(0, scaler.toPixels(11));
            path.lineTo(scaler.toPixels(20), scaler.toPixels(11));
            path.close();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

}

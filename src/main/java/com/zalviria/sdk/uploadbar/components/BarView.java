/*
 * Draws a horizontal progress bar as a rounded outline with a rounded fill, and the fill is
 * clipped to the fraction of the width given by progress. The colours come in through the
 * constructor. setBarColor, setProgress and setScale each store their value and call invalidate,
 * so onDraw repaints with it. onDraw shrinks the drawing about the canvas centre by scale, 0.9 by
 * default, and then paints the border first and the fill over it.
 */
package com.zalviria.sdk.uploadbar.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BarView extends View {

  private Paint strokePaint;
  private Paint fillPaint;
  private int strokeColor;

  private int barColor;
  /**
   * Multiplied by the measured width with no clamping: 0 draws no fill, and 0.5 on a 200px view
   * clips the fill to the left 100px.
   */
  private float  progress;
  private float  scale;
  /**
   * Used as both the x and y radius, in pixels, for the border and the fill.
   */
  private final int cornerRadius = 40;

  public BarView(Context context, int color, int strokeColor) {
    super(context);
    scale = .9f;
    barColor = color;
    this.progress = 0;
    this.strokeColor = strokeColor;
    // Both paints read the colour fields when built, so these calls must come after the
    // assignments above.
    initStrokePaint();
    initFillPaint();
  }

  private void drawBorder(Canvas canvas) {
    RectF r = new RectF(0, .5f, getMeasuredWidth(), getMeasuredHeight() - 1);
    canvas.drawRoundRect(r, cornerRadius, cornerRadius, strokePaint);
  }

  private void initStrokePaint() {
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(2);
    strokePaint.setColor(strokeColor);
  }

  private void drawProgress(Canvas canvas) {
    // save and restore keep the clip from leaking into later drawing on this canvas.
    canvas.save();
    RectF r = new RectF(0, 0, getMeasuredWidth()*progress, getMeasuredHeight() );

    canvas.clipRect(r);

    // The full-width shape is drawn and then cut by the clip, so the fill's left corners match the
    // border while its right edge is a straight cut.
    RectF r2 = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight() -1);
    canvas.drawRoundRect(r2, cornerRadius, cornerRadius, fillPaint);
    canvas.restore();

  }

  private void initFillPaint() {
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setColor(barColor);
  }

  public int getBarColor() {
    return barColor;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.save();
    // The pivot is the canvas centre: with scale 0.9, a 200px-wide canvas draws into the middle
    // 180px, leaving 10px on each side.
    canvas.scale(scale, scale, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
    drawBorder(canvas);
    drawProgress(canvas);
    canvas.restore();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Spec sizes are taken whatever the mode, so the bar takes whatever size the parent offers.
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);

    //MUST CALL THIS
    setMeasuredDimension(width, height);
  }

  public void setBarColor(int color){
    barColor=color;
    // The old Paint holds the old colour, so it is rebuilt before redrawing.
    initFillPaint();
    invalidate();

  }
  public void setProgress(float progress) {
    this.progress = progress;
    invalidate();
  }

  public void setScale(float scale) {
    this.scale = scale;
    invalidate();
  }

}

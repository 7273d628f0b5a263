/*
 * Shows a white full-size overlay with a centred 48dp image that rotates without end while the
 * overlay is visible. Every constructor runs initView, which builds the image and the animation
 * and leaves the view hidden. show(activity) first moves the view into that activity's content,
 * then makes it visible and starts the rotation, unless it was already visible. hide only changes
 * the visibility.
 */
package com.zalviria.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalviria.sdk.utils.DensityHelper;

public class LoadingView extends FrameLayout {
  private RotateAnimation spinAnimation;
  private ImageView imageView;

  public LoadingView(Context context) {
    super(context);
    initView();
  }
  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView(){
    this.setBackgroundColor(Color.WHITE);
    // show(activity) reuses these params when it calls addContentView, and FILL_PARENT means the
    // same as MATCH_PARENT.
    this.setLayoutParams( new LayoutParams(
            LayoutParams.FILL_PARENT,
            LayoutParams.FILL_PARENT));
    imageView = new ImageView(getContext());
    LayoutParams params = new FrameLayout.LayoutParams(
            new DensityHelper(getContext()).dpToPx(48),
            new DensityHelper(getContext()).dpToPx(48));
    params.gravity = Gravity.CENTER;
    addView(imageView, params);

    // Image data in Base64, decoded with flag 0, which is Base64.DEFAULT.
    String imageString = "iVBORw0KGgoAAAANSUhEUgAAAC4AAAAuCAQAAAD9sOO8AAADCUlEQVR4Aa2XA7AkSRCGv9gbz9kMrG2EDg/Bs40927bW9tbats1n2/batvp1jbun9v9DmV3xTUYxh5By0ZXn+Jp/GIFAMJJ/+Jrn6IoLBVnoxTeMQwTwWL6hBxZMy0o0gxEGPIgocz/Qgf4IE+5DO6M1v40w7fG8gZUQuo3fEGH6F24hiO6kL0LBfbmDALqVfgh/bjbj/dVDYyckTky6fXLI2b/V/1z/4jv4oWljEyr3nr+gqeXMkNX/jg0fvek9zDVxeOyxkxrWMFzwFl5qw3jPIZELdx+64KPmMxAG3M7zLPbx/PzhmuOnLvhRM2PwvvKxivb8+Mnac+dlZMOhpdm/bXl71esrHRMRhhyl1+1x0CMWnJCqrtj70domArMepNXey3MZ6w9q4PMXZqdptZp2d67oGzk5NFZH99mucKC+AnAxVk/dPfXwCQ0+Ox2h4LE4oZucGhKjoWv22ycilNwFnpcT+fUa/LN1CEU/A1/r4R1Tzp67ij54XLluwRfwnx4+t1Sre20+Qtl/wwg9/G2zBv9jC+rwYcgP8ICdGvyV5ajDRweAP7/susDlafmlcVq+Xo86fCj8q4fPLJUPkLL/gq/08PbJ2lasPdBEHf4lPCcn8hoP0Sdrr8ch6ionBjUuad0B9yRFeGdwyBfXXVMOH9fw6wuU0GNwAHzjfXVpWpJlnaB25UJPOemYWHvgKvrkmdoD01Lvnqr2WFgYJKcfmX/1cT5wrGRXXNmc9CeWhFH/QG4I8EB/uObc+dNn6g5k1mwsmJb6//Z3VnWYbfK5i5C6Le8e8YM1DQdLd8eXLckeFf/DxueXtZ9lsqW2IKm1d1PUa+7mok2FM1L7bP9gTcQCUzM/nvZ46S3vQfaJLywbFPPTpheWdZhtqu7XDTai7knd5/aae6+Zun/F5r+F7oNQdB9uJoDuUGz+/+N2gugWfgkb/TO3EkJW3mB8WH+4LBhSO5Oz34c2mJCFKAYZ7GcjsGBaFrrzNWOCXKpf0h0LCnLQhWf5kr8Zeq0b+YsveIbOOAihi2HE1zE63g6UAAAAAElFTkSuQmCC";
    // decodeByteArray returns null for bytes it cannot decode, which would leave the ImageView
    // blank.
    Bitmap bmp = BitmapFactory.decodeByteArray(Base64.decode(imageString, 0), 0, Base64.decode(imageString, 0).length);
    imageView.setImageBitmap(bmp);

    // Pivots at half the image's own width and height, so it turns about its centre.
    spinAnimation = new RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    spinAnimation.setInterpolator(new LinearInterpolator());
    spinAnimation.setRepeatCount(Animation.INFINITE);
    // One linear turn every 700ms, about 514 degrees per second, repeated forever.
    spinAnimation.setDuration(700);
    // Starting as GONE lets the first show call pass its visibility check and start the animation.
    hide();
  }

  public void show() {
    show(null);
  }

  /**
   * With a null activity only the visibility changes, so the view must already sit in a shown
   * hierarchy.
   */
  public void show(Activity activity){
    if (activity!=null){
      // The view is detached first because addContentView adds it as a child, and a view with a
      // parent cannot be added again.
      if (this.getParent()!=null){
        ((ViewGroup) this.getParent()).removeView(this);
      }
      activity.addContentView(this, this.getLayoutParams());
    }
    // This stops a second call from restarting the rotation.
    if (getVisibility()==VISIBLE){
      return;
    }
    setVisibility(VISIBLE);
    imageView.startAnimation(spinAnimation);
  }
  public void hide() {
    setVisibility(View.GONE);
  }

}

/*
 * Holds an upload and a finish button in a LinearLayout and sets their order and spacing by
 * orientation. Vertical puts upload above finish with 20dp on finish's top. Horizontal puts finish
 * first, with 20dp on its right, then upload with 20dp on its left, a 40dp gap in all. A change of
 * orientation re-runs the arrangement, and single mode zeroes only upload's margins. Both buttons
 * must already carry LinearLayout.LayoutParams, because applyMargins casts them.
 */
package com.zalviria.sdk.uploadbar.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalviria.sdk.utils.DensityHelper;

public class ButtonsContainer extends LinearLayout {
  private DensityHelper dimens;
  private View[] buttons;
  private boolean singleMode = false;

  public ButtonsContainer(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  public ButtonsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

  }

  public ButtonsContainer(Context context, DensityHelper dimens, View upload, View finish) {
    super(context);

    this.dimens = dimens;
    // Index 0 is upload and index 1 is finish, and every method relies on that order.
    buttons = new View[] {upload, finish};
    arrangeButtons();
  }

  public void arrangeButtons() {
    // The buttons are removed first because adding a view that already has a parent throws
    // IllegalStateException.
    removeAllViews();
    applyMargins();
    if (getOrientation() == VERTICAL) {
      addView(buttons[0]);
      addView(buttons[1]);
    }

    // The horizontal order is the reverse of the vertical one.
    if (getOrientation() == HORIZONTAL) {
      addView(buttons[1]);
      addView(buttons[0]);
    }

  }

  public void applyMargins() {
    if (!singleMode) {
      if (getOrientation() == VERTICAL) {

        ((LinearLayout.LayoutParams) buttons[0].getLayoutParams()).setMargins(0, 0, 0, 0);
        ((LinearLayout.LayoutParams) buttons[1].getLayoutParams()).setMargins(0, dimens.dpToPx(20), 0, 0);
      }
      if (getOrientation() == HORIZONTAL) {

        ((LinearLayout.LayoutParams) buttons[0].getLayoutParams()).setMargins(dimens.dpToPx(20), 0, 0, 0);
        ((LinearLayout.LayoutParams) buttons[1].getLayoutParams()).setMargins(0, 0, dimens.dpToPx(20), 0);

      }

    } else {
      ((LinearLayout.LayoutParams) buttons[0].getLayoutParams()).setMargins(0, 0, 0, 0);
    }
  }

  @Override
  public void setOrientation(int orientation) {
    if (orientation != getOrientation()) {

      super.setOrientation(orientation);
      // This is null when the view comes from the XML constructors, so there is nothing to arrange
      // then.
      if (buttons != null) {
        arrangeButtons();
      }

    }

  }

  public void setUseSingleMode(boolean useSingleButtonMode) {
    if (useSingleButtonMode != singleMode) {
      singleMode = useSingleButtonMode;
      applyMargins();
      invalidate();
      // Margins feed into measurement, so a new layout pass is requested as well as a redraw.
      requestLayout();
      forceLayout();
    }
  }
}

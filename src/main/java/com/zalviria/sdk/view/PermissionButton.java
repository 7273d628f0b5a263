/*
 * Plain Button whose only constructor passes the context to super, with fixed colours as final
 * fields, parsed from hex strings or given as ARGB ints, plus a float corner radius and stroke
 * width.
 */
package com.zalviria.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

public class PermissionButton extends Button {
  private final int white = 0xffffffff;
  private final int mediumGrey = Color.parseColor("#dadada");
  private final int paleGrey = Color.parseColor("#e1e1e1");
  private final int grey = Color.parseColor("#cdcdcd");
  /**
   * darkBlue, navyBlue and steelBlue hold the same value, and so do blue and brightBlue.
   */
  private final int darkBlue = Color.parseColor("#2f6699");
  private final int blue = Color.parseColor("#449def");
  private final int navyBlue = Color.parseColor("#2f6699");
  private final int steelBlue = Color.parseColor("#2f6699");
  private final int brightBlue = Color.parseColor("#449def");
  private final int black = 0xff000000;
  private final int opaqueWhite = 0xffffffff;
  private final int accentBlue = Color.parseColor("#0079e5");
  private final int disabledFill = Color.parseColor("#e3e3e3");
  /**
   * In 8-digit #AARRGGBB form this has alpha 0, so it is fully transparent.
   */
  private final int transparent = Color.parseColor("#00000000");
  private final float cornerRadius = 10.0f;
  private final float strokeWidth = 4.0f;

  public PermissionButton(Context context) {
    super(context);
  }
}

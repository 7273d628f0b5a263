package com.garbelio.notifications;

public final class R {
  private R() { }

  public static final class drawable {
    public static final int drawableResId = 2131231236;

    private drawable() { }
  }
}

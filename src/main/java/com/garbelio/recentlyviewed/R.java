package com.garbelio.recentlyviewed;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int stringResId = 0x7f1202d2;

    private string() {
    }
  }
}

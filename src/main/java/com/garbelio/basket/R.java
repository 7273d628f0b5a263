package com.garbelio.basket;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int basketString;

    static {
      basketString = 2131886139;
    }

    private string() {
    }
  }
}

package com.garbelio.product;

public final class R {
  private R() {}

  public static final class string {
    public static final int firstStringId = 0x7f1202f8;

    public static final int secondStringId = 0x7f1202f9;

    private string() {}
  }
}

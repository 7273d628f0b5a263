package com.garbelio.analytics;

/**
 * Wrapper class for all the resources in this project.
 */
public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 0x7f120032;

    public static final int apps_flyer_sdk_key = 0x7f120035;

    public static final int collectionUrl = 0x7f120071;

    public static final int csaName = 0x7f120100;
  }
}

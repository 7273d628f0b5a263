package com.melrevia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.co.very.myvery";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "very";
  public static final int VERSION_CODE = 3636;
  public static final String VERSION_NAME = "2.8.0";
  public static final String BUILD_INFO = "";
  public static final String API_KEY_PROP = "VERY";
}

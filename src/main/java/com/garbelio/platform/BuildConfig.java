package com.garbelio.platform;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garbelio.platform";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "very";
  public static final String API_KEY_PROP = "VERY";
}

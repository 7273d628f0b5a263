package com.garbelio.userinterceptsystem;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garbelio.userinterceptsystem";
  public static final String API_KEY_PROP = "VERY";
  public static final String API_KEY_PROP_B = "RELEASE";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "very";
}

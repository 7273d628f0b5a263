package com.garbelio.database;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.garbelio.database";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "acme";

  public static final String API_KEY_PROP = "ACME";
}

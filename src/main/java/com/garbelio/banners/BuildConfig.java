package com.garbelio.banners;

public final class BuildConfig {
  public BuildConfig() {}
}

package com.garbelio.home;

public final class BuildConfig {
  public BuildConfig() {}
}

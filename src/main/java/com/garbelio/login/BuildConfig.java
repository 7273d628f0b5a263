package com.garbelio.login;

public final class BuildConfig {
  public BuildConfig() {}
}

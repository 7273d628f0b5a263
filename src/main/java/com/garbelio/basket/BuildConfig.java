package com.garbelio.basket;

public final class BuildConfig {
  public BuildConfig() {}
}

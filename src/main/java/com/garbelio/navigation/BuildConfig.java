package com.garbelio.navigation;

public final class BuildConfig {
}

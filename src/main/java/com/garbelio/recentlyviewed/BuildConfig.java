package com.garbelio.recentlyviewed;

public final class BuildConfig {
}

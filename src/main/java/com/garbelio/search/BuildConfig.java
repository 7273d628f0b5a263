package com.garbelio.search;

public final class BuildConfig {
}

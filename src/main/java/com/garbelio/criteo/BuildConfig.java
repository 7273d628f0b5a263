package com.garbelio.criteo;

public final class BuildConfig {
}

package com.garbelio.save;

public final class BuildConfig {
}

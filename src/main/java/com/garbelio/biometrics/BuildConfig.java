package com.garbelio.biometrics;

public final class BuildConfig {
}

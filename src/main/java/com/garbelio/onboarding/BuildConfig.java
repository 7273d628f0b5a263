package com.garbelio.onboarding;

public final class BuildConfig {
}

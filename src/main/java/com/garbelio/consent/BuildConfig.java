package com.garbelio.consent;

public final class BuildConfig {
}

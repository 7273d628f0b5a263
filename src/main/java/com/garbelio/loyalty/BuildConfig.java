package com.garbelio.loyalty;

public final class BuildConfig {
}

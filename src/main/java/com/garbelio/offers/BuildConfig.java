package com.garbelio.offers;

public final class BuildConfig {
}

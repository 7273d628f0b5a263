package com.garbelio.product;

public final class BuildConfig {
}

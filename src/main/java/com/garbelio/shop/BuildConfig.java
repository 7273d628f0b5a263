package com.garbelio.shop;

public final class BuildConfig {
}

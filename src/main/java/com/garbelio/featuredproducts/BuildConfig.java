package com.garbelio.featuredproducts;

public final class BuildConfig {
}

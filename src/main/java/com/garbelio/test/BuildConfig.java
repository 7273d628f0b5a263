package com.garbelio.test;

public final class BuildConfig {
}

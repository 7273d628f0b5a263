package com.garbelio.handler;

public final class BuildConfig {
}

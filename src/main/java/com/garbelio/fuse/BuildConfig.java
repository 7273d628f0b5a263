package com.garbelio.fuse;

public final class BuildConfig {
}

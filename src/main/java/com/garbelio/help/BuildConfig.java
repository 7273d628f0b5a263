package com.garbelio.help;

public final class BuildConfig {
}

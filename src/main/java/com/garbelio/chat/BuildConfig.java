package com.garbelio.chat;

public final class BuildConfig {
}

package com.garbelio.notifications;

public final class BuildConfig {
}

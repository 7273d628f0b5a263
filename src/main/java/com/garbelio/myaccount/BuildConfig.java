package com.garbelio.myaccount;

public final class BuildConfig {
}

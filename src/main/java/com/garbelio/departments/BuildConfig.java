package com.garbelio.departments;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
}

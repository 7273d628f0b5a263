/*
 * Builds ConfigurationFile objects for Dagger from a Context provider. The provider is stored at
 * construction and asked for a Context on each get(), so every call yields a new
 * ConfigurationFile.
 */
package com.melrevia.configuration.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationFile_Factory implements Factory<ConfigurationFile> {
  private final Provider<Context> contextProvider;

  public ConfigurationFile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationFile get() {
    return provideInstance(contextProvider);
  }

  public static ConfigurationFile provideInstance(Provider<Context> contextProvider) {
    // The Context is fetched at call time, not cached, so the new object receives whatever the
    // provider returns at that moment.
    return new ConfigurationFile(contextProvider.get());
  }

  public static ConfigurationFile_Factory create(Provider<Context> contextProvider) {
    return new ConfigurationFile_Factory(contextProvider);
  }

  public static ConfigurationFile newConfigurationFile(Context context) {
    return new ConfigurationFile(context);
  }
}

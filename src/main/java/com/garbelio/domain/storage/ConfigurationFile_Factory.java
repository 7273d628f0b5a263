/*
 * Lets Dagger build ConfigurationFile from an Android Context. get() asks the context provider for
 * a Context and passes it to newInstance, which calls the constructor.
 */
package com.garbelio.domain.storage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationFile_Factory implements Factory<ConfigurationFile> {
  private final Provider<Context> contextProvider;

  public ConfigurationFile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationFile get() {
    // The Context is fetched again on every call, and each call returns a new ConfigurationFile
    // rather than a cached one.
    return newInstance(contextProvider.get());
  }

  public static ConfigurationFile_Factory create(Provider<Context> contextProvider) {
    return new ConfigurationFile_Factory(contextProvider);
  }

  public static ConfigurationFile newInstance(Context context) {
    return new ConfigurationFile(context);
  }
}

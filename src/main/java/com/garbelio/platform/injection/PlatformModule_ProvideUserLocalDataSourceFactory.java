/*
 * Builds the user local data source. It stores only a context provider; each get reads a context
 * and hands it to the object module through INSTANCE, and the static helper rejects a null result.
 */
package com.garbelio.platform.injection;

import android.content.Context;

import com.garbelio.platform.model.IUserLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlatformModule_ProvideUserLocalDataSourceFactory implements Factory<IUserLocalDataSource> {
  private final Provider<Context> contextProvider;

  public PlatformModule_ProvideUserLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IUserLocalDataSource get() {
    // Each call asks a freshly read context for the named private preferences and wraps them in a
    // new UserLocalDataSource.
    return provideUserLocalDataSource(contextProvider.get());
  }

  public static PlatformModule_ProvideUserLocalDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new PlatformModule_ProvideUserLocalDataSourceFactory(contextProvider);
  }

  public static IUserLocalDataSource provideUserLocalDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(PlatformModule.INSTANCE.provideUserLocalDataSource(context));
  }
}

/*
 * Dagger factory that turns the Application from its provider into a Context via
 * DomainModule.provideContext.
 */
package com.garbelio.domain;

import android.app.Application;
import android.content.Context;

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
public final class DomainModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> appProvider;

  public DomainModule_ProvideContextFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // Each call reads the Application provider and runs the module method again; nothing is cached
    // here.
    return provideContext(appProvider.get());
  }

  public static DomainModule_ProvideContextFactory create(Provider<Application> appProvider) {
    // Static entry that wraps the provider without calling it.
    return new DomainModule_ProvideContextFactory(appProvider);
  }

  public static Context provideContext(Application app) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideContext(app));
  }
}

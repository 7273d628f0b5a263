/*
 * A Dagger factory that builds a Context on each get. get calls provideInstance, which takes the
 * Application from appProvider. It passes that Application, with the module, to
 * proxyProvideContext, which calls AppModule.provideContext. With create and the static methods,
 * callers can build the factory or the value without an instance.
 */
package com.melrevia.injection.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the application Context from the Application instance bound into the component.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, appProvider);
  }

  public static Context provideInstance(AppModule module, Provider<Application> appProvider) {
    return proxyProvideContext(module, appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideContextFactory(module, appProvider);
  }

  public static Context proxyProvideContext(AppModule instance, Application app) {
    // If provideContext returns null, a NullPointerException with this message is thrown, so null
    // never reaches the caller.
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}

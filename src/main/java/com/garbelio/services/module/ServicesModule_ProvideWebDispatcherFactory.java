/*
 * Supplies the OkHttp Dispatcher to the dependency graph. With no inputs, get() and the static
 * provideWebDispatcher both ask ServicesModule for it and throw if it returns null. Whether one
 * Dispatcher is shared depends on the graph's scoping, not on this factory.
 */
package com.garbelio.services.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Dispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideWebDispatcherFactory implements Factory<Dispatcher> {
  public ServicesModule_ProvideWebDispatcherFactory() {
  }

  @Override
  public Dispatcher get() {
    return provideWebDispatcher();
  }

  public static ServicesModule_ProvideWebDispatcherFactory create() {
    return new ServicesModule_ProvideWebDispatcherFactory();
  }

  public static Dispatcher provideWebDispatcher() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideWebDispatcher());
  }
}

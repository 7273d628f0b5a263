/*
 * Supplies a LocalBroadcastManager by resolving a Context and passing it to
 * AppModule.provideBroadcastManager. get, provideInstance and the static proxy form one chain, and
 * the proxy rejects a null result from the module.
 */
package com.melrevia.injection.module;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBroadcastManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LocalBroadcastManager provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context provider is called on each get, and no manager is cached in this factory.
    return proxyProvideBroadcastManager(module, contextProvider.get());
  }

  public static AppModule_ProvideBroadcastManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager proxyProvideBroadcastManager(AppModule instance,
      Context context) {
    // A null from the module raises a NullPointerException with this message, because the binding
    // is not marked nullable.
    return Preconditions.checkNotNull(instance.provideBroadcastManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the okhttp3 Dispatcher from NetModule.provideWebDispatcher, which needs no inputs, so
 * only the module is stored.
 */
package com.melrevia.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Dispatcher;

public final class NetModule_ProvideWebDispatcherFactory implements Factory<Dispatcher> {
  private final NetModule module;

  public NetModule_ProvideWebDispatcherFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    return provideInstance(module);
  }

  public static Dispatcher provideInstance(NetModule module) {
    return proxyProvideWebDispatcher(module);
  }

  public static NetModule_ProvideWebDispatcherFactory create(NetModule module) {
    return new NetModule_ProvideWebDispatcherFactory(module);
  }

  public static Dispatcher proxyProvideWebDispatcher(NetModule instance) {
    // Each get() returns whatever the module produces on that call, since nothing is cached; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWebDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

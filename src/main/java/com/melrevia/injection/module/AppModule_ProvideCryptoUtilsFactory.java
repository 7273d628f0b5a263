/*
 * Supplies ICryptoUtils by calling AppModule.provideCryptoUtils, which takes no arguments. The
 * factory holds only the module, and each get call goes through provideInstance to the proxy,
 * which throws if the result is null.
 */
package com.melrevia.injection.module;

import com.melrevia.authentication.domain.util.ICryptoUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCryptoUtilsFactory implements Factory<ICryptoUtils> {
  private final AppModule module;

  public AppModule_ProvideCryptoUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ICryptoUtils get() {
    return provideInstance(module);
  }

  public static ICryptoUtils provideInstance(AppModule module) {
    // There are no dependencies to resolve, so this goes straight to the proxy.
    return proxyProvideCryptoUtils(module);
  }

  public static AppModule_ProvideCryptoUtilsFactory create(AppModule module) {
    return new AppModule_ProvideCryptoUtilsFactory(module);
  }

  public static ICryptoUtils proxyProvideCryptoUtils(AppModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCryptoUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

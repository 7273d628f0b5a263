/*
 * Supplies Moshi from NetModule.provideJsonParser, which takes no dependencies, so the factory
 * holds only the module.
 */
package com.melrevia.injection.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideJsonParserFactory implements Factory<Moshi> {
  private final NetModule module;

  public NetModule_ProvideJsonParserFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideInstance(module);
  }

  public static Moshi provideInstance(NetModule module) {
    return proxyProvideJsonParser(module);
  }

  public static NetModule_ProvideJsonParserFactory create(NetModule module) {
    return new NetModule_ProvideJsonParserFactory(module);
  }

  public static Moshi proxyProvideJsonParser(NetModule instance) {
    // Nothing is cached here, so every get() calls the module again, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJsonParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

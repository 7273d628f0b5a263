/*
 * Supplies an IDevConfigRepository by calling provideAMIRepository on a
 * DevConfigModule.ProvideRepo instance with a Moshi parser and an Android Context. get forwards to
 * provideInstance, which takes one value from each provider and passes them to
 * proxyProvideAMIRepository. That method makes the module call and rejects a null result. Nothing
 * is cached here, so every get call invokes the module method again.
 */
package com.melrevia.devconfig;

import android.content.Context;

import com.melrevia.devconfig.repository.IDevConfigRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory
    implements Factory<IDevConfigRepository> {
  private final DevConfigModule.ProvideRepo module;

  private final Provider<Moshi> jsonParserProvider;

  private final Provider<Context> contextProvider;

  public DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory(
      DevConfigModule.ProvideRepo module, Provider<Moshi> jsonParserProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.jsonParserProvider = jsonParserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDevConfigRepository get() {
    return provideInstance(module, jsonParserProvider, contextProvider);
  }

  public static IDevConfigRepository provideInstance(DevConfigModule.ProvideRepo module,
      Provider<Moshi> jsonParserProvider, Provider<Context> contextProvider) {
    return proxyProvideAMIRepository(module, jsonParserProvider.get(), contextProvider.get());
  }

  public static DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory create(
      DevConfigModule.ProvideRepo module, Provider<Moshi> jsonParserProvider,
      Provider<Context> contextProvider) {
    return new DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory(module, jsonParserProvider, contextProvider);
  }

  public static IDevConfigRepository proxyProvideAMIRepository(
      DevConfigModule.ProvideRepo instance, Moshi jsonParser, Context context) {
    // A null from the module method makes checkNotNull throw a NullPointerException with this
    // message, so a caller never receives null.
    return Preconditions.checkNotNull(instance.provideAMIRepository(jsonParser, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

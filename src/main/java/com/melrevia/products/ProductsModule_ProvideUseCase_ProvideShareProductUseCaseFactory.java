/*
 * Produces ShareProductUseCase values by calling provideShareProductUseCase on a
 * ProductsModule.ProvideUseCase instance. It passes a context, a configuration repository and a
 * tracking controller taken from providers. get() goes through provideInstance(), which resolves
 * the three providers and hands off to proxyProvideShareProductUseCase(), the one place that calls
 * the module and rejects a null result. The module itself is held directly rather than through a
 * provider, so every call uses the instance given to create().
 */
package com.melrevia.products;

import android.content.Context;

import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.products.usecase.ShareProductUseCase;
import com.melrevia.tracking.ITrackingController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductsModule_ProvideUseCase_ProvideShareProductUseCaseFactory implements Factory<ShareProductUseCase> {
  /**
   * Single module instance that owns the provider method; it is fixed for the lifetime of this
   * factory.
   */
  private final ProductsModule.ProvideUseCase module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  public ProductsModule_ProvideUseCase_ProvideShareProductUseCaseFactory(ProductsModule.ProvideUseCase module,
      Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  @Override
  public ShareProductUseCase get() {
    return provideInstance(module, contextProvider, configurationRepositoryProvider, trackingControllerProvider);
  }

  public static ShareProductUseCase provideInstance(ProductsModule.ProvideUseCase module,
      Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    // Providers resolve left to right (context, then configuration repository, then tracking
    // controller) before the module method runs.
    return proxyProvideShareProductUseCase(module, contextProvider.get(), configurationRepositoryProvider.get(), trackingControllerProvider.get());
  }

  public static ProductsModule_ProvideUseCase_ProvideShareProductUseCaseFactory create(
      ProductsModule.ProvideUseCase module, Provider<Context> contextProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    return new ProductsModule_ProvideUseCase_ProvideShareProductUseCaseFactory(module, contextProvider, configurationRepositoryProvider, trackingControllerProvider);
  }

  /**
   * Static entry point that also lets callers with resolved dependencies reach the module method
   * without providers.
   */
  public static ShareProductUseCase proxyProvideShareProductUseCase(ProductsModule.ProvideUseCase instance,
      Context context, ConfigurationRepository configurationRepository,
      ITrackingController trackingController) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so this factory never hands out a null use case.
    return Preconditions.checkNotNull(instance.provideShareProductUseCase(context, configurationRepository, trackingController), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a ConnectionSettingsUseCase by passing a Context to the module's
 * provideConnectionSettingsUseCase. The call path runs get → provideInstance →
 * proxyProvideConnectionSettingsUseCase. Nothing is cached at this level, so each get() looks up
 * the Context again and calls the module method again.
 */
package com.melrevia.navigation;

import android.content.Context;

import com.melrevia.navigation.usecase.ConnectionSettingsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_Provide_ProvideConnectionSettingsUseCaseFactory implements Factory<ConnectionSettingsUseCase> {
  /**
   * The module instance that holds the provide method is shared across all calls on this factory.
   */
  private final NavigationModule.Provide module;

  private final Provider<Context> contextProvider;

  public NavigationModule_Provide_ProvideConnectionSettingsUseCaseFactory(NavigationModule.Provide module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionSettingsUseCase get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Resolves the Context only at this point, so a Provider that cannot supply one fails here
   * rather than at construction.
   */
  public static ConnectionSettingsUseCase provideInstance(NavigationModule.Provide module,
      Provider<Context> contextProvider) {
    return proxyProvideConnectionSettingsUseCase(module, contextProvider.get());
  }

  public static NavigationModule_Provide_ProvideConnectionSettingsUseCaseFactory create(NavigationModule.Provide module,
      Provider<Context> contextProvider) {
    return new NavigationModule_Provide_ProvideConnectionSettingsUseCaseFactory(module, contextProvider);
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException with the given
   * message instead of handing null to the caller.
   */
  public static ConnectionSettingsUseCase proxyProvideConnectionSettingsUseCase(
      NavigationModule.Provide instance, Context context) {
    return Preconditions.checkNotNull(instance.provideConnectionSettingsUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

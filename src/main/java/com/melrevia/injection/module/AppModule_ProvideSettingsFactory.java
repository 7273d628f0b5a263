/*
 * Provides LocalConfiguration by passing a Context, a SharedPreferences and an
 * IApplicationStatusModel to AppModule.provideSettings. The factory stores the module and the
 * three providers. Each get resolves all three and hands them to the static proxy, which calls the
 * module and throws if it returns null. Nothing is cached in this factory.
 */
package com.melrevia.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrevia.application.domain.IApplicationStatusModel;
import com.melrevia.configuration.model.LocalConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsFactory implements Factory<LocalConfiguration> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Which preferences instance arrives here depends only on the provider passed as the second
   * constructor argument, since no type separates one SharedPreferences binding from another.
   */
  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  /**
   * The constructor stores the providers without calling them. Their order must match create and
   * provideInstance.
   */
  public AppModule_ProvideSettingsFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
  }

  @Override
  public LocalConfiguration get() {
    return provideInstance(module, contextProvider, appPreferencesProvider, applicationStatusModelProvider);
  }

  public static LocalConfiguration provideInstance(AppModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    // The Context, the preferences and the status model are resolved in that order on each call.
    // If any of them throws, the module method is not reached.
    return proxyProvideSettings(module, contextProvider.get(), appPreferencesProvider.get(), applicationStatusModelProvider.get());
  }

  public static AppModule_ProvideSettingsFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider) {
    return new AppModule_ProvideSettingsFactory(module, contextProvider, appPreferencesProvider, applicationStatusModelProvider);
  }

  /**
   * The proxy takes resolved values, so it can be called wherever the three dependencies are
   * already at hand.
   */
  public static LocalConfiguration proxyProvideSettings(AppModule instance, Context context,
      SharedPreferences appPreferences, IApplicationStatusModel applicationStatusModel) {
    // A null LocalConfiguration from the module makes checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideSettings(context, appPreferences, applicationStatusModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

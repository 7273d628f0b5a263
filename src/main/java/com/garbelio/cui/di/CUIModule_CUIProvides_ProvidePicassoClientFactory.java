/*
 * Builds the Picasso client for the dependency graph. get() takes the debug flag, the application
 * context and the local configuration from their providers, in that order, and passes them to the
 * module's providePicassoClient.
 */
package com.garbelio.cui.di;

import android.content.Context;

import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the Singleton scope and the two qualifiers. The factory itself builds a new client on
 * every get(), so a single instance depends on the component caching it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.garbelio.data.qualifier.DebugMode",
    "com.melrevia.injection.qualifier.AppContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CUIModule_CUIProvides_ProvidePicassoClientFactory implements Factory<Picasso> {
  private final CUIModule.CUIProvides module;

  // Supplies the Boolean bound with @DebugMode; it is unboxed when passed on, so a null value
  // would throw.
  private final Provider<Boolean> debugModeProvider;

  // Supplies the Context qualified with @AppContext, as listed in the qualifier metadata.
  private final Provider<Context> contextProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  public CUIModule_CUIProvides_ProvidePicassoClientFactory(CUIModule.CUIProvides module,
      Provider<Boolean> debugModeProvider, Provider<Context> contextProvider,
      Provider<ILocalConfiguration> localConfigurationProvider) {
    this.module = module;
    this.debugModeProvider = debugModeProvider;
    this.contextProvider = contextProvider;
    this.localConfigurationProvider = localConfigurationProvider;
  }

  @Override
  public Picasso get() {
    return providePicassoClient(module, debugModeProvider.get(), contextProvider.get(), localConfigurationProvider.get());
  }

  public static CUIModule_CUIProvides_ProvidePicassoClientFactory create(
      CUIModule.CUIProvides module, Provider<Boolean> debugModeProvider,
      Provider<Context> contextProvider, Provider<ILocalConfiguration> localConfigurationProvider) {
    return new CUIModule_CUIProvides_ProvidePicassoClientFactory(module, debugModeProvider, contextProvider, localConfigurationProvider);
  }

  public static Picasso providePicassoClient(CUIModule.CUIProvides instance, boolean debugMode,
      Context context, ILocalConfiguration localConfiguration) {
    // A null from the module method fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePicassoClient(debugMode, context, localConfiguration));
  }
}

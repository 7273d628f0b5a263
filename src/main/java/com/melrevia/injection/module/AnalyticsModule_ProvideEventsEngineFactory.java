/*
 * Builds an IEventsEngine from nine logger dependencies by handing them to
 * AnalyticsModule.provideEventsEngine. create or the constructor stores the module and the nine
 * providers as final fields. get sends them through provideInstance, which resolves each provider
 * and passes the concrete loggers to the static proxy. The proxy calls the module and throws if it
 * returns null. The factory caches nothing, so each get call runs the module method again with
 * freshly resolved providers.
 */
package com.melrevia.injection.module;

import com.melrevia.events.services.IAirshipLogger;
import com.melrevia.events.services.IAppsFlyerLogger;
import com.melrevia.events.services.IAwinAnalyticsLogger;
import com.melrevia.events.services.IFacebookAnalyticsLogger;
import com.melrevia.events.services.IFirebaseAnalyticsLogger;
import com.melrevia.events.services.IGoogleAnalyticsLogger;
import com.melrevia.events.services.ISpeedtrapAnalyticsLogger;
import com.melrevia.events.services.ITuneAnalyticsLogger;
import com.garbelio.events.IEventsEngine;
import com.garbelio.userinterceptsystem.IInterceptSystemLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideEventsEngineFactory implements Factory<IEventsEngine> {
  /**
   * Module instance whose provideEventsEngine method builds the engine; this factory only gathers
   * its arguments.
   */
  private final AnalyticsModule module;

  /**
   * Each logger provider is kept unresolved until get runs, so building the factory creates no
   * logger.
   */
  private final Provider<IGoogleAnalyticsLogger> googleProvider;

  private final Provider<IFirebaseAnalyticsLogger> firebaseProvider;

  private final Provider<IAirshipLogger> airshipProvider;

  private final Provider<ISpeedtrapAnalyticsLogger> speedtrapProvider;

  private final Provider<IAwinAnalyticsLogger> awinLoggerProvider;

  private final Provider<ITuneAnalyticsLogger> tuneLoggerProvider;

  private final Provider<IAppsFlyerLogger> afLoggerProvider;

  private final Provider<IFacebookAnalyticsLogger> fbloggerProvider;

  private final Provider<IInterceptSystemLogger> interceptLoggerProvider;

  /**
   * The constructor only stores references and calls no provider. Its parameter order must match
   * create and provideInstance, because several parameters are positional and are not checked by
   * name.
   */
  public AnalyticsModule_ProvideEventsEngineFactory(AnalyticsModule module,
      Provider<IGoogleAnalyticsLogger> googleProvider,
      Provider<IFirebaseAnalyticsLogger> firebaseProvider, Provider<IAirshipLogger> airshipProvider,
      Provider<ISpeedtrapAnalyticsLogger> speedtrapProvider,
      Provider<IAwinAnalyticsLogger> awinLoggerProvider,
      Provider<ITuneAnalyticsLogger> tuneLoggerProvider,
      Provider<IAppsFlyerLogger> afLoggerProvider,
      Provider<IFacebookAnalyticsLogger> fbloggerProvider,
      Provider<IInterceptSystemLogger> interceptLoggerProvider) {
    this.module = module;
    this.googleProvider = googleProvider;
    this.firebaseProvider = firebaseProvider;
    this.airshipProvider = airshipProvider;
    this.speedtrapProvider = speedtrapProvider;
    this.awinLoggerProvider = awinLoggerProvider;
    this.tuneLoggerProvider = tuneLoggerProvider;
    this.afLoggerProvider = afLoggerProvider;
    this.fbloggerProvider = fbloggerProvider;
    this.interceptLoggerProvider = interceptLoggerProvider;
  }

  @Override
  public IEventsEngine get() {
    // Every call passes the same stored providers, so the result depends only on what those
    // providers and the module return at that moment.
    return provideInstance(module, googleProvider, firebaseProvider, airshipProvider, speedtrapProvider, awinLoggerProvider, tuneLoggerProvider, afLoggerProvider, fbloggerProvider, interceptLoggerProvider);
  }

  public static IEventsEngine provideInstance(AnalyticsModule module,
      Provider<IGoogleAnalyticsLogger> googleProvider,
      Provider<IFirebaseAnalyticsLogger> firebaseProvider, Provider<IAirshipLogger> airshipProvider,
      Provider<ISpeedtrapAnalyticsLogger> speedtrapProvider,
      Provider<IAwinAnalyticsLogger> awinLoggerProvider,
      Provider<ITuneAnalyticsLogger> tuneLoggerProvider,
      Provider<IAppsFlyerLogger> afLoggerProvider,
      Provider<IFacebookAnalyticsLogger> fbloggerProvider,
      Provider<IInterceptSystemLogger> interceptLoggerProvider) {
    // The providers are resolved left to right in argument order, from the Google logger through
    // to the intercept logger. If one throws, the later ones are never asked and no engine is
    // built.
    return proxyProvideEventsEngine(module, googleProvider.get(), firebaseProvider.get(), airshipProvider.get(), speedtrapProvider.get(), awinLoggerProvider.get(), tuneLoggerProvider.get(), afLoggerProvider.get(), fbloggerProvider.get(), interceptLoggerProvider.get());
  }

  public static AnalyticsModule_ProvideEventsEngineFactory create(AnalyticsModule module,
      Provider<IGoogleAnalyticsLogger> googleProvider,
      Provider<IFirebaseAnalyticsLogger> firebaseProvider, Provider<IAirshipLogger> airshipProvider,
      Provider<ISpeedtrapAnalyticsLogger> speedtrapProvider,
      Provider<IAwinAnalyticsLogger> awinLoggerProvider,
      Provider<ITuneAnalyticsLogger> tuneLoggerProvider,
      Provider<IAppsFlyerLogger> afLoggerProvider,
      Provider<IFacebookAnalyticsLogger> fbloggerProvider,
      Provider<IInterceptSystemLogger> interceptLoggerProvider) {
    // Static factory method equivalent to calling the constructor; it resolves nothing.
    return new AnalyticsModule_ProvideEventsEngineFactory(module, googleProvider, firebaseProvider, airshipProvider, speedtrapProvider, awinLoggerProvider, tuneLoggerProvider, afLoggerProvider, fbloggerProvider, interceptLoggerProvider);
  }

  /**
   * Despite names ending in Provider, these parameters hold already resolved logger instances, not
   * providers. This makes the proxy usable wherever the loggers are already at hand.
   */
  public static IEventsEngine proxyProvideEventsEngine(AnalyticsModule instance,
      IGoogleAnalyticsLogger googleProvider, IFirebaseAnalyticsLogger firebaseProvider,
      IAirshipLogger airshipProvider, ISpeedtrapAnalyticsLogger speedtrapProvider,
      IAwinAnalyticsLogger awinLoggerProvider, ITuneAnalyticsLogger tuneLoggerProvider,
      IAppsFlyerLogger afLoggerProvider, IFacebookAnalyticsLogger fbloggerProvider,
      IInterceptSystemLogger interceptLoggerProvider) {
    // A null engine from the module causes checkNotNull to throw a NullPointerException with this
    // message instead of passing null into the graph.
    return Preconditions.checkNotNull(instance.provideEventsEngine(googleProvider, firebaseProvider, airshipProvider, speedtrapProvider, awinLoggerProvider, tuneLoggerProvider, afLoggerProvider, fbloggerProvider, interceptLoggerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

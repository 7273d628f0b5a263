/*
 * Assembles an AnalyticsServices object from nine logger interfaces, each supplied by its own
 * javax.inject Provider. The constructor stores the providers without calling them. get() hands
 * all nine to provideInstance, which resolves each one once and passes them by position to the
 * AnalyticsServices constructor. create() produces a factory around given providers, and
 * newAnalyticsServices builds the object directly from loggers the caller already holds.
 */
package com.melrevia.events;

import com.melrevia.events.services.IAirshipLogger;
import com.melrevia.events.services.IAppsFlyerLogger;
import com.melrevia.events.services.IAwinAnalyticsLogger;
import com.melrevia.events.services.IFacebookAnalyticsLogger;
import com.melrevia.events.services.IFirebaseAnalyticsLogger;
import com.melrevia.events.services.IGoogleAnalyticsLogger;
import com.melrevia.events.services.ISpeedtrapAnalyticsLogger;
import com.melrevia.events.services.ITuneAnalyticsLogger;
import com.garbelio.userinterceptsystem.IInterceptSystemLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsServices_Factory implements Factory<AnalyticsServices> {
  /**
   * Each provider field is final and assigned once in the constructor, so a factory instance keeps
   * using the providers it was created with.
   */
  private final Provider<IGoogleAnalyticsLogger> googleLoggerProvider;

  private final Provider<IFirebaseAnalyticsLogger> firebaseLoggerProvider;

  private final Provider<IAirshipLogger> airshipLoggerProvider;

  private final Provider<ISpeedtrapAnalyticsLogger> speedtrapLoggerProvider;

  private final Provider<IAwinAnalyticsLogger> awinLoggerProvider;

  private final Provider<ITuneAnalyticsLogger> tuneLoggerProvider;

  private final Provider<IAppsFlyerLogger> afLoggerProvider;

  private final Provider<IFacebookAnalyticsLogger> ifacebookLoggerProvider;

  /**
   * Its interface is imported from a package outside the events packages. It is the last provider
   * resolved in provideInstance.
   */
  private final Provider<IInterceptSystemLogger> interceptLoggerProvider;

  public AnalyticsServices_Factory(Provider<IGoogleAnalyticsLogger> googleLoggerProvider,
      Provider<IFirebaseAnalyticsLogger> firebaseLoggerProvider,
      Provider<IAirshipLogger> airshipLoggerProvider,
      Provider<ISpeedtrapAnalyticsLogger> speedtrapLoggerProvider,
      Provider<IAwinAnalyticsLogger> awinLoggerProvider,
      Provider<ITuneAnalyticsLogger> tuneLoggerProvider,
      Provider<IAppsFlyerLogger> afLoggerProvider,
      Provider<IFacebookAnalyticsLogger> ifacebookLoggerProvider,
      Provider<IInterceptSystemLogger> interceptLoggerProvider) {
    this.googleLoggerProvider = googleLoggerProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
    this.airshipLoggerProvider = airshipLoggerProvider;
    this.speedtrapLoggerProvider = speedtrapLoggerProvider;
    this.awinLoggerProvider = awinLoggerProvider;
    this.tuneLoggerProvider = tuneLoggerProvider;
    this.afLoggerProvider = afLoggerProvider;
    this.ifacebookLoggerProvider = ifacebookLoggerProvider;
    this.interceptLoggerProvider = interceptLoggerProvider;
  }

  @Override
  public AnalyticsServices get() {
    // Every call of get() creates a new AnalyticsServices and the factory keeps no instance, so
    // sharing one object requires the caller to hold on to the result.
    return provideInstance(googleLoggerProvider, firebaseLoggerProvider, airshipLoggerProvider, speedtrapLoggerProvider, awinLoggerProvider, tuneLoggerProvider, afLoggerProvider, ifacebookLoggerProvider, interceptLoggerProvider);
  }

  public static AnalyticsServices provideInstance(
      Provider<IGoogleAnalyticsLogger> googleLoggerProvider,
      Provider<IFirebaseAnalyticsLogger> firebaseLoggerProvider,
      Provider<IAirshipLogger> airshipLoggerProvider,
      Provider<ISpeedtrapAnalyticsLogger> speedtrapLoggerProvider,
      Provider<IAwinAnalyticsLogger> awinLoggerProvider,
      Provider<ITuneAnalyticsLogger> tuneLoggerProvider,
      Provider<IAppsFlyerLogger> afLoggerProvider,
      Provider<IFacebookAnalyticsLogger> ifacebookLoggerProvider,
      Provider<IInterceptSystemLogger> interceptLoggerProvider) {
    // Providers are queried left to right, with one get() each. If one throws, the later loggers
    // are not requested and the exception reaches the caller of get().
    return new AnalyticsServices(googleLoggerProvider.get(), firebaseLoggerProvider.get(), airshipLoggerProvider.get(), speedtrapLoggerProvider.get(), awinLoggerProvider.get(), tuneLoggerProvider.get(), afLoggerProvider.get(), ifacebookLoggerProvider.get(), interceptLoggerProvider.get());
  }

  /**
   * Only wraps the providers, and none of them is invoked until get() runs on the returned
   * factory.
   */
  public static AnalyticsServices_Factory create(
      Provider<IGoogleAnalyticsLogger> googleLoggerProvider,
      Provider<IFirebaseAnalyticsLogger> firebaseLoggerProvider,
      Provider<IAirshipLogger> airshipLoggerProvider,
      Provider<ISpeedtrapAnalyticsLogger> speedtrapLoggerProvider,
      Provider<IAwinAnalyticsLogger> awinLoggerProvider,
      Provider<ITuneAnalyticsLogger> tuneLoggerProvider,
      Provider<IAppsFlyerLogger> afLoggerProvider,
      Provider<IFacebookAnalyticsLogger> ifacebookLoggerProvider,
      Provider<IInterceptSystemLogger> interceptLoggerProvider) {
    return new AnalyticsServices_Factory(googleLoggerProvider, firebaseLoggerProvider, airshipLoggerProvider, speedtrapLoggerProvider, awinLoggerProvider, tuneLoggerProvider, afLoggerProvider, ifacebookLoggerProvider, interceptLoggerProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold all nine loggers. The argument
   * order must match the constructor's.
   */
  public static AnalyticsServices newAnalyticsServices(IGoogleAnalyticsLogger googleLogger,
      IFirebaseAnalyticsLogger firebaseLogger, IAirshipLogger airshipLogger,
      ISpeedtrapAnalyticsLogger speedtrapLogger, IAwinAnalyticsLogger awinLogger,
      ITuneAnalyticsLogger tuneLogger, IAppsFlyerLogger afLogger,
      IFacebookAnalyticsLogger ifacebookLogger, IInterceptSystemLogger interceptLogger) {
    return new AnalyticsServices(googleLogger, firebaseLogger, airshipLogger, speedtrapLogger, awinLogger, tuneLogger, afLogger, ifacebookLogger, interceptLogger);
  }
}

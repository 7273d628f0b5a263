/*
 * Builds TrackingController objects for Dagger from seven providers: a Context, the application
 * and authentication status models, a tracking model and three analytics SDK wrappers. The
 * instance get hands off to the static provideInstance, which pulls one value from each provider
 * and passes them to the constructor. create only stores the providers, so nothing is resolved
 * until get runs. newTrackingController takes already resolved values for callers that do not go
 * through providers.
 */
package com.melrevia.tracking;

import android.content.Context;

import com.melrevia.application.domain.IApplicationStatusModel;
import com.melrevia.authentication.domain.IAuthenticationStatusModel;
import com.melrevia.events.services.FirebaseSDK;
import com.melrevia.events.services.GoogleAnalyticsSDK;
import com.melrevia.events.services.SpeedtrapSDK;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingController_Factory implements Factory<TrackingController> {
  /**
   * Held but not read until get; the seven provider fields are set once in the constructor and
   * never replaced.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<IAuthenticationStatusModel> authenticationStatusModelProvider;

  private final Provider<ITrackingModel> trackingModelProvider;

  private final Provider<GoogleAnalyticsSDK> googleAnalyticsProvider;

  private final Provider<FirebaseSDK> firebaseProvider;

  private final Provider<SpeedtrapSDK> speedtrapSDKProvider;

  public TrackingController_Factory(Provider<Context> contextProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<ITrackingModel> trackingModelProvider,
      Provider<GoogleAnalyticsSDK> googleAnalyticsProvider,
      Provider<FirebaseSDK> firebaseProvider, Provider<SpeedtrapSDK> speedtrapSDKProvider) {
    this.contextProvider = contextProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.authenticationStatusModelProvider = authenticationStatusModelProvider;
    this.trackingModelProvider = trackingModelProvider;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    this.firebaseProvider = firebaseProvider;
    this.speedtrapSDKProvider = speedtrapSDKProvider;
  }

  @Override
  public TrackingController get() {
    // Each call builds a new TrackingController, so this factory on its own keeps no single shared
    // controller.
    return provideInstance(contextProvider, applicationStatusModelProvider, authenticationStatusModelProvider, trackingModelProvider, googleAnalyticsProvider, firebaseProvider, speedtrapSDKProvider);
  }

  public static TrackingController provideInstance(Provider<Context> contextProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<ITrackingModel> trackingModelProvider,
      Provider<GoogleAnalyticsSDK> googleAnalyticsProvider,
      Provider<FirebaseSDK> firebaseProvider, Provider<SpeedtrapSDK> speedtrapSDKProvider) {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // Context first and SpeedtrapSDK last; if one provider throws, the later ones are never asked
    // and no controller is built.
    return new TrackingController(contextProvider.get(), applicationStatusModelProvider.get(), authenticationStatusModelProvider.get(), trackingModelProvider.get(), googleAnalyticsProvider.get(), firebaseProvider.get(), speedtrapSDKProvider.get());
  }

  public static TrackingController_Factory create(Provider<Context> contextProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<IAuthenticationStatusModel> authenticationStatusModelProvider,
      Provider<ITrackingModel> trackingModelProvider,
      Provider<GoogleAnalyticsSDK> googleAnalyticsProvider,
      Provider<FirebaseSDK> firebaseProvider, Provider<SpeedtrapSDK> speedtrapSDKProvider) {
    // Returns a new factory on every call, unlike the dependency-free factories that share one
    // INSTANCE, because each factory holds its own providers.
    return new TrackingController_Factory(contextProvider, applicationStatusModelProvider, authenticationStatusModelProvider, trackingModelProvider, googleAnalyticsProvider, firebaseProvider, speedtrapSDKProvider);
  }

  public static TrackingController newTrackingController(Context context,
      IApplicationStatusModel applicationStatusModel,
      IAuthenticationStatusModel authenticationStatusModel, ITrackingModel trackingModel,
      GoogleAnalyticsSDK googleAnalytics, FirebaseSDK firebase, SpeedtrapSDK speedtrapSdk) {
    // Skips providers entirely; the caller is responsible for resolving all seven arguments.
    return new TrackingController(context, applicationStatusModel, authenticationStatusModel, trackingModel, googleAnalytics, firebase, speedtrapSdk);
  }
}

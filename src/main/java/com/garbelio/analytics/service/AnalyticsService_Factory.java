/*
 * Builds AnalyticsService objects from eight providers: two API clients, five analytics SDK
 * wrappers and an IConsentManager. The constructor, usually reached through create, stores the
 * providers. Each later get() call asks every provider for a value and hands all eight to
 * newInstance, which calls the AnalyticsService constructor. The providers are the only state and
 * are fixed once the constructor has run, so one factory can serve many get() calls.
 */
package com.garbelio.analytics.service;

import com.garbelio.analytics.apis.AwinAnalyticsAPI;
import com.garbelio.analytics.apis.RichRelevanceAPI;
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK;
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK;
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK;
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK;
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK;
import com.garbelio.consent.IConsentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  /**
   * There is one provider per AnalyticsService constructor parameter, declared in the same order
   * as that constructor's parameter list so that get() can pass the values positionally.
   */
  private final Provider<AwinAnalyticsAPI> awinAnalyticsAPIProvider;

  private final Provider<RichRelevanceAPI> richRelevanceAPIProvider;

  private final Provider<AppsFlyerAnalyticsSDK> appsFlyerAnalyticsSDKProvider;

  private final Provider<CelebrusAnalyticsSDK> celebrusAnalyticsSDKProvider;

  private final Provider<SolraRenAnalyticsSDK> solraRenAnalyticsSDKProvider;

  private final Provider<FacebookAnalyticsSDK> facebookAnalyticsSDKProvider;

  private final Provider<FirebaseAnalyticsSDK> firebaseAnalyticsSDKProvider;

  /**
   * The name is consentMonitorProvider but the type is Provider<IConsentManager>; it feeds the
   * last constructor argument.
   */
  private final Provider<IConsentManager> consentMonitorProvider;

  public AnalyticsService_Factory(Provider<AwinAnalyticsAPI> awinAnalyticsAPIProvider,
      Provider<RichRelevanceAPI> richRelevanceAPIProvider,
      Provider<AppsFlyerAnalyticsSDK> appsFlyerAnalyticsSDKProvider,
      Provider<CelebrusAnalyticsSDK> celebrusAnalyticsSDKProvider,
      Provider<SolraRenAnalyticsSDK> solraRenAnalyticsSDKProvider,
      Provider<FacebookAnalyticsSDK> facebookAnalyticsSDKProvider,
      Provider<FirebaseAnalyticsSDK> firebaseAnalyticsSDKProvider,
      Provider<IConsentManager> consentMonitorProvider) {
    this.awinAnalyticsAPIProvider = awinAnalyticsAPIProvider;
    this.richRelevanceAPIProvider = richRelevanceAPIProvider;
    this.appsFlyerAnalyticsSDKProvider = appsFlyerAnalyticsSDKProvider;
    this.celebrusAnalyticsSDKProvider = celebrusAnalyticsSDKProvider;
    this.solraRenAnalyticsSDKProvider = solraRenAnalyticsSDKProvider;
    this.facebookAnalyticsSDKProvider = facebookAnalyticsSDKProvider;
    this.firebaseAnalyticsSDKProvider = firebaseAnalyticsSDKProvider;
    this.consentMonitorProvider = consentMonitorProvider;
  }

  /**
   * Calls each provider's get() once, left to right as Java evaluates arguments. A provider that
   * throws stops the build, and the providers after it are not queried. Each call makes a new
   * AnalyticsService because newInstance uses new; two calls share a dependency object only if its
   * provider returns the same instance.
   */
  @Override
  public AnalyticsService get() {
    return newInstance(awinAnalyticsAPIProvider.get(), richRelevanceAPIProvider.get(), appsFlyerAnalyticsSDKProvider.get(), celebrusAnalyticsSDKProvider.get(), solraRenAnalyticsSDKProvider.get(), facebookAnalyticsSDKProvider.get(), firebaseAnalyticsSDKProvider.get(), consentMonitorProvider.get());
  }

  /**
   * Static entry point that only calls the constructor and adds no checks. A null provider is
   * accepted here and fails with a NullPointerException only when get() dereferences it.
   */
  public static AnalyticsService_Factory create(
      Provider<AwinAnalyticsAPI> awinAnalyticsAPIProvider,
      Provider<RichRelevanceAPI> richRelevanceAPIProvider,
      Provider<AppsFlyerAnalyticsSDK> appsFlyerAnalyticsSDKProvider,
      Provider<CelebrusAnalyticsSDK> celebrusAnalyticsSDKProvider,
      Provider<SolraRenAnalyticsSDK> solraRenAnalyticsSDKProvider,
      Provider<FacebookAnalyticsSDK> facebookAnalyticsSDKProvider,
      Provider<FirebaseAnalyticsSDK> firebaseAnalyticsSDKProvider,
      Provider<IConsentManager> consentMonitorProvider) {
    return new AnalyticsService_Factory(awinAnalyticsAPIProvider, richRelevanceAPIProvider, appsFlyerAnalyticsSDKProvider, celebrusAnalyticsSDKProvider, solraRenAnalyticsSDKProvider, facebookAnalyticsSDKProvider, firebaseAnalyticsSDKProvider, consentMonitorProvider);
  }

  /**
   * Builds directly from ready values without providers, for callers that already hold the
   * dependencies. The argument order must match the AnalyticsService constructor.
   */
  public static AnalyticsService newInstance(AwinAnalyticsAPI awinAnalyticsAPI,
      RichRelevanceAPI richRelevanceAPI, AppsFlyerAnalyticsSDK appsFlyerAnalyticsSDK,
      CelebrusAnalyticsSDK celebrusAnalyticsSDK,
      SolraRenAnalyticsSDK solraRenAnalyticsSDK,
      FacebookAnalyticsSDK facebookAnalyticsSDK, FirebaseAnalyticsSDK firebaseAnalyticsSDK,
      IConsentManager consentMonitor) {
    return new AnalyticsService(awinAnalyticsAPI, richRelevanceAPI, appsFlyerAnalyticsSDK, celebrusAnalyticsSDK, solraRenAnalyticsSDK, facebookAnalyticsSDK, firebaseAnalyticsSDK, consentMonitor);
  }
}

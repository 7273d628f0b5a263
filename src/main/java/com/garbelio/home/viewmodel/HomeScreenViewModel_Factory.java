/*
 * Builds HomeScreenViewModel instances from twelve javax.inject providers, one per constructor
 * dependency. The constructor stores the providers without calling them. Each get() pulls one
 * value from every provider in order and passes them to newInstance(), which runs the
 * HomeScreenViewModel constructor. Nothing is cached, so every get() yields a new model, and
 * whether models share a dependency depends on the providers alone.
 */
package com.garbelio.home.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.offer.ISelectedOffer;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.GetOffersTypeUseCase;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Being a Dagger Factory makes it a Provider of HomeScreenViewModel, so the graph can hold it
 * wherever that provider is needed and call get() for each request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  /**
   * There are twelve provider fields, each set once by the constructor and read only by get(). A
   * null provider is not caught here and fails with a NullPointerException at the first get().
   */
  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<IConfigurationStatusModel> configurationStatusModelProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider;

  private Provider<ISelectedOffer> selectedOfferProvider;

  private Provider<IConstructorSdk> constructorSdkProvider;

  private Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider;

  /**
   * Calls none of the providers, so a provider that would throw is not touched until get() runs.
   * The parameter order matches the argument order used in get() and newInstance().
   */
  public HomeScreenViewModel_Factory(Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IConfigurationStatusModel> configurationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<GetOffersTypeUseCase> getOffersTypeUseCaseProvider,
      Provider<ISelectedOffer> selectedOfferProvider,
      Provider<IConstructorSdk> constructorSdkProvider,
      Provider<IFeatureRemoteDataSource> featureRemoteDataSourceProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.configurationStatusModelProvider = configurationStatusModelProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.getOffersTypeUseCaseProvider = getOffersTypeUseCaseProvider;
    this.selectedOfferProvider = selectedOfferProvider;
    this.constructorSdkProvider = constructorSdkProvider;
    this.featureRemoteDataSourceProvider = featureRemoteDataSourceProvider;
  }

  /**
   * Each call returns a distinct HomeScreenViewModel. Whether its dependencies are fresh or shared
   * with earlier models follows from what each provider returns.
   */
  @Override
  public HomeScreenViewModel get() {
    // Arguments are evaluated left to right, so configurationRepositoryProvider.get() runs first
    // and featureRemoteDataSourceProvider.get() runs twelfth. If the third provider,
    // sessionRepositoryProvider, throws, the remaining nine are never called and no model is
    // built.
    return newInstance(configurationRepositoryProvider.get(), configurationStatusModelProvider.get(), sessionRepositoryProvider.get(), analyticsServiceProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), navigationRepositoryProvider.get(), sessionInterceptorProvider.get(), getOffersTypeUseCaseProvider.get(), selectedOfferProvider.get(), constructorSdkProvider.get(), featureRemoteDataSourceProvider.get());
  }

  /**
   * Can be called with ready instances to build a model without any providers. Because get()
   * routes through it, both paths end in one constructor call with the same argument order.
   */
  public static HomeScreenViewModel newInstance(IConfigurationRepository configurationRepository,
      IConfigurationStatusModel configurationStatusModel, SessionRepository sessionRepository,
      AnalyticsService analyticsService, IToolbarRepository toolbarRepository,
      ISecureScreenRepository secureScreenRepository, INavigationRepository navigationRepository,
      SessionInterceptor sessionInterceptor, GetOffersTypeUseCase getOffersTypeUseCase,
      ISelectedOffer selectedOffer, IConstructorSdk constructorSdk,
      IFeatureRemoteDataSource featureRemoteDataSource) {
    // Passes each argument through unchanged and in constructor order. Nulls are not checked here
    // and reach the HomeScreenViewModel constructor as given.
    return new HomeScreenViewModel(configurationRepository, configurationStatusModel, sessionRepository, analyticsService, toolbarRepository, secureScreenRepository, navigationRepository, sessionInterceptor, getOffersTypeUseCase, selectedOffer, constructorSdk, featureRemoteDataSource);
  }
}

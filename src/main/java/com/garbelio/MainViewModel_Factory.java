/*
 * Builds MainViewModel from fourteen dependencies covering home screen, analytics, session,
 * configuration, help, sorry-page, offer and application-status sources. create() or the
 * constructor stores one provider per dependency. get() resolves all of them and passes the values
 * to newInstance, which calls MainViewModel's constructor. newInstance can also be called directly
 * with ready values, which skips the providers.
 */
package com.garbelio;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository;
import com.garbelio.domain.repository.offer.ISelectedOffer;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetOfferByIDUseCase;
import com.garbelio.domain.usecase.GetOffersUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.interceptor.IApplicationStatusModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() constructs a distinct MainViewModel, because newInstance always calls new. Any
 * sharing of the objects inside it comes from how the providers are bound.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * These providers are assigned by the constructor; get() depends on them being set before it
   * is called.
   */
  private Provider<IHomeScreenRepository> homeScreenRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  private Provider<GetOfferByIDUseCase> getOfferByIDUseCaseProvider;

  private Provider<GetOffersUseCase> getOffersUseCaseProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<ISelectedOffer> selectedOfferProvider;

  private Provider<IApplicationStatusModel> applicationStatusModelProvider;

  private Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider;

  /**
   * Stores the fourteen providers without calling any. Parameter order matches create() and the
   * field list, and since each type differs, a swapped argument fails to compile.
   */
  public MainViewModel_Factory(Provider<IHomeScreenRepository> homeScreenRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider,
      Provider<GetOfferByIDUseCase> getOfferByIDUseCaseProvider,
      Provider<GetOffersUseCase> getOffersUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ISelectedOffer> selectedOfferProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider) {
    // A null provider is stored as is and only surfaces as a NullPointerException when get() calls
    // it.
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
    this.getOfferByIDUseCaseProvider = getOfferByIDUseCaseProvider;
    this.getOffersUseCaseProvider = getOffersUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.selectedOfferProvider = selectedOfferProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.firebaseRemoteConfigurationDataSourceProvider = firebaseRemoteConfigurationDataSourceProvider;
  }

  /**
   * Plain static entry point that forwards all fourteen providers unchanged to the constructor.
   */
  public static MainViewModel_Factory create(
      Provider<IHomeScreenRepository> homeScreenRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider,
      Provider<GetOfferByIDUseCase> getOfferByIDUseCaseProvider,
      Provider<GetOffersUseCase> getOffersUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ISelectedOffer> selectedOfferProvider,
      Provider<IApplicationStatusModel> applicationStatusModelProvider,
      Provider<FirebaseRemoteConfigurationDataSource> firebaseRemoteConfigurationDataSourceProvider) {
    return new MainViewModel_Factory(homeScreenRepositoryProvider, analyticsServiceProvider, sessionInterceptorProvider, configurationRepositoryProvider, checkPathIsDepartmentUseCaseProvider, getHelpContentFromIdUseCaseProvider, secureScreenRepositoryProvider, getSorryPageContentUseCaseProvider, getOfferByIDUseCaseProvider, getOffersUseCaseProvider, sessionRepositoryProvider, selectedOfferProvider, applicationStatusModelProvider, firebaseRemoteConfigurationDataSourceProvider);
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved left to right in declaration order, home screen first and the
    // Firebase data source last. If any get() throws, the later providers are not called and no
    // MainViewModel is built. Because this runs on every call, providers that create new objects
    // give each view model its own dependencies.
    return newInstance(homeScreenRepositoryProvider.get(), analyticsServiceProvider.get(), sessionInterceptorProvider.get(), configurationRepositoryProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), secureScreenRepositoryProvider.get(), getSorryPageContentUseCaseProvider.get(), getOfferByIDUseCaseProvider.get(), getOffersUseCaseProvider.get(), sessionRepositoryProvider.get(), selectedOfferProvider.get(), applicationStatusModelProvider.get(), firebaseRemoteConfigurationDataSourceProvider.get());
  }

  /**
   * Builds the view model directly from resolved values. The arguments are positional and are
   * passed on in exactly this order, with no null checks here.
   */
  public static MainViewModel newInstance(IHomeScreenRepository homeScreenRepository,
      AnalyticsService analyticsService, SessionInterceptor sessionInterceptor,
      IConfigurationRepository configurationRepository,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      ISecureScreenRepository secureScreenRepository,
      GetSorryPageContentUseCase getSorryPageContentUseCase,
      GetOfferByIDUseCase getOfferByIDUseCase, GetOffersUseCase getOffersUseCase,
      SessionRepository sessionRepository, ISelectedOffer selectedOffer,
      IApplicationStatusModel applicationStatusModel,
      FirebaseRemoteConfigurationDataSource firebaseRemoteConfigurationDataSource) {
    // MainViewModel's constructor receives the same values in the same order, so adding a
    // dependency means changing newInstance, get(), create(), the constructor and the fields
    // together.
    return new MainViewModel(homeScreenRepository, analyticsService, sessionInterceptor, configurationRepository, checkPathIsDepartmentUseCase, getHelpContentFromIdUseCase, secureScreenRepository, getSorryPageContentUseCase, getOfferByIDUseCase, getOffersUseCase, sessionRepository, selectedOffer, applicationStatusModel, firebaseRemoteConfigurationDataSource);
  }
}

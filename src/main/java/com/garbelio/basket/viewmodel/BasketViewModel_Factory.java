/*
 * Produces BasketViewModel objects from nineteen providers covering web view scripting,
 * configuration, session, basket data, analytics, consent, navigation, toolbar, downloads and help
 * or sorry-page content. The constructor, normally reached through create, stores each provider in
 * a field. get() then draws one value from every provider and passes all nineteen to newInstance,
 * which calls the BasketViewModel constructor. The provider fields are the only state and nothing
 * after the constructor writes them, so a single factory can be asked for many view models.
 */
package com.garbelio.basket.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.basket.BasketRepository;
import com.garbelio.domain.repository.modal.IBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.garbelio.platform.utils.IExternalWebContentHandler;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.webview.script.WebViewJSInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() is the single method callers use to obtain a fully
 * built BasketViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  /**
   * These fields are not final; the constructor, which create calls, assigns them.
   */
  private Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  /**
   * Configuration comes from two providers, this remote repository and localConfigurationProvider,
   * and both are passed to every new view model.
   */
  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  /**
   * SessionInterceptor and SessionRepository come from separate providers, this one and
   * sessionRepositoryProvider, and reach the view model as two distinct arguments.
   */
  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  /**
   * Typed to the AnalyticsService that AnalyticsService_Factory constructs. The view model also
   * gets an IConsentManager of its own through consentManagerProvider below.
   */
  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  /**
   * ApplicationStatusModel is a domain model rather than a service, yet it is supplied through a
   * provider like the rest, so each get() fetches whatever instance that provider returns at that
   * moment.
   */
  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<INetworkUtils> networkUtilsProvider;

  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  /**
   * Like the two use-case providers after it, the download use case is queried on every get()
   * call, not once when the factory is built.
   */
  private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  /**
   * Stores the providers exactly as given, without null checks. Their order matches the
   * BasketViewModel constructor parameters, and create, get and newInstance all repeat that same
   * order.
   */
  public BasketViewModel_Factory(Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    // Assignment order follows parameter order; it has no effect on behaviour because no field is
    // read during construction.
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.bottomSheetRepositoryProvider = bottomSheetRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
  }

  /**
   * Static method with the same parameters and order as the constructor that does nothing but call
   * it. Adding a dependency means changing this list, the constructor, the fields, get() and
   * newInstance together.
   */
  public static BasketViewModel_Factory create(
      Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    return new BasketViewModel_Factory(webViewJSInterfaceProvider, configurationRepositoryProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, basketRepositoryProvider, analyticsServiceProvider, consentManagerProvider, bottomSheetRepositoryProvider, applicationStatusModelProvider, sessionRepositoryProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider);
  }

  /**
   * Queries the nineteen providers once each, left to right. Each call builds a new
   * BasketViewModel; two calls share a dependency object only where its provider returns the same
   * instance twice.
   */
  @Override
  public BasketViewModel get() {
    // Arguments are evaluated in order. If a provider throws, for example the twelfth,
    // networkUtilsProvider, the first eleven have already been queried, the remaining seven are
    // not, and no view model is created. A null provider field fails the same way with a
    // NullPointerException.
    return newInstance(webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), basketRepositoryProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  /**
   * Builds a BasketViewModel from ready objects without using providers. It is the only place this
   * class calls the BasketViewModel constructor, so both get() and any direct caller go through
   * it.
   */
  public static BasketViewModel newInstance(WebViewJSInterface webViewJSInterface,
      IConfigurationRepository configurationRepository,
      IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor,
      BasketRepository basketRepository, AnalyticsService analyticsService,
      IConsentManager consentManager, IBottomSheetRepository bottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      IDownloadFileUseCase downloadFileUseCase, GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase) {
    // Hands every argument through unchanged, nulls included; this method adds no checks of its
    // own.
    return new BasketViewModel(webViewJSInterface, configurationRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, basketRepository, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

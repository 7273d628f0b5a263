/*
 * Assembles MyAccountViewModel for Dagger from twenty dependencies. The constructor, or the
 * equivalent static create(), stores one provider per dependency. get() asks every provider for a
 * value and hands the twenty results to newInstance, which calls the view model constructor. The
 * same parameter order runs through the constructor, create, get and newInstance and must match
 * MyAccountViewModel's constructor, so adding, removing or reordering a dependency means editing
 * all four in step. No field changes after construction, so one factory can serve repeated get()
 * calls.
 */
package com.garbelio.myaccount.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.modal.IBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.garbelio.login.usecase.SignOutUseCase;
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  /**
   * Each of the twenty provider fields is assigned once in the constructor and only read
   * afterwards. Holding providers instead of objects defers every lookup until get() runs, so
   * building the factory fetches no dependency.
   */
  private Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  /**
   * This provider is sixth in the order and is separate from sessionRepositoryProvider, which is
   * third. Both must keep their positions in every argument list.
   */
  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  /**
   * ApplicationStatusModel also comes through a provider, so the view model gets whatever instance
   * the provider returns when get() runs, not one captured when the factory was built.
   */
  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private Provider<SignOutUseCase> signOutUseCaseProvider;

  private Provider<INetworkUtils> networkUtilsProvider;

  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  /**
   * AccountSettingsViewModel_Factory uses IToolbarRepository, INavigationRepository,
   * SignOutUseCase, BiometricsFlowHandler, SessionRepository and AnalyticsService too, but in a
   * different order, so argument lists cannot be copied between the two factories.
   */
  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  /**
   * This is the last dependency. It is the final argument in every list, including the view model
   * constructor call in newInstance.
   */
  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  /**
   * Makes no null checks: a null provider is stored as is and only fails, with a
   * NullPointerException, when get() reaches it.
   */
  public MyAccountViewModel_Factory(Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.bottomSheetRepositoryProvider = bottomSheetRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
  }

  /**
   * Has the same parameters and order as the constructor and neither caches nor validates, so two
   * calls with the same providers return two separate factories.
   */
  public static MyAccountViewModel_Factory create(
      Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    // Passes the providers through without calling get() on any of them, so create() triggers no
    // dependency lookups.
    return new MyAccountViewModel_Factory(webViewJSInterfaceProvider, configurationRepositoryProvider, sessionRepositoryProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, bottomSheetRepositoryProvider, applicationStatusModelProvider, signOutUseCaseProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, secureScreenRepositoryProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider);
  }

  @Override
  public MyAccountViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried from
    // webViewJSInterfaceProvider through getSorryPageContentUseCaseProvider. If one throws, the
    // ones after it are never called and no view model is built, though the earlier providers have
    // already been called. Every call constructs a new MyAccountViewModel; whether its
    // dependencies are shared with earlier calls depends on each provider's binding.
    return newInstance(webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), sessionRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), signOutUseCaseProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, skipping the
   * providers, so a caller holding the instances needs no factory object.
   */
  public static MyAccountViewModel newInstance(WebViewJSInterface webViewJSInterface,
      IConfigurationRepository configurationRepository, SessionRepository sessionRepository,
      IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor,
      AnalyticsService analyticsService, IConsentManager consentManager,
      IBottomSheetRepository bottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SignOutUseCase signOutUseCase,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IToolbarRepository toolbarRepository, ISecureScreenRepository secureScreenRepository,
      INavigationRepository navigationRepository, IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase) {
    // All twenty parameters have different declared types. They are passed through unchanged, in
    // the order they are declared.
    return new MyAccountViewModel(webViewJSInterface, configurationRepository, sessionRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, signOutUseCase, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, secureScreenRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

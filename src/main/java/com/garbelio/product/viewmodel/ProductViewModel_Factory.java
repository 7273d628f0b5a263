/*
 * Builds ProductViewModel from twenty-one injected dependencies. The constructor, or the
 * equivalent static create(), only stores one Provider per dependency. Each get() then resolves
 * every provider in a fixed order and hands the results to newInstance, which calls the ViewModel
 * constructor. The same parameter order is kept in the constructor, create(), get() and
 * newInstance, so a change to ProductViewModel's constructor needs matching edits in all four
 * places.
 */
package com.garbelio.product.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.modal.IBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.IBasketRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.garbelio.platform.utils.IExternalWebContentHandler;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.product.usecase.ShareProductUseCase;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.webview.script.WebViewJSInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata without a scope marks the factory as unscoped, so nothing is cached and each get()
 * returns a new ProductViewModel. QualifierMetadata without entries means no dependency here is
 * resolved through a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  /**
   * Each field holds a Provider rather than the dependency itself. A dependency is therefore only
   * fetched when get() runs, not when the factory is built.
   */
  private Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  /**
   * Like every other provider, it is queried again on each get(), so each ViewModel receives
   * whatever handle the provider returns at that moment.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  private Provider<IBasketRepository> basketRepositoryProvider;

  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  /**
   * ApplicationStatusModel is injected as a concrete class rather than an interface, but it is
   * still reached through a Provider and resolved on each get().
   */
  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private Provider<ShareProductUseCase> shareProductUseCaseProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<INetworkUtils> networkUtilsProvider;

  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependency. Providers are not null-checked here. A null provider only fails, with a
   * NullPointerException, when get() tries to resolve it.
   */
  public ProductViewModel_Factory(Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<ShareProductUseCase> shareProductUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    // The fields are assigned once here and nowhere else in this class, so every later get() reads
    // the same twenty-one providers.
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.bottomSheetRepositoryProvider = bottomSheetRepositoryProvider;
    this.applicationStatusModelProvider = applicationStatusModelProvider;
    this.shareProductUseCaseProvider = shareProductUseCaseProvider;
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
   * Static equivalent of the constructor, with the same argument order. Each call allocates a new
   * factory, and no instance is shared between calls.
   */
  public static ProductViewModel_Factory create(
      Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<IBasketRepository> basketRepositoryProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<ShareProductUseCase> shareProductUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    return new ProductViewModel_Factory(webViewJSInterfaceProvider, savedStateHandleProvider, configurationRepositoryProvider, localConfigurationProvider, basketRepositoryProvider, externalWebContentHandlerProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, bottomSheetRepositoryProvider, applicationStatusModelProvider, shareProductUseCaseProvider, sessionRepositoryProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider);
  }

  /**
   * Arguments are evaluated left to right, so webViewJSInterfaceProvider.get() runs first,
   * savedStateHandleProvider.get() second, and getSorryPageContentUseCaseProvider.get()
   * twenty-first. If, for example, the tenth provider (bottom sheet repository) throws, only the
   * first nine have been resolved, the remaining eleven are never asked, and no ProductViewModel
   * is created.
   */
  @Override
  public ProductViewModel get() {
    return newInstance(webViewJSInterfaceProvider.get(), savedStateHandleProvider.get(), configurationRepositoryProvider.get(), localConfigurationProvider.get(), basketRepositoryProvider.get(), externalWebContentHandlerProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), shareProductUseCaseProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  /**
   * Builds the ViewModel directly from dependencies already in hand, bypassing the providers, and
   * adds no checks of its own. All twenty-one parameter types differ from one another, so an
   * ordering mistake against ProductViewModel's constructor fails to compile rather than wiring a
   * dependency into the wrong slot.
   */
  public static ProductViewModel newInstance(WebViewJSInterface webViewJSInterface,
      SavedStateHandle savedStateHandle, IConfigurationRepository configurationRepository,
      ILocalConfiguration localConfiguration, IBasketRepository basketRepository,
      IExternalWebContentHandler externalWebContentHandler,
      SessionInterceptor sessionInterceptor, AnalyticsService analyticsService,
      IConsentManager consentManager, IBottomSheetRepository bottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, ShareProductUseCase shareProductUseCase,
      SessionRepository sessionRepository, INetworkUtils networkUtils,
      BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      IDownloadFileUseCase downloadFileUseCase, GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase) {
    // Arguments pass straight through, so a null dependency reaches ProductViewModel unchanged.
    return new ProductViewModel(webViewJSInterface, savedStateHandle, configurationRepository, localConfiguration, basketRepository, externalWebContentHandler, sessionInterceptor, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, shareProductUseCase, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

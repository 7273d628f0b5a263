/*
 * Builds ModalWebViewModel instances for dependency injection. The constructor stores nineteen
 * providers, one per dependency. get() asks each provider for a value in the constructor's
 * parameter order and hands the results to newInstance, which calls the ModalWebViewModel
 * constructor. No dependency is resolved until get() runs, and each call resolves all nineteen
 * again. Whether two models share a dependency therefore depends on how each provider is scoped.
 * Compared with WebViewModel_Factory, this factory puts the script interface first and adds a
 * toolbar repository.
 */
package com.garbelio.webview.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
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
 * Implements Dagger's Factory contract so the graph can use it as a Provider of ModalWebViewModel;
 * the metadata annotations carry no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModalWebViewModel_Factory implements Factory<ModalWebViewModel> {
  /**
   * Held as a Provider so nothing is created until get() runs; each field below follows the same
   * pattern for one constructor dependency.
   */
  private final Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  /**
   * Resolved once per get() call like the rest, so each new model receives whatever this provider
   * yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConsentManager> consentManagerProvider;

  private final Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<INetworkUtils> networkUtilsProvider;

  private final Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  private final Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  /**
   * The toolbar repository is the one dependency that neither WebViewModel_Factory nor
   * TVGBaseWebViewModel_Factory takes.
   */
  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private final Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  /**
   * Stores the providers without calling them. The parameter order matches newInstance position
   * for position. A new dependency must therefore be added at the same place in the fields, this
   * constructor, get() and newInstance.
   */
  public ModalWebViewModel_Factory(Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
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
    // Plain assignments with no null checks, so a null provider is only noticed when get() calls
    // it and throws a NullPointerException.
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.externalWebContentHandlerProvider = externalWebContentHandlerProvider;
    this.localConfigurationProvider = localConfigurationProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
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
   * Creates a new model on every call and keeps no reference to it.
   */
  @Override
  public ModalWebViewModel get() {
    // Java evaluates arguments left to right, so the providers run from the script interface
    // through the sorry-page use case in order. If one throws, the later ones are never called and
    // no model is built.
    return newInstance(webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), savedStateHandleProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  /**
   * Static entry point for a caller that already holds all nineteen dependencies; get() routes
   * through it, so both paths construct the model the same way.
   */
  public static ModalWebViewModel newInstance(WebViewJSInterface webViewJSInterface,
      IConfigurationRepository configurationRepository, SavedStateHandle savedStateHandle,
      IExternalWebContentHandler externalWebContentHandler, ILocalConfiguration localConfiguration,
      SessionInterceptor sessionInterceptor, AnalyticsService analyticsService,
      IConsentManager consentManager, IBottomSheetRepository bottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase) {
    // Passes every argument straight through with no checks or defaults, leaving any validation,
    // including null handling, to the ModalWebViewModel constructor.
    return new ModalWebViewModel(webViewJSInterface, configurationRepository, savedStateHandle, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

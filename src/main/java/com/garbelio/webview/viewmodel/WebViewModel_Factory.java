/*
 * Builds WebViewModel instances for dependency injection. The constructor stores eighteen
 * providers, and get() resolves each one in parameter order, then passes the values to
 * newInstance, which calls the WebViewModel constructor. Each call resolves every provider again
 * and returns a new model. It takes the same dependencies as ModalWebViewModel_Factory except the
 * toolbar repository, and lists the configuration repository before the script interface.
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
 * Implements Dagger's Factory contract so the graph can use it as a Provider of WebViewModel; the
 * metadata annotations carry no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewModel_Factory implements Factory<WebViewModel> {
  /**
   * Listed first here, whereas ModalWebViewModel_Factory puts the script interface first, so code
   * copied between the two factories must keep each file's own order.
   */
  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  /**
   * Resolved once per get() call, so each new model receives whatever this provider yields at that
   * moment.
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

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  private final Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private final Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  /**
   * Stores the providers without calling them. The parameter order matches newInstance position
   * for position. A new dependency must be added at the same place in the fields, this
   * constructor, get() and newInstance.
   */
  public WebViewModel_Factory(Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<WebViewJSInterface> webViewJSInterfaceProvider,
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
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    // Plain assignments with no null checks; a null provider fails with a NullPointerException
    // only when get() calls it.
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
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
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
  }

  /**
   * Returns a new model on every call and keeps no reference to it.
   */
  @Override
  public WebViewModel get() {
    // Arguments are evaluated left to right, from the configuration repository to the sorry-page
    // use case. If any provider throws, the later ones are skipped and no model is built.
    return newInstance(configurationRepositoryProvider.get(), webViewJSInterfaceProvider.get(), savedStateHandleProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  /**
   * Static path for a caller that already holds all eighteen dependencies; get() routes through
   * it, so both build the model identically.
   */
  public static WebViewModel newInstance(IConfigurationRepository configurationRepository,
      WebViewJSInterface webViewJSInterface, SavedStateHandle savedStateHandle,
      IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor,
      AnalyticsService analyticsService, IConsentManager consentManager,
      IBottomSheetRepository bottomSheetRepository, ApplicationStatusModel applicationStatusModel,
      SessionRepository sessionRepository, INetworkUtils networkUtils,
      BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      INavigationRepository navigationRepository, IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase) {
    // Forwards every argument unchanged, leaving any validation, including null handling, to the
    // WebViewModel constructor.
    return new WebViewModel(configurationRepository, webViewJSInterface, savedStateHandle, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

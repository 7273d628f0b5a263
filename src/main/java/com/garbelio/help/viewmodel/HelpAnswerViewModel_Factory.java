/*
 * Builds HelpAnswerViewModel for Dagger from twenty dependencies. These are a SavedStateHandle,
 * toolbar, help, navigation, bottom-sheet and session repositories, two configuration sources, a
 * web-view script interface, an external web-content handler, a session interceptor, analytics,
 * consent, an application status model, network utilities, a biometrics handler and four use
 * cases. The constructor only records the providers. Each get() resolves every provider once, in
 * declaration order, and hands the values by position to newInstance, which calls the view model's
 * constructor. Nothing is cached, so every get() yields a new view model.
 */
package com.garbelio.help.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.repository.help.IHelpRepository;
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
 * Implements Factory<HelpAnswerViewModel>, so Dagger can call get() wherever the view model is
 * requested without knowing its constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpAnswerViewModel_Factory implements Factory<HelpAnswerViewModel> {
  /**
   * The providers are plain private fields, assigned once by the constructor.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<IHelpRepository> helpRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  /**
   * Supplies the script interface object that becomes the view model's fifth constructor argument.
   */
  private Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  /**
   * Two configuration dependencies come from the same package: this repository and the
   * ILocalConfiguration provider below. They are resolved separately, sixth and eighth.
   */
  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  /**
   * Resolved fourteenth, just after the application status model. SessionInterceptor, resolved
   * ninth, is a separate binding.
   */
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<INetworkUtils> networkUtilsProvider;

  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  /**
   * First of the four use-case providers. With the three that follow, it fills the last four
   * constructor parameters.
   */
  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  /**
   * Typed by an interface, unlike the three concrete use-case classes around it. Its
   * implementation is whatever Dagger binds for IDownloadFileUseCase.
   */
  private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  /**
   * The parameter order matches the field order, the argument order in get() and the parameter
   * order in newInstance. Adding a dependency means inserting it at the same position in each
   * list.
   */
  public HelpAnswerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<IHelpRepository> helpRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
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
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    // The assignments do no null checks, so a null provider only shows up later, as a
    // NullPointerException when get() dereferences it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.helpRepositoryProvider = helpRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.webViewJSInterfaceProvider = webViewJSInterfaceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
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
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
  }

  /**
   * Every call resolves all twenty providers, even a scoped one that returns the same object each
   * time. The view model itself is always constructed anew.
   */
  @Override
  public HelpAnswerViewModel get() {
    // Java evaluates these arguments left to right, so savedStateHandleProvider is queried first
    // and getSorryPageContentUseCaseProvider last. An exception from any provider aborts the call
    // before the constructor runs, and the providers after it are never queried.
    return newInstance(savedStateHandleProvider.get(), toolbarRepositoryProvider.get(), helpRepositoryProvider.get(), navigationRepositoryProvider.get(), webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  /**
   * Static, so component code that already holds resolved values can build the view model without
   * a factory instance. It does no checks of its own and forwards each argument unchanged.
   */
  public static HelpAnswerViewModel newInstance(SavedStateHandle savedStateHandle,
      IToolbarRepository toolbarRepository, IHelpRepository helpRepository,
      INavigationRepository navigationRepository, WebViewJSInterface webViewJSInterface,
      IConfigurationRepository configurationRepository,
      IExternalWebContentHandler externalWebContentHandler, ILocalConfiguration localConfiguration,
      SessionInterceptor sessionInterceptor, AnalyticsService analyticsService,
      IConsentManager consentManager, IBottomSheetRepository bottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, SessionRepository sessionRepository,
      INetworkUtils networkUtils, BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IDownloadFileUseCase downloadFileUseCase, GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase) {
    // A positional call with twenty arguments in the same order as the parameters above. For
    // example, applicationStatusModel is thirteenth and must stay thirteenth in the view model's
    // constructor.
    return new HelpAnswerViewModel(savedStateHandle, toolbarRepository, helpRepository, navigationRepository, webViewJSInterface, configurationRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

/*
 * Builds SignInWebViewModel instances from twenty dependencies, each kept behind a javax.inject
 * Provider. The injection graph calls create once with all twenty providers, and the constructor
 * stores them. Each get call then asks every provider for a value and hands the results to
 * newInstance, which calls the SignInWebViewModel constructor. Values are pulled on each get
 * rather than at construction, so the factory can exist before its dependencies do. Whether two
 * view models share a dependency depends on how each provider is scoped. Parameter order is
 * identical in create, the constructor, get and newInstance, and it must stay that way.
 */
package com.garbelio.login.viewmodel;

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
import com.garbelio.login.usecase.CompleteRegistrationUseCase;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignInWebViewModel_Factory implements Factory<SignInWebViewModel> {
  // Provider fields are assigned by the constructor, which create calls.
  private Provider<SessionRepository> sessionRepositoryProvider;

  // Second argument to the view model. Like every provider here, it is read once per get call, not
  // once per factory.
  private Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  // Fourth argument. Because it is read during get, each new view model receives whatever this
  // provider returns at that moment.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  // A model object, not a service, is still supplied through a Provider, so its value is fetched
  // fresh on every get.
  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

  private Provider<INetworkUtils> networkUtilsProvider;

  // Thirteenth argument. Its place in get and newInstance must match its place in the
  // SignInWebViewModel constructor.
  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  private Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider;

  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider;

  private Provider<IDownloadFileUseCase> downloadFileUseCaseProvider;

  private Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider;

  // Twentieth and last provider. Its get is called only after the other nineteen have produced
  // values.
  private Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider;

  // Stores each provider without calling it, so no dependency is created here. A null provider is
  // not rejected at this point. It would fail with a NullPointerException only when get reaches
  // it.
  public SignInWebViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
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
    this.networkUtilsProvider = networkUtilsProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.checkPathIsDepartmentUseCaseProvider = checkPathIsDepartmentUseCaseProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.completeRegistrationUseCaseProvider = completeRegistrationUseCaseProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
  }

  // Static entry point for building the factory. It does nothing beyond the constructor, so a
  // caller can keep the returned factory and call get as many times as it needs.
  public static SignInWebViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WebViewJSInterface> webViewJSInterfaceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IExternalWebContentHandler> externalWebContentHandlerProvider,
      Provider<ILocalConfiguration> localConfigurationProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<ApplicationStatusModel> applicationStatusModelProvider,
      Provider<INetworkUtils> networkUtilsProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<CheckPathIsDepartmentUseCase> checkPathIsDepartmentUseCaseProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<CompleteRegistrationUseCase> completeRegistrationUseCaseProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    // Every provider has a distinct type, so passing these arguments in the wrong order fails to
    // compile rather than silently mixing up dependencies.
    return new SignInWebViewModel_Factory(sessionRepositoryProvider, webViewJSInterfaceProvider, configurationRepositoryProvider, savedStateHandleProvider, externalWebContentHandlerProvider, localConfigurationProvider, sessionInterceptorProvider, analyticsServiceProvider, consentManagerProvider, bottomSheetRepositoryProvider, applicationStatusModelProvider, networkUtilsProvider, biometricsFlowHandlerProvider, checkPathIsDepartmentUseCaseProvider, toolbarRepositoryProvider, navigationRepositoryProvider, completeRegistrationUseCaseProvider, downloadFileUseCaseProvider, getHelpContentFromIdUseCaseProvider, getSorryPageContentUseCaseProvider);
  }

  // Each call builds a new SignInWebViewModel, and nothing is cached between calls.
  @Override
  public SignInWebViewModel get() {
    // Providers are invoked left to right in argument order. If one throws, the providers before
    // it have already run and no view model is built. For example, a failure in
    // networkUtilsProvider, the twelfth, happens after the first eleven get calls have completed.
    return newInstance(sessionRepositoryProvider.get(), webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), savedStateHandleProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), completeRegistrationUseCaseProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  // Builds the view model from ready values and skips the providers entirely. This suits a caller
  // that already holds every dependency. It does no null checks, so any null argument goes
  // straight into the SignInWebViewModel constructor.
  public static SignInWebViewModel newInstance(SessionRepository sessionRepository,
      WebViewJSInterface webViewJSInterface, IConfigurationRepository configurationRepository,
      SavedStateHandle savedStateHandle, IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration, SessionInterceptor sessionInterceptor,
      AnalyticsService analyticsService, IConsentManager consentManager,
      IBottomSheetRepository bottomSheetRepository,
      ApplicationStatusModel applicationStatusModel, INetworkUtils networkUtils,
      BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      IToolbarRepository toolbarRepository, INavigationRepository navigationRepository,
      CompleteRegistrationUseCase completeRegistrationUseCase,
      IDownloadFileUseCase downloadFileUseCase, GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase) {
    return new SignInWebViewModel(sessionRepository, webViewJSInterface, configurationRepository, savedStateHandle, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, completeRegistrationUseCase, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

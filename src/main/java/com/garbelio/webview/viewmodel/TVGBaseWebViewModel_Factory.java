/*
 * Builds TVGBaseWebViewModel instances for dependency injection. The constructor stores sixteen
 * providers, and get() resolves each one in parameter order before passing the values to
 * newInstance, which calls the model's constructor. Each get() call resolves every provider again
 * and returns a new model. Unlike the modal and plain web view factories, this one takes no
 * saved-state handle, no script interface and no toolbar repository.
 */
package com.garbelio.webview.viewmodel;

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

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract so the graph can use it as a Provider of
 * TVGBaseWebViewModel; the metadata annotations carry no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TVGBaseWebViewModel_Factory implements Factory<TVGBaseWebViewModel> {
  /**
   * Each provider field defers creating its dependency until get() runs, instead of holding a
   * ready instance.
   */
  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private final Provider<ILocalConfiguration> localConfigurationProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<IConsentManager> consentManagerProvider;

  private final Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<ApplicationStatusModel> applicationStatusModelProvider;

  /**
   * The session repository and the session interceptor above are separate dependencies, resolved
   * independently on each get() call.
   */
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
  public TVGBaseWebViewModel_Factory(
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
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<IDownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<GetHelpContentFromIdUseCase> getHelpContentFromIdUseCaseProvider,
      Provider<GetSorryPageContentUseCase> getSorryPageContentUseCaseProvider) {
    // No null checks: a null provider surfaces as a NullPointerException only when get() calls it.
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
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.getHelpContentFromIdUseCaseProvider = getHelpContentFromIdUseCaseProvider;
    this.getSorryPageContentUseCaseProvider = getSorryPageContentUseCaseProvider;
  }

  /**
   * Returns a new model on every call and keeps no reference to it.
   */
  @Override
  public TVGBaseWebViewModel get() {
    // Arguments are evaluated left to right, so the configuration repository is resolved first and
    // the sorry-page use case last. A provider that throws stops the rest from being called, and
    // no model is created.
    return newInstance(configurationRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  /**
   * Static path for a caller that already holds all sixteen dependencies; get() uses it too, so
   * both routes build the model identically.
   */
  public static TVGBaseWebViewModel newInstance(
      IConfigurationRepository configurationRepository,
      IExternalWebContentHandler externalWebContentHandler,
      ILocalConfiguration localConfiguration,
      SessionInterceptor sessionInterceptor,
      AnalyticsService analyticsService,
      IConsentManager consentManager,
      IBottomSheetRepository bottomSheetRepository,
      ApplicationStatusModel applicationStatusModel,
      SessionRepository sessionRepository,
      INetworkUtils networkUtils,
      BiometricsFlowHandler biometricsFlowHandler,
      CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase,
      INavigationRepository navigationRepository,
      IDownloadFileUseCase downloadFileUseCase,
      GetHelpContentFromIdUseCase getHelpContentFromIdUseCase,
      GetSorryPageContentUseCase getSorryPageContentUseCase) {
    // Forwards every argument unchanged, leaving any validation, including null handling, to the
    // TVGBaseWebViewModel constructor.
    return new TVGBaseWebViewModel(configurationRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

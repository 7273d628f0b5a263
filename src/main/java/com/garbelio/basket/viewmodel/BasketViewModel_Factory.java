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
 * Builds a BasketViewModel from nineteen providers; a new instance is created on every call to
 * get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  /**
   * These fields are not final and no constructor or factory method here assigns them, so get
   * fails with a NullPointerException unless they are set in some other way.
   */
  private Provider<WebViewJSInterface> webViewJSInterfaceProvider;

  private Provider<IConfigurationRepository> configurationRepositoryProvider;

  private Provider<IExternalWebContentHandler> externalWebContentHandlerProvider;

  private Provider<ILocalConfiguration> localConfigurationProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  private Provider<ApplicationStatusModel> applicationStatusModelProvider;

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
   * Each provider is resolved in constructor order on every call, so scoping of the underlying
   * bindings decides whether instances are shared between view models.
   */
  @Override
  public BasketViewModel get() {
    return newInstance(webViewJSInterfaceProvider.get(), configurationRepositoryProvider.get(), externalWebContentHandlerProvider.get(), localConfigurationProvider.get(), sessionInterceptorProvider.get(), basketRepositoryProvider.get(), analyticsServiceProvider.get(), consentManagerProvider.get(), bottomSheetRepositoryProvider.get(), applicationStatusModelProvider.get(), sessionRepositoryProvider.get(), networkUtilsProvider.get(), biometricsFlowHandlerProvider.get(), checkPathIsDepartmentUseCaseProvider.get(), toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), downloadFileUseCaseProvider.get(), getHelpContentFromIdUseCaseProvider.get(), getSorryPageContentUseCaseProvider.get());
  }

  /**
   * The parameter order must match the BasketViewModel constructor exactly; several types are
   * distinct interfaces, but any two of the same type could be swapped silently.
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
    return new BasketViewModel(webViewJSInterface, configurationRepository, externalWebContentHandler, localConfiguration, sessionInterceptor, basketRepository, analyticsService, consentManager, bottomSheetRepository, applicationStatusModel, sessionRepository, networkUtils, biometricsFlowHandler, checkPathIsDepartmentUseCase, toolbarRepository, navigationRepository, downloadFileUseCase, getHelpContentFromIdUseCase, getSorryPageContentUseCase);
  }
}

/*
 * Builds AccountSettingsViewModel instances for Dagger from six dependencies. The constructor, or
 * the equivalent static create(), stores one provider per dependency. Each get() then pulls one
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. The argument order is the same in the constructor, create, get and newInstance and
 * must match the view model constructor, so adding or reordering a dependency means editing all
 * four together.
 */
package com.garbelio.myaccount.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.login.usecase.SignOutUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  /**
   * The fields hold providers, not resolved objects, so nothing is fetched until get() runs. They
   * are assigned only in the constructor without a null check, so a null provider only fails with
   * a NullPointerException inside get().
   */
  private Provider<IToolbarRepository> toolbarRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<SignOutUseCase> signOutUseCaseProvider;

  private Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  public AccountSettingsViewModel_Factory(Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.biometricsFlowHandlerProvider = biometricsFlowHandlerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Has the same parameters as the constructor and adds no caching, so each call returns a
   * separate factory.
   */
  public static AccountSettingsViewModel_Factory create(
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<BiometricsFlowHandler> biometricsFlowHandlerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AccountSettingsViewModel_Factory(toolbarRepositoryProvider, navigationRepositoryProvider, signOutUseCaseProvider, biometricsFlowHandlerProvider, sessionRepositoryProvider, analyticsServiceProvider);
  }

  @Override
  public AccountSettingsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order. If one throws, the later ones are not called and no view model is created.
    return newInstance(toolbarRepositoryProvider.get(), navigationRepositoryProvider.get(), signOutUseCaseProvider.get(), biometricsFlowHandlerProvider.get(), sessionRepositoryProvider.get(), analyticsServiceProvider.get());
  }

  public static AccountSettingsViewModel newInstance(IToolbarRepository toolbarRepository,
      INavigationRepository navigationRepository, SignOutUseCase signOutUseCase,
      BiometricsFlowHandler biometricsFlowHandler, SessionRepository sessionRepository,
      AnalyticsService analyticsService) {
    // Takes dependencies that are already resolved, so it never touches the providers.
    return new AccountSettingsViewModel(toolbarRepository, navigationRepository, signOutUseCase, biometricsFlowHandler, sessionRepository, analyticsService);
  }
}

/*
 * Fills MainActivity's analytics, biometrics, consent, referrer, navigation, permission, session
 * and other service fields from providers held by an injector object. create() builds the injector
 * from eleven providers, and injectMembers() then fetches one value from each and writes it
 * through the static per-field setters. The setters assign MainActivity's fields directly, so they
 * work only while those fields stay visible to this package.
 */
package com.garbelio;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.application.usecase.IInstallReferrerUseCase;
import com.garbelio.application.usecase.LaunchReferrerUseCase;
import com.garbelio.biometrics.IBiometricsAuthenticator;
import com.garbelio.consent.IConsentManager;
import com.garbelio.consent.usecase.IRequestUserConsentUseCase;
import com.garbelio.domain.error.IConnectionSettingsUseCase;
import com.garbelio.domain.permissions.PermissionRequestUseCase;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.modiface.repository.IModifaceEngineRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can serve many MainActivity objects, and
 * each injectMembers call fetches values for that one activity.
 */
@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    // Values are fetched when injection runs, not when the injector is built, so whether two
    // activities receive the same object depends on how each provider is bound. Fields are set in
    // this fixed order: if a provider's get() throws, the fields set before it keep their new
    // values and the rest keep their old ones.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectBiometricsAuthenticator(instance, biometricsAuthenticatorProvider.get());
    injectConnectionSettingsUseCase(instance, connectionSettingsUseCaseProvider.get());
    injectConsentManager(instance, consentManagerProvider.get());
    injectInstallReferrerUseCase(instance, installReferrerUseCaseProvider.get());
    injectLaunchReferrerUseCase(instance, launchReferrerUseCaseProvider.get());
    injectModifaceEngineRepository(instance, modifaceRepositoryProvider.get());
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
    injectPermissionRequestUseCase(instance, permissionRequestUseCaseProvider.get());
    injectRequestUserConsentUseCase(instance, requestUserConsentUseCaseProvider.get());
    injectSessionInterceptor(instance, sessionInterceptorProvider.get());
  }

  /**
   * These provider fields are assigned by the constructor, which create calls.
   */
  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<IBiometricsAuthenticator> biometricsAuthenticatorProvider;

  private Provider<IConnectionSettingsUseCase> connectionSettingsUseCaseProvider;

  private Provider<IConsentManager> consentManagerProvider;

  private Provider<IInstallReferrerUseCase> installReferrerUseCaseProvider;

  private Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider;

  /**
   * Named differently from its setter injectModifaceEngineRepository, which writes
   * MainActivity.modifaceRepository.
   */
  private Provider<IModifaceEngineRepository> modifaceRepositoryProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  private Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private Provider<IRequestUserConsentUseCase> requestUserConsentUseCaseProvider;

  private Provider<SessionInterceptor> sessionInterceptorProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails does so later,
   * inside injectMembers.
   */
  public MainActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IBiometricsAuthenticator> biometricsAuthenticatorProvider,
      Provider<IConnectionSettingsUseCase> connectionSettingsUseCaseProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IInstallReferrerUseCase> installReferrerUseCaseProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<IModifaceEngineRepository> modifaceRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IRequestUserConsentUseCase> requestUserConsentUseCaseProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider) {
    // A null provider is stored as is and only shows up as a NullPointerException when
    // injectMembers calls its get().
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.biometricsAuthenticatorProvider = biometricsAuthenticatorProvider;
    this.connectionSettingsUseCaseProvider = connectionSettingsUseCaseProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.installReferrerUseCaseProvider = installReferrerUseCaseProvider;
    this.launchReferrerUseCaseProvider = launchReferrerUseCaseProvider;
    this.modifaceRepositoryProvider = modifaceRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.requestUserConsentUseCaseProvider = requestUserConsentUseCaseProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order; every parameter has a distinct
   * type, so a misordered call does not compile.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<IBiometricsAuthenticator> biometricsAuthenticatorProvider,
      Provider<IConnectionSettingsUseCase> connectionSettingsUseCaseProvider,
      Provider<IConsentManager> consentManagerProvider,
      Provider<IInstallReferrerUseCase> installReferrerUseCaseProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<IModifaceEngineRepository> modifaceRepositoryProvider,
      Provider<INavigationRepository> navigationRepositoryProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IRequestUserConsentUseCase> requestUserConsentUseCaseProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider) {
    return new MainActivity_MembersInjector(analyticsServiceProvider, biometricsAuthenticatorProvider, connectionSettingsUseCaseProvider, consentManagerProvider, installReferrerUseCaseProvider, launchReferrerUseCaseProvider, modifaceRepositoryProvider, navigationRepositoryProvider, permissionRequestUseCaseProvider, requestUserConsentUseCaseProvider, sessionInterceptorProvider);
  }

  /**
   * Each static setter assigns one field with no null check, so a null argument is stored as is. A
   * setter can also be called alone to set that single field without touching the other ten.
   */
  public static void injectAnalyticsService(MainActivity instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectBiometricsAuthenticator(MainActivity instance,
      IBiometricsAuthenticator biometricsAuthenticator) {
    instance.biometricsAuthenticator = biometricsAuthenticator;
  }

  public static void injectConnectionSettingsUseCase(MainActivity instance,
      IConnectionSettingsUseCase connectionSettingsUseCase) {
    instance.connectionSettingsUseCase = connectionSettingsUseCase;
  }

  public static void injectConsentManager(MainActivity instance, IConsentManager consentManager) {
    instance.consentManager = consentManager;
  }

  public static void injectInstallReferrerUseCase(MainActivity instance,
      IInstallReferrerUseCase installReferrerUseCase) {
    instance.installReferrerUseCase = installReferrerUseCase;
  }

  public static void injectLaunchReferrerUseCase(MainActivity instance,
      LaunchReferrerUseCase launchReferrerUseCase) {
    instance.launchReferrerUseCase = launchReferrerUseCase;
  }

  public static void injectModifaceEngineRepository(MainActivity instance,
      IModifaceEngineRepository modifaceRepository) {
    instance.modifaceRepository = modifaceRepository;
  }

  public static void injectNavigationRepository(MainActivity instance,
      INavigationRepository navigationRepository) {
    instance.navigationRepository = navigationRepository;
  }

  public static void injectPermissionRequestUseCase(MainActivity instance,
      PermissionRequestUseCase permissionRequestUseCase) {
    instance.permissionRequestUseCase = permissionRequestUseCase;
  }

  public static void injectRequestUserConsentUseCase(MainActivity instance,
      IRequestUserConsentUseCase requestUserConsentUseCase) {
    instance.requestUserConsentUseCase = requestUserConsentUseCase;
  }

  public static void injectSessionInterceptor(MainActivity instance,
      SessionInterceptor sessionInterceptor) {
    // Like the other setters, this overwrites any value already in the field, so running
    // injectMembers twice replaces each dependency with a newly fetched one.
    instance.sessionInterceptor = sessionInterceptor;
  }
}

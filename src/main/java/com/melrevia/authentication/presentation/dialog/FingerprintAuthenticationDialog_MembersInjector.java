/*
 * Populates nine fields of an existing FingerprintAuthenticationDialog: configuration and session
 * repositories, tracking, crypto and biometric helpers, an event sender, a notification
 * coordinator, a token sign-in use case and a navigation coordinator. Each dependency comes from
 * its own Provider held in a final field, and injectMembers draws one value from each and passes
 * it to the matching static setter. Those setters assign the dialog's fields directly and may also
 * be called one at a time with prepared values. Until injectMembers runs, the dialog's fields hold
 * whatever they held before.
 */
package com.melrevia.authentication.presentation.dialog;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.SignInWithTokenUseCase;
import com.melrevia.authentication.domain.util.IBiometricUtils;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.tracking.ITrackingController;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintAuthenticationDialog_MembersInjector implements MembersInjector<FingerprintAuthenticationDialog> {
  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<ICryptoUtils> cryptoUtilsProvider;

  /**
   * Named for fingerprints but typed as IBiometricUtils, and the value lands in the dialog's
   * fingerprintUtils field.
   */
  private final Provider<IBiometricUtils> fingerprintUtilsProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider;

  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public FingerprintAuthenticationDialog_MembersInjector(
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ICryptoUtils> cryptoUtilsProvider,
      Provider<IBiometricUtils> fingerprintUtilsProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider,
      Provider<ICoordinator> coordinatorProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.cryptoUtilsProvider = cryptoUtilsProvider;
    this.fingerprintUtilsProvider = fingerprintUtilsProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.notificationProvider = notificationProvider;
    this.signInWithTokenUseCaseProvider = signInWithTokenUseCaseProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<FingerprintAuthenticationDialog> create(
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ICryptoUtils> cryptoUtilsProvider,
      Provider<IBiometricUtils> fingerprintUtilsProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SignInWithTokenUseCase> signInWithTokenUseCaseProvider,
      Provider<ICoordinator> coordinatorProvider) {
    // Argument order here must match the constructor's parameter list, and each provider lands in
    // the field of the same name.
    return new FingerprintAuthenticationDialog_MembersInjector(configurationRepositoryProvider, sessionRepositoryProvider, trackingControllerProvider, cryptoUtilsProvider, fingerprintUtilsProvider, eventSenderProvider, notificationProvider, signInWithTokenUseCaseProvider, coordinatorProvider);
  }

  /**
   * Each provider's get runs exactly once per call, from top to bottom, so a provider that builds
   * fresh objects gives the dialog new ones every time injectMembers is called. A throw from any
   * get stops the sequence, leaving earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(FingerprintAuthenticationDialog instance) {
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
    // The crypto helper is set before the biometric helper, but the setters don't depend on each
    // other, so this order has no effect on the values stored.
    injectCryptoUtils(instance, cryptoUtilsProvider.get());
    injectFingerprintUtils(instance, fingerprintUtilsProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectSignInWithTokenUseCase(instance, signInWithTokenUseCaseProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
  }

  public static void injectConfigurationRepository(FingerprintAuthenticationDialog instance,
      IConfigurationRepository configurationRepository) {
    // This is a plain field write with no null check, so a null argument clears the dialog's
    // configurationRepository.
    instance.configurationRepository = configurationRepository;
  }

  public static void injectSessionRepository(FingerprintAuthenticationDialog instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void injectTrackingController(FingerprintAuthenticationDialog instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectCryptoUtils(FingerprintAuthenticationDialog instance,
      ICryptoUtils cryptoUtils) {
    instance.cryptoUtils = cryptoUtils;
  }

  public static void injectFingerprintUtils(FingerprintAuthenticationDialog instance,
      IBiometricUtils fingerprintUtils) {
    instance.fingerprintUtils = fingerprintUtils;
  }

  public static void injectEventSender(FingerprintAuthenticationDialog instance,
      IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectNotification(FingerprintAuthenticationDialog instance,
      INotificationCoordinator notification) {
    // The setter's name follows the field notification, which holds an INotificationCoordinator.
    instance.notification = notification;
  }

  public static void injectSignInWithTokenUseCase(FingerprintAuthenticationDialog instance,
      SignInWithTokenUseCase signInWithTokenUseCase) {
    instance.signInWithTokenUseCase = signInWithTokenUseCase;
  }

  public static void injectCoordinator(FingerprintAuthenticationDialog instance,
      ICoordinator coordinator) {
    // This comes last in injectMembers' order, so the coordinator is the final field filled on
    // each pass.
    instance.coordinator = coordinator;
  }
}

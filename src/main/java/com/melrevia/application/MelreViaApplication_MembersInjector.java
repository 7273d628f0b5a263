/*
 * Fills in the dependency fields of an already-created MelreViaApplication. The create method and
 * the constructor only keep nine providers. injectMembers later resolves them one by one, in
 * declaration order, and hands each value to a matching static inject method that assigns a single
 * field. Those static setters take plain values, so they can also be called on their own with
 * values already in hand. Nothing is cached between calls, so each injectMembers call resolves
 * every provider again.
 */
package com.melrevia.application;

import android.app.Activity;
import android.content.BroadcastReceiver;

import com.google.android.gms.common.api.GoogleApiClient;
import com.melrevia.account.repository.SessionRepository;
import com.melrevia.application.usecase.InstallReferrerUseCase;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.tracking.ITrackingController;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import okhttp3.Dispatcher;

/**
 * Dagger members injector for MelreViaApplication. It sets package-visible fields on an
 * application that already exists, because the instance is not created through a constructor.
 */
public final class MelreViaApplication_MembersInjector implements MembersInjector<MelreViaApplication> {
  /**
   * Two dispatching injectors are kept, one typed for Activity and one for BroadcastReceiver.
   * Their generic types differ, so passing one provider in the other's position does not compile.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingBroadcastReceiverInjectorProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<InstallReferrerUseCase> installReferrerUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency, such as the GoogleApiClient or
   * the okhttp Dispatcher, is built until injectMembers runs.
   */
  public MelreViaApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingBroadcastReceiverInjectorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<InstallReferrerUseCase> installReferrerUseCaseProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingBroadcastReceiverInjectorProvider = dispatchingBroadcastReceiverInjectorProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.googleApiClientProvider = googleApiClientProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.installReferrerUseCaseProvider = installReferrerUseCaseProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface, so callers depend only on
   * injectMembers. It does the same as the constructor.
   */
  public static MembersInjector<MelreViaApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingBroadcastReceiverInjectorProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IEventSender> eventSenderProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<InstallReferrerUseCase> installReferrerUseCaseProvider) {
    return new MelreViaApplication_MembersInjector(dispatchingAndroidInjectorProvider, dispatchingBroadcastReceiverInjectorProvider, sessionRepositoryProvider, googleApiClientProvider, configurationRepositoryProvider, trackingControllerProvider, eventSenderProvider, dispatcherProvider, installReferrerUseCaseProvider);
  }

  /**
   * Assigns fields in a fixed order, resolving each provider just before its field is set. If a
   * provider throws partway, for example the SessionRepository one, the two injector fields are
   * already set, while sessionRepository and the six fields after it keep their previous values.
   * Calling this twice resolves all nine providers again and overwrites every field.
   */
  @Override
  public void injectMembers(MelreViaApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDispatchingBroadcastReceiverInjector(instance, dispatchingBroadcastReceiverInjectorProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectGoogleApiClient(instance, googleApiClientProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectInstallReferrerUseCase(instance, installReferrerUseCaseProvider.get());
  }

  /**
   * Each static inject method writes exactly one package-visible field and does no null check, so
   * a null value is stored as given.
   */
  public static void injectDispatchingAndroidInjector(MelreViaApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingBroadcastReceiverInjector(MelreViaApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> dispatchingBroadcastReceiverInjector) {
    instance.dispatchingBroadcastReceiverInjector = dispatchingBroadcastReceiverInjector;
  }

  public static void injectSessionRepository(MelreViaApplication instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  /**
   * The GoogleApiClient is resolved like any other dependency. This method does not connect it and
   * only stores the reference.
   */
  public static void injectGoogleApiClient(MelreViaApplication instance,
      GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }

  public static void injectConfigurationRepository(MelreViaApplication instance,
      IConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectTrackingController(MelreViaApplication instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectEventSender(MelreViaApplication instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  /**
   * Dispatcher here is okhttp's request dispatcher, per the okhttp3 import, not an Android or
   * Dagger type of the same name.
   */
  public static void injectDispatcher(MelreViaApplication instance, Dispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * This is the last field that injectMembers sets, so it is assigned only if every earlier
   * provider resolved without throwing.
   */
  public static void injectInstallReferrerUseCase(MelreViaApplication instance,
      InstallReferrerUseCase installReferrerUseCase) {
    instance.installReferrerUseCase = installReferrerUseCase;
  }
}

/*
 * Fills nine dependency fields of a NavigationActivity from Dagger Providers. The constructor, or
 * the equivalent static create, stores one Provider per field. injectMembers then calls get() on
 * each Provider in a fixed order and passes the result to a matching static setter, which writes
 * the activity's field directly. The setters can also be called alone to set one field, for
 * example to put a test double in a single slot.
 */
package com.melrevia.navigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.navigation.coordinator.IErrorStateReporter;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  /**
   * Providers are only stored here and are not asked for values until injectMembers runs. Each
   * injection therefore receives whatever its provider returns at that moment, whether a new
   * object or a shared one.
   */
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<INetworkAssetLoader> assetLoaderProvider;

  private final Provider<IErrorStateReporter> errorReporterProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  /**
   * No argument is checked for null. A null Provider is only noticed when injectMembers calls
   * get() on it, and then fails with a NullPointerException.
   */
  public NavigationActivity_MembersInjector(Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<INotificationCoordinator> notificationProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventSenderProvider = eventSenderProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.experimentationModelProvider = experimentationModelProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.notificationProvider = notificationProvider;
  }

  /**
   * Static factory that returns the same result as calling the constructor with these nine
   * providers in the same order.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IEventSender> eventSenderProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<INetworkAssetLoader> assetLoaderProvider,
      Provider<IErrorStateReporter> errorReporterProvider,
      Provider<INotificationCoordinator> notificationProvider) {
    return new NavigationActivity_MembersInjector(coordinatorProvider, dispatchingAndroidInjectorProvider, viewModelFactoryProvider, eventSenderProvider, trackingControllerProvider, experimentationModelProvider, assetLoaderProvider, errorReporterProvider, notificationProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventSender(instance, eventSenderProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
    injectExperimentationModel(instance, experimentationModelProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectNotification(instance, notificationProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package. Any earlier value is
   * overwritten, and a null argument is stored as null.
   */
  public static void injectCoordinator(NavigationActivity instance, ICoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  /**
   * A DispatchingAndroidInjector for Fragment looks up its factory by the fragment's class. This
   * is the map that the NavigationModule_Bind* modules add their class-keyed subcomponent builders
   * to.
   */
  public static void injectDispatchingAndroidInjector(NavigationActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Same Factory type that ErrorPromptFragment_MembersInjector places into ErrorPromptFragment.
   */
  public static void injectViewModelFactory(NavigationActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventSender(NavigationActivity instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectTrackingController(NavigationActivity instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectExperimentationModel(NavigationActivity instance,
      IExperimentationModel experimentationModel) {
    instance.experimentationModel = experimentationModel;
  }

  public static void injectAssetLoader(NavigationActivity instance,
      INetworkAssetLoader assetLoader) {
    instance.assetLoader = assetLoader;
  }

  public static void injectErrorReporter(NavigationActivity instance,
      IErrorStateReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  /**
   * The field is typed as the INotificationCoordinator interface, unlike DeviceInfoPopupSheet,
   * which receives the concrete NotificationCoordinator.
   */
  public static void injectNotification(NavigationActivity instance,
      INotificationCoordinator notification) {
    instance.notification = notification;
  }
}

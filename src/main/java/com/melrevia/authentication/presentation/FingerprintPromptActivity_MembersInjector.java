/*
 * Fills the injectable fields of an existing FingerprintPromptActivity with a tracking controller,
 * a coordinator and a fragment injector, each taken from its own Provider. injectMembers pulls one
 * value from each provider and hands it to a static setter. Those setters can also be called
 * singly with values the caller already has. The activity is constructed elsewhere, so its three
 * fields stay unset until injectMembers runs.
 */
package com.melrevia.authentication.presentation;

import androidx.fragment.app.Fragment;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.tracking.ITrackingController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FingerprintPromptActivity_MembersInjector implements MembersInjector<FingerprintPromptActivity> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public FingerprintPromptActivity_MembersInjector(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<FingerprintPromptActivity> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new FingerprintPromptActivity_MembersInjector(trackingControllerProvider, coordinatorProvider, dispatchingAndroidInjectorProvider);
  }

  /**
   * Calls each provider's get once per invocation, in the order below. If one throws, the fields
   * set before it keep their new values and the later ones are left as they were.
   */
  @Override
  public void injectMembers(FingerprintPromptActivity instance) {
    injectTrackingController(instance, trackingControllerProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectTrackingController(FingerprintPromptActivity instance,
      ITrackingController trackingController) {
    // Writes the field directly, so it must be visible from this package rather than private.
    instance.trackingController = trackingController;
  }

  public static void injectCoordinator(FingerprintPromptActivity instance,
      ICoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectDispatchingAndroidInjector(FingerprintPromptActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

/*
 * Fills the tracking controller and the ViewModelProvider.Factory fields of a
 * SignInCredentialsFragment. The constructor and create() only store the two providers.
 * injectMembers resolves each provider when a fragment is injected and passes the result to a
 * static setter that writes the field directly. Callers that already hold both values can use
 * those setters and skip the providers.
 */
package com.melrevia.account.view;

import androidx.lifecycle.ViewModelProvider;

import com.melrevia.tracking.ITrackingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInCredentialsFragment_MembersInjector implements MembersInjector<SignInCredentialsFragment> {
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignInCredentialsFragment_MembersInjector(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.trackingControllerProvider = trackingControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInCredentialsFragment> create(
      Provider<ITrackingController> trackingControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignInCredentialsFragment_MembersInjector(trackingControllerProvider, viewModelFactoryProvider);
  }

  /**
   * The tracking controller is written before the view model factory. Both providers are queried
   * once per call, so injecting two fragments makes two get() calls on each provider.
   */
  @Override
  public void injectMembers(SignInCredentialsFragment instance) {
    injectTrackingController(instance, trackingControllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTrackingController(SignInCredentialsFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectViewModelFactory(SignInCredentialsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills a CheckoutActivity's coordinator and fragment-injector fields from two providers. The
 * create method builds the injector once. Each injectMembers call then fetches one value from each
 * provider and assigns it through the static inject helpers, which callers can also use directly
 * with values they already hold.
 */
package com.melrevia.checkout;

import androidx.fragment.app.Fragment;

import com.melrevia.coordinator.navigation.ICoordinator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public CheckoutActivity_MembersInjector(Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new CheckoutActivity_MembersInjector(coordinatorProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // The coordinator is assigned before the fragment injector. Each get may return a new or a
    // shared instance, depending on how that provider is scoped.
    injectCoordinator(instance, coordinatorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package, and no null check
   * is made on either argument.
   */
  public static void injectCoordinator(CheckoutActivity instance, ICoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectDispatchingAndroidInjector(CheckoutActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

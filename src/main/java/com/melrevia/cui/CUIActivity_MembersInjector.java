/*
 * Fills the coordinator and fragment-injector fields of a CUIActivity that already exists, rather
 * than constructing one. injectMembers pulls one value from each provider and writes it straight
 * into the activity's fields. Those fields are assigned from this class, so they cannot be
 * private.
 */
package com.melrevia.cui;

import androidx.fragment.app.Fragment;

import com.melrevia.coordinator.navigation.ICoordinator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CUIActivity_MembersInjector implements MembersInjector<CUIActivity> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  public CUIActivity_MembersInjector(Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<CUIActivity> create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new CUIActivity_MembersInjector(coordinatorProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(CUIActivity instance) {
    // The coordinator is assigned before the dispatching injector. Each provider is queried again
    // on every call, so injecting twice may replace both fields.
    injectCoordinator(instance, coordinatorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectCoordinator(CUIActivity instance, ICoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectDispatchingAndroidInjector(
      CUIActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

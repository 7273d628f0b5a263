/*
 * Fills the three injectable fields of a LogInActivity from Dagger providers: a navigation
 * coordinator, a fragment injector and a ViewModel factory. The constructor or create stores the
 * providers once, and each injectMembers call then takes a value from every provider and writes it
 * through the static inject methods. Those methods can also be called on their own with a ready
 * value. The fields are assigned directly, so they must be visible from this package, and
 * injection has to finish before the activity reads them.
 */
package com.melrevia.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrevia.coordinator.navigation.ICoordinator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final javax.inject.Provider<ICoordinator> coordinatorProvider;

  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LogInActivity_MembersInjector(
      javax.inject.Provider<ICoordinator> coordinatorProvider,
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LogInActivity> create(
      javax.inject.Provider<ICoordinator> coordinatorProvider,
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LogInActivity_MembersInjector(coordinatorProvider, dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    // Fields are set in a fixed order: coordinator, fragment injector, then factory. If a provider
    // throws, the fields after it stay unset.
    injectCoordinator(instance, coordinatorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Needs no provider: it writes the given value straight into the field, replaces any earlier
   * one, and stores null as given.
   */
  public static void injectCoordinator(LogInActivity instance, ICoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectDispatchingAndroidInjector(LogInActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(LogInActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills three fields of ModalWebViewActivity: the coordinator, the fragment-dispatching injector
 * and the ViewModel factory. create only stores the providers. injectMembers calls get() on each
 * provider and passes the value to a static setter that writes the field directly. Because of
 * this, those fields cannot be private to the activity. Each static setter can also be called
 * alone to set a single field.
 */
package com.melrevia.modal;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrevia.coordinator.navigation.ICoordinator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ModalWebViewActivity_MembersInjector implements MembersInjector<ModalWebViewActivity> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ModalWebViewActivity_MembersInjector(Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ModalWebViewActivity> create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ModalWebViewActivity_MembersInjector(coordinatorProvider, dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ModalWebViewActivity instance) {
    // Fields are set in this order: coordinator, dispatching injector, ViewModel factory. Each
    // value is resolved only when injectMembers runs. If a provider throws, the fields after it
    // stay unset.
    injectCoordinator(instance, coordinatorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectCoordinator(ModalWebViewActivity instance, ICoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectDispatchingAndroidInjector(ModalWebViewActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // This is the injector the activity can hand to its fragments, such as ModalWebViewFragment,
    // which is registered in ModalWebModule_Bind.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(ModalWebViewActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

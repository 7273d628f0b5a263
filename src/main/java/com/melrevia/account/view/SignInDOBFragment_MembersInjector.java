/*
 * Sets the only injected field of a SignInDOBFragment, its ViewModelProvider.Factory. The value
 * comes either from the stored Dagger provider through injectMembers, or as a ready value through
 * the static setter.
 */
package com.melrevia.account.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInDOBFragment_MembersInjector implements MembersInjector<SignInDOBFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignInDOBFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInDOBFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignInDOBFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The factory is fetched from the provider on every injection, not once when this injector is
   * created.
   */
  @Override
  public void injectMembers(SignInDOBFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignInDOBFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

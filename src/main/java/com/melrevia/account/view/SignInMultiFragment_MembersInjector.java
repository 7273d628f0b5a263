/*
 * Sets the only injected field of a SignInMultiFragment, its ViewModelProvider.Factory. The value
 * comes either from the stored Dagger provider through injectMembers, or as a ready value through
 * the static setter.
 */
package com.melrevia.account.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInMultiFragment_MembersInjector implements MembersInjector<SignInMultiFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignInMultiFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInMultiFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignInMultiFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * get() runs on every call, so each injected fragment gets whatever the provider returns at that
   * moment.
   */
  @Override
  public void injectMembers(SignInMultiFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignInMultiFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

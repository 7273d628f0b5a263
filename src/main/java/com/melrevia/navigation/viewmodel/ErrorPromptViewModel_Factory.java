/*
 * Supplies ErrorPromptViewModel instances to Dagger. Each get call reads an error-state
 * coordinator and a connection-settings use case from two providers and passes them, in that
 * order, to the view model constructor. create builds the factory, and newErrorPromptViewModel
 * builds a view model from values already in hand.
 */
package com.melrevia.navigation.viewmodel;

import com.melrevia.navigation.coordinator.IErrorStateCoordinator;
import com.melrevia.navigation.usecase.ConnectionSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorPromptViewModel_Factory implements Factory<ErrorPromptViewModel> {
  private final Provider<IErrorStateCoordinator> errorStateCoordinatorProvider;

  private final Provider<ConnectionSettingsUseCase> connectionSettingsUseCaseProvider;

  public ErrorPromptViewModel_Factory(
      Provider<IErrorStateCoordinator> errorStateCoordinatorProvider,
      Provider<ConnectionSettingsUseCase> connectionSettingsUseCaseProvider) {
    this.errorStateCoordinatorProvider = errorStateCoordinatorProvider;
    this.connectionSettingsUseCaseProvider = connectionSettingsUseCaseProvider;
  }

  @Override
  public ErrorPromptViewModel get() {
    return provideInstance(errorStateCoordinatorProvider, connectionSettingsUseCaseProvider);
  }

  public static ErrorPromptViewModel provideInstance(
      Provider<IErrorStateCoordinator> errorStateCoordinatorProvider,
      Provider<ConnectionSettingsUseCase> connectionSettingsUseCaseProvider) {
    // The coordinator provider is queried before the connection-settings provider. Each call
    // returns a new view model, and none is kept.
    return new ErrorPromptViewModel(errorStateCoordinatorProvider.get(), connectionSettingsUseCaseProvider.get());
  }

  public static ErrorPromptViewModel_Factory create(
      Provider<IErrorStateCoordinator> errorStateCoordinatorProvider,
      Provider<ConnectionSettingsUseCase> connectionSettingsUseCaseProvider) {
    return new ErrorPromptViewModel_Factory(errorStateCoordinatorProvider, connectionSettingsUseCaseProvider);
  }

  public static ErrorPromptViewModel newErrorPromptViewModel(
      IErrorStateCoordinator errorStateCoordinator,
      ConnectionSettingsUseCase connectionSettingsUseCase) {
    // Bypasses the providers entirely and passes the given objects straight through without
    // checks.
    return new ErrorPromptViewModel(errorStateCoordinator, connectionSettingsUseCase);
  }
}

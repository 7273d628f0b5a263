/*
 * Builds HelpQuestionsViewModel instances for the Dagger graph from three providers: a
 * coordinator, a help repository and a tracking controller. The providers are stored unresolved
 * and are read only when get() or provideInstance() runs. newHelpQuestionsViewModel() skips
 * providers and builds from values the caller already holds.
 */
package com.melrevia.help.questions.viewmodel;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.help.repository.IHelpRepository;
import com.melrevia.tracking.ITrackingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpQuestionsViewModel_Factory implements Factory<HelpQuestionsViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<IHelpRepository> repositoryProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  public HelpQuestionsViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<IHelpRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
  }

  /**
   * Delegates to provideInstance, so both paths build the view model the same way; nothing is
   * cached, so every call returns a new HelpQuestionsViewModel.
   */
  @Override
  public HelpQuestionsViewModel get() {
    return provideInstance(coordinatorProvider, repositoryProvider, trackingControllerProvider);
  }

  public static HelpQuestionsViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider, Provider<IHelpRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    // Providers are read left to right in the constructor's parameter order. A null provider
    // throws a NullPointerException here before the constructor runs.
    return new HelpQuestionsViewModel(coordinatorProvider.get(), repositoryProvider.get(), trackingControllerProvider.get());
  }

  public static HelpQuestionsViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider, Provider<IHelpRepository> repositoryProvider,
      Provider<ITrackingController> trackingControllerProvider) {
    return new HelpQuestionsViewModel_Factory(coordinatorProvider, repositoryProvider, trackingControllerProvider);
  }

  public static HelpQuestionsViewModel newHelpQuestionsViewModel(ICoordinator coordinator,
      IHelpRepository repository, ITrackingController trackingController) {
    return new HelpQuestionsViewModel(coordinator, repository, trackingController);
  }
}

/*
 * Produces AddedToBasketViewModel instances for Dagger from four providers: the navigation
 * coordinator, RichRelevanceUseCase, the recommendations repository and the experimentation model.
 * get forwards the stored providers to provideInstance, which resolves each one and calls the
 * view-model constructor. create wraps a set of providers in a new factory.
 * newAddedToBasketViewModel skips providers when the caller already holds the dependencies. Every
 * path ends in the same four-argument constructor.
 */
package com.melrevia.products.viewmodel;

import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.products.repository.IRecommendationsRepository;
import com.melrevia.products.usecase.RichRelevanceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddedToBasketViewModel_Factory implements Factory<AddedToBasketViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * Supplies the use case built by RichRelevanceUseCase_Factory when the graph wires that factory
   * in.
   */
  private final Provider<RichRelevanceUseCase> richRelevanceUseCaseProvider;

  private final Provider<IRecommendationsRepository> recommendationsRepositoryProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  public AddedToBasketViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<RichRelevanceUseCase> richRelevanceUseCaseProvider,
      Provider<IRecommendationsRepository> recommendationsRepositoryProvider,
      Provider<IExperimentationModel> experimentationModelProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.richRelevanceUseCaseProvider = richRelevanceUseCaseProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
    this.experimentationModelProvider = experimentationModelProvider;
  }

  @Override
  public AddedToBasketViewModel get() {
    // A new view model is built on every call, and the factory keeps no reference to it.
    return provideInstance(coordinatorProvider, richRelevanceUseCaseProvider, recommendationsRepositoryProvider, experimentationModelProvider);
  }

  public static AddedToBasketViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<RichRelevanceUseCase> richRelevanceUseCaseProvider,
      Provider<IRecommendationsRepository> recommendationsRepositoryProvider,
      Provider<IExperimentationModel> experimentationModelProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order.
    // If one of them throws, the later ones are never asked and no view model is built.
    return new AddedToBasketViewModel(coordinatorProvider.get(), richRelevanceUseCaseProvider.get(), recommendationsRepositoryProvider.get(), experimentationModelProvider.get());
  }

  public static AddedToBasketViewModel_Factory create(
      Provider<ICoordinator> coordinatorProvider,
      Provider<RichRelevanceUseCase> richRelevanceUseCaseProvider,
      Provider<IRecommendationsRepository> recommendationsRepositoryProvider,
      Provider<IExperimentationModel> experimentationModelProvider) {
    // A new factory is made on each call because it must keep these particular providers, unlike
    // the stateless repository factory.
    return new AddedToBasketViewModel_Factory(coordinatorProvider, richRelevanceUseCaseProvider, recommendationsRepositoryProvider, experimentationModelProvider);
  }

  public static AddedToBasketViewModel newAddedToBasketViewModel(ICoordinator coordinator,
      RichRelevanceUseCase richRelevanceUseCase,
      IRecommendationsRepository recommendationsRepository,
      IExperimentationModel experimentationModel) {
    // Argument position, not name, decides which value goes where, so the order must match the
    // constructor.
    return new AddedToBasketViewModel(coordinator, richRelevanceUseCase, recommendationsRepository, experimentationModel);
  }
}

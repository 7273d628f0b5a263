/*
 * Creates MainScreenViewModel for Dagger from six dependencies: basket, toolbar, secure-screen,
 * bottom-sheet and navigation repositories, plus an experimentation model. The constructor only
 * stores the six providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and passes them by position to newInstance. Generated component code can call create to
 * get a factory, or newInstance to build the view model from values it already holds.
 */
package com.garbelio.domain.viewmodel;

import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.basket.BasketRepository;
import com.garbelio.domain.repository.modal.IBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.melrevia.experimentation.IExperimentationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<IToolbarRepository> toolbarRepositoryProvider;

  private final Provider<ISecureScreenRepository> secureScreenRepositoryProvider;

  /**
   * Fourth in every argument list. get() resolves it after the secure-screen provider and before
   * the experimentation provider.
   */
  private final Provider<IBottomSheetRepository> modalRepositoryProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<INavigationRepository> navigationRepositoryProvider;

  public MainScreenViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<IBottomSheetRepository> modalRepositoryProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.toolbarRepositoryProvider = toolbarRepositoryProvider;
    this.secureScreenRepositoryProvider = secureScreenRepositoryProvider;
    this.modalRepositoryProvider = modalRepositoryProvider;
    this.experimentationModelProvider = experimentationModelProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order,
    // basket first and navigation last. If any provider throws, the view model is not built and
    // the providers after it are never queried.
    return newInstance(basketRepositoryProvider.get(), toolbarRepositoryProvider.get(), secureScreenRepositoryProvider.get(), modalRepositoryProvider.get(), experimentationModelProvider.get(), navigationRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call. The providers are only stored, so calling create triggers
   * no dependency resolution.
   */
  public static MainScreenViewModel_Factory create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<IToolbarRepository> toolbarRepositoryProvider,
      Provider<ISecureScreenRepository> secureScreenRepositoryProvider,
      Provider<IBottomSheetRepository> modalRepositoryProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    return new MainScreenViewModel_Factory(basketRepositoryProvider, toolbarRepositoryProvider, secureScreenRepositoryProvider, modalRepositoryProvider, experimentationModelProvider, navigationRepositoryProvider);
  }

  /**
   * Builds the view model straight from resolved values, without going through providers. The
   * parameter order mirrors the constructor call below, so reordering one list means reordering
   * the other.
   */
  public static MainScreenViewModel newInstance(BasketRepository basketRepository,
      IToolbarRepository toolbarRepository, ISecureScreenRepository secureScreenRepository,
      IBottomSheetRepository modalRepository, IExperimentationModel experimentationModel,
      INavigationRepository navigationRepository) {
    return new MainScreenViewModel(basketRepository, toolbarRepository, secureScreenRepository, modalRepository, experimentationModel, navigationRepository);
  }
}

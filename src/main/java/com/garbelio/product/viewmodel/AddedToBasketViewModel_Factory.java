/*
 * Builds AddedToBasketViewModel from four injected dependencies. The constructor stores one
 * Provider per dependency. Each get() resolves the four providers and passes the results to
 * newInstance, which calls the ViewModel constructor. Because nothing is cached, every get()
 * yields a separate ViewModel.
 */
package com.garbelio.product.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.modal.IBottomSheetRepository;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.melrevia.experimentation.IExperimentationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddedToBasketViewModel_Factory implements Factory<AddedToBasketViewModel> {
  private Provider<IExperimentationModel> experimentationModelProvider;

  private Provider<IBottomSheetRepository> bottomSheetRepositoryProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<INavigationRepository> navigationRepositoryProvider;

  public AddedToBasketViewModel_Factory(Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IBottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<INavigationRepository> navigationRepositoryProvider) {
    this.experimentationModelProvider = experimentationModelProvider;
    this.bottomSheetRepositoryProvider = bottomSheetRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the experimentation provider is asked first and the
   * navigation provider last. If any provider throws, the later providers are not called and no
   * ViewModel is built.
   */
  @Override
  public AddedToBasketViewModel get() {
    return newInstance(experimentationModelProvider.get(), bottomSheetRepositoryProvider.get(), analyticsServiceProvider.get(), navigationRepositoryProvider.get());
  }

  /**
   * Builds the ViewModel from dependencies already in hand, with no provider lookup and no null
   * checks. Argument order must match AddedToBasketViewModel's constructor.
   */
  public static AddedToBasketViewModel newInstance(
      IExperimentationModel experimentationModel, IBottomSheetRepository bottomSheetRepository,
      AnalyticsService analyticsService, INavigationRepository navigationRepository) {
    return new AddedToBasketViewModel(experimentationModel, bottomSheetRepository, analyticsService, navigationRepository);
  }
}

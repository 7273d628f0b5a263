/*
 * Assembles CriteoViewModel for Dagger from four providers: the two Criteo use cases, the
 * analytics service and the navigation repository. create stores the providers, and get resolves
 * each one in turn and passes the results to newInstance. newInstance calls the view model
 * constructor with its arguments in the same order. Each get call produces a new view model and
 * queries every provider again.
 */
package garbelio.criteo.viewmodel;

import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.domain.repository.navigation.INavigationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import garbelio.criteo.usecase.GetCriteoProductsUseCase;
import garbelio.criteo.usecase.SendBeaconEventUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CriteoViewModel_Factory implements Factory<CriteoViewModel> {
  /**
   * Each provider is kept for the factory's lifetime and queried on every get call rather than
   * resolved once.
   */
  private Provider<GetCriteoProductsUseCase> gcpucProvider;

  private Provider<SendBeaconEventUseCase> sbeucProvider;

  private Provider<AnalyticsService> serviceProvider;

  private Provider<INavigationRepository> repositoryProvider;

  public CriteoViewModel_Factory(Provider<GetCriteoProductsUseCase> gcpucProvider,
      Provider<SendBeaconEventUseCase> sbeucProvider, Provider<AnalyticsService> serviceProvider,
      Provider<INavigationRepository> repositoryProvider) {
    this.gcpucProvider = gcpucProvider;
    this.sbeucProvider = sbeucProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static CriteoViewModel_Factory create(Provider<GetCriteoProductsUseCase> gcpucProvider,
      Provider<SendBeaconEventUseCase> sbeucProvider, Provider<AnalyticsService> serviceProvider,
      Provider<INavigationRepository> repositoryProvider) {
    return new CriteoViewModel_Factory(gcpucProvider, sbeucProvider, serviceProvider,
        repositoryProvider);
  }

  @Override
  public CriteoViewModel get() {
    // Resolves the dependencies left to right, in the order the CriteoViewModel constructor takes
    // them.
    return newInstance(
        gcpucProvider.get(),
        sbeucProvider.get(),
        serviceProvider.get(),
        repositoryProvider.get());
  }

  public static CriteoViewModel newInstance(GetCriteoProductsUseCase gcpuc,
      SendBeaconEventUseCase sbeuc, AnalyticsService service, INavigationRepository repository) {
    return new CriteoViewModel(gcpuc, sbeuc, service, repository);
  }
}

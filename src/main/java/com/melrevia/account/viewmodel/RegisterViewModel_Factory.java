/*
 * Creates RegisterViewModel objects from four Dagger providers: coordinator, tracking controller,
 * remote configuration data source and Moshi parser. The constructor and create() only store the
 * providers. get() delegates to the static provideInstance, which resolves each provider once and
 * passes the values positionally to the view model's constructor. newRegisterViewModel makes the
 * same constructor call with values supplied directly.
 */
package com.melrevia.account.viewmodel;

import com.melrevia.configuration.data.IRemoteConfigurationDataSource;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.tracking.ITrackingController;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IRemoteConfigurationDataSource> dataSourceProvider;

  private final Provider<Moshi> jsonParserProvider;

  /**
   * Keeps the providers unresolved, so building this factory triggers no construction of
   * dependencies.
   */
  public RegisterViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IRemoteConfigurationDataSource> dataSourceProvider,
      Provider<Moshi> jsonParserProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  /**
   * Each call resolves all four providers again and returns a separate RegisterViewModel.
   */
  @Override
  public RegisterViewModel get() {
    return provideInstance(coordinatorProvider, trackingControllerProvider, dataSourceProvider, jsonParserProvider);
  }

  /**
   * The argument order has to match RegisterViewModel's constructor. The providers are resolved
   * left to right: coordinator, tracking controller, data source, then the Moshi parser.
   */
  public static RegisterViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IRemoteConfigurationDataSource> dataSourceProvider,
      Provider<Moshi> jsonParserProvider) {
    return new RegisterViewModel(coordinatorProvider.get(), trackingControllerProvider.get(), dataSourceProvider.get(), jsonParserProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IRemoteConfigurationDataSource> dataSourceProvider,
      Provider<Moshi> jsonParserProvider) {
    return new RegisterViewModel_Factory(coordinatorProvider, trackingControllerProvider, dataSourceProvider, jsonParserProvider);
  }

  /**
   * For callers that already have the four dependencies; no provider is involved.
   */
  public static RegisterViewModel newRegisterViewModel(ICoordinator coordinator,
      ITrackingController trackingController, IRemoteConfigurationDataSource dataSource,
      Moshi jsonParser) {
    return new RegisterViewModel(coordinator, trackingController, dataSource, jsonParser);
  }
}

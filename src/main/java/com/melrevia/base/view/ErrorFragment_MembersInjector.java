/*
 * Fills the three injected fields of an already constructed ErrorFragment: network utilities,
 * tracking controller and configuration repository. injectMembers reads each provider once per
 * call and hands the value to a public static setter. Because the setters are separate, another
 * injector can set a single field without running the rest.
 */
package com.melrevia.base.view;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.INetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  private final Provider<INetworkUtils> networkProvider;

  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  public ErrorFragment_MembersInjector(Provider<INetworkUtils> networkProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    this.networkProvider = networkProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static MembersInjector<ErrorFragment> create(
      Provider<INetworkUtils> networkProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    return new ErrorFragment_MembersInjector(networkProvider, trackingControllerProvider, configurationRepositoryProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    // Fields are set in this fixed order, so if a provider throws, the fields after it stay unset
    // on that instance.
    injectNetwork(instance, networkProvider.get());
    injectTrackingController(instance, trackingControllerProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }

  public static void injectNetwork(ErrorFragment instance, INetworkUtils network) {
    // Direct field assignment needs the field to be visible from this package, and the value is
    // stored as given with no null check.
    instance.network = network;
  }

  public static void injectTrackingController(ErrorFragment instance,
      ITrackingController trackingController) {
    instance.trackingController = trackingController;
  }

  public static void injectConfigurationRepository(ErrorFragment instance,
      IConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }
}

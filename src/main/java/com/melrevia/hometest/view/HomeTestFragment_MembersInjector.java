/*
 * Sets the event sender, experimentation model and configuration repository fields on a
 * HomeTestFragment. injectMembers calls each provider once, in that order, and passes the result
 * to a matching static setter that assigns the field directly. The static setters can also be
 * called on their own with a value the caller already holds. The fields stay unset until
 * injectMembers runs, so the fragment can rely on them only after injection.
 */
package com.melrevia.hometest.view;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.experimentation.IExperimentationModel;
import com.garbelio.events.IEventSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTestFragment_MembersInjector implements MembersInjector<HomeTestFragment> {
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<IConfigurationRepository> configRepoProvider;

  public HomeTestFragment_MembersInjector(Provider<IEventSender> eventSenderProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IConfigurationRepository> configRepoProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.experimentationModelProvider = experimentationModelProvider;
    this.configRepoProvider = configRepoProvider;
  }

  public static MembersInjector<HomeTestFragment> create(
      Provider<IEventSender> eventSenderProvider,
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<IConfigurationRepository> configRepoProvider) {
    return new HomeTestFragment_MembersInjector(eventSenderProvider, experimentationModelProvider, configRepoProvider);
  }

  @Override
  public void injectMembers(HomeTestFragment instance) {
    // Each call to injectMembers asks the providers again, so injecting the same fragment twice
    // overwrites all three fields with whatever the providers return at that time.
    injectEventSender(instance, eventSenderProvider.get());
    injectExperimentationModel(instance, experimentationModelProvider.get());
    injectConfigRepo(instance, configRepoProvider.get());
  }

  public static void injectEventSender(HomeTestFragment instance, IEventSender eventSender) {
    instance.eventSender = eventSender;
  }

  public static void injectExperimentationModel(HomeTestFragment instance,
      IExperimentationModel experimentationModel) {
    instance.experimentationModel = experimentationModel;
  }

  public static void injectConfigRepo(HomeTestFragment instance,
      IConfigurationRepository configRepo) {
    instance.configRepo = configRepo;
  }
}

/*
 * Builds HelpAnswerViewModel instances for Dagger from providers of a coordinator, a help
 * repository and a configuration repository. get() hands its stored providers to provideInstance,
 * which resolves each one and calls the view model's constructor. create only wraps the providers
 * in a new factory. newHelpAnswerViewModel skips the providers and builds a view model from values
 * that are already resolved.
 */
package com.melrevia.help.answer.viewmodel;

import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.help.repository.IHelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpAnswerViewModel_Factory implements Factory<HelpAnswerViewModel> {

	private final Provider<ICoordinator> coordinatorProvider;

	private final Provider<IHelpRepository> repositoryProvider;

	private final Provider<IConfigurationRepository> configurationRepositoryProvider;

	public HelpAnswerViewModel_Factory(Provider<ICoordinator> coordinatorProvider, Provider<IHelpRepository> repositoryProvider, Provider<IConfigurationRepository> configurationRepositoryProvider) {
		this.coordinatorProvider = coordinatorProvider;
		this.repositoryProvider = repositoryProvider;
		this.configurationRepositoryProvider = configurationRepositoryProvider;
	}

	@Override
	public HelpAnswerViewModel get() {
		return provideInstance(coordinatorProvider, repositoryProvider, configurationRepositoryProvider);
	}

	/**
	 * Providers are resolved in constructor-argument order: coordinator, repository, then
	 * configuration repository. Each call returns a distinct view model because nothing is cached
	 * here.
	 */
	public static HelpAnswerViewModel provideInstance(Provider<ICoordinator> coordinatorProvider, Provider<IHelpRepository> repositoryProvider, Provider<IConfigurationRepository> configurationRepositoryProvider) {
		return new HelpAnswerViewModel(coordinatorProvider.get(), repositoryProvider.get(), configurationRepositoryProvider.get());
	}

	/**
	 * Only stores the three providers. Nothing is resolved until get() is called, so building the
	 * factory does not create any dependencies.
	 */
	public static HelpAnswerViewModel_Factory create(Provider<ICoordinator> coordinatorProvider, Provider<IHelpRepository> repositoryProvider, Provider<IConfigurationRepository> configurationRepositoryProvider) {
		return new HelpAnswerViewModel_Factory(coordinatorProvider, repositoryProvider, configurationRepositoryProvider);
	}

	/**
	 * Bypasses the providers entirely, so the caller must supply all three dependencies itself.
	 */
	public static HelpAnswerViewModel newHelpAnswerViewModel(ICoordinator coordinator, IHelpRepository repository, IConfigurationRepository configurationRepository) {
		return new HelpAnswerViewModel(coordinator, repository, configurationRepository);
	}
}

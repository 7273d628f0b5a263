/*
 * Creates HomeViewModel instances for the Dagger graph from four dependencies: a coordinator, the
 * home repository, a remote configuration data source and a configuration repository. get passes
 * the stored providers to provideInstance, which resolves each one and calls the view model's
 * constructor. create wraps providers in a factory, and newHomeViewModel builds a view model from
 * values already in hand.
 */
package com.melrevia.home.viewmodel;

import com.melrevia.configuration.data.IRemoteConfigurationDataSource;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.home.repository.IHomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * Providers are kept instead of values so that each dependency is resolved only when a view
     * model is built.
     */
    private final Provider<ICoordinator> coordinatorProvider;

    private final Provider<IHomeRepository> repositoryProvider;

    private final Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider;

    private final Provider<IConfigurationRepository> configurationRepositoryProvider;

    public HomeViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
                                 Provider<IHomeRepository> repositoryProvider, Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider,
                                 Provider<IConfigurationRepository> configurationRepositoryProvider) {
        this.coordinatorProvider = coordinatorProvider;
        this.repositoryProvider = repositoryProvider;
        this.remoteConfigurationDataSourceProvider = remoteConfigurationDataSourceProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    @Override
    public HomeViewModel get() {
        return provideInstance(coordinatorProvider, repositoryProvider, remoteConfigurationDataSourceProvider, configurationRepositoryProvider);
    }

    /**
     * Providers are resolved left to right, in constructor argument order. Every call yields a new
     * HomeViewModel, and if any provider throws, no view model is built.
     */
    public static HomeViewModel provideInstance(Provider<ICoordinator> coordinatorProvider,
                                                Provider<IHomeRepository> repositoryProvider, Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider,
                                                Provider<IConfigurationRepository> configurationRepositoryProvider) {
        return new HomeViewModel(coordinatorProvider.get(), repositoryProvider.get(), remoteConfigurationDataSourceProvider.get(), configurationRepositoryProvider.get());
    }

    public static HomeViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
                                               Provider<IHomeRepository> repositoryProvider, Provider<IRemoteConfigurationDataSource> remoteConfigurationDataSourceProvider,
                                               Provider<IConfigurationRepository> configurationRepositoryProvider) {
        return new HomeViewModel_Factory(coordinatorProvider, repositoryProvider, remoteConfigurationDataSourceProvider, configurationRepositoryProvider);
    }

    /**
     * Passes its arguments to the constructor in the same order as provideInstance: the
     * coordinator and repository come first, then the remote configuration data source and the
     * configuration repository.
     */
    public static HomeViewModel newHomeViewModel(ICoordinator coordinator, IHomeRepository repository,
                                                 IRemoteConfigurationDataSource remoteConfigurationDataSource, IConfigurationRepository configurationRepository) {
        return new HomeViewModel(coordinator, repository, remoteConfigurationDataSource, configurationRepository);
    }
}

/*
 * Builds HomeRepository objects for the Dagger graph by calling its constructor with a
 * HomeService. get resolves the service from the provider each time and always constructs a new
 * repository.
 */
package com.melrevia.home.repository;

import com.melrevia.home.service.HomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
    private final Provider<HomeService> serviceProvider;

    public HomeRepository_Factory(Provider<HomeService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HomeRepository get() {
        return provideInstance(serviceProvider);
    }

    public static HomeRepository provideInstance(Provider<HomeService> serviceProvider) {
        return new HomeRepository(serviceProvider.get());
    }

    /**
     * Wraps a service provider without resolving it.
     */
    public static HomeRepository_Factory create(Provider<HomeService> serviceProvider) {
        return new HomeRepository_Factory(serviceProvider);
    }

    /**
     * Takes a service already resolved and skips the provider.
     */
    public static HomeRepository newHomeRepository(HomeService service) {
        return new HomeRepository(service);
    }
}

/*
 * Builds DepartmentRepository instances for Dagger from three providers: a departments service, a
 * departments DAO and network utilities. The instance method get() passes its stored providers to
 * the static provideInstance, which calls each provider's get() and hands the three results to the
 * constructor. create() only stores providers and resolves none of them. newDepartmentRepository
 * skips providers entirely for a caller that already holds the three dependencies.
 */
package com.melrevia.shop.repository;

import com.melrevia.shop.model.DepartmentsDao;
import com.melrevia.shop.service.DepartmentsService;
import com.melrevia.utils.INetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentRepository_Factory implements Factory<DepartmentRepository> {
  private final Provider<DepartmentsService> serviceProvider;

  private final Provider<DepartmentsDao> departmentsDaoProvider;

  private final Provider<INetworkUtils> networkUtilsProvider;

  public DepartmentRepository_Factory(Provider<DepartmentsService> serviceProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<INetworkUtils> networkUtilsProvider) {
    this.serviceProvider = serviceProvider;
    this.departmentsDaoProvider = departmentsDaoProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public DepartmentRepository get() {
    // Nothing is cached here, so each get() resolves all three providers again and returns a new
    // repository; whether the service, DAO or network utilities are shared between repositories
    // depends only on how those providers are scoped.
    return provideInstance(serviceProvider, departmentsDaoProvider, networkUtilsProvider);
  }

  public static DepartmentRepository provideInstance(Provider<DepartmentsService> serviceProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<INetworkUtils> networkUtilsProvider) {
    // Providers are resolved left to right as the constructor's arguments are evaluated, and their
    // results are passed on with no null check.
    return new DepartmentRepository(serviceProvider.get(), departmentsDaoProvider.get(), networkUtilsProvider.get());
  }

  public static DepartmentRepository_Factory create(Provider<DepartmentsService> serviceProvider,
      Provider<DepartmentsDao> departmentsDaoProvider, Provider<INetworkUtils> networkUtilsProvider) {
    return new DepartmentRepository_Factory(serviceProvider, departmentsDaoProvider, networkUtilsProvider);
  }

  public static DepartmentRepository newDepartmentRepository(DepartmentsService service,
      DepartmentsDao dao, INetworkUtils networkUtils) {
    return new DepartmentRepository(service, dao, networkUtils);
  }
}

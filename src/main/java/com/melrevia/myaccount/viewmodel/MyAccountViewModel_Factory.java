/*
 * Builds MyAccountViewModel instances from twelve dependency providers in two stages. First, the
 * constructor or create only stores the providers. Then each get() hands them to provideInstance,
 * which resolves each provider once and calls the view model's twelve-argument constructor.
 * newMyAccountViewModel does the same construction from values already in hand. All three entry
 * points pass their arguments in the same order as MyAccountViewModel's constructor.
 */
package com.melrevia.myaccount.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.SignOutUseCase;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.navigation.model.INavigationModel;
import com.melrevia.platform.download.DownloadFileUseCase;
import com.melrevia.platform.permissions.PermissionRequestUseCase;
import com.melrevia.shop.repository.IDepartmentsRepository;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  /**
   * All twelve fields are final and set only in the constructor, so a factory's set of providers
   * never changes after it is built.
   */
  private final Provider<IExperimentationModel> experimentationModelProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * ITrackingController reaches both this view model and the fragment's injected fields, each
   * through its own provider.
   */
  private final Provider<ITrackingController> trackingControllerProvider;

  private final Provider<INavigationModel> navigationModelProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IDepartmentsRepository> departmentsRepositoryProvider;

  /**
   * PageRequestNavigationEventUseCase is also injected into MyAccountFragment by its members
   * injector. Whether the two receive one shared instance depends on how that type is bound.
   */
  private final Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created or fetched until
   * get() runs.
   */
  public MyAccountViewModel_Factory(Provider<IExperimentationModel> experimentationModelProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<INavigationModel> navigationModelProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    this.experimentationModelProvider = experimentationModelProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.trackingControllerProvider = trackingControllerProvider;
    this.navigationModelProvider = navigationModelProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.permissionRequestUseCaseProvider = permissionRequestUseCaseProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.departmentsRepositoryProvider = departmentsRepositoryProvider;
    this.pageRequestNavigationEventUseCaseProvider = pageRequestNavigationEventUseCaseProvider;
  }

  /**
   * Each call builds a fresh MyAccountViewModel and keeps no reference to it. For example, three
   * calls mean thirty-six provider reads and three separate view models.
   */
  @Override
  public MyAccountViewModel get() {
    return provideInstance(experimentationModelProvider, signOutUseCaseProvider, coordinatorProvider, notificationProvider, sessionRepositoryProvider, trackingControllerProvider, navigationModelProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * This is the static core of get(). Arguments are evaluated left to right, so the providers are
   * read from experimentationModelProvider through pageRequestNavigationEventUseCaseProvider in
   * that order. If, say, the seventh provider throws, the first six values have already been
   * fetched and are dropped, and no view model is created.
   */
  public static MyAccountViewModel provideInstance(
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<INavigationModel> navigationModelProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    // Each get() here runs once per view model. An unscoped binding therefore supplies a new
    // dependency object each time, while a scoped one hands back the instance held by its scope.
    return new MyAccountViewModel(experimentationModelProvider.get(), signOutUseCaseProvider.get(), coordinatorProvider.get(), notificationProvider.get(), sessionRepositoryProvider.get(), trackingControllerProvider.get(), navigationModelProvider.get(), downloadFileUseCaseProvider.get(), permissionRequestUseCaseProvider.get(), configurationRepositoryProvider.get(), departmentsRepositoryProvider.get(), pageRequestNavigationEventUseCaseProvider.get());
  }

  /**
   * A static alternative to the constructor that returns a new factory wrapping the given twelve
   * providers in the same order.
   */
  public static MyAccountViewModel_Factory create(
      Provider<IExperimentationModel> experimentationModelProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ITrackingController> trackingControllerProvider,
      Provider<INavigationModel> navigationModelProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionRequestUseCaseProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IDepartmentsRepository> departmentsRepositoryProvider,
      Provider<PageRequestNavigationEventUseCase> pageRequestNavigationEventUseCaseProvider) {
    return new MyAccountViewModel_Factory(experimentationModelProvider, signOutUseCaseProvider, coordinatorProvider, notificationProvider, sessionRepositoryProvider, trackingControllerProvider, navigationModelProvider, downloadFileUseCaseProvider, permissionRequestUseCaseProvider, configurationRepositoryProvider, departmentsRepositoryProvider, pageRequestNavigationEventUseCaseProvider);
  }

  /**
   * Builds directly from resolved values: no providers are touched, nothing is checked for null,
   * and each argument goes to the constructor in the position it has here.
   */
  public static MyAccountViewModel newMyAccountViewModel(
      IExperimentationModel experimentationModel, SignOutUseCase signOutUseCase,
      ICoordinator coordinator, INotificationCoordinator notification,
      SessionRepository sessionRepository, ITrackingController trackingController,
      INavigationModel navigationModel, DownloadFileUseCase downloadFileUseCase,
      PermissionRequestUseCase permissionRequestUseCase,
      IConfigurationRepository configurationRepository,
      IDepartmentsRepository departmentsRepository,
      PageRequestNavigationEventUseCase pageRequestNavigationEventUseCase) {
    // Mirrors the call in provideInstance. If the constructor's parameter list changes, both calls
    // and every signature in this class have to change with it.
    return new MyAccountViewModel(experimentationModel, signOutUseCase, coordinator, notification, sessionRepository, trackingController, navigationModel, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository, pageRequestNavigationEventUseCase);
  }
}

/*
 * Supplies NavigationViewModel instances to Dagger from eleven dependency providers. The list is
 * the drawer factory's minus the event sender and sign-out use case, and configuration comes
 * through the IConfigurationRepository interface. The constructor or create stores the providers.
 * Each get call passes them to provideInstance, which reads every provider once and calls the view
 * model constructor. The argument order differs from DrawerNavigationViewModel_Factory:
 * coordinator, notification, configuration and session come first, then basket count and promotion
 * check. Edits must follow this class's own order, not the drawer's.
 */
package com.melrevia.navigation.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.application.usecase.AppUpdateModeUseCase;
import com.melrevia.application.usecase.LaunchReferrerUseCase;
import com.melrevia.application.usecase.OnBoardingModeUseCase;
import com.melrevia.application.usecase.UpdateRemoteConfigurationUseCase;
import com.melrevia.basket.usecase.BasketCountUseCase;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.promo.usecase.PromotionCheckUseCase;
import com.garbelio.userinterceptsystem.InterceptSystemInitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory with no caching, so every get produces a separate
 * NavigationViewModel.
 */
public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  /**
   * The eleven provider fields are assigned only in the constructor and are first dereferenced
   * when get runs.
   */
  private final Provider<ICoordinator> coordinatorProvider;

  private final Provider<INotificationCoordinator> notificationProvider;

  /**
   * Asks for the IConfigurationRepository interface, so any binding of that interface satisfies
   * it. The drawer factory instead needs the concrete ConfigurationRepository.
   */
  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<BasketCountUseCase> basketCountUseCaseProvider;

  private final Provider<PromotionCheckUseCase> promotionCheckUseCaseProvider;

  private final Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider;

  private final Provider<OnBoardingModeUseCase> onBoardingModeUseCaseProvider;

  private final Provider<UpdateRemoteConfigurationUseCase> updateRemoteConfigurationUseCaseProvider;

  private final Provider<AppUpdateModeUseCase> appUpdateModeUseCaseProvider;

  private final Provider<InterceptSystemInitUseCase> interceptSystemInitUseCaseProvider;

  /**
   * Parameter order here fixes the order of every later call in this class. A null provider is
   * accepted and surfaces only as a NullPointerException in get.
   */
  public NavigationViewModel_Factory(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<PromotionCheckUseCase> promotionCheckUseCaseProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<OnBoardingModeUseCase> onBoardingModeUseCaseProvider,
      Provider<UpdateRemoteConfigurationUseCase> updateRemoteConfigurationUseCaseProvider,
      Provider<AppUpdateModeUseCase> appUpdateModeUseCaseProvider,
      Provider<InterceptSystemInitUseCase> interceptSystemInitUseCaseProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.basketCountUseCaseProvider = basketCountUseCaseProvider;
    this.promotionCheckUseCaseProvider = promotionCheckUseCaseProvider;
    this.launchReferrerUseCaseProvider = launchReferrerUseCaseProvider;
    this.onBoardingModeUseCaseProvider = onBoardingModeUseCaseProvider;
    this.updateRemoteConfigurationUseCaseProvider = updateRemoteConfigurationUseCaseProvider;
    this.appUpdateModeUseCaseProvider = appUpdateModeUseCaseProvider;
    this.interceptSystemInitUseCaseProvider = interceptSystemInitUseCaseProvider;
  }

  @Override
  public NavigationViewModel get() {
    // Forwards the stored providers to the static builder so that get and any direct caller of
    // provideInstance create the view model the same way.
    return provideInstance(coordinatorProvider, notificationProvider, configurationRepositoryProvider, sessionRepositoryProvider, basketCountUseCaseProvider, promotionCheckUseCaseProvider, launchReferrerUseCaseProvider, onBoardingModeUseCaseProvider, updateRemoteConfigurationUseCaseProvider, appUpdateModeUseCaseProvider, interceptSystemInitUseCaseProvider);
  }

  public static NavigationViewModel provideInstance(
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<PromotionCheckUseCase> promotionCheckUseCaseProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<OnBoardingModeUseCase> onBoardingModeUseCaseProvider,
      Provider<UpdateRemoteConfigurationUseCase> updateRemoteConfigurationUseCaseProvider,
      Provider<AppUpdateModeUseCase> appUpdateModeUseCaseProvider,
      Provider<InterceptSystemInitUseCase> interceptSystemInitUseCaseProvider) {
    // Providers are read left to right, from the coordinator to the intercept-system init use
    // case. If the fifth one, basket count, throws, the remaining six are never called and no view
    // model results. Each call produces a new view model; whether its dependencies are new or
    // shared depends only on the providers.
    return new NavigationViewModel(coordinatorProvider.get(), notificationProvider.get(), configurationRepositoryProvider.get(), sessionRepositoryProvider.get(), basketCountUseCaseProvider.get(), promotionCheckUseCaseProvider.get(), launchReferrerUseCaseProvider.get(), onBoardingModeUseCaseProvider.get(), updateRemoteConfigurationUseCaseProvider.get(), appUpdateModeUseCaseProvider.get(), interceptSystemInitUseCaseProvider.get());
  }

  /**
   * Static shortcut for the constructor. It keeps nothing between calls, so each call yields an
   * independent factory.
   */
  public static NavigationViewModel_Factory create(Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<PromotionCheckUseCase> promotionCheckUseCaseProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<OnBoardingModeUseCase> onBoardingModeUseCaseProvider,
      Provider<UpdateRemoteConfigurationUseCase> updateRemoteConfigurationUseCaseProvider,
      Provider<AppUpdateModeUseCase> appUpdateModeUseCaseProvider,
      Provider<InterceptSystemInitUseCase> interceptSystemInitUseCaseProvider) {
    return new NavigationViewModel_Factory(coordinatorProvider, notificationProvider, configurationRepositoryProvider, sessionRepositoryProvider, basketCountUseCaseProvider, promotionCheckUseCaseProvider, launchReferrerUseCaseProvider, onBoardingModeUseCaseProvider, updateRemoteConfigurationUseCaseProvider, appUpdateModeUseCaseProvider, interceptSystemInitUseCaseProvider);
  }

  /**
   * Builds a view model from ready objects in the same eleven-argument order as provideInstance.
   * No provider is involved, and no argument is checked before it reaches the constructor.
   */
  public static NavigationViewModel newNavigationViewModel(ICoordinator coordinator,
      INotificationCoordinator notification, IConfigurationRepository configurationRepository,
      SessionRepository sessionRepository, BasketCountUseCase basketCountUseCase,
      PromotionCheckUseCase promotionCheckUseCase, LaunchReferrerUseCase launchReferrerUseCase,
      OnBoardingModeUseCase onBoardingModeUseCase,
      UpdateRemoteConfigurationUseCase updateRemoteConfigurationUseCase,
      AppUpdateModeUseCase appUpdateModeUseCase,
      InterceptSystemInitUseCase interceptSystemInitUseCase) {
    return new NavigationViewModel(coordinator, notification, configurationRepository, sessionRepository, basketCountUseCase, promotionCheckUseCase, launchReferrerUseCase, onBoardingModeUseCase, updateRemoteConfigurationUseCase, appUpdateModeUseCase, interceptSystemInitUseCase);
  }
}

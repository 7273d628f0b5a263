/*
 * Supplies DrawerNavigationViewModel instances to Dagger from thirteen dependency providers. The
 * factory is built once, through create or the constructor, and keeps the providers in final
 * fields. Each get call hands them to provideInstance, which pulls one value from every provider
 * and passes them to the view model constructor in a fixed order. newDrawerNavigationViewModel
 * skips the providers and takes values the caller already holds. The factory keeps no state beyond
 * the providers, so each view model it returns is a separate object, sharing only what the
 * providers themselves hand out again.
 */
package com.melrevia.navigation.viewmodel;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.SignOutUseCase;
import com.melrevia.application.usecase.AppUpdateModeUseCase;
import com.melrevia.application.usecase.LaunchReferrerUseCase;
import com.melrevia.application.usecase.OnBoardingModeUseCase;
import com.melrevia.application.usecase.UpdateRemoteConfigurationUseCase;
import com.melrevia.basket.usecase.BasketCountUseCase;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.promo.usecase.PromotionCheckUseCase;
import com.garbelio.events.IEventSender;
import com.garbelio.userinterceptsystem.InterceptSystemInitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the dependency graph gets a view model by calling get. Nothing
 * is cached: every get builds a new DrawerNavigationViewModel.
 */
public final class DrawerNavigationViewModel_Factory implements Factory<DrawerNavigationViewModel> {
  /**
   * Each provider field is set once in the constructor and read only inside get. Dependencies are
   * therefore resolved when a view model is built, not when the factory is built.
   */
  private final Provider<IEventSender> eventSenderProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<BasketCountUseCase> basketCountUseCaseProvider;

  private final Provider<PromotionCheckUseCase> promotionCheckUseCaseProvider;

  private final Provider<ICoordinator> coordinatorProvider;

  /**
   * Named notificationProvider although it supplies an INotificationCoordinator. The matching view
   * model argument is likewise called notification.
   */
  private final Provider<INotificationCoordinator> notificationProvider;

  /**
   * Typed to the concrete ConfigurationRepository, whereas NavigationViewModel_Factory asks for
   * the IConfigurationRepository interface. A binding for this class itself must therefore exist
   * in the graph.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider;

  private final Provider<OnBoardingModeUseCase> onBoardingModeUseCaseProvider;

  private final Provider<UpdateRemoteConfigurationUseCase> updateRemoteConfigurationUseCaseProvider;

  private final Provider<AppUpdateModeUseCase> appUpdateModeUseCaseProvider;

  private final Provider<InterceptSystemInitUseCase> interceptSystemInitUseCaseProvider;

  /**
   * Providers arrive in the same order as the view model constructor's parameters. Nothing is
   * checked here, so a null provider is stored as is and fails with a NullPointerException only
   * when get calls it.
   */
  public DrawerNavigationViewModel_Factory(
      Provider<IEventSender> eventSenderProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<PromotionCheckUseCase> promotionCheckUseCaseProvider,
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<OnBoardingModeUseCase> onBoardingModeUseCaseProvider,
      Provider<UpdateRemoteConfigurationUseCase> updateRemoteConfigurationUseCaseProvider,
      Provider<AppUpdateModeUseCase> appUpdateModeUseCaseProvider,
      Provider<InterceptSystemInitUseCase> interceptSystemInitUseCaseProvider) {
    this.eventSenderProvider = eventSenderProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.basketCountUseCaseProvider = basketCountUseCaseProvider;
    this.promotionCheckUseCaseProvider = promotionCheckUseCaseProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.notificationProvider = notificationProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.launchReferrerUseCaseProvider = launchReferrerUseCaseProvider;
    this.onBoardingModeUseCaseProvider = onBoardingModeUseCaseProvider;
    this.updateRemoteConfigurationUseCaseProvider = updateRemoteConfigurationUseCaseProvider;
    this.appUpdateModeUseCaseProvider = appUpdateModeUseCaseProvider;
    this.interceptSystemInitUseCaseProvider = interceptSystemInitUseCaseProvider;
  }

  @Override
  public DrawerNavigationViewModel get() {
    // Delegates to the static provideInstance, so code that holds the providers but no factory
    // object builds the view model the same way.
    return provideInstance(eventSenderProvider, signOutUseCaseProvider, basketCountUseCaseProvider, promotionCheckUseCaseProvider, coordinatorProvider, notificationProvider, configurationRepositoryProvider, sessionRepositoryProvider, launchReferrerUseCaseProvider, onBoardingModeUseCaseProvider, updateRemoteConfigurationUseCaseProvider, appUpdateModeUseCaseProvider, interceptSystemInitUseCaseProvider);
  }

  public static DrawerNavigationViewModel provideInstance(
      Provider<IEventSender> eventSenderProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<PromotionCheckUseCase> promotionCheckUseCaseProvider,
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<OnBoardingModeUseCase> onBoardingModeUseCaseProvider,
      Provider<UpdateRemoteConfigurationUseCase> updateRemoteConfigurationUseCaseProvider,
      Provider<AppUpdateModeUseCase> appUpdateModeUseCaseProvider,
      Provider<InterceptSystemInitUseCase> interceptSystemInitUseCaseProvider) {
    // Java evaluates arguments left to right, so the event sender provider is queried first and
    // the intercept-system init provider last. If any provider throws, the providers after it are
    // never called and no view model is created. For example, a failure in the session repository
    // provider leaves the last five providers untouched.
    return new DrawerNavigationViewModel(eventSenderProvider.get(), signOutUseCaseProvider.get(), basketCountUseCaseProvider.get(), promotionCheckUseCaseProvider.get(), coordinatorProvider.get(), notificationProvider.get(), configurationRepositoryProvider.get(), sessionRepositoryProvider.get(), launchReferrerUseCaseProvider.get(), onBoardingModeUseCaseProvider.get(), updateRemoteConfigurationUseCaseProvider.get(), appUpdateModeUseCaseProvider.get(), interceptSystemInitUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor. Two calls with the same providers give two
   * separate factories, and neither caches a view model.
   */
  public static DrawerNavigationViewModel_Factory create(
      Provider<IEventSender> eventSenderProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<BasketCountUseCase> basketCountUseCaseProvider,
      Provider<PromotionCheckUseCase> promotionCheckUseCaseProvider,
      Provider<ICoordinator> coordinatorProvider,
      Provider<INotificationCoordinator> notificationProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LaunchReferrerUseCase> launchReferrerUseCaseProvider,
      Provider<OnBoardingModeUseCase> onBoardingModeUseCaseProvider,
      Provider<UpdateRemoteConfigurationUseCase> updateRemoteConfigurationUseCaseProvider,
      Provider<AppUpdateModeUseCase> appUpdateModeUseCaseProvider,
      Provider<InterceptSystemInitUseCase> interceptSystemInitUseCaseProvider) {
    return new DrawerNavigationViewModel_Factory(eventSenderProvider, signOutUseCaseProvider, basketCountUseCaseProvider, promotionCheckUseCaseProvider, coordinatorProvider, notificationProvider, configurationRepositoryProvider, sessionRepositoryProvider, launchReferrerUseCaseProvider, onBoardingModeUseCaseProvider, updateRemoteConfigurationUseCaseProvider, appUpdateModeUseCaseProvider, interceptSystemInitUseCaseProvider);
  }

  /**
   * Takes finished dependencies rather than providers and forwards them unchanged, in the same
   * thirteen-argument order as provideInstance. No Provider.get call happens here, so the caller
   * decides whether each object is fresh or shared.
   */
  public static DrawerNavigationViewModel newDrawerNavigationViewModel(IEventSender eventSender,
      SignOutUseCase signOutUseCase, BasketCountUseCase basketCountUseCase,
      PromotionCheckUseCase promotionCheckUseCase, ICoordinator coordinator,
      INotificationCoordinator notification, ConfigurationRepository configurationRepository,
      SessionRepository sessionRepository, LaunchReferrerUseCase launchReferrerUseCase,
      OnBoardingModeUseCase onBoardingModeUseCase,
      UpdateRemoteConfigurationUseCase updateRemoteConfigurationUseCase,
      AppUpdateModeUseCase appUpdateModeUseCase,
      InterceptSystemInitUseCase interceptSystemInitUseCase) {
    return new DrawerNavigationViewModel(eventSender, signOutUseCase, basketCountUseCase, promotionCheckUseCase, coordinator, notification, configurationRepository, sessionRepository, launchReferrerUseCase, onBoardingModeUseCase, updateRemoteConfigurationUseCase, appUpdateModeUseCase, interceptSystemInitUseCase);
  }
}

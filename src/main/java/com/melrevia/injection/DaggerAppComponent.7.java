package com.melrevia.injection;
import com.melrevia.application.usecase.AppUpdateModeUseCase_Factory;
import com.melrevia.application.usecase.LaunchReferrerUseCase_Factory;
import com.melrevia.application.usecase.OnBoardingModeUseCase_Factory;
import com.melrevia.authentication.BiometricsModule_BindFingerprintAuthenticationDialog;
import com.melrevia.basket.BasketModule_Bind;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.basket.usecase.BasketCountUseCase_Factory;
import com.melrevia.basket.view.BasketFragment;
import com.melrevia.basket.viewmodel.BasketViewModel_Factory;
import com.melrevia.checkout.CheckoutActivity;
import com.melrevia.checkout.CheckoutModule_Bind;
import com.melrevia.checkout.view.CheckoutFragment;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.navigation.MainNavigationFlowCoordinator_Factory;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.coordinator.notification.NotificationCoordinator_Factory;
import com.melrevia.help.HelpModule_BindHelpAnswerFragment;
import com.melrevia.help.HelpModule_BindHelpQuestionsFragment;
import com.melrevia.help.HelpModule_BindHelpSectionsFragment;
import com.melrevia.help.HelpModule_BindHelpWebViewFragment;
import com.melrevia.help.answer.viewmodel.HelpAnswerViewModel_Factory;
import com.melrevia.help.questions.viewmodel.HelpQuestionsViewModel_Factory;
import com.melrevia.help.repository.HelpRepository_Factory;
import com.melrevia.help.sections.viewmodel.HelpSectionsViewModel_Factory;
import com.melrevia.help.web.viewmodel.HelpWebViewModel_Factory;
import com.melrevia.home.HomeModule_Bind;
import com.melrevia.home.HomeModule_BindTestFragment;
import com.melrevia.home.HomeModule_Provide_ProvideHomeServiceFactory;
import com.melrevia.home.repository.HomeRepository_Factory;
import com.melrevia.home.viewmodel.HomeViewModel_Factory;
import com.melrevia.homescreen.HomeScreenModule_Bind;
import com.melrevia.homescreen.HomeScreenModule_Provide_ProvideBannersDaoFactory;
import com.melrevia.homescreen.HomeScreenModule_Provide_ProvideHomeScreenServiceFactory;
import com.melrevia.homescreen.HomeScreenModule_Provide_ProvideProductSummaryDaoFactory;
import com.melrevia.homescreen.HomeScreenModule_Provide_ProvideRecentlyViewedDaoFactory;
import com.melrevia.homescreen.repository.HomeScreenRepository_Factory;
import com.melrevia.homescreen.viewmodel.HomeScreenViewModel_Factory;
import com.melrevia.injection.module.ActivityBindingModule_CheckoutActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_NavigationActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityModule_ProvidesContextFactory;
import com.melrevia.myaccount.MyAccountModule_Bind;
import com.melrevia.myaccount.MyAccountModule_BindAccountSettingsFragment;
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel_Factory;
import com.melrevia.myaccount.viewmodel.MyAccountViewModel_Factory;
import com.melrevia.navigation.NavigationModule_BindDeviceInfoPopupSheet;
import com.melrevia.navigation.NavigationModule_BindErrorFragment;
import com.melrevia.navigation.NavigationModule_Provide_ProvideConnectionSettingsUseCaseFactory;
import com.melrevia.navigation.viewmodel.DrawerNavigationViewModel_Factory;
import com.melrevia.navigation.viewmodel.ErrorPromptViewModel_Factory;
import com.melrevia.navigation.viewmodel.NavigationViewModel_Factory;
import com.melrevia.onboarding.OnBoardingModule_Bind;
import com.melrevia.onboarding.repository.OnBoardingRepository_Factory;
import com.melrevia.onboarding.viewmodel.OnBoardingViewModel_Factory;
import com.melrevia.platform.download.DownloadFileUseCase_Factory;
import com.melrevia.platform.permissions.PermissionRequestUseCase_Factory;
import com.melrevia.products.ProductsModule_BindAddedToBasketSheet;
import com.melrevia.products.ProductsModule_BindProductFragment;
import com.melrevia.products.ProductsModule_ProvideUseCase_ProvideShareProductUseCaseFactory;
import com.melrevia.products.usecase.RichRelevanceUseCase_Factory;
import com.melrevia.products.viewmodel.AddedToBasketViewModel_Factory;
import com.melrevia.products.viewmodel.ProductViewModel_Factory;
import com.melrevia.promo.PromoModule_BindPromoFragment;
import com.melrevia.promo.PromoModule_BindPromoPromptFragment;
import com.melrevia.promo.usecase.PromotionCheckUseCase_Factory;
import com.melrevia.promo.viewmodel.PromoPromptViewModel_Factory;
import com.melrevia.promo.viewmodel.PromoViewModel_Factory;
import com.melrevia.promptmessage.PromptMessageModule_BindPromptMessageFragment;
import com.melrevia.promptmessage.viewmodel.PromptMessageViewModel_Factory;
import com.melrevia.recentlyviewed.RecentlyViewedModule_BindRecentlyViewedFragment;
import com.melrevia.recentlyviewed.RecentlyViewedViewModel_Factory;
import com.melrevia.recentlyviewed.repository.RecentlyViewedRepository_Factory;
import com.melrevia.recentlyviewed.usecase.AddRecentlyViewedUseCase_Factory;
import com.melrevia.saveforlater.SavedModule_Bind;
import com.melrevia.shop.DepartmentsModule_BindDepartmentsFragment;
import com.melrevia.shop.repository.DepartmentRepository_Factory;
import com.melrevia.shop.viewmodel.DepartmentsViewModel_Factory;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.CustomWebTabHandler_Factory;
import com.melrevia.webview.WebModule_Bind;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase_Factory;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventsEngine;
import com.garbelio.userinterceptsystem.InterceptSystemInitUseCase_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Its four providers are read on each call from the nested subcomponents, so each
 * subcomponent gets whatever the shared provider yields at that moment instead of keeping its own
 * copy.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Shared by every WebView-based fragment below. Each injection calls get() again, so the scope
   * of the binding decides whether fragments share one events engine.
   */
  private Provider<IEventsEngine> provideEventsEngineProvider;

  private Provider<ITrackingController> provideTrackerProvider;

  private Provider<Moshi> provideJsonParserProvider;

  /**
   * Basket state reaches web pages through this provider alone. The checkout and basket fragments
   * both build their JS interface from it.
   */
  private Provider<BasketRepository> basketRepositoryProvider;

  /**
   * Lives for one checkout activity. Fragment subcomponents nested here can read the root
   * providers because they are inner classes of DaggerAppComponent.
   */
  private final class CheckoutActivitySubcomponentImpl
      implements ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent {
    /**
     * Stays null until the builder passes its seed. Nothing in the shown code reads it, but
     * build() still refuses to run without it.
     */
    private CheckoutActivity seedInstance;

    private final class CheckoutFragmentSubcomponentBuilder
        extends CheckoutModule_Bind.CheckoutFragmentSubcomponent.Builder {
      private CheckoutFragment seedInstance;

      /**
       * The seed is required even though the fragment impl keeps no reference to it. Dropping the
       * check would let a subcomponent be built with no fragment bound.
       */
      @Override
      public CheckoutModule_Bind.CheckoutFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CheckoutFragment.class.getCanonicalName() + " must be set");
        }
        return new CheckoutFragmentSubcomponentImpl(this);
      }

      /**
       * Fails fast on null here, so build() only meets null when seedInstance was never called at
       * all.
       */
      @Override
      public void seedInstance(CheckoutFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injects a CheckoutFragment through WebViewFragment's members injector. The checkout screen
     * therefore gets the same fields as every other WebView fragment.
     */
    private final class CheckoutFragmentSubcomponentImpl
        implements CheckoutModule_Bind.CheckoutFragmentSubcomponent {

      @Override
      public void inject(CheckoutFragment fragment) {
        injectCheckoutFragment(fragment);
      }

      /**
       * Makes a new interface object on each call and never caches it. Each injected fragment gets
       * its own bridge instance, though the four dependencies come from the shared root providers.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface(
            provideEventsEngineProvider.get(),
            provideTrackerProvider.get(),
            basketRepositoryProvider.get(),
            provideJsonParserProvider.get());
      }

      /**
       * The order follows the members injector's field list. The view-model factory and JS
       * interface are built before the fragment is handed back, so all six fields are set before
       * inject returns. If a field is left out here, it stays unset on the checkout fragment.
       */
      private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
        WebViewFragment_MembersInjector.injectTrackingController(
            instance, provideTrackerProvider.get());
        // The tracker and events engine come from the same root providers the JS interface uses.
        // Both the fragment and its bridge therefore see whatever those bindings yield.
        WebViewFragment_MembersInjector.injectEventSender(
            instance, provideEventsEngineProvider.get());
        // getFactory and getPageRequestNavigationEventUseCase are resolved outside this inner
        // class, in the enclosing components.
        WebViewFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        WebViewFragment_MembersInjector.injectJsonParser(
            instance, provideJsonParserProvider.get());
        WebViewFragment_MembersInjector.injectJsInterface(instance, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
            instance, getPageRequestNavigationEventUseCase());
        return instance;
      }
    }

    /**
     * Mirrors CheckoutFragmentSubcomponentImpl line for line, except for the fragment type. A
     * change to how one WebView fragment is injected should be made in both places.
     */
    private final class BasketFragmentSubcomponentImpl
        implements BasketModule_Bind.BasketFragmentSubcomponent {
      /**
       * The builder is taken only to fix the construction path. No field is copied from it,
       * because injection reads only the enclosing providers.
       */
      private BasketFragmentSubcomponentImpl(BasketFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(BasketFragment fragment) {
        injectBasketFragment(fragment);
      }

      /**
       * Same four dependencies in the same order as the checkout version. The constructor
       * parameter order of WebViewJSInterface must match.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface(
            provideEventsEngineProvider.get(),
            provideTrackerProvider.get(),
            basketRepositoryProvider.get(),
            provideJsonParserProvider.get());
      }

      /**
       * Same six injections as the checkout fragment. Keep the two lists in step, or one screen's
       * web bridge will lack a dependency the other has.
       */
      private BasketFragment injectBasketFragment(BasketFragment instance) {
        WebViewFragment_MembersInjector.injectTrackingController(
            instance, provideTrackerProvider.get());
        WebViewFragment_MembersInjector.injectEventSender(
            instance, provideEventsEngineProvider.get());
        WebViewFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        WebViewFragment_MembersInjector.injectJsonParser(instance, provideJsonParserProvider.get());
        WebViewFragment_MembersInjector.injectJsInterface(instance, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
            instance, getPageRequestNavigationEventUseCase());
        return instance;
      }
    }

    private final class BasketFragmentSubcomponentBuilder
        extends BasketModule_Bind.BasketFragmentSubcomponent.Builder {
      private BasketFragment seedInstance;

      /**
       * Throws IllegalStateException, not NullPointerException, when seedInstance was never
       * called. The message names the fragment's canonical class.
       */
      @Override
      public BasketModule_Bind.BasketFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BasketFragment.class.getCanonicalName() + " must be set");
        }
        return new BasketFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BasketFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builder for the activity-level subcomponent. Its guard matches the fragment builders: a null
   * seed is rejected when it is set, and a missing seed is rejected in build().
   */
  private final class CheckoutActivitySubcomponentBuilder
      extends ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent.Builder {
    private CheckoutActivity seedInstance;

    @Override
    public ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CheckoutActivity.class.getCanonicalName() + " must be set");
      }
      return new CheckoutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CheckoutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Lives for the navigation activity. It holds one field per fragment subcomponent builder and
   * per factory the activity's screens need.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent {

    /**
     * Builder providers are Provider-typed so that each call can hand out a fresh builder for each
     * fragment instance. A single shared builder would carry one fragment's seed into another.
     */
    private Provider<MyAccountModule_BindAccountSettingsFragment
        .AccountSettingsFragmentSubcomponent.Builder>
            accountSettingsFragmentSubcomponentBuilderProvider;

    /**
     * Factory-typed fields hold the generated _Factory classes directly rather than the Provider
     * interface. Code that reads them relies on those concrete types.
     */
    private AccountSettingsViewModel_Factory accountSettingsViewModelProvider;

    private AddRecentlyViewedUseCase_Factory addRecentlyViewedUseCaseProvider;

    private Provider<ProductsModule_BindAddedToBasketSheet
        .AddedToBasketSheetSubcomponent.Builder>
            addedToBasketSheetSubcomponentBuilderProvider;

    private AddedToBasketViewModel_Factory addedToBasketViewModelProvider;

    private AppUpdateModeUseCase_Factory appUpdateModeUseCaseProvider;

    private BasketCountUseCase_Factory basketCountUseCaseProvider;

    private Provider<BasketModule_Bind.BasketFragmentSubcomponent.Builder>
        basketFragmentSubcomponentBuilderProvider;

    private BasketViewModel_Factory basketViewModelProvider;

    private CustomWebTabHandler_Factory customWebTabHandlerProvider;

    private DepartmentRepository_Factory departmentRepositoryProvider;

    private Provider<DepartmentsModule_BindDepartmentsFragment
        .DepartmentsFragmentSubcomponent.Builder>
            departmentsFragmentSubcomponentBuilderProvider;

    private DepartmentsViewModel_Factory departmentsViewModelProvider;

    private Provider<NavigationModule_BindDeviceInfoPopupSheet
        .DeviceInfoPopupSheetSubcomponent.Builder>
            deviceInfoPopupSheetSubcomponentBuilderProvider;

    private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

    private DrawerNavigationViewModel_Factory drawerNavigationViewModelProvider;

    private Provider<NavigationModule_BindErrorFragment
        .ErrorPromptFragmentSubcomponent.Builder>
            errorPromptFragmentSubcomponentBuilderProvider;

    private ErrorPromptViewModel_Factory errorPromptViewModelProvider;

    private Provider<BiometricsModule_BindFingerprintAuthenticationDialog
        .FingerprintAuthenticationDialogSubcomponent.Builder>
            fingerprintAuthenticationDialogSubcomponentBuilderProvider;

    private Provider<WebModule_Bind.GenericWebViewFragmentSubcomponent.Builder>
        genericWebViewFragmentSubcomponentBuilderProvider;

    private Provider<HelpModule_BindHelpAnswerFragment
        .HelpAnswerFragmentSubcomponent.Builder>
            helpAnswerFragmentSubcomponentBuilderProvider;

    private HelpAnswerViewModel_Factory helpAnswerViewModelProvider;

    private Provider<HelpModule_BindHelpQuestionsFragment
        .HelpQuestionsFragmentSubcomponent.Builder>
            helpQuestionsFragmentSubcomponentBuilderProvider;

    private HelpQuestionsViewModel_Factory helpQuestionsViewModelProvider;

    private HelpRepository_Factory helpRepositoryProvider;

    private Provider<HelpModule_BindHelpSectionsFragment
        .HelpSectionsFragmentSubcomponent.Builder>
            helpSectionsFragmentSubcomponentBuilderProvider;

    private HelpSectionsViewModel_Factory helpSectionsViewModelProvider;

    private Provider<HelpModule_BindHelpWebViewFragment
        .HelpWebViewFragmentSubcomponent.Builder>
            helpWebViewFragmentSubcomponentBuilderProvider;

    private HelpWebViewModel_Factory helpWebViewModelProvider;

    private Provider<HomeModule_Bind.HomeFragmentSubcomponent.Builder>
        homeFragmentSubcomponentBuilderProvider;

    private HomeRepository_Factory homeRepositoryProvider;

    private Provider<HomeScreenModule_Bind.HomeScreenFragmentSubcomponent.Builder>
        homeScreenFragmentSubcomponentBuilderProvider;

    private HomeScreenRepository_Factory homeScreenRepositoryProvider;

    private HomeScreenViewModel_Factory homeScreenViewModelProvider;

    private Provider<HomeModule_BindTestFragment.HomeTestFragmentSubcomponent.Builder>
        homeTestFragmentSubcomponentBuilderProvider;

    private HomeViewModel_Factory homeViewModelProvider;

    private InterceptSystemInitUseCase_Factory interceptSystemInitUseCaseProvider;

    private LaunchReferrerUseCase_Factory launchReferrerUseCaseProvider;

    private MainNavigationFlowCoordinator_Factory mainNavigationFlowCoordinatorProvider;

    private Provider<MyAccountModule_Bind.MyAccountFragmentSubcomponent.Builder>
        myAccountFragmentSubcomponentBuilderProvider;

    private MyAccountViewModel_Factory myAccountViewModelProvider;

    private NavigationViewModel_Factory navigationViewModelProvider;

    private NotificationCoordinator_Factory notificationCoordinatorProvider;

    private Provider<OnBoardingModule_Bind.OnBoardingFragmentSubcomponent.Builder>
        onBoardingFragmentSubcomponentBuilderProvider;

    private OnBoardingModeUseCase_Factory onBoardingModeUseCaseProvider;

    private OnBoardingRepository_Factory onBoardingRepositoryProvider;

    private OnBoardingViewModel_Factory onBoardingViewModelProvider;

    private PageRequestNavigationEventUseCase_Factory pageRequestNavigationEventUseCaseProvider;

    private PermissionRequestUseCase_Factory permissionRequestUseCaseProvider;

    private Provider<ProductsModule_BindProductFragment
        .ProductFragmentSubcomponent.Builder>
            productFragmentSubcomponentBuilderProvider;

    private ProductViewModel_Factory productViewModelProvider;

    private Provider<PromoModule_BindPromoFragment
        .PromoFragmentSubcomponent.Builder>
            promoFragmentSubcomponentBuilderProvider;

    private Provider<PromoModule_BindPromoPromptFragment
        .PromoPromptFragmentSubcomponent.Builder>
            promoPromptFragmentSubcomponentBuilderProvider;

    private PromoPromptViewModel_Factory promoPromptViewModelProvider;

    private PromoViewModel_Factory promoViewModelProvider;

    private PromotionCheckUseCase_Factory promotionCheckUseCaseProvider;

    private Provider<PromptMessageModule_BindPromptMessageFragment
        .PromptMessageFragmentSubcomponent.Builder>
            promptMessageFragmentSubcomponentBuilderProvider;

    private PromptMessageViewModel_Factory promptMessageViewModelProvider;

    private HomeScreenModule_Provide_ProvideBannersDaoFactory provideBannersDaoProvider;

    private NavigationModule_Provide_ProvideConnectionSettingsUseCaseFactory
        provideConnectionSettingsUseCaseProvider;

    /**
     * The coordinator and notification coordinator are held as interface Providers, unlike the
     * concrete factories around them. Whatever implementation backs them can change without
     * touching their users.
     */
    private Provider<ICoordinator> provideCoordinatorProvider;

    private HomeScreenModule_Provide_ProvideHomeScreenServiceFactory provideHomeScreenServiceProvider;

    private HomeModule_Provide_ProvideHomeServiceFactory provideHomeServiceProvider;

    private Provider<INotificationCoordinator> provideNotificationCoordinatorProvider;

    private HomeScreenModule_Provide_ProvideProductSummaryDaoFactory provideProductSummaryDaoProvider;

    private HomeScreenModule_Provide_ProvideRecentlyViewedDaoFactory provideRecentlyViewedDaoProvider;

    private ProductsModule_ProvideUseCase_ProvideShareProductUseCaseFactory
        provideShareProductUseCaseProvider;

    /**
     * The activity context provider. Factories in this component that need a Context take it from
     * here, not from the application.
     */
    private ActivityModule_ProvidesContextFactory providesContextProvider;

    private Provider<RecentlyViewedModule_BindRecentlyViewedFragment
        .RecentlyViewedFragmentSubcomponent.Builder>
            recentlyViewedFragmentSubcomponentBuilderProvider;

    private RecentlyViewedRepository_Factory recentlyViewedRepositoryProvider;

    private RecentlyViewedViewModel_Factory recentlyViewedViewModelProvider;

    private RichRelevanceUseCase_Factory richRelevanceUseCaseProvider;

    private Provider<SavedModule_Bind.SFLWebViewFragmentSubcomponent.Builder>
        sFLWebViewFragmentSubcomponentBuilderProvider;

  }

}

package com.melrevia.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.melrevia.account.usecase.SignOutUseCase_Factory;
import com.melrevia.application.usecase.UpdateRemoteConfigurationUseCase_Factory;
import com.melrevia.authentication.BiometricsModule_BindFingerprintAuthenticationDialog;
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog;
import com.melrevia.base.view.ErrorFragment;
import com.melrevia.basket.BasketModule_Bind;
import com.melrevia.basket.view.BasketFragment;
import com.melrevia.basket.viewmodel.BasketViewModel;
import com.melrevia.basket.viewmodel.BasketViewModel_Factory;
import com.melrevia.coordinator.notification.NotificationCoordinator;
import com.melrevia.help.HelpModule_BindHelpAnswerFragment;
import com.melrevia.help.HelpModule_BindHelpQuestionsFragment;
import com.melrevia.help.HelpModule_BindHelpSectionsFragment;
import com.melrevia.help.HelpModule_BindHelpWebViewFragment;
import com.melrevia.help.answer.view.HelpAnswerFragment;
import com.melrevia.help.answer.viewmodel.HelpAnswerViewModel;
import com.melrevia.help.answer.viewmodel.HelpAnswerViewModel_Factory;
import com.melrevia.help.questions.view.HelpQuestionsFragment;
import com.melrevia.help.questions.viewmodel.HelpQuestionsViewModel;
import com.melrevia.help.questions.viewmodel.HelpQuestionsViewModel_Factory;
import com.melrevia.help.sections.view.HelpSectionsFragment;
import com.melrevia.help.sections.viewmodel.HelpSectionsViewModel;
import com.melrevia.help.sections.viewmodel.HelpSectionsViewModel_Factory;
import com.melrevia.help.web.view.HelpWebViewFragment;
import com.melrevia.help.web.viewmodel.HelpWebViewModel;
import com.melrevia.help.web.viewmodel.HelpWebViewModel_Factory;
import com.melrevia.home.HomeModule_Bind;
import com.melrevia.home.HomeModule_BindTestFragment;
import com.melrevia.home.view.HomeFragment;
import com.melrevia.home.viewmodel.HomeViewModel;
import com.melrevia.homescreen.HomeScreenModule_Bind;
import com.melrevia.homescreen.view.HomeScreenFragment;
import com.melrevia.homescreen.viewmodel.HomeScreenViewModel;
import com.melrevia.homescreen.viewmodel.HomeScreenViewModel_Factory;
import com.melrevia.hometest.view.HomeTestFragment;
import com.melrevia.injection.module.ActivityBindingModule_NavigationActivity$app_veryRelease;
import com.melrevia.injection.module.AppModule;
import com.melrevia.injection.module.AppModule_ProvideBind_BindErrorFragment;
import com.melrevia.injection.module.AppModule_ProvideViewModelFactoryFactory;
import com.melrevia.myaccount.MyAccountModule_Bind;
import com.melrevia.myaccount.MyAccountModule_BindAccountSettingsFragment;
import com.melrevia.myaccount.view.AccountSettingsFragment;
import com.melrevia.myaccount.view.MyAccountFragment;
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel;
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel_Factory;
import com.melrevia.myaccount.viewmodel.MyAccountViewModel;
import com.melrevia.navigation.NavigationActivity;
import com.melrevia.navigation.NavigationModule_BindDeviceInfoPopupSheet;
import com.melrevia.navigation.NavigationModule_BindErrorFragment;
import com.melrevia.navigation.NavigationModule_BindSplashFragment;
import com.melrevia.navigation.view.DeviceInfoPopupSheet;
import com.melrevia.navigation.view.ErrorPromptFragment;
import com.melrevia.navigation.viewmodel.DrawerNavigationViewModel;
import com.melrevia.navigation.viewmodel.DrawerNavigationViewModel_Factory;
import com.melrevia.navigation.viewmodel.ErrorPromptViewModel;
import com.melrevia.navigation.viewmodel.ErrorPromptViewModel_Factory;
import com.melrevia.navigation.viewmodel.NavigationViewModel;
import com.melrevia.onboarding.OnBoardingModule_Bind;
import com.melrevia.onboarding.view.OnBoardingFragment;
import com.melrevia.onboarding.viewmodel.OnBoardingViewModel;
import com.melrevia.products.ProductsModule_BindAddedToBasketSheet;
import com.melrevia.products.ProductsModule_BindProductFragment;
import com.melrevia.products.view.AddedToBasketSheet;
import com.melrevia.products.view.ProductFragment;
import com.melrevia.products.viewmodel.AddedToBasketViewModel;
import com.melrevia.products.viewmodel.AddedToBasketViewModel_Factory;
import com.melrevia.products.viewmodel.ProductViewModel;
import com.melrevia.promo.PromoModule_BindPromoFragment;
import com.melrevia.promo.PromoModule_BindPromoPromptFragment;
import com.melrevia.promo.view.PromoFragment;
import com.melrevia.promo.view.PromoPromptFragment;
import com.melrevia.promo.viewmodel.PromoPromptViewModel;
import com.melrevia.promo.viewmodel.PromoViewModel;
import com.melrevia.promptmessage.PromptMessageModule_BindPromptMessageFragment;
import com.melrevia.promptmessage.view.PromptMessageFragment;
import com.melrevia.promptmessage.viewmodel.PromptMessageViewModel;
import com.melrevia.recentlyviewed.RecentlyViewedModule_BindRecentlyViewedFragment;
import com.melrevia.recentlyviewed.RecentlyViewedViewModel;
import com.melrevia.recentlyviewed.view.RecentlyViewedFragment;
import com.melrevia.saveforlater.SavedModule_Bind;
import com.melrevia.saveforlater.view.SFLWebViewFragment;
import com.melrevia.saveforlater.viewmodel.SFLWebViewModel;
import com.melrevia.saveforlater.viewmodel.SFLWebViewModel_Factory;
import com.melrevia.search.SearchModule_Bind;
import com.melrevia.search.view.SearchSuggestionsFragment;
import com.melrevia.search.viewmodel.SearchViewModel;
import com.melrevia.search.viewmodel.SearchViewModel_Factory;
import com.melrevia.shop.DepartmentsModule_BindDepartmentsFragment;
import com.melrevia.shop.DepartmentsModule_BindSubDepartmentsFragment;
import com.melrevia.shop.view.DepartmentsFragment;
import com.melrevia.shop.view.SubDepartmentsFragment;
import com.melrevia.shop.viewmodel.DepartmentsViewModel;
import com.melrevia.shop.viewmodel.DepartmentsViewModel_Factory;
import com.melrevia.shop.viewmodel.SubDepartmentsViewModel;
import com.melrevia.shop.viewmodel.SubDepartmentsViewModel_Factory;
import com.melrevia.splash.view.SplashFragment;
import com.melrevia.updates.UpdatesModule_Bind;
import com.melrevia.updates.view.UpdateFragment;
import com.melrevia.updates.viewmodel.UpdatesViewModel;
import com.melrevia.updates.viewmodel.UpdatesViewModel_Factory;
import com.melrevia.webview.WebModule_Bind;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.view.GenericWebViewFragment;
import com.melrevia.webview.viewmodel.WebViewModel;
import com.melrevia.webview.viewmodel.WebViewModel_Factory;
import com.garbelio.events.IEventSender;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component that holds the app-wide bindings and builds the per-activity
 * subcomponent. Its fields are shared by every subcomponent it creates, so anything stored here
 * lives as long as the component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept on the component so subcomponents can pass it to module provider methods, as getFactory
   * does, without holding their own copy.
   */
  private AppModule appModule;

  /**
   * Lives on the outer component rather than the activity subcomponent, yet the activity's
   * fragment map also uses it. ErrorFragment injection therefore goes through this shared builder
   * provider.
   */
  private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder> errorFragmentSubcomponentBuilderProvider;

  /**
   * Scope for one NavigationActivity. Every fragment and ViewModel binding reachable from that
   * activity is resolved here, and each one can see the activity through seedInstance.
   */
  private final class NavigationActivitySubcomponentImpl implements ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent {
    private UpdateRemoteConfigurationUseCase_Factory updateRemoteConfigurationUseCaseProvider;

    /**
     * Supplies the activity this subcomponent was built for, for bindings that need the activity
     * as a dependency.
     */
    private Provider<NavigationActivity> seedInstanceProvider;

    private AccountSettingsViewModel_Factory accountSettingsViewModelProvider;

    private AddedToBasketViewModel_Factory addedToBasketViewModelProvider;

    private BasketViewModel_Factory basketViewModelProvider;

    private DepartmentsViewModel_Factory departmentsViewModelProvider;

    private DrawerNavigationViewModel_Factory drawerNavigationViewModelProvider;

    private ErrorPromptViewModel_Factory errorPromptViewModelProvider;

    private HelpAnswerViewModel_Factory helpAnswerViewModelProvider;

    private HelpQuestionsViewModel_Factory helpQuestionsViewModelProvider;

    private HelpSectionsViewModel_Factory helpSectionsViewModelProvider;

    private HelpWebViewModel_Factory helpWebViewModelProvider;

    private HomeScreenViewModel_Factory homeScreenViewModelProvider;

    private SFLWebViewModel_Factory sFLWebViewModelProvider;

    private SearchViewModel_Factory searchViewModelProvider;

    private SignOutUseCase_Factory signOutUseCaseProvider;

    private SubDepartmentsViewModel_Factory subDepartmentsViewModelProvider;

    private UpdatesViewModel_Factory updatesViewModelProvider;

    private WebViewModel_Factory webViewModelProvider;

    /**
     * The fields from here on hold builders for per-fragment subcomponents, not the fragments
     * themselves. A subcomponent is created only when a fragment of that class is injected.
     */
    private Provider<NavigationModule_BindSplashFragment.SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentBuilderProvider;

    private Provider<HomeModule_Bind.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

    private Provider<HomeModule_BindTestFragment.HomeTestFragmentSubcomponent.Builder> homeTestFragmentSubcomponentBuilderProvider;

    private Provider<HomeScreenModule_Bind.HomeScreenFragmentSubcomponent.Builder> homeScreenFragmentSubcomponentBuilderProvider;

    private Provider<DepartmentsModule_BindDepartmentsFragment.DepartmentsFragmentSubcomponent.Builder> departmentsFragmentSubcomponentBuilderProvider;

    private Provider<DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent.Builder> subDepartmentsFragmentSubcomponentBuilderProvider;

    private Provider<SearchModule_Bind.SearchSuggestionsFragmentSubcomponent.Builder> searchSuggestionsFragmentSubcomponentBuilderProvider;

    private Provider<RecentlyViewedModule_BindRecentlyViewedFragment.RecentlyViewedFragmentSubcomponent.Builder> recentlyViewedFragmentSubcomponentBuilderProvider;

    private Provider<PromoModule_BindPromoFragment.PromoFragmentSubcomponent.Builder> promoFragmentSubcomponentBuilderProvider;

    private Provider<PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent.Builder> promoPromptFragmentSubcomponentBuilderProvider;

    private Provider<PromptMessageModule_BindPromptMessageFragment.PromptMessageFragmentSubcomponent.Builder> promptMessageFragmentSubcomponentBuilderProvider;

    private Provider<ProductsModule_BindProductFragment.ProductFragmentSubcomponent.Builder> productFragmentSubcomponentBuilderProvider;

    private Provider<ProductsModule_BindAddedToBasketSheet.AddedToBasketSheetSubcomponent.Builder> addedToBasketSheetSubcomponentBuilderProvider;

    private Provider<MyAccountModule_Bind.MyAccountFragmentSubcomponent.Builder> myAccountFragmentSubcomponentBuilderProvider;

    private Provider<MyAccountModule_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent.Builder> accountSettingsFragmentSubcomponentBuilderProvider;

    private Provider<NavigationModule_BindErrorFragment.ErrorPromptFragmentSubcomponent.Builder> errorPromptFragmentSubcomponentBuilderProvider;

    private Provider<NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent.Builder> deviceInfoPopupSheetSubcomponentBuilderProvider;

    private Provider<HelpModule_BindHelpWebViewFragment.HelpWebViewFragmentSubcomponent.Builder> helpWebViewFragmentSubcomponentBuilderProvider;

    private Provider<HelpModule_BindHelpSectionsFragment.HelpSectionsFragmentSubcomponent.Builder> helpSectionsFragmentSubcomponentBuilderProvider;

    private Provider<HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent.Builder> helpQuestionsFragmentSubcomponentBuilderProvider;

    private Provider<HelpModule_BindHelpAnswerFragment.HelpAnswerFragmentSubcomponent.Builder> helpAnswerFragmentSubcomponentBuilderProvider;

    private Provider<WebModule_Bind.GenericWebViewFragmentSubcomponent.Builder> genericWebViewFragmentSubcomponentBuilderProvider;

    private Provider<SavedModule_Bind.SFLWebViewFragmentSubcomponent.Builder> sFLWebViewFragmentSubcomponentBuilderProvider;

    private Provider<UpdatesModule_Bind.UpdateFragmentSubcomponent.Builder> updateFragmentSubcomponentBuilderProvider;

    private Provider<OnBoardingModule_Bind.OnBoardingFragmentSubcomponent.Builder> onBoardingFragmentSubcomponentBuilderProvider;

    private Provider<BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder> fingerprintAuthenticationDialogSubcomponentBuilderProvider;

    private Provider<BasketModule_Bind.BasketFragmentSubcomponent.Builder> basketFragmentSubcomponentBuilderProvider;

    /**
     * The activity instance passed to the builder. Helpers below hand it to new objects, so those
     * objects must not outlive the activity.
     */
    private NavigationActivity seedInstance;

    /**
     * All provider fields are filled in by initialize. The map getters read those fields, so they
     * must not be called before the constructor returns.
     */
    private NavigationActivitySubcomponentImpl(NavigationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps each injectable fragment class to the provider of its injector factory. The capacity 28
     * matches the 28 entries put below; a new fragment needs both a put here and a matching
     * builder field. Lookup is by exact class, so a subclass of a listed fragment has no entry of
     * its own.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Each raw (Provider) cast is needed because a Provider of a specific subcomponent Builder
      // is not a Provider of AndroidInjector.Factory in Java's generics, even though each Builder
      // is such a factory. A fresh map is built on every call.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentBuilderProvider).put(ErrorPromptFragment.class, (Provider) errorPromptFragmentSubcomponentBuilderProvider).put(DeviceInfoPopupSheet.class, (Provider) deviceInfoPopupSheetSubcomponentBuilderProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(HomeTestFragment.class, (Provider) homeTestFragmentSubcomponentBuilderProvider).put(HomeScreenFragment.class, (Provider) homeScreenFragmentSubcomponentBuilderProvider).put(DepartmentsFragment.class, (Provider) departmentsFragmentSubcomponentBuilderProvider).put(SubDepartmentsFragment.class, (Provider) subDepartmentsFragmentSubcomponentBuilderProvider).put(SearchSuggestionsFragment.class, (Provider) searchSuggestionsFragmentSubcomponentBuilderProvider).put(RecentlyViewedFragment.class, (Provider) recentlyViewedFragmentSubcomponentBuilderProvider).put(PromoFragment.class, (Provider) promoFragmentSubcomponentBuilderProvider).put(PromoPromptFragment.class, (Provider) promoPromptFragmentSubcomponentBuilderProvider).put(PromptMessageFragment.class, (Provider) promptMessageFragmentSubcomponentBuilderProvider).put(ProductFragment.class, (Provider) productFragmentSubcomponentBuilderProvider).put(AddedToBasketSheet.class, (Provider) addedToBasketSheetSubcomponentBuilderProvider).put(MyAccountFragment.class, (Provider) myAccountFragmentSubcomponentBuilderProvider).put(AccountSettingsFragment.class, (Provider) accountSettingsFragmentSubcomponentBuilderProvider).put(HelpWebViewFragment.class, (Provider) helpWebViewFragmentSubcomponentBuilderProvider).put(HelpSectionsFragment.class, (Provider) helpSectionsFragmentSubcomponentBuilderProvider).put(HelpQuestionsFragment.class, (Provider) helpQuestionsFragmentSubcomponentBuilderProvider).put(HelpAnswerFragment.class, (Provider) helpAnswerFragmentSubcomponentBuilderProvider).put(GenericWebViewFragment.class, (Provider) genericWebViewFragmentSubcomponentBuilderProvider).put(UpdateFragment.class, (Provider) updateFragmentSubcomponentBuilderProvider).put(OnBoardingFragment.class, (Provider) onBoardingFragmentSubcomponentBuilderProvider).put(FingerprintAuthenticationDialog.class, (Provider) fingerprintAuthenticationDialogSubcomponentBuilderProvider).put(SFLWebViewFragment.class, (Provider) sFLWebViewFragmentSubcomponentBuilderProvider).put(BasketFragment.class, (Provider) basketFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A fragment whose class has no key in the map above makes the dispatching injector fail at
     * injection time with an exception that lists the known classes. Adding a fragment without
     * registering it surfaces only at runtime.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Built anew on each call from a new map. Callers get an equivalent injector each time, not
      // one shared instance.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Maps each ViewModel class to its provider. The capacity 25 equals the number of entries put
     * below. A ViewModel requested from the factory but absent here cannot be created through it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Providers are stored rather than instances, so each get on an entry can create a new
      // ViewModel. Keeping one instance across configuration changes is left to the
      // ViewModelProvider that uses the factory.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(25).put(NavigationViewModel.class, (Provider) navigationViewModelProvider).put(DrawerNavigationViewModel.class, (Provider) drawerNavigationViewModelProvider).put(ErrorPromptViewModel.class, (Provider) errorPromptViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(HomeScreenViewModel.class, (Provider) homeScreenViewModelProvider).put(DepartmentsViewModel.class, (Provider) departmentsViewModelProvider).put(SubDepartmentsViewModel.class, (Provider) subDepartmentsViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(RecentlyViewedViewModel.class, (Provider) recentlyViewedViewModelProvider).put(PromoViewModel.class, (Provider) promoViewModelProvider).put(PromoPromptViewModel.class, (Provider) promoPromptViewModelProvider).put(PromptMessageViewModel.class, (Provider) promptMessageViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(AddedToBasketViewModel.class, (Provider) addedToBasketViewModelProvider).put(MyAccountViewModel.class, (Provider) myAccountViewModelProvider).put(AccountSettingsViewModel.class, (Provider) accountSettingsViewModelProvider).put(HelpSectionsViewModel.class, (Provider) helpSectionsViewModelProvider).put(HelpQuestionsViewModel.class, (Provider) helpQuestionsViewModelProvider).put(HelpWebViewModel.class, (Provider) helpWebViewModelProvider).put(HelpAnswerViewModel.class, (Provider) helpAnswerViewModelProvider).put(WebViewModel.class, (Provider) webViewModelProvider).put(UpdatesViewModel.class, (Provider) updatesViewModelProvider).put(OnBoardingViewModel.class, (Provider) onBoardingViewModelProvider).put(SFLWebViewModel.class, (Provider) sFLWebViewModelProvider).put(BasketViewModel.class, (Provider) basketViewModelProvider).build();
    }

    /**
     * Goes through the AppModule held by the outer component, so the factory's construction stays
     * defined by that module. A fresh factory and map are produced on every call.
     */
    private ViewModelProvider.Factory getFactory() {
      return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * A new coordinator is created for every call and bound to this subcomponent's activity.
     * Holding it past the activity's lifetime keeps that activity reachable.
     */
    private NotificationCoordinator getNotificationCoordinator() {
      return new NotificationCoordinator(seedInstance);
    }

    /**
     * A new use case is created on each call, combining the shared event engine with the current
     * activity. The event engine provider is read from the outer component, so all activities send
     * through the same engine binding.
     */
    private PageRequestNavigationEventUseCase getPageRequestNavigationEventUseCase() {
      // The cast narrows the provided value to IEventSender, the type the use case constructor
      // takes.
      return new PageRequestNavigationEventUseCase((IEventSender) provideEventsEngineProvider.get(), seedInstance);
    }
  }
}

package com.melrevia.injection;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.home.HomeModule_Bind;
import com.melrevia.home.HomeModule_BindTestFragment;
import com.melrevia.home.view.HomeFragment;
import com.melrevia.home.view.HomeFragment_MembersInjector;
import com.melrevia.homescreen.HomeScreenModule_Bind;
import com.melrevia.homescreen.view.HomeScreenFragment;
import com.melrevia.homescreen.view.HomeScreenFragment_MembersInjector;
import com.melrevia.hometest.view.HomeTestFragment;
import com.melrevia.hometest.view.HomeTestFragment_MembersInjector;
import com.melrevia.injection.module.ActivityBindingModule_NavigationActivity$app_veryRelease;
import com.melrevia.navigation.NavigationActivity;
import com.melrevia.navigation.NavigationModule_BindDeviceInfoPopupSheet;
import com.melrevia.navigation.NavigationModule_BindSplashFragment;
import com.melrevia.navigation.view.DeviceInfoPopupSheet;
import com.melrevia.navigation.view.DeviceInfoPopupSheet_MembersInjector;
import com.melrevia.promo.PromoModule_BindPromoFragment;
import com.melrevia.promo.PromoModule_BindPromoPromptFragment;
import com.melrevia.promo.view.PromoFragment;
import com.melrevia.promo.view.PromoFragment_MembersInjector;
import com.melrevia.promo.view.PromoPromptFragment;
import com.melrevia.promo.view.PromoPromptFragment_MembersInjector;
import com.melrevia.recentlyviewed.RecentlyViewedModule_BindRecentlyViewedFragment;
import com.melrevia.recentlyviewed.view.RecentlyViewedFragment;
import com.melrevia.recentlyviewed.view.RecentlyViewedFragment_MembersInjector;
import com.melrevia.search.SearchModule_Bind;
import com.melrevia.search.view.SearchSuggestionsFragment;
import com.melrevia.search.view.SearchSuggestionsFragment_MembersInjector;
import com.melrevia.shop.DepartmentsModule_BindDepartmentsFragment;
import com.melrevia.shop.DepartmentsModule_BindSubDepartmentsFragment;
import com.melrevia.shop.view.DepartmentsFragment;
import com.melrevia.shop.view.DepartmentsFragment_MembersInjector;
import com.melrevia.shop.view.SubDepartmentsFragment;
import com.melrevia.shop.view.SubDepartmentsFragment_MembersInjector;
import com.melrevia.splash.view.SplashFragment;
import com.melrevia.splash.view.SplashFragment_MembersInjector;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.melrevia.utils.datetime.SystemDateTime;
import com.melrevia.utils.scheduler.TimerTaskScheduler;
import com.garbelio.events.IEventSender;
import com.garbelio.events.IEventsEngine;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. The five provider fields are read by every nested fragment
 * subcomponent, so they must be assigned before any fragment is injected. Otherwise the first
 * inject call throws a NullPointerException on the provider.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ITrackingController> provideTrackerProvider;
    private Provider<IEventsEngine> provideEventsEngineProvider;
    private Provider<ConfigurationRepository> provideConfigRepositoryProvider;
    private Provider<INetworkAssetLoader> provideAssetLoaderProvider;
    private Provider<IExperimentationModel> provideExperimentationModelProvider;

    /**
     * Subcomponent scoped to one NavigationActivity. Each fragment type below gets a Builder/Impl
     * pair. The Builder must receive the fragment through seedInstance before build, and the Impl
     * then fills the fragment's members. Inner classes reach the outer component's providers and
     * this class's coordinator provider directly.
     */
    private final class NavigationActivitySubcomponentImpl implements ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent {
        private NavigationActivity seedInstance;
        private Provider<ICoordinator> provideCoordinatorProvider;

        /**
         * Builder for the HomeTestFragment subcomponent. The same contract holds for every Builder
         * here: seedInstance rejects null, and build refuses to run until a fragment has been
         * seeded.
         */
        private final class HomeTestFragmentSubcomponentBuilder extends HomeModule_BindTestFragment.HomeTestFragmentSubcomponent.Builder {
            private HomeTestFragment seedInstance;

            @Override
            public void seedInstance(HomeTestFragment fragment) {
                // A null fragment fails immediately with a NullPointerException, so seedInstance
                // can never leave the builder in a half-set state by passing null.
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public HomeModule_BindTestFragment.HomeTestFragmentSubcomponent build() {
                // This guards against calling build without ever calling seedInstance. Since
                // seedInstance rejects null, a null here means it was skipped entirely.
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.hometest.view.HomeTestFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeTestFragmentSubcomponentImpl(this);
            }
        }

        private final class HomeTestFragmentSubcomponentImpl implements HomeModule_BindTestFragment.HomeTestFragmentSubcomponent {
            /**
             * The builder is accepted but nothing is read from it. The seeded fragment is not
             * kept; the instance to fill is passed again to inject.
             */
            private HomeTestFragmentSubcomponentImpl(HomeTestFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeTestFragment fragment) {
                injectHomeTestFragment(fragment);
            }

            /**
             * The order of these calls is only the order of assignment. Each member injector sets
             * one field, and no value depends on another, so the order can change freely.
             */
            private HomeTestFragment injectHomeTestFragment(HomeTestFragment instance) {
                // The events engine provider is typed as IEventsEngine but fragments take an
                // IEventSender, so this cast relies on the engine object also implementing
                // IEventSender. If it does not, injection fails here with a ClassCastException,
                // not at build time. The same cast appears in every fragment that receives an
                // event sender.
                HomeTestFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                HomeTestFragment_MembersInjector.injectExperimentationModel(instance, provideExperimentationModelProvider.get());
                // The provider is declared as the concrete ConfigurationRepository and narrowed to
                // IConfigurationRepository here. Changing the provider's type to something that no
                // longer implements that interface breaks only this fragment.
                HomeTestFragment_MembersInjector.injectConfigRepo(instance, (IConfigurationRepository) provideConfigRepositoryProvider.get());
                return instance;
            }
        }

        private final class HomeFragmentSubcomponentBuilder extends HomeModule_Bind.HomeFragmentSubcomponent.Builder {
            private HomeFragment seedInstance;

            @Override
            public void seedInstance(HomeFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public HomeModule_Bind.HomeFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.home.view.HomeFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeFragmentSubcomponentImpl(this);
            }
        }

        private final class HomeFragmentSubcomponentImpl implements HomeModule_Bind.HomeFragmentSubcomponent {
            private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeFragment fragment) {
                injectHomeFragment(fragment);
            }

            /**
             * HomeFragment and HomeScreenFragment receive the same four dependencies. Changing one
             * list without the other makes the two screens diverge.
             */
            private HomeFragment injectHomeFragment(HomeFragment instance) {
                HomeFragment_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
                HomeFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                HomeFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                // The view model factory is fetched anew on each injection through getFactory,
                // which belongs to the enclosing activity subcomponent. Whether it is shared
                // depends on that method.
                HomeFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        private final class HomeScreenFragmentSubcomponentBuilder extends HomeScreenModule_Bind.HomeScreenFragmentSubcomponent.Builder {
            private HomeScreenFragment seedInstance;

            @Override
            public HomeScreenModule_Bind.HomeScreenFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.homescreen.view.HomeScreenFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeScreenFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HomeScreenFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class HomeScreenFragmentSubcomponentImpl implements HomeScreenModule_Bind.HomeScreenFragmentSubcomponent {
            private HomeScreenFragmentSubcomponentImpl(HomeScreenFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeScreenFragment fragment) {
                injectHomeScreenFragment(fragment);
            }

            private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
                HomeScreenFragment_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
                HomeScreenFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                HomeScreenFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                HomeScreenFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        private final class DepartmentsFragmentSubcomponentBuilder extends DepartmentsModule_BindDepartmentsFragment.DepartmentsFragmentSubcomponent.Builder {
            private DepartmentsFragment seedInstance;

            @Override
            public DepartmentsModule_BindDepartmentsFragment.DepartmentsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.shop.view.DepartmentsFragment.class.getCanonicalName() + " must be set");
                }
                return new DepartmentsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DepartmentsFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class DepartmentsFragmentSubcomponentImpl implements DepartmentsModule_BindDepartmentsFragment.DepartmentsFragmentSubcomponent {
            private DepartmentsFragmentSubcomponentImpl(DepartmentsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DepartmentsFragment fragment) {
                injectDepartmentsFragment(fragment);
            }

            /**
             * Departments and SubDepartments share event sender, asset loader and factory. Only
             * SubDepartmentsFragment also receives a tracking controller.
             */
            private DepartmentsFragment injectDepartmentsFragment(DepartmentsFragment instance) {
                DepartmentsFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                DepartmentsFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                DepartmentsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        private final class SubDepartmentsFragmentSubcomponentBuilder extends DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent.Builder {
            private SubDepartmentsFragment seedInstance;

            @Override
            public void seedInstance(SubDepartmentsFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.shop.view.SubDepartmentsFragment.class.getCanonicalName() + " must be set");
                }
                return new SubDepartmentsFragmentSubcomponentImpl(this);
            }
        }

        private final class SubDepartmentsFragmentSubcomponentImpl implements DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent {
            private SubDepartmentsFragmentSubcomponentImpl(SubDepartmentsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SubDepartmentsFragment fragment) {
                injectSubDepartmentsFragment(fragment);
            }

            private SubDepartmentsFragment injectSubDepartmentsFragment(SubDepartmentsFragment instance) {
                SubDepartmentsFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                SubDepartmentsFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                SubDepartmentsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                SubDepartmentsFragment_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
                return instance;
            }
        }

        private final class SearchSuggestionsFragmentSubcomponentBuilder extends SearchModule_Bind.SearchSuggestionsFragmentSubcomponent.Builder {
            private SearchSuggestionsFragment seedInstance;

            @Override
            public SearchModule_Bind.SearchSuggestionsFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.search.view.SearchSuggestionsFragment.class.getCanonicalName() + " must be set");
                }
                return new SearchSuggestionsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SearchSuggestionsFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class SearchSuggestionsFragmentSubcomponentImpl implements SearchModule_Bind.SearchSuggestionsFragmentSubcomponent {
            private SearchSuggestionsFragmentSubcomponentImpl(SearchSuggestionsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SearchSuggestionsFragment fragment) {
                injectSearchSuggestionsFragment(fragment);
            }

            /**
             * The search suggestions screen gets no asset loader and no tracker, only the event
             * sender and view model factory.
             */
            private SearchSuggestionsFragment injectSearchSuggestionsFragment(SearchSuggestionsFragment instance) {
                SearchSuggestionsFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                SearchSuggestionsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        private final class RecentlyViewedFragmentSubcomponentBuilder extends RecentlyViewedModule_BindRecentlyViewedFragment.RecentlyViewedFragmentSubcomponent.Builder {
            private RecentlyViewedFragment seedInstance;

            @Override
            public RecentlyViewedModule_BindRecentlyViewedFragment.RecentlyViewedFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.recentlyviewed.view.RecentlyViewedFragment.class.getCanonicalName() + " must be set");
                }
                return new RecentlyViewedFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RecentlyViewedFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class RecentlyViewedFragmentSubcomponentImpl implements RecentlyViewedModule_BindRecentlyViewedFragment.RecentlyViewedFragmentSubcomponent {
            private RecentlyViewedFragmentSubcomponentImpl(RecentlyViewedFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(RecentlyViewedFragment fragment) {
                injectRecentlyViewedFragment(fragment);
            }

            private RecentlyViewedFragment injectRecentlyViewedFragment(RecentlyViewedFragment instance) {
                RecentlyViewedFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                RecentlyViewedFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                RecentlyViewedFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        private final class PromoFragmentSubcomponentBuilder extends PromoModule_BindPromoFragment.PromoFragmentSubcomponent.Builder {
            private PromoFragment seedInstance;

            @Override
            public PromoModule_BindPromoFragment.PromoFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.promo.view.PromoFragment.class.getCanonicalName() + " must be set");
                }
                return new PromoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PromoFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class PromoFragmentSubcomponentImpl implements PromoModule_BindPromoFragment.PromoFragmentSubcomponent {
            private PromoFragmentSubcomponentImpl(PromoFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PromoFragment fragment) {
                injectPromoFragment(fragment);
            }

            /**
             * PromoFragment is the only fragment here that receives time and scheduling objects in
             * addition to the factory and event sender.
             */
            private PromoFragment injectPromoFragment(PromoFragment instance) {
                PromoFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                // A new SystemDateTime and a new TimerTaskScheduler are built on every injection
                // and never shared. Each PromoFragment instance gets its own clock and scheduler,
                // and nothing here outlives the fragment.
                PromoFragment_MembersInjector.injectSystemDateTime(instance, new SystemDateTime());
                PromoFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                PromoFragment_MembersInjector.injectScheduler(instance, new TimerTaskScheduler());
                return instance;
            }
        }

        private final class PromoPromptFragmentSubcomponentBuilder extends PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent.Builder {
            private PromoPromptFragment seedInstance;

            @Override
            public void seedInstance(PromoPromptFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.promo.view.PromoPromptFragment.class.getCanonicalName() + " must be set");
                }
                return new PromoPromptFragmentSubcomponentImpl(this);
            }
        }

        private final class PromoPromptFragmentSubcomponentImpl implements PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent {
            private PromoPromptFragmentSubcomponentImpl(PromoPromptFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PromoPromptFragment fragment) {
                injectPromoPromptFragment(fragment);
            }

            /**
             * The prompt fragment receives the same factory and event sender as PromoFragment, but
             * no clock or scheduler.
             */
            private PromoPromptFragment injectPromoPromptFragment(PromoPromptFragment instance) {
                PromoPromptFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                PromoPromptFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                return instance;
            }
        }

        private final class SplashFragmentSubcomponentBuilder extends NavigationModule_BindSplashFragment.SplashFragmentSubcomponent.Builder {
            private SplashFragment seedInstance;

            @Override
            public NavigationModule_BindSplashFragment.SplashFragmentSubcomponent build() {
                if (seedInstance == null) {
                    // Unlike the other builders, this message uses the imported SplashFragment
                    // name. The resulting text is the same canonical class name either way.
                    throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SplashFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class SplashFragmentSubcomponentImpl implements NavigationModule_BindSplashFragment.SplashFragmentSubcomponent {
            private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SplashFragment fragment) {
                injectSplashFragment(fragment);
            }

            private SplashFragment injectSplashFragment(SplashFragment instance) {
                // The coordinator comes from this activity-level subcomponent's own provider, not
                // from the outer component. The splash fragment is therefore tied to the
                // NavigationActivity subcomponent that created it.
                SplashFragment_MembersInjector.injectCoordinator(instance, provideCoordinatorProvider.get());
                return instance;
            }
        }

        /**
         * Impl for the device info sheet. Its builder is referenced in the constructor signature
         * like the others, and the builder argument is likewise unused.
         */
        private final class DeviceInfoPopupSheetSubcomponentImpl implements NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent {
            private DeviceInfoPopupSheetSubcomponentImpl(DeviceInfoPopupSheetSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DeviceInfoPopupSheet sheet) {
                injectDeviceInfoPopupSheet(sheet);
            }

            private DeviceInfoPopupSheet injectDeviceInfoPopupSheet(DeviceInfoPopupSheet instance) {
                // The notification dependency is obtained per injection through
                // getNotificationCoordinator on the enclosing activity subcomponent, not through a
                // stored provider field.
                DeviceInfoPopupSheet_MembersInjector.injectNotification(instance, getNotificationCoordinator());
                return instance;
            }
        }
    }
}

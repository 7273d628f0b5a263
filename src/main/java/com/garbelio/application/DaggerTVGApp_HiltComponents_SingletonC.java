package com.garbelio.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.squareup.picasso.Picasso;
import com.garbelio.MainActivity;
import com.garbelio.MainActivity_MembersInjector;
import com.garbelio.MainViewModel;
import com.garbelio.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.analytics.apis.AwinAnalyticsAPI;
import com.garbelio.analytics.apis.RichRelevanceAPI;
import com.garbelio.analytics.sdks.AppsFlyerAnalyticsSDK;
import com.garbelio.analytics.sdks.CelebrusAnalyticsSDK;
import com.garbelio.analytics.sdks.SolraRenAnalyticsSDK;
import com.garbelio.analytics.sdks.FacebookAnalyticsSDK;
import com.garbelio.analytics.sdks.FirebaseAnalyticsSDK;
import com.garbelio.analytics.service.AnalyticsService;
import com.garbelio.application.usecase.IInstallReferrerUseCase;
import com.garbelio.application.usecase.LaunchReferrerUseCase;
import com.garbelio.banners.usecase.GetBannersUseCase;
import com.garbelio.banners.viewmodel.BannersViewModel;
import com.garbelio.banners.viewmodel.BannersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.basket.viewmodel.BasketViewModel;
import com.garbelio.basket.viewmodel.BasketViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.biometrics.BiometricsFlowHandler;
import com.garbelio.biometrics.IBiometricsAuthenticator;
import com.garbelio.biometrics.IBiometricsFlowHandler;
import com.garbelio.consent.IConsentManager;
import com.garbelio.consent.OneTrustConsentManager;
import com.garbelio.consent.usecase.IRequestUserConsentUseCase;
import com.garbelio.cui.CUIActivity;
import com.garbelio.cui.CUIActivity_MembersInjector;
import com.garbelio.cui.assets.INetworkAssetLoader;
import com.garbelio.cui.assets.PicassoNetworkAssetLoader;
import com.garbelio.cui.di.CUIModule;
import com.garbelio.cui.di.CUIModule_CUIProvides_ProvideCUIServiceFactory;
import com.garbelio.cui.di.CUIModule_CUIProvides_ProvidePicassoClientFactory;
import com.garbelio.cui.repository.CUIRepository;
import com.garbelio.cui.service.ICUIRemoteDataSource;
import com.garbelio.cui.view.CUIFragment;
import com.garbelio.cui.view.CUIFragment_MembersInjector;
import com.garbelio.cui.view.CUIInputFragment;
import com.garbelio.cui.view.CUIWebViewFragment;
import com.garbelio.cui.viewmodel.CUIViewModel;
import com.garbelio.cui.viewmodel.CUIViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.data.module.DataModule;
import com.garbelio.database.DatabaseModule;
import com.garbelio.database.DatabaseModule_ProvideBannersDaoFactory;
import com.garbelio.database.DatabaseModule_ProvideContinueBrowsingDaoFactory;
import com.garbelio.database.DatabaseModule_ProvideDepartmentsDaoFactory;
import com.garbelio.database.DatabaseModule_ProvideProductSummaryDaoFactory;
import com.garbelio.database.DatabaseModule_ProvideSystemDatabaseFactory;
import com.garbelio.database.SystemDatabase;
import com.garbelio.database.dao.IBannersLocalDataSource;
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource;
import com.garbelio.database.dao.IDepartmentsLocalDataSource;
import com.garbelio.database.dao.IProductGroupLocalDataSource;
import com.garbelio.departments.usecase.GetDepartmentsUseCase;
import com.garbelio.departments.viewmodel.CategoryViewModel;
import com.garbelio.departments.viewmodel.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.departments.viewmodel.ContinueBrowsingViewModel;
import com.garbelio.departments.viewmodel.ContinueBrowsingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.departments.viewmodel.DepartmentsViewModel;
import com.garbelio.departments.viewmodel.DepartmentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.domain.DomainModule_ProvideAddressFactory;
import com.garbelio.domain.DomainModule_ProvideConfigurationStatusModelFactory;
import com.garbelio.domain.DomainModule_ProvideContextFactory;
import com.garbelio.domain.DomainModule_ProvideCriteoPartnerIdFactory;
import com.garbelio.domain.DomainModule_ProvideDownloadFileUseCaseFactory;
import com.garbelio.domain.constructor.ConstructorSdk;
import com.garbelio.domain.constructor.IConstructorSdk;
import com.garbelio.domain.download.IDownloadFileUseCase;
import com.garbelio.domain.error.ErrorPromptViewModel;
import com.garbelio.domain.error.ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.domain.error.ErrorStateCoordinator;
import com.garbelio.domain.error.IConnectionSettingsUseCase;
import com.garbelio.domain.error.IErrorStateCoordinator;
import com.melrevia.navigation.coordinator.IErrorStateReporter;
import com.garbelio.domain.model.application.IDeviceStatusModel;
import com.garbelio.domain.model.configuration.LocalConfiguration;
import com.garbelio.domain.model.session.ApplicationStatusModel;
import com.garbelio.domain.model.session.DeviceStatusModel;
import com.garbelio.domain.permissions.PermissionRequestUseCase;
import com.garbelio.domain.repository.ISecureScreenRepository;
import com.garbelio.domain.repository.basket.BasketRepository;
import com.garbelio.domain.repository.criteo.CriteoRepository;
import com.garbelio.domain.repository.criteo.ICriteoRepository;
import com.garbelio.domain.repository.departments.ContinueBrowsingRepository;
import com.garbelio.domain.repository.departments.DepartmentRepository;
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository;
import com.garbelio.domain.repository.departments.IDepartmentsRepository;
import com.garbelio.domain.repository.help.HelpRepository;
import com.garbelio.domain.repository.help.IHelpRepository;
import com.garbelio.domain.repository.homescreen.HomeScreenRepository;
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository;
import com.garbelio.domain.repository.modal.IBottomSheetRepository;
import com.garbelio.domain.repository.module.RepositoryModule;
import com.garbelio.domain.repository.module.RepositoryModule_ProvideBottomSheetRepositoryFactory;
import com.garbelio.domain.repository.module.RepositoryModule_ProvideConfigRepositoryFactory;
import com.garbelio.domain.repository.module.RepositoryModule_ProvideCryptoUtilsFactory;
import com.garbelio.domain.repository.module.RepositoryModule_ProvideNavigationRepositoryFactory;
import com.garbelio.domain.repository.module.RepositoryModule_ProvideSecureScreenRepositoryFactory;
import com.garbelio.domain.repository.module.RepositoryModule_ProvideSessionRepositoryFactory;
import com.garbelio.domain.repository.module.RepositoryModule_ProvideToolbarRepositoryFactory;
import com.garbelio.domain.repository.navigation.INavigationRepository;
import com.garbelio.domain.repository.offer.IOffersRepository;
import com.garbelio.domain.repository.offer.ISelectedOffer;
import com.garbelio.domain.repository.offer.OffersRepository;
import com.garbelio.domain.repository.recentlyviewed.RecentlyViewedRepository;
import com.garbelio.domain.repository.search.SuggestionsRepository;
import com.melrevia.search.service.SearchListFile;
import com.garbelio.domain.repository.session.IBasketRepository;
import com.garbelio.domain.repository.session.SessionInterceptor;
import com.garbelio.domain.repository.session.SessionRepository;
import com.garbelio.domain.repository.sorryPage.SorryPageRepository;
import com.garbelio.domain.repository.toolbar.IToolbarRepository;
import com.garbelio.domain.storage.ConfigurationFile;
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase;
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase;
import com.garbelio.domain.usecase.GetOfferByIDUseCase;
import com.garbelio.domain.usecase.GetOffersTypeUseCase;
import com.garbelio.domain.usecase.GetOffersUseCase;
import com.garbelio.domain.usecase.GetSorryPageContentUseCase;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.garbelio.domain.viewmodel.MainScreenViewModel;
import com.garbelio.domain.viewmodel.MainScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.help.viewmodel.HelpAccountCloserViewModel;
import com.garbelio.help.viewmodel.HelpAccountCloserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.help.viewmodel.HelpAnswerViewModel;
import com.garbelio.help.viewmodel.HelpAnswerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.help.viewmodel.HelpQuestionsViewModel;
import com.garbelio.help.viewmodel.HelpQuestionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.help.viewmodel.HelpSectionViewModel;
import com.garbelio.help.viewmodel.HelpSectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.help.viewmodel.HelpWebViewModel;
import com.garbelio.help.viewmodel.HelpWebViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.home.viewmodel.HomeScreenViewModel;
import com.garbelio.home.viewmodel.HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.injection.module.AppModule_ProvideBiometricsAuthFactory;
import com.garbelio.injection.module.AppModule_ProvideConnectionSettingsUseCaseFactory;
import com.garbelio.injection.module.AppModule_ProvideInstallReferrerUseCaseFactory;
import com.garbelio.injection.module.AppModule_ProvideLaunchReferrerUseCaseFactory;
import com.garbelio.injection.module.AppModule_ProvideRequestConsentUseCaseFactory;
import com.garbelio.login.module.LoginModule;
import com.garbelio.login.module.LoginModule_ProvideSignInWithTokenUseCaseFactory;
import com.garbelio.login.usecase.CompleteRegistrationUseCase;
import com.garbelio.login.usecase.SignInWithCredentialsUseCase;
import com.garbelio.login.usecase.SignInWithDOBUseCase;
import com.garbelio.login.usecase.SignInWithMultiAccountUseCase;
import com.garbelio.login.usecase.SignInWithTokenUseCase;
import com.garbelio.login.usecase.SignOutUseCase;
import com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel;
import com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.login.viewmodel.BiometricsOnboardingViewModel;
import com.garbelio.login.viewmodel.BiometricsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.login.viewmodel.FindMoreViewModel;
import com.garbelio.login.viewmodel.FindMoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.login.viewmodel.LoginPagerViewModel;
import com.garbelio.login.viewmodel.LoginPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.login.viewmodel.RegistrationViewModel;
import com.garbelio.login.viewmodel.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.login.viewmodel.SignInDOBViewModel;
import com.garbelio.login.viewmodel.SignInDOBViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.login.viewmodel.SignInMultiAccountViewModel;
import com.garbelio.login.viewmodel.SignInMultiAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.login.viewmodel.SignInViewModel;
import com.garbelio.login.viewmodel.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.login.viewmodel.SignInWebViewModel;
import com.garbelio.login.viewmodel.SignInWebViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.modiface.module.OnBoardingModule;
import com.garbelio.modiface.module.OnBoardingModule_ProvideModifaceEngineRepositoryFactory;
import com.garbelio.modiface.module.OnBoardingModule_ProvideModifaceRepositoryFactory;
import com.garbelio.modiface.repository.IModifaceARRepository;
import com.garbelio.modiface.repository.IModifaceEngineRepository;
import com.garbelio.modiface.viewmodel.ModifaceARPermissionsViewModel;
import com.garbelio.modiface.viewmodel.ModifaceARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.modiface.viewmodel.ModifaceARViewModel;
import com.garbelio.modiface.viewmodel.ModifaceARViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.myaccount.viewmodel.AccountSettingsViewModel;
import com.garbelio.myaccount.viewmodel.AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel;
import com.garbelio.myaccount.viewmodel.AuthRequiredViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.myaccount.viewmodel.MyAccountViewModel;
import com.garbelio.myaccount.viewmodel.MyAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.notifications.airship.AirshipPushNotifications;
import com.garbelio.notifications.module.NotificationsModule_ProvideAirshipPushNotificationsFactory;
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel;
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.offers.viewmodel.OffersListScreenViewModel;
import com.garbelio.offers.viewmodel.OffersListScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.onboarding.module.OnBoardingModule_ProvideOnBoardingModeUseCaseFactory;
import com.garbelio.onboarding.module.OnBoardingModule_ProvideOnBoardingRepositoryFactory;
import com.garbelio.onboarding.repository.IOnBoardingRepository;
import com.garbelio.onboarding.usecase.AppUpdateModeUseCase;
import com.garbelio.onboarding.usecase.OnBoardingModeUseCase;
import com.garbelio.onboarding.viewmodel.OnBoardingViewModel;
import com.garbelio.onboarding.viewmodel.OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.platform.injection.PlatformModule_ProvideAppPreferencesFactory;
import com.garbelio.platform.injection.PlatformModule_ProvideUserLocalDataSourceFactory;
import com.garbelio.platform.model.IUserLocalDataSource;
import com.melrevia.utils.datetime.SystemDateTime;
import com.garbelio.platform.utils.network.INetworkUtils;
import com.garbelio.platform.utils.network.NetworkUtils;
import com.garbelio.product.usecase.ShareProductUseCase;
import com.garbelio.product.viewmodel.AddedToBasketViewModel;
import com.garbelio.product.viewmodel.AddedToBasketViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.product.viewmodel.ProductViewModel;
import com.garbelio.product.viewmodel.ProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.recentlyviewed.usecase.GetRecentlyViewedUseCase;
import com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel;
import com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.save.viewmodel.SaveForLaterViewModel;
import com.garbelio.save.viewmodel.SaveForLaterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.search.viewmodel.SearchViewModel;
import com.garbelio.search.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.services.analytics.awin.IAwinRemoteTracker;
import com.garbelio.services.analytics.richrelevance.IRichRelevanceTracker;
import com.garbelio.services.authentication.IRemoteAuthentication;
import com.garbelio.services.basket.IBasketCountRemoteDataSource;
import com.garbelio.services.config.IConfigurationRemoteDataSource;
import com.garbelio.services.config.IFeatureRemoteDataSource;
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource;
import com.garbelio.services.config.remoteConfig.IConfigurationRepository;
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel;
import com.garbelio.services.config.remoteConfig.ILocalConfiguration;
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase;
import com.garbelio.services.criteo.ICriteoRemoteDataSource;
import com.garbelio.services.cybersecurity.AkamiSecurityProvider;
import com.garbelio.services.cybersecurity.ISecurityProvider;
import com.garbelio.services.departments.IDepartmentsRemoteDataSource;
import com.garbelio.services.experimentation.ExperimentationModel;
import com.melrevia.experimentation.IExperimentationModel;
import com.garbelio.services.help.IHelpRemoteDataSource;
import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource;
import com.garbelio.services.interceptor.IApplicationStatusModel;
import com.garbelio.services.interceptor.ISessionInterceptor;
import com.garbelio.services.interceptor.RequestDefaultsInterceptor;
import com.garbelio.services.module.ServicesModule_ProvideAPIInterfaceFactory;
import com.garbelio.services.module.ServicesModule_ProvideAccountServiceFactory;
import com.garbelio.services.module.ServicesModule_ProvideAwinApiFactory;
import com.garbelio.services.module.ServicesModule_ProvideBasketServiceFactory;
import com.garbelio.services.module.ServicesModule_ProvideCriteoServiceFactory;
import com.garbelio.services.module.ServicesModule_ProvideDepartmentsServiceFactory;
import com.garbelio.services.module.ServicesModule_ProvideHelpRemoteDataSourceFactory;
import com.garbelio.services.module.ServicesModule_ProvideHomeScreenRemoteDataSourceFactory;
import com.garbelio.services.module.ServicesModule_ProvideJsonParserFactory;
import com.garbelio.services.module.ServicesModule_ProvideOffersRemoteDataSourceFactory;
import com.garbelio.services.module.ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory;
import com.garbelio.services.module.ServicesModule_ProvideRichRelevanceServiceFactory;
import com.garbelio.services.module.ServicesModule_ProvideServiceConfigServiceFactory;
import com.garbelio.services.module.ServicesModule_ProvideSorryPageRemoteDataSourceFactory;
import com.garbelio.services.module.ServicesModule_ProvideSuggestionsRemoteDataSourceFactory;
import com.garbelio.services.module.ServicesModule_ProvideWebDispatcherFactory;
import com.garbelio.services.offers.IOffersRemoteDataSource;
import com.garbelio.services.recentlyviewed.IRecentlyViewedRemoteDataSource;
import com.garbelio.services.searchsuggestions.ISearchSuggestionsRemoteDataSource;
import com.garbelio.services.sorryPage.ISorryPageRemoteDataSource;
import com.garbelio.toppicks.usecase.GetProductsUseCase;
import com.garbelio.toppicks.viewmodel.TopPicksViewModel;
import com.garbelio.toppicks.viewmodel.TopPicksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.webview.core.CustomWebTabHandler;
import com.garbelio.webview.script.WebViewJSInterface;
import com.garbelio.webview.viewmodel.ModalWebViewModel;
import com.garbelio.webview.viewmodel.ModalWebViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.webview.viewmodel.TVGModalViewModel;
import com.garbelio.webview.viewmodel.TVGModalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garbelio.webview.viewmodel.WebViewModel;
import com.garbelio.webview.viewmodel.WebViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import module.BiometricsModule;
import module.BiometricsModule_ProvideBiometricsFlowHandlerFactory;

import okhttp3.Dispatcher;

import retrofit2.Retrofit;

import garbelio.criteo.usecase.GetCriteoProductsUseCase;
import garbelio.criteo.usecase.SendBeaconEventUseCase;
import garbelio.criteo.viewmodel.CriteoViewModel;
import garbelio.criteo.viewmodel.CriteoViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Wires every dependency of the app as a tree of nested components: singleton, activity-retained,
 * view model, activity, fragment, view and service. Each child holds references to its parents and
 * reads their providers directly. Bindings wrapped in DoubleCheck are created once per owning
 * component. Any other binding is built again on every request.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTVGApp_HiltComponents_SingletonC {
  private DaggerTVGApp_HiltComponents_SingletonC() {
  }

  // This is the only entry point for creating the singleton component, because the constructor is
  // private.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules for the singleton component. Only the application-context module must be
  // supplied. Any other module left unset is replaced by a no-argument instance in build().
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private BiometricsModule biometricsModule;

    private CUIModule.CUIProvides cUIProvides;

    private DataModule dataModule;

    private DatabaseModule databaseModule;

    private LoginModule loginModule;

    private OnBoardingModule onBoardingModule;

    private com.garbelio.onboarding.module.OnBoardingModule onBoardingModule2;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // A null module is rejected here, so the failure is reported at the call site and not later
      // inside a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public TVGApp_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule() was never called. Many bindings need the application
      // Context, and there is no default that could stand in for it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The remaining modules have no required state, so a fresh instance is enough when the
      // caller has not supplied one.
      if (biometricsModule == null) {
        this.biometricsModule = new BiometricsModule();
      }
      if (cUIProvides == null) {
        this.cUIProvides = new CUIModule.CUIProvides();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (onBoardingModule == null) {
        this.onBoardingModule = new OnBoardingModule();
      }
      // Two different classes share the simple name OnBoardingModule. This one is fully qualified,
      // and the two are kept apart as onBoardingModule and onBoardingModule2 all the way down to
      // SingletonCImpl.
      if (onBoardingModule2 == null) {
        this.onBoardingModule2 = new com.garbelio.onboarding.module.OnBoardingModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The argument order must match the SingletonCImpl constructor, which is not the order of
      // the fields.
      return new SingletonCImpl(applicationContextModule, biometricsModule, cUIProvides, dataModule, databaseModule, loginModule, onBoardingModule, onBoardingModule2, repositoryModule);
    }
  }

  // Builds the activity-retained component. It needs nothing beyond the singleton parent.
  private static final class ActivityRetainedCBuilder implements TVGApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public TVGApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Builds one activity component per Activity instance. build() fails if activity() was not
  // called first.
  private static final class ActivityCBuilder implements TVGApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity is rejected at once. Otherwise every activity-scoped use case would
      // receive null later.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TVGApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds one fragment component per Fragment. It keeps the activity component so fragment
  // bindings can reach activity and singleton bindings.
  private static final class FragmentCBuilder implements TVGApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TVGApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a component for a View that is attached to a fragment. All four parent components are
  // passed down, even though the component shown here binds nothing of its own.
  private static final class ViewWithFragmentCBuilder implements TVGApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TVGApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a component for a View attached directly to an activity, with no fragment parent.
  private static final class ViewCBuilder implements TVGApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TVGApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds one view model component per ViewModel creation. Both SavedStateHandle and
  // ViewModelLifecycle must be set before build(), otherwise checkBuilderRequirement throws.
  private static final class ViewModelCBuilder implements TVGApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TVGApp_HiltComponents.ViewModelC build() {
      // Both checks run before construction, so ViewModelCImpl never holds a null
      // SavedStateHandle. Several view models (cases 8, 15, 16, 18, 23, 30, 37, 38, 41) read that
      // handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds a component for a Service. It binds nothing of its own, so only the singleton parent is
  // kept.
  private static final class ServiceCBuilder implements TVGApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TVGApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Has no bindings of its own. The parent references are kept only so that later bindings can
  // reach them.
  private static final class ViewWithFragmentCImpl extends TVGApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * This self-reference lets nested providers be handed the component without using `this`
     * inside initializers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment component. Only CUIFragment has members to inject. The other CUI fragments and the
  // quick-menu sheet have inject methods that do nothing.
  private static final class FragmentCImpl extends TVGApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectCUIFragment(CUIFragment cUIFragment) {
      injectCUIFragment2(cUIFragment);
    }

    /**
     * CUIInputFragment has no injected fields, so this method does nothing. It must still exist
     * because the parent component type declares it.
     */
    @Override
    public void injectCUIInputFragment(CUIInputFragment cUIInputFragment) {
    }

    @Override
    public void injectCUIWebViewFragment(CUIWebViewFragment cUIWebViewFragment) {
    }

    @Override
    public void injectCUIInputFragment_QuickMenuDialogSheet(
        CUIInputFragment.QuickMenuDialogSheet quickMenuDialogSheet) {
    }

    /**
     * Fragments use the activity's view model factory. A view model requested from a fragment
     * therefore sees the same key set and the same retained parent as the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private CUIFragment injectCUIFragment2(CUIFragment instance) {
      // The asset loader comes from a DoubleCheck provider, so every CUIFragment in the process
      // shares one loader and one Picasso client.
      CUIFragment_MembersInjector.injectAssetLoader(instance, (INetworkAssetLoader) SingletonCImpl.getNetworkAssetLoaderProvider(singletonCImpl).get());
      return instance;
    }
  }

  // Component for views attached to an activity. It has no bindings of its own.
  private static final class ViewCImpl extends TVGApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity component. It holds the Activity so that activity-bound use cases receive it. Those
  // use cases are built fresh for each injection and are never cached.
  private static final class ActivityCImpl extends TVGApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    @Override
    public void injectCUIActivity(CUIActivity cUIActivity) {
      injectCUIActivity2(cUIActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The factory is given both the set of allowed view model keys and a fresh
      // ViewModelCBuilder. A ViewModel outside that key set is not created through this component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * These keys must correspond one to one with the entries of
     * ViewModelCImpl.getHiltViewModelMap. A view model with a key here but no map entry cannot be
     * constructed. The set currently holds 42 keys.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.of(Maps.asMap(ImmutableSet.of(AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddedToBasketViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthRequiredViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BannersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BasketViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BiometricsDeclineInfoViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), BiometricsOnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), CUIViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provideCategoryViewModelKey(), ContinueBrowsingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CriteoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DepartmentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ErrorPromptViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FindMoreViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), HelpAccountCloserViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), HelpAnswerViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), HelpQuestionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HelpSectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HelpWebViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), LoginPagerViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), MainScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ModalWebViewModel_HiltModules_KeyModule_ProvideFactory.provideModalWebViewModelKey(), ModifaceARPermissionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ModifaceARViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OffersDetailScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OffersListScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecentlyViewedViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SaveForLaterViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SignInDOBViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SignInMultiAccountViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInWebViewModel_HiltModules_KeyModule_ProvideFactory.provideWebViewModelKey(), TVGModalViewModel_HiltModules_KeyModule_ProvideFactory.provideTVGModalViewModelKey(), TopPicksViewModel_HiltModules_KeyModule_ProvideFactory.provideTopPicksViewModelKey(), WebViewModel_HiltModules_KeyModule_ProvideFactory.provideWebViewModelKey()), key -> true));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder. Deduplication of ViewModel instances is left to the
      // ViewModelStore, not to this component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    private CUIActivity injectCUIActivity2(CUIActivity instance) {
      // Each injection creates a new CustomWebTabHandler. The navigation repository is the
      // singleton one.
      CUIActivity_MembersInjector.injectCustomWebTabHandler(instance, SingletonCImpl.getCustomWebTabHandler(singletonCImpl));
      CUIActivity_MembersInjector.injectNavigationRepository(instance, (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Injects MainActivity. Referrer, biometrics, consent-request, connection-settings and
     * permission use cases are created against this Activity. Session, navigation, analytics,
     * consent and the engine repository are process-wide singletons.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectLaunchReferrerUseCase(instance, createLaunchReferrerUseCase());
      MainActivity_MembersInjector.injectInstallReferrerUseCase(instance, createInstallReferrerUseCase());
      MainActivity_MembersInjector.injectSessionInterceptor(instance, (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get());
      MainActivity_MembersInjector.injectNavigationRepository(instance, (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());
      MainActivity_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());
      MainActivity_MembersInjector.injectBiometricsAuthenticator(instance, createBiometricsAuthenticator());
      MainActivity_MembersInjector.injectRequestUserConsentUseCase(instance, createRequestUserConsentUseCase());
      MainActivity_MembersInjector.injectConnectionSettingsUseCase(instance, createConnectionSettingsUseCase());
      MainActivity_MembersInjector.injectConsentManager(instance, (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get());
      MainActivity_MembersInjector.injectPermissionRequestUseCase(instance, createPermissionRequestUseCase());
      MainActivity_MembersInjector.injectModifaceEngineRepository(instance, (IModifaceEngineRepository) SingletonCImpl.getModifaceEngineRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * A new authenticator is created on each injection and is tied to this Activity. It must not
     * outlive the activity, because it keeps a reference to it.
     */
    private IBiometricsAuthenticator createBiometricsAuthenticator() {
      return AppModule_ProvideBiometricsAuthFactory.provideBiometricsAuth(activity, (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), createSignInWithTokenUseCase(), (IDeviceStatusModel) SingletonCImpl.getDeviceStatusModelProvider(singletonCImpl).get(), (ICryptoUtils) SingletonCImpl.getCryptoUtilsProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());
    }

    private SignInWithTokenUseCase createSignInWithTokenUseCase() {
      // The login module instance is passed in together with the shared session repository and
      // interceptor. Each call yields a new use case.
      return LoginModule_ProvideSignInWithTokenUseCaseFactory.provideSignInWithTokenUseCase(SingletonCImpl.getLoginModule(singletonCImpl), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get());
    }

    private IInstallReferrerUseCase createInstallReferrerUseCase() {
      // Installation referrer handling reads and writes the shared app preferences. Every instance
      // therefore sees the same stored state.
      return AppModule_ProvideInstallReferrerUseCaseFactory.provideInstallReferrerUseCase(activity, (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get());
    }

    private PermissionRequestUseCase createPermissionRequestUseCase() {
      // Permissions are requested against this Activity. A new use case is created each time, so
      // no stale Activity is retained.
      return new PermissionRequestUseCase(activity);
    }

    private LaunchReferrerUseCase createLaunchReferrerUseCase() {
      return AppModule_ProvideLaunchReferrerUseCaseFactory.provideLaunchReferrerUseCase(activity, (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get());
    }

    private IRequestUserConsentUseCase createRequestUserConsentUseCase() {
      return AppModule_ProvideRequestConsentUseCaseFactory.provideRequestConsentUseCase(activity, (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get());
    }

    private IConnectionSettingsUseCase createConnectionSettingsUseCase() {
      return AppModule_ProvideConnectionSettingsUseCaseFactory.provideConnectionSettingsUseCase(activity);
    }
  }

  // Activity-retained component. It outlives configuration changes and is the parent of every view
  // model component.
  private static final class ActivityRetainedCImpl extends TVGApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single object for this retained component. View models
      // in the same retained scope must observe the same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Resolves bindings by integer id, which avoids one class per binding. Each id passed in
     * initialize() must have a matching case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // An unknown id means a provider was registered with no matching case. The
          // AssertionError reports the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // View model component. Its providers are deliberately not memoized: each get() builds a new
  // ViewModel, and retention across configuration changes is handled by the ViewModelStore. Use
  // cases built here are likewise new per request, while repositories come from singleton
  // providers.
  private static final class ViewModelCImpl extends TVGApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider accountSettingsViewModelProvider;

    private Provider addedToBasketViewModelProvider;

    private Provider authRequiredViewModelProvider;

    private Provider bannersViewModelProvider;

    private Provider basketViewModelProvider;

    private Provider biometricsDeclineInfoViewModelProvider;

    private Provider biometricsOnboardingViewModelProvider;

    private Provider cUIViewModelProvider;

    private Provider categoryViewModelProvider;

    private Provider continueBrowsingViewModelProvider;

    private Provider criteoViewModelProvider;

    private Provider departmentsViewModelProvider;

    private Provider errorPromptViewModelProvider;

    private Provider findMoreViewModelProvider;

    private Provider helpAccountCloserViewModelProvider;

    private Provider helpAnswerViewModelProvider;

    private Provider helpQuestionsViewModelProvider;

    private Provider helpSectionViewModelProvider;

    private Provider helpWebViewModelProvider;

    private Provider homeScreenViewModelProvider;

    private Provider loginPagerViewModelProvider;

    private Provider mainScreenViewModelProvider;

    private Provider mainViewModelProvider;

    private Provider modalWebViewModelProvider;

    private Provider modifaceARPermissionsViewModelProvider;

    private Provider modifaceARViewModelProvider;

    private Provider myAccountViewModelProvider;

    private Provider offersDetailScreenViewModelProvider;

    private Provider offersListScreenViewModelProvider;

    private Provider onBoardingViewModelProvider;

    private Provider productViewModelProvider;

    private Provider recentlyViewedViewModelProvider;

    private Provider registrationViewModelProvider;

    private Provider saveForLaterViewModelProvider;

    private Provider searchViewModelProvider;

    private Provider signInDOBViewModelProvider;

    private Provider signInMultiAccountViewModelProvider;

    private Provider signInViewModelProvider;

    private Provider signInWebViewModelProvider;

    private Provider tVGModalViewModelProvider;

    private Provider topPicksViewModelProvider;

    private Provider webViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The handle is stored so that view models reading saved state receive the handle belonging
      // to this particular ViewModel.
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private CompleteRegistrationUseCase completeRegistrationUseCase() {
      return new CompleteRegistrationUseCase((IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());
    }

    private GetBannersUseCase getBannersUseCase() {
      return new GetBannersUseCase((IHomeScreenRepository) SingletonCImpl.getHomeScreenRepositoryProvider(singletonCImpl).get());
    }

    private GetCriteoProductsUseCase getCriteoProductsUseCase() {
      return new GetCriteoProductsUseCase((ICriteoRepository) SingletonCImpl.getCriteoRepositoryProvider(singletonCImpl).get());
    }

    private GetDepartmentsUseCase getDepartmentsUseCase() {
      return new GetDepartmentsUseCase((IDepartmentsRepository) SingletonCImpl.getDepartmentRepositoryProvider(singletonCImpl).get());
    }

    private GetHelpContentFromIdUseCase getHelpContentFromIdUseCase() {
      return new GetHelpContentFromIdUseCase((IHelpRepository) SingletonCImpl.getHelpRepositoryProvider(singletonCImpl).get());
    }

    private GetOfferByIDUseCase getOfferByIDUseCase() {
      // Each offers use case receives its own SystemDateTime. Only the offers repository is
      // shared.
      return new GetOfferByIDUseCase((IOffersRepository) SingletonCImpl.getOffersRepositoryProvider(singletonCImpl).get(), new SystemDateTime());
    }

    private GetOffersTypeUseCase getOffersTypeUseCase() {
      return new GetOffersTypeUseCase((IOffersRepository) SingletonCImpl.getOffersRepositoryProvider(singletonCImpl).get(), new SystemDateTime());
    }

    private GetOffersUseCase getOffersUseCase() {
      return new GetOffersUseCase((IOffersRepository) SingletonCImpl.getOffersRepositoryProvider(singletonCImpl).get(), new SystemDateTime());
    }

    private GetProductsUseCase getProductsUseCase() {
      return new GetProductsUseCase((IHomeScreenRepository) SingletonCImpl.getHomeScreenRepositoryProvider(singletonCImpl).get());
    }

    private GetRecentlyViewedUseCase getRecentlyViewedUseCase() {
      // The recently-viewed and sorry-page repositories are built anew for every use case. Only
      // their remote data sources are singletons.
      return new GetRecentlyViewedUseCase(SingletonCImpl.getRecentlyViewedRepository(singletonCImpl));
    }

    private GetSorryPageContentUseCase getSorryPageContentUseCase() {
      return new GetSorryPageContentUseCase(SingletonCImpl.getSorryPageRepository(singletonCImpl));
    }

    /**
     * Each id from 0 to 41 must match the case of the same number in SwitchingProvider.get(). It
     * must also sit beside the right key in getHiltViewModelMap. A swapped id would silently build
     * the wrong ViewModel class for a key.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addedToBasketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.authRequiredViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bannersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.basketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.biometricsDeclineInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.biometricsOnboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cUIViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.categoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.continueBrowsingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.criteoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.departmentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.errorPromptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.findMoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.helpAccountCloserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.helpAnswerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.helpQuestionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.helpSectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.helpWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.loginPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.mainScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.modalWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.modifaceARPermissionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.modifaceARViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.myAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.offersDetailScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.offersListScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.onBoardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.productViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.recentlyViewedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.saveForLaterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.signInDOBViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.signInMultiAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.signInWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.tVGModalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.topPicksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.webViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
    }

    private SendBeaconEventUseCase sendBeaconEventUseCase() {
      return new SendBeaconEventUseCase((ICriteoRepository) SingletonCImpl.getCriteoRepositoryProvider(singletonCImpl).get());
    }

    private ShareProductUseCase shareProductUseCase() {
      return new ShareProductUseCase((Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());
    }

    private SignInWithCredentialsUseCase signInWithCredentialsUseCase() {
      return new SignInWithCredentialsUseCase((SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (ISessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get());
    }

    private SignInWithDOBUseCase signInWithDOBUseCase() {
      return new SignInWithDOBUseCase((SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());
    }

    private SignInWithMultiAccountUseCase signInWithMultiAccountUseCase() {
      return new SignInWithMultiAccountUseCase((SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (ISessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get());
    }

    private SignOutUseCase signOutUseCase() {
      // Sign-out receives every store it may have to clear: session, interceptor, basket, crypto,
      // continue-browsing, offers, application status and suggestions. Removing one leaves that
      // store untouched on sign-out.
      return new SignOutUseCase((SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (ISessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (IBasketRepository) SingletonCImpl.getBasketRepositoryProvider(singletonCImpl).get(), (ICryptoUtils) SingletonCImpl.getCryptoUtilsProvider(singletonCImpl).get(), (IContinueBrowsingRepository) SingletonCImpl.getContinueBrowsingRepositoryProvider(singletonCImpl).get(), (IOffersRepository) SingletonCImpl.getOffersRepositoryProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), SingletonCImpl.getSuggestionsRepository(singletonCImpl));
    }

    private WebViewJSInterface webViewJSInterface() {
      // A new JS interface is built for each web-backed ViewModel. Its collaborators are the
      // shared singletons.
      return new WebViewJSInterface((IBasketRepository) SingletonCImpl.getBasketRepositoryProvider(singletonCImpl).get(), ServicesModule_ProvideJsonParserFactory.provideJsonParser(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IModifaceARRepository) SingletonCImpl.getModifaceRepositoryProvider(singletonCImpl).get());
    }

    /**
     * These static accessors let the nested SwitchingProvider reach private members of the
     * enclosing instance.
     */
    static SavedStateHandle getSavedStateHandle(ViewModelCImpl impl) {
      return impl.savedStateHandle;
    }

    static AppUpdateModeUseCase createAppUpdateModeUseCase(ViewModelCImpl impl) {
      return impl.appUpdateModeUseCase();
    }

    static BiometricsFlowHandler createBiometricsFlowHandler(ViewModelCImpl impl) {
      return impl.biometricsFlowHandler();
    }

    static CheckPathIsDepartmentUseCase createCheckPathIsDepartmentUseCase(ViewModelCImpl impl) {
      return impl.checkPathIsDepartmentUseCase();
    }

    static CompleteRegistrationUseCase createCompleteRegistrationUseCase(ViewModelCImpl impl) {
      return impl.completeRegistrationUseCase();
    }

    static GetBannersUseCase createGetBannersUseCase(ViewModelCImpl impl) {
      return impl.getBannersUseCase();
    }

    static GetCriteoProductsUseCase createGetCriteoProductsUseCase(ViewModelCImpl impl) {
      return impl.getCriteoProductsUseCase();
    }

    static GetDepartmentsUseCase createGetDepartmentsUseCase(ViewModelCImpl impl) {
      return impl.getDepartmentsUseCase();
    }

    static GetHelpContentFromIdUseCase createGetHelpContentFromIdUseCase(ViewModelCImpl impl) {
      return impl.getHelpContentFromIdUseCase();
    }

    static GetOfferByIDUseCase createGetOfferByIDUseCase(ViewModelCImpl impl) {
      return impl.getOfferByIDUseCase();
    }

    static GetOffersTypeUseCase createGetOffersTypeUseCase(ViewModelCImpl impl) {
      return impl.getOffersTypeUseCase();
    }

    static GetOffersUseCase createGetOffersUseCase(ViewModelCImpl impl) {
      return impl.getOffersUseCase();
    }

    static GetProductsUseCase createGetProductsUseCase(ViewModelCImpl impl) {
      return impl.getProductsUseCase();
    }

    static GetRecentlyViewedUseCase createGetRecentlyViewedUseCase(ViewModelCImpl impl) {
      return impl.getRecentlyViewedUseCase();
    }

    static GetSorryPageContentUseCase createGetSorryPageContentUseCase(ViewModelCImpl impl) {
      return impl.getSorryPageContentUseCase();
    }

    static SendBeaconEventUseCase createSendBeaconEventUseCase(ViewModelCImpl impl) {
      return impl.sendBeaconEventUseCase();
    }

    static ShareProductUseCase createShareProductUseCase(ViewModelCImpl impl) {
      return impl.shareProductUseCase();
    }

    static SignInWithCredentialsUseCase createSignInWithCredentialsUseCase(ViewModelCImpl impl) {
      return impl.signInWithCredentialsUseCase();
    }

    static SignInWithDOBUseCase createSignInWithDOBUseCase(ViewModelCImpl impl) {
      return impl.signInWithDOBUseCase();
    }

    static SignInWithMultiAccountUseCase createSignInWithMultiAccountUseCase(ViewModelCImpl impl) {
      return impl.signInWithMultiAccountUseCase();
    }

    static SignOutUseCase createSignOutUseCase(ViewModelCImpl impl) {
      return impl.signOutUseCase();
    }

    static WebViewJSInterface createWebViewJSInterface(ViewModelCImpl impl) {
      return impl.webViewJSInterface();
    }

    private AppUpdateModeUseCase appUpdateModeUseCase() {
      return new AppUpdateModeUseCase((IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get());
    }

    private BiometricsFlowHandler biometricsFlowHandler() {
      return new BiometricsFlowHandler((SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (IDeviceStatusModel) SingletonCImpl.getDeviceStatusModelProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());
    }

    private CheckPathIsDepartmentUseCase checkPathIsDepartmentUseCase() {
      // The parameter type is the concrete DepartmentRepository. The cast relies on
      // departmentRepositoryProvider (id 53) always producing that class.
      return new CheckPathIsDepartmentUseCase((DepartmentRepository) SingletonCImpl.getDepartmentRepositoryProvider(singletonCImpl).get());
    }

    /**
     * The map keys are fully qualified class names, and the lookup compares the ViewModel class
     * name exactly. A package rename must be mirrored here and in getViewModelKeys. The expected
     * size of 42 equals the number of entries, ids 0 to 41.
     */
    @Override
    public Map getHiltViewModelMap() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(42).put("com.garbelio.myaccount.viewmodel.AccountSettingsViewModel", accountSettingsViewModelProvider).put("com.garbelio.product.viewmodel.AddedToBasketViewModel", addedToBasketViewModelProvider).put("com.garbelio.myaccount.viewmodel.AuthRequiredViewModel", authRequiredViewModelProvider).put("com.garbelio.banners.viewmodel.BannersViewModel", bannersViewModelProvider).put("com.garbelio.basket.viewmodel.BasketViewModel", basketViewModelProvider).put("com.garbelio.login.viewmodel.BiometricsDeclineInfoViewModel", biometricsDeclineInfoViewModelProvider).put("com.garbelio.login.viewmodel.BiometricsOnboardingViewModel", biometricsOnboardingViewModelProvider).put("com.garbelio.cui.viewmodel.CUIViewModel", cUIViewModelProvider).put("com.garbelio.departments.viewmodel.CategoryViewModel", categoryViewModelProvider).put("com.garbelio.departments.viewmodel.ContinueBrowsingViewModel", continueBrowsingViewModelProvider).put("garbelio.criteo.viewmodel.CriteoViewModel", criteoViewModelProvider).put("com.garbelio.departments.viewmodel.DepartmentsViewModel", departmentsViewModelProvider).put("com.garbelio.domain.error.ErrorPromptViewModel", errorPromptViewModelProvider).put("com.garbelio.login.viewmodel.FindMoreViewModel", findMoreViewModelProvider).put("com.garbelio.help.viewmodel.HelpAccountCloserViewModel", helpAccountCloserViewModelProvider).put("com.garbelio.help.viewmodel.HelpAnswerViewModel", helpAnswerViewModelProvider).put("com.garbelio.help.viewmodel.HelpQuestionsViewModel", helpQuestionsViewModelProvider).put("com.garbelio.help.viewmodel.HelpSectionViewModel", helpSectionViewModelProvider).put("com.garbelio.help.viewmodel.HelpWebViewModel", helpWebViewModelProvider).put("com.garbelio.home.viewmodel.HomeScreenViewModel", homeScreenViewModelProvider).put("com.garbelio.login.viewmodel.LoginPagerViewModel", loginPagerViewModelProvider).put("com.garbelio.domain.viewmodel.MainScreenViewModel", mainScreenViewModelProvider).put("com.garbelio.MainViewModel", mainViewModelProvider).put("com.garbelio.webview.viewmodel.ModalWebViewModel", modalWebViewModelProvider).put("com.garbelio.modiface.viewmodel.ModifaceARPermissionsViewModel", modifaceARPermissionsViewModelProvider).put("com.garbelio.modiface.viewmodel.ModifaceARViewModel", modifaceARViewModelProvider).put("com.garbelio.myaccount.viewmodel.MyAccountViewModel", myAccountViewModelProvider).put("com.garbelio.offers.viewmodel.OffersDetailScreenViewModel", offersDetailScreenViewModelProvider).put("com.garbelio.offers.viewmodel.OffersListScreenViewModel", offersListScreenViewModelProvider).put("com.garbelio.onboarding.viewmodel.OnBoardingViewModel", onBoardingViewModelProvider).put("com.garbelio.product.viewmodel.ProductViewModel", productViewModelProvider).put("com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel", recentlyViewedViewModelProvider).put("com.garbelio.login.viewmodel.RegistrationViewModel", registrationViewModelProvider).put("com.garbelio.save.viewmodel.SaveForLaterViewModel", saveForLaterViewModelProvider).put("com.garbelio.search.viewmodel.SearchViewModel", searchViewModelProvider).put("com.garbelio.login.viewmodel.SignInDOBViewModel", signInDOBViewModelProvider).put("com.garbelio.login.viewmodel.SignInMultiAccountViewModel", signInMultiAccountViewModelProvider).put("com.garbelio.login.viewmodel.SignInViewModel", signInViewModelProvider).put("com.garbelio.login.viewmodel.SignInWebViewModel", signInWebViewModelProvider).put("com.garbelio.webview.viewmodel.TVGModalViewModel", tVGModalViewModelProvider).put("com.garbelio.toppicks.viewmodel.TopPicksViewModel", topPicksViewModelProvider).put("com.garbelio.webview.viewmodel.WebViewModel", webViewModelProvider).build());
    }

    /**
     * Per-ViewModel factory keyed by id. Returning a new object on every call is correct, because
     * the caller caches the result in the ViewModelStore.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) new AccountSettingsViewModel((IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createSignOutUseCase(viewModelCImpl), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 1:
          return (T) new AddedToBasketViewModel((IExperimentationModel) SingletonCImpl.getExperimentationModelProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 2:
          return (T) new AuthRequiredViewModel(SingletonCImpl.getBiometricsFlowHandler(singletonCImpl), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (ISecureScreenRepository) SingletonCImpl.getSecureScreenRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 3:
          return (T) new BannersViewModel(ViewModelCImpl.createGetBannersUseCase(viewModelCImpl), (IErrorStateReporter) SingletonCImpl.getErrorStateCoordinatorProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 4:
          // BasketViewModel draws on many singletons, but the use cases, the JS interface, the web
          // tab handler and the biometrics flow handler are new for each ViewModel.
          return (T) new BasketViewModel(ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (BasketRepository) SingletonCImpl.getBasketRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          case 5:
          return (T) new BiometricsDeclineInfoViewModel((IDeviceStatusModel) SingletonCImpl.getDeviceStatusModelProvider(singletonCImpl).get(), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 6:
          return (T) new BiometricsOnboardingViewModel((IDeviceStatusModel) SingletonCImpl.getDeviceStatusModelProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), SingletonCImpl.getBiometricsFlowHandler(singletonCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (ISecureScreenRepository) SingletonCImpl.getSecureScreenRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 7:
          // DoubleCheck.lazy delays obtaining the network utilities until first use. After that
          // the lazy returns the same object, which is also the shared singleton.
          return (T) new CUIViewModel(SingletonCImpl.getCUIRepository(singletonCImpl), DoubleCheck.lazy(SingletonCImpl.getNetworkUtilsProvider(singletonCImpl)), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get());

          case 8:
          return (T) new CategoryViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), (IDepartmentsRepository) SingletonCImpl.getDepartmentRepositoryProvider(singletonCImpl).get(), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (IContinueBrowsingRepository) SingletonCImpl.getContinueBrowsingRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 9:
          return (T) new ContinueBrowsingViewModel((IContinueBrowsingRepository) SingletonCImpl.getContinueBrowsingRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 10:
          return (T) new CriteoViewModel(ViewModelCImpl.createGetCriteoProductsUseCase(viewModelCImpl), ViewModelCImpl.createSendBeaconEventUseCase(viewModelCImpl), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 11:
          return (T) new DepartmentsViewModel(ViewModelCImpl.createGetDepartmentsUseCase(viewModelCImpl), (IErrorStateReporter) SingletonCImpl.getErrorStateCoordinatorProvider(singletonCImpl).get(), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConstructorSdk) SingletonCImpl.getConstructorSdkProvider(singletonCImpl).get());

          case 12:
          return (T) new ErrorPromptViewModel((IErrorStateCoordinator) SingletonCImpl.getErrorStateCoordinatorProvider(singletonCImpl).get());

          case 13:
          return (T) new FindMoreViewModel((IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get());

          case 14:
          // The context here comes straight from the application-context module and not from the
          // memoized context provider. Both resolve from the same application module.
          return (T) new HelpAccountCloserViewModel((IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 15:
          return (T) new HelpAnswerViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (IHelpRepository) SingletonCImpl.getHelpRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          case 16:
          return (T) new HelpQuestionsViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (IHelpRepository) SingletonCImpl.getHelpRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IErrorStateReporter) SingletonCImpl.getErrorStateCoordinatorProvider(singletonCImpl).get());

          case 17:
          return (T) new HelpSectionViewModel((IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (IHelpRepository) SingletonCImpl.getHelpRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IErrorStateReporter) SingletonCImpl.getErrorStateCoordinatorProvider(singletonCImpl).get());

          case 18:
          return (T) new HelpWebViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          case 19:
          // The offers repository is cast here to ISelectedOffer. This relies on OffersRepository
          // (id 42) implementing that interface as well as IOffersRepository.
          return (T) new HomeScreenViewModel((IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (ISecureScreenRepository) SingletonCImpl.getSecureScreenRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), ViewModelCImpl.createGetOffersTypeUseCase(viewModelCImpl), (ISelectedOffer) SingletonCImpl.getOffersRepositoryProvider(singletonCImpl).get(), (IConstructorSdk) SingletonCImpl.getConstructorSdkProvider(singletonCImpl).get(), (IFeatureRemoteDataSource) SingletonCImpl.getFirebaseRemoteConfigurationDataSourceProvider(singletonCImpl).get());

          case 20:
          return (T) new LoginPagerViewModel((IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 21:
          return (T) new MainScreenViewModel((BasketRepository) SingletonCImpl.getBasketRepositoryProvider(singletonCImpl).get(), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (ISecureScreenRepository) SingletonCImpl.getSecureScreenRepositoryProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (IExperimentationModel) SingletonCImpl.getExperimentationModelProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 22:
          // The remote configuration source is cast to its concrete class. Other consumers use it
          // as IFeatureRemoteDataSource, and all of them share the single instance from id 27.
          return (T) new MainViewModel((IHomeScreenRepository) SingletonCImpl.getHomeScreenRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), (ISecureScreenRepository) SingletonCImpl.getSecureScreenRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl), ViewModelCImpl.createGetOfferByIDUseCase(viewModelCImpl), ViewModelCImpl.createGetOffersUseCase(viewModelCImpl), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (ISelectedOffer) SingletonCImpl.getOffersRepositoryProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (FirebaseRemoteConfigurationDataSource) SingletonCImpl.getFirebaseRemoteConfigurationDataSourceProvider(singletonCImpl).get());

          case 23:
          return (T) new ModalWebViewModel(ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          case 24:
          return (T) new ModifaceARPermissionsViewModel((IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 25:
          return (T) new ModifaceARViewModel((IModifaceARRepository) SingletonCImpl.getModifaceRepositoryProvider(singletonCImpl).get(), (IModifaceEngineRepository) SingletonCImpl.getModifaceEngineRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 26:
          return (T) new MyAccountViewModel(ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), ViewModelCImpl.createSignOutUseCase(viewModelCImpl), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (ISecureScreenRepository) SingletonCImpl.getSecureScreenRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          case 27:
          return (T) new OffersDetailScreenViewModel((IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (ISelectedOffer) SingletonCImpl.getOffersRepositoryProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get());

          case 28:
          return (T) new OffersListScreenViewModel(ViewModelCImpl.createGetOffersUseCase(viewModelCImpl), ViewModelCImpl.createGetOffersTypeUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (ISelectedOffer) SingletonCImpl.getOffersRepositoryProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get());

          case 29:
          return (T) new OnBoardingViewModel(SingletonCImpl.getOnBoardingRepository(singletonCImpl), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (AirshipPushNotifications) SingletonCImpl.getAirshipPushNotificationsProvider(singletonCImpl).get(), SingletonCImpl.getOnBoardingModeUseCase(singletonCImpl), ViewModelCImpl.createAppUpdateModeUseCase(viewModelCImpl), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get());

          case 30:
          return (T) new ProductViewModel(ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (IBasketRepository) SingletonCImpl.getBasketRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), ViewModelCImpl.createShareProductUseCase(viewModelCImpl), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          case 31:
          return (T) new RecentlyViewedViewModel(ViewModelCImpl.createGetRecentlyViewedUseCase(viewModelCImpl), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 32:
          return (T) new RegistrationViewModel((INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 33:
          return (T) new SaveForLaterViewModel(ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          case 34:
          return (T) new SearchViewModel(SingletonCImpl.getSuggestionsRepository(singletonCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConstructorSdk) SingletonCImpl.getConstructorSdkProvider(singletonCImpl).get());

          case 35:
          return (T) new SignInDOBViewModel(ViewModelCImpl.createSignInWithDOBUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get());

          case 36:
          return (T) new SignInMultiAccountViewModel((SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createSignInWithMultiAccountUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 37:
          return (T) new SignInViewModel(ViewModelCImpl.getSavedStateHandle(viewModelCImpl), ViewModelCImpl.createSignInWithCredentialsUseCase(viewModelCImpl), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), SingletonCImpl.getBiometricsFlowHandler(singletonCImpl), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (ISecureScreenRepository) SingletonCImpl.getSecureScreenRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 38:
          return (T) new SignInWebViewModel((SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createCompleteRegistrationUseCase(viewModelCImpl), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          case 39:
          // TVGModalViewModel takes no dependencies.
          return (T) new TVGModalViewModel();

          case 40:
          return (T) new TopPicksViewModel(ViewModelCImpl.createGetProductsUseCase(viewModelCImpl), (IErrorStateReporter) SingletonCImpl.getErrorStateCoordinatorProvider(singletonCImpl).get(), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), (IToolbarRepository) SingletonCImpl.getToolbarRepositoryProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 41:
          return (T) new WebViewModel((IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.createWebViewJSInterface(viewModelCImpl), ViewModelCImpl.getSavedStateHandle(viewModelCImpl), SingletonCImpl.getCustomWebTabHandler(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get(), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get(), (IBottomSheetRepository) SingletonCImpl.getBottomSheetRepositoryProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get(), ViewModelCImpl.createBiometricsFlowHandler(viewModelCImpl), ViewModelCImpl.createCheckPathIsDepartmentUseCase(viewModelCImpl), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getDownloadFileUseCase(singletonCImpl), ViewModelCImpl.createGetHelpContentFromIdUseCase(viewModelCImpl), ViewModelCImpl.createGetSorryPageContentUseCase(viewModelCImpl));

          // This is reached only if an id outside 0 to 41 was registered in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component. It has no bindings of its own, and the Service parameter is not stored.
  private static final class ServiceCImpl extends TVGApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // Application-wide component. Nearly every binding is held in a DoubleCheck provider, giving one
  // instance per process for the life of the app. Helper methods without a provider build a new
  // object on each call.
  private static final class SingletonCImpl extends TVGApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final RepositoryModule repositoryModule;

    private final DataModule dataModule;

    private final LoginModule loginModule;

    private final OnBoardingModule onBoardingModule;

    private final CUIModule.CUIProvides cUIProvides;

    private final DatabaseModule databaseModule;

    private final BiometricsModule biometricsModule;

    private final com.garbelio.onboarding.module.OnBoardingModule onBoardingModule2;

    private final SingletonCImpl singletonCImpl = this;

    private Provider provideContextProvider;

    private Provider provideAppPreferencesProvider;

    private Provider deviceStatusModelProvider;

    private Provider applicationStatusModelProvider;

    private Provider localConfigurationProvider;

    private Provider provideWebDispatcherProvider;

    private Provider provideAPIInterfaceProvider;

    private Provider provideAccountServiceProvider;

    private Provider provideUserLocalDataSourceProvider;

    private Provider provideBasketServiceProvider;

    private Provider basketRepositoryProvider;

    private Provider provideCryptoUtilsProvider;

    private Provider akamiSecurityProvider;

    private Provider provideSessionRepositoryProvider;

    private Provider provideAwinApiProvider;

    private Provider awinAnalyticsAPIProvider;

    private Provider provideRichRelevanceServiceProvider;

    private Provider appsFlyerAnalyticsSDKProvider;

    private Provider provideConfigurationStatusModelProvider;

    private Provider celebrusAnalyticsSDKProvider;

    private Provider solraRenAnalyticsSDKProvider;

    private Provider facebookAnalyticsSDKProvider;

    private Provider provideAddressProvider;

    private Provider firebaseAnalyticsSDKProvider;

    private Provider oneTrustConsentManagerProvider;

    private Provider bindConsentManagerProvider;

    private Provider analyticsServiceProvider;

    private Provider provideAirshipPushNotificationsProvider;

    private Provider firebaseRemoteConfigurationDataSourceProvider;

    private Provider networkUtilsProvider;

    private Provider bindNetworkUtilsProvider;

    private Provider errorStateCoordinatorProvider;

    private Provider provideServiceConfigServiceProvider;

    private Provider provideConfigRepositoryProvider;

    private Provider constructorSdkProvider;

    private Provider sessionInterceptorProvider;

    private Provider provideNavigationRepositoryProvider;

    private Provider provideModifaceEngineRepositoryProvider;

    private Provider providePicassoClientProvider;

    private Provider picassoNetworkAssetLoaderProvider;

    private Provider bindNetworkAssetLoaderProvider;

    private Provider provideToolbarRepositoryProvider;

    private Provider provideSystemDatabaseProvider;

    private Provider provideContinueBrowsingDaoProvider;

    private Provider continueBrowsingRepositoryProvider;

    private Provider provideOffersRemoteDataSourceProvider;

    private Provider offersRepositoryProvider;

    private Provider provideSuggestionsRemoteDataSourceProvider;

    private Provider experimentationModelProvider;

    private Provider provideBottomSheetRepositoryProvider;

    private Provider provideSecureScreenRepositoryProvider;

    private Provider provideHomeScreenRemoteDataSourceProvider;

    private Provider provideBannersDaoProvider;

    private Provider provideProductSummaryDaoProvider;

    private Provider homeScreenRepositoryProvider;

    private Provider provideModifaceRepositoryProvider;

    private Provider provideDepartmentsServiceProvider;

    private Provider provideDepartmentsDaoProvider;

    private Provider departmentRepositoryProvider;

    private Provider provideHelpRemoteDataSourceProvider;

    private Provider helpRepositoryProvider;

    private Provider bindHelpRepositoryProvider;

    private Provider provideSorryPageRemoteDataSourceProvider;

    private Provider provideCriteoPartnerIdProvider;

    private Provider provideCriteoServiceProvider;

    private Provider criteoRepositoryProvider;

    private Provider provideRecentlyViewedRemoteDataSourceProvider;

    /**
     * Modules are stored before initialize() runs, because the providers read them through the
     * static getters at get() time.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        BiometricsModule biometricsModuleParam, CUIModule.CUIProvides cUIProvidesParam,
        DataModule dataModuleParam, DatabaseModule databaseModuleParam,
        LoginModule loginModuleParam, OnBoardingModule onBoardingModuleParam,
        com.garbelio.onboarding.module.OnBoardingModule onBoardingModuleParam2,
        RepositoryModule repositoryModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.dataModule = dataModuleParam;
      this.loginModule = loginModuleParam;
      this.onBoardingModule = onBoardingModuleParam;
      this.cUIProvides = cUIProvidesParam;
      this.databaseModule = databaseModuleParam;
      this.biometricsModule = biometricsModuleParam;
      this.onBoardingModule2 = onBoardingModuleParam2;

      initialize(applicationContextModuleParam, biometricsModuleParam, cUIProvidesParam, dataModuleParam, databaseModuleParam, loginModuleParam, onBoardingModuleParam, onBoardingModuleParam2, repositoryModuleParam);

    }

    private CUIRepository cUIRepository() {
      return new CUIRepository(cUIRemoteDataSource(), (ISessionInterceptor) sessionInterceptorProvider.get(), (SessionRepository) provideSessionRepositoryProvider.get(), (ILocalConfiguration) localConfigurationProvider.get());
    }

    private ConfigurationFile configurationFile() {
      return new ConfigurationFile((Context) provideContextProvider.get());
    }

    private CustomWebTabHandler customWebTabHandler() {
      // A new handler is returned on every call. It wraps the application context, never an
      // Activity.
      return new CustomWebTabHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private IBiometricsFlowHandler biometricsFlowHandler() {
      // A new flow handler is returned on every call. Its four dependencies are singletons, so
      // handlers share session and navigation state.
      return BiometricsModule_ProvideBiometricsFlowHandlerFactory.provideBiometricsFlowHandler(biometricsModule, (SessionRepository) provideSessionRepositoryProvider.get(), (IDeviceStatusModel) deviceStatusModelProvider.get(), (IApplicationStatusModel) applicationStatusModelProvider.get(), (INavigationRepository) provideNavigationRepositoryProvider.get());
    }

    private ICUIRemoteDataSource cUIRemoteDataSource() {
      return CUIModule_CUIProvides_ProvideCUIServiceFactory.provideCUIService(cUIProvides, (Retrofit) provideAPIInterfaceProvider.get());
    }

    private IDownloadFileUseCase downloadFileUseCase() {
      return DomainModule_ProvideDownloadFileUseCaseFactory.provideDownloadFileUseCase((Context) provideContextProvider.get());
    }

    private IOnBoardingRepository onBoardingRepository() {
      return OnBoardingModule_ProvideOnBoardingRepositoryFactory.provideOnBoardingRepository(onBoardingModule2, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), ServicesModule_ProvideJsonParserFactory.provideJsonParser());
    }

    /**
     * Provider fields are assigned in an order unrelated to dependency order. This is safe only
     * because no get() runs before the constructor returns: each SwitchingProvider resolves its
     * dependencies through the fields lazily. Calling get() from inside initialize() would hit
     * null fields.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final BiometricsModule biometricsModuleParam, final CUIModule.CUIProvides cUIProvidesParam,
        final DataModule dataModuleParam, final DatabaseModule databaseModuleParam,
        final LoginModule loginModuleParam, final OnBoardingModule onBoardingModuleParam,
        final com.garbelio.onboarding.module.OnBoardingModule onBoardingModuleParam2,
        final RepositoryModule repositoryModuleParam) {
      // The id numbers do not follow field order. For example, the context is id 7 and application
      // status is id 9. When adding a binding, match its id to the case in
      // SwitchingProvider.get(), not to its position in this list.
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      this.provideAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.deviceStatusModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.applicationStatusModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.localConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideWebDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.provideAPIInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideAccountServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideUserLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.provideBasketServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.basketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideCryptoUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.akamiSecurityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.provideSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.provideAwinApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.awinAnalyticsAPIProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideRichRelevanceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.appsFlyerAnalyticsSDKProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.provideConfigurationStatusModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.celebrusAnalyticsSDKProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.solraRenAnalyticsSDKProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.facebookAnalyticsSDKProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      // SingleCheck caches without locking. Two threads racing on the first get() may each compute
      // a value, and one of them wins. Unlike DoubleCheck, it does not guarantee a single
      // instance.
      this.provideAddressProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.firebaseAnalyticsSDKProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      // The raw provider builds a new consent manager on every get(). Wrapping it in DoubleCheck
      // on the next line is what gives injection through bindConsentManagerProvider a single
      // instance.
      this.oneTrustConsentManagerProvider = new SwitchingProvider<>(singletonCImpl, 26);
      this.bindConsentManagerProvider = DoubleCheck.provider(oneTrustConsentManagerProvider);
      // The analytics service needs the consent manager, and push notifications (id 0) need
      // analytics. Both resolve lazily through these fields, so the assignment order within this
      // method does not matter.
      this.analyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.provideAirshipPushNotificationsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.firebaseRemoteConfigurationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      // Unscoped on its own. Only bindNetworkUtilsProvider memoizes, and consumers must go through
      // getNetworkUtilsProvider to share the instance.
      this.networkUtilsProvider = new SwitchingProvider<>(singletonCImpl, 30);
      this.bindNetworkUtilsProvider = DoubleCheck.provider(networkUtilsProvider);
      this.errorStateCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.provideServiceConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.provideConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.constructorSdkProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.sessionInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.provideNavigationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.provideModifaceEngineRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.providePicassoClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      // Unscoped on its own. The DoubleCheck wrapper on the next line makes the asset loader a
      // singleton.
      this.picassoNetworkAssetLoaderProvider = new SwitchingProvider<>(singletonCImpl, 36);
      this.bindNetworkAssetLoaderProvider = DoubleCheck.provider(picassoNetworkAssetLoaderProvider);
      this.provideToolbarRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      this.provideSystemDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.provideContinueBrowsingDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      this.continueBrowsingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideOffersRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      this.offersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.provideSuggestionsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      this.experimentationModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      this.provideBottomSheetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      this.provideSecureScreenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      this.provideHomeScreenRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.provideBannersDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.provideProductSummaryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.homeScreenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.provideModifaceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.provideDepartmentsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      this.provideDepartmentsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      this.departmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.provideHelpRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      // Unscoped on its own. Shared use goes through bindHelpRepositoryProvider.
      this.helpRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 56);
      this.bindHelpRepositoryProvider = DoubleCheck.provider(helpRepositoryProvider);
      this.provideSorryPageRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      // SingleCheck again: the partner id may be computed more than once under a race, but after
      // that one value is kept.
      this.provideCriteoPartnerIdProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      this.provideCriteoServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      this.criteoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      this.provideRecentlyViewedRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
    }

    private TVGApp injectTVGApp2(TVGApp instance) {
      // Injects the application object with the push, Celebrus, remote-feature and security
      // singletons. Calling get() here creates them at app start if nothing requested them
      // earlier.
      TVGApp_MembersInjector.injectAirshipPushNotifications(instance, (AirshipPushNotifications) provideAirshipPushNotificationsProvider.get());
      TVGApp_MembersInjector.injectCelebrusAnalyticsSDK(instance, (CelebrusAnalyticsSDK) celebrusAnalyticsSDKProvider.get());
      TVGApp_MembersInjector.injectFeatureRemoteDataSource(instance, (IFeatureRemoteDataSource) firebaseRemoteConfigurationDataSourceProvider.get());
      TVGApp_MembersInjector.injectSecurityProvider(instance, (ISecurityProvider) akamiSecurityProvider.get());
      return instance;
    }

    private OnBoardingModeUseCase onBoardingModeUseCase() {
      return OnBoardingModule_ProvideOnBoardingModeUseCaseFactory.provideOnBoardingModeUseCase(onBoardingModule2, (ApplicationStatusModel) applicationStatusModelProvider.get());
    }

    private OneTrustConsentManager oneTrustConsentManager() {
      // Builds a new consent manager on each call, separate from the singleton held in
      // bindConsentManagerProvider.
      return new OneTrustConsentManager((Context) provideContextProvider.get(), (String) provideAddressProvider.get(), (SharedPreferences) provideAppPreferencesProvider.get(), dataModule.provideDebugMode());
    }

    private RecentlyViewedRepository recentlyViewedRepository() {
      return new RecentlyViewedRepository((IRecentlyViewedRemoteDataSource) provideRecentlyViewedRemoteDataSourceProvider.get());
    }

    private RequestDefaultsInterceptor requestDefaultsInterceptor() {
      // A new interceptor is built on each call. Its dispatcher, configuration and status model
      // are shared singletons.
      return new RequestDefaultsInterceptor((IApplicationStatusModel) applicationStatusModelProvider.get(), (Dispatcher) provideWebDispatcherProvider.get(), (ILocalConfiguration) localConfigurationProvider.get(), (Context) provideContextProvider.get());
    }

    private RichRelevanceAPI richRelevanceAPI() {
      return new RichRelevanceAPI((IRichRelevanceTracker) provideRichRelevanceServiceProvider.get());
    }

    private SearchListFile searchListFile() {
      return new SearchListFile((Context) provideContextProvider.get());
    }

    private SorryPageRepository sorryPageRepository() {
      return new SorryPageRepository((ISorryPageRemoteDataSource) provideSorryPageRemoteDataSourceProvider.get(), (IConfigurationRepository) provideConfigRepositoryProvider.get());
    }

    private SuggestionsRepository suggestionsRepository() {
      // Every suggestions repository gets its own SearchListFile over the shared context.
      return new SuggestionsRepository((ISearchSuggestionsRemoteDataSource) provideSuggestionsRemoteDataSourceProvider.get(), searchListFile());
    }

    private UpdateRemoteConfigurationUseCase updateRemoteConfigurationUseCase() {
      return new UpdateRemoteConfigurationUseCase((IConfigurationRepository) provideConfigRepositoryProvider.get(), (ILocalConfiguration) localConfigurationProvider.get());
    }

    /**
     * These package-private static getters let the nested SwitchingProvider reach private fields
     * without synthetic accessors. They return the memoized provider and not a fresh instance.
     */
    static Provider getHomeScreenRepositoryProvider(SingletonCImpl impl) {
      return impl.homeScreenRepositoryProvider;
    }

    static RecentlyViewedRepository getRecentlyViewedRepository(SingletonCImpl impl) {
      return impl.recentlyViewedRepository();
    }

    static Provider getLocalConfigurationProvider(SingletonCImpl impl) {
      return impl.localConfigurationProvider;
    }

    static RequestDefaultsInterceptor getRequestDefaultsInterceptor(SingletonCImpl impl) {
      return impl.requestDefaultsInterceptor();
    }

    static LoginModule getLoginModule(SingletonCImpl impl) {
      return impl.loginModule;
    }

    static RichRelevanceAPI getRichRelevanceAPI(SingletonCImpl impl) {
      return impl.richRelevanceAPI();
    }

    static Provider getOffersRepositoryProvider(SingletonCImpl impl) {
      return impl.offersRepositoryProvider;
    }

    static SorryPageRepository getSorryPageRepository(SingletonCImpl impl) {
      return impl.sorryPageRepository();
    }

    static OnBoardingModule getOnBoardingModule(SingletonCImpl impl) {
      return impl.onBoardingModule;
    }

    static SuggestionsRepository getSuggestionsRepository(SingletonCImpl impl) {
      return impl.suggestionsRepository();
    }

    static Provider getAPIInterfaceProvider(SingletonCImpl impl) {
      return impl.provideAPIInterfaceProvider;
    }

    static UpdateRemoteConfigurationUseCase getUpdateRemoteConfigurationUseCase(SingletonCImpl impl) {
      return impl.updateRemoteConfigurationUseCase();
    }

    static Provider getAccountServiceProvider(SingletonCImpl impl) {
      return impl.provideAccountServiceProvider;
    }

    static Provider getAddressProvider(SingletonCImpl impl) {
      return impl.provideAddressProvider;
    }

    static Provider getAirshipPushNotificationsProvider(SingletonCImpl impl) {
      return impl.provideAirshipPushNotificationsProvider;
    }

    static Provider getAppPreferencesProvider(SingletonCImpl impl) {
      return impl.provideAppPreferencesProvider;
    }

    /**
     * Returns the DoubleCheck wrapper, not picassoNetworkAssetLoaderProvider. Callers therefore
     * share one loader.
     */
    static Provider getNetworkAssetLoaderProvider(SingletonCImpl impl) {
      return impl.bindNetworkAssetLoaderProvider;
    }

    static Provider getAwinApiProvider(SingletonCImpl impl) {
      return impl.provideAwinApiProvider;
    }

    static Provider getBannersDaoProvider(SingletonCImpl impl) {
      return impl.provideBannersDaoProvider;
    }

    static Provider getBasketServiceProvider(SingletonCImpl impl) {
      return impl.provideBasketServiceProvider;
    }

    static Provider getBottomSheetRepositoryProvider(SingletonCImpl impl) {
      return impl.provideBottomSheetRepositoryProvider;
    }

    static Provider getConfigRepositoryProvider(SingletonCImpl impl) {
      return impl.provideConfigRepositoryProvider;
    }

    static Provider getConfigurationStatusModelProvider(SingletonCImpl impl) {
      return impl.provideConfigurationStatusModelProvider;
    }

    /**
     * Returns the memoized binding, so all consumers through this path share one consent manager.
     */
    static Provider getConsentManagerProvider(SingletonCImpl impl) {
      return impl.bindConsentManagerProvider;
    }

    static Provider getContextProvider(SingletonCImpl impl) {
      return impl.provideContextProvider;
    }

    static Provider getContinueBrowsingDaoProvider(SingletonCImpl impl) {
      return impl.provideContinueBrowsingDaoProvider;
    }

    static Provider getCriteoPartnerIdProvider(SingletonCImpl impl) {
      return impl.provideCriteoPartnerIdProvider;
    }

    static Provider getCriteoServiceProvider(SingletonCImpl impl) {
      return impl.provideCriteoServiceProvider;
    }

    static Provider getCryptoUtilsProvider(SingletonCImpl impl) {
      return impl.provideCryptoUtilsProvider;
    }

    static Provider getDepartmentsDaoProvider(SingletonCImpl impl) {
      return impl.provideDepartmentsDaoProvider;
    }

    static Provider getDepartmentsServiceProvider(SingletonCImpl impl) {
      return impl.provideDepartmentsServiceProvider;
    }

    static Provider getHelpRemoteDataSourceProvider(SingletonCImpl impl) {
      return impl.provideHelpRemoteDataSourceProvider;
    }

    static Provider getHelpRepositoryProvider(SingletonCImpl impl) {
      return impl.bindHelpRepositoryProvider;
    }

    static Provider getHomeScreenRemoteDataSourceProvider(SingletonCImpl impl) {
      return impl.provideHomeScreenRemoteDataSourceProvider;
    }

    static Provider getModifaceEngineRepositoryProvider(SingletonCImpl impl) {
      return impl.provideModifaceEngineRepositoryProvider;
    }

    static Provider getModifaceRepositoryProvider(SingletonCImpl impl) {
      return impl.provideModifaceRepositoryProvider;
    }

    static Provider getSecurityProvider(SingletonCImpl impl) {
      return impl.akamiSecurityProvider;
    }

    static Provider getNavigationRepositoryProvider(SingletonCImpl impl) {
      return impl.provideNavigationRepositoryProvider;
    }

    static Provider getAnalyticsServiceProvider(SingletonCImpl impl) {
      return impl.analyticsServiceProvider;
    }

    /**
     * Returns the memoized wrapper. The raw networkUtilsProvider would build a new NetworkUtils on
     * every call.
     */
    static Provider getNetworkUtilsProvider(SingletonCImpl impl) {
      return impl.bindNetworkUtilsProvider;
    }

    static ApplicationContextModule getApplicationContextModule(SingletonCImpl impl) {
      return impl.applicationContextModule;
    }

    static Provider getOffersRemoteDataSourceProvider(SingletonCImpl impl) {
      return impl.provideOffersRemoteDataSourceProvider;
    }

    static Provider getApplicationStatusModelProvider(SingletonCImpl impl) {
      return impl.applicationStatusModelProvider;
    }

    static Provider getPicassoClientProvider(SingletonCImpl impl) {
      return impl.providePicassoClientProvider;
    }

    static Provider getAppsFlyerAnalyticsSDKProvider(SingletonCImpl impl) {
      return impl.appsFlyerAnalyticsSDKProvider;
    }

    static Provider getProductSummaryDaoProvider(SingletonCImpl impl) {
      return impl.provideProductSummaryDaoProvider;
    }

    static Provider getAwinAnalyticsAPIProvider(SingletonCImpl impl) {
      return impl.awinAnalyticsAPIProvider;
    }

    static Provider getSecureScreenRepositoryProvider(SingletonCImpl impl) {
      return impl.provideSecureScreenRepositoryProvider;
    }

    static Provider getBasketRepositoryProvider(SingletonCImpl impl) {
      return impl.basketRepositoryProvider;
    }

    static Provider getServiceConfigServiceProvider(SingletonCImpl impl) {
      return impl.provideServiceConfigServiceProvider;
    }

    static CUIModule.CUIProvides getCUIProvides(SingletonCImpl impl) {
      return impl.cUIProvides;
    }

    static Provider getSessionRepositoryProvider(SingletonCImpl impl) {
      return impl.provideSessionRepositoryProvider;
    }

    static Provider getCelebrusAnalyticsSDKProvider(SingletonCImpl impl) {
      return impl.celebrusAnalyticsSDKProvider;
    }

    static Provider getSystemDatabaseProvider(SingletonCImpl impl) {
      return impl.provideSystemDatabaseProvider;
    }

    static Provider getConstructorSdkProvider(SingletonCImpl impl) {
      return impl.constructorSdkProvider;
    }

    static Provider getToolbarRepositoryProvider(SingletonCImpl impl) {
      return impl.provideToolbarRepositoryProvider;
    }

    static Provider getSolraRenAnalyticsSDKProvider(SingletonCImpl impl) {
      return impl.solraRenAnalyticsSDKProvider;
    }

    static Provider getUserLocalDataSourceProvider(SingletonCImpl impl) {
      return impl.provideUserLocalDataSourceProvider;
    }

    static Provider getContinueBrowsingRepositoryProvider(SingletonCImpl impl) {
      return impl.continueBrowsingRepositoryProvider;
    }

    static Provider getWebDispatcherProvider(SingletonCImpl impl) {
      return impl.provideWebDispatcherProvider;
    }

    static Provider getCriteoRepositoryProvider(SingletonCImpl impl) {
      return impl.criteoRepositoryProvider;
    }

    static RepositoryModule getRepositoryModule(SingletonCImpl impl) {
      return impl.repositoryModule;
    }

    static DataModule getDataModule(SingletonCImpl impl) {
      return impl.dataModule;
    }

    static Provider getSessionInterceptorProvider(SingletonCImpl impl) {
      return impl.sessionInterceptorProvider;
    }

    static DatabaseModule getDatabaseModule(SingletonCImpl impl) {
      return impl.databaseModule;
    }

    static CUIRepository getCUIRepository(SingletonCImpl impl) {
      return impl.cUIRepository();
    }

    static Provider getDepartmentRepositoryProvider(SingletonCImpl impl) {
      return impl.departmentRepositoryProvider;
    }

    static ConfigurationFile getConfigurationFile(SingletonCImpl impl) {
      return impl.configurationFile();
    }

    static Provider getDeviceStatusModelProvider(SingletonCImpl impl) {
      return impl.deviceStatusModelProvider;
    }

    static CustomWebTabHandler getCustomWebTabHandler(SingletonCImpl impl) {
      return impl.customWebTabHandler();
    }

    static Provider getErrorStateCoordinatorProvider(SingletonCImpl impl) {
      return impl.errorStateCoordinatorProvider;
    }

    static IBiometricsFlowHandler getBiometricsFlowHandler(SingletonCImpl impl) {
      return impl.biometricsFlowHandler();
    }

    static Provider getExperimentationModelProvider(SingletonCImpl impl) {
      return impl.experimentationModelProvider;
    }

    static IDownloadFileUseCase getDownloadFileUseCase(SingletonCImpl impl) {
      return impl.downloadFileUseCase();
    }

    static Provider getFacebookAnalyticsSDKProvider(SingletonCImpl impl) {
      return impl.facebookAnalyticsSDKProvider;
    }

    static IOnBoardingRepository getOnBoardingRepository(SingletonCImpl impl) {
      return impl.onBoardingRepository();
    }

    static Provider getFirebaseAnalyticsSDKProvider(SingletonCImpl impl) {
      return impl.firebaseAnalyticsSDKProvider;
    }

    static OnBoardingModeUseCase getOnBoardingModeUseCase(SingletonCImpl impl) {
      return impl.onBoardingModeUseCase();
    }

    static Provider getFirebaseRemoteConfigurationDataSourceProvider(SingletonCImpl impl) {
      return impl.firebaseRemoteConfigurationDataSourceProvider;
    }

    /**
     * Builds a new consent manager on every call. This is not the instance returned by
     * getConsentManagerProvider.
     */
    static OneTrustConsentManager getOneTrustConsentManager(SingletonCImpl impl) {
      return impl.oneTrustConsentManager();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * An empty set means no module contributes a value, so the default fragment context behaviour
     * applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public void injectTVGApp(TVGApp tVGApp) {
      injectTVGApp2(tVGApp);
    }

    /**
     * Singleton-scope factory keyed by id. Each case reads its dependencies through the static
     * getters, so the order of the fields in initialize() does not matter.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Push notifications take the Application object and the shared analytics service.
          // Creating them therefore also creates analytics and everything analytics depends on.
          return (T) NotificationsModule_ProvideAirshipPushNotificationsFactory.provideAirshipPushNotifications(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (AnalyticsService) SingletonCImpl.getAnalyticsServiceProvider(singletonCImpl).get());

          case 1:
          // Analytics aggregates all trackers and the consent manager. The first get() eagerly
          // builds every tracker SDK listed here.
          return (T) new AnalyticsService((AwinAnalyticsAPI) SingletonCImpl.getAwinAnalyticsAPIProvider(singletonCImpl).get(), SingletonCImpl.getRichRelevanceAPI(singletonCImpl), (AppsFlyerAnalyticsSDK) SingletonCImpl.getAppsFlyerAnalyticsSDKProvider(singletonCImpl).get(), (CelebrusAnalyticsSDK) SingletonCImpl.getCelebrusAnalyticsSDKProvider(singletonCImpl).get(), (SolraRenAnalyticsSDK) SingletonCImpl.getSolraRenAnalyticsSDKProvider(singletonCImpl).get(), (FacebookAnalyticsSDK) SingletonCImpl.getFacebookAnalyticsSDKProvider(singletonCImpl).get(), (FirebaseAnalyticsSDK) SingletonCImpl.getFirebaseAnalyticsSDKProvider(singletonCImpl).get(), (IConsentManager) SingletonCImpl.getConsentManagerProvider(singletonCImpl).get());

          case 2:
          return (T) new AwinAnalyticsAPI((SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), (IAwinRemoteTracker) SingletonCImpl.getAwinApiProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get(), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get());

          case 3:
          // Crypto utilities are passed as a DoubleCheck.lazy. They are created only when the
          // session repository first uses them, and the same object is returned from then on.
          return (T) RepositoryModule_ProvideSessionRepositoryFactory.provideSessionRepository(SingletonCImpl.getRepositoryModule(singletonCImpl), (IRemoteAuthentication) SingletonCImpl.getAccountServiceProvider(singletonCImpl).get(), (IUserLocalDataSource) SingletonCImpl.getUserLocalDataSourceProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get(), (IBasketRepository) SingletonCImpl.getBasketRepositoryProvider(singletonCImpl).get(), DoubleCheck.lazy(SingletonCImpl.getCryptoUtilsProvider(singletonCImpl)), (ISecurityProvider) SingletonCImpl.getSecurityProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get());

          case 4:
          return (T) ServicesModule_ProvideAccountServiceFactory.provideAccountService((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 5:
          // The shared Retrofit client used by every service below. It is built once, and its
          // request defaults interceptor is captured at that moment.
          return (T) ServicesModule_ProvideAPIInterfaceFactory.provideAPIInterface(ServicesModule_ProvideJsonParserFactory.provideJsonParser(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (Dispatcher) SingletonCImpl.getWebDispatcherProvider(singletonCImpl).get(), SingletonCImpl.getDataModule(singletonCImpl).provideDebugMode(), SingletonCImpl.getRequestDefaultsInterceptor(singletonCImpl), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get());

          case 6:
          return (T) new LocalConfiguration((Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), SingletonCImpl.getDataModule(singletonCImpl).provideDebugMode(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get());

          case 7:
          // Context comes from the Application held by the application-context module. Everything
          // that casts to Context receives this single memoized value.
          return (T) DomainModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 8:
          return (T) PlatformModule_ProvideAppPreferencesFactory.provideAppPreferences((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 9:
          // Application status depends on device status (id 10). Both are singletons, so they
          // share state for the life of the app.
          return (T) new ApplicationStatusModel((Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get(), (IDeviceStatusModel) SingletonCImpl.getDeviceStatusModelProvider(singletonCImpl).get());

          case 10:
          return (T) new DeviceStatusModel((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 11:
          return (T) ServicesModule_ProvideWebDispatcherFactory.provideWebDispatcher();

          case 12:
          return (T) PlatformModule_ProvideUserLocalDataSourceFactory.provideUserLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 13:
          return (T) new BasketRepository((IBasketCountRemoteDataSource) SingletonCImpl.getBasketServiceProvider(singletonCImpl).get(), (IUserLocalDataSource) SingletonCImpl.getUserLocalDataSourceProvider(singletonCImpl).get());

          case 14:
          return (T) ServicesModule_ProvideBasketServiceFactory.provideBasketService((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 15:
          return (T) RepositoryModule_ProvideCryptoUtilsFactory.provideCryptoUtils(SingletonCImpl.getRepositoryModule(singletonCImpl));

          case 16:
          return (T) new AkamiSecurityProvider();

          case 17:
          return (T) ServicesModule_ProvideAwinApiFactory.provideAwinApi((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 18:
          return (T) ServicesModule_ProvideRichRelevanceServiceFactory.provideRichRelevanceService((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 19:
          return (T) new AppsFlyerAnalyticsSDK((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 20:
          return (T) new CelebrusAnalyticsSDK((Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), (IApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get());

          case 21:
          return (T) DomainModule_ProvideConfigurationStatusModelFactory.provideConfigurationStatusModel((ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), SingletonCImpl.getConfigurationFile(singletonCImpl), ServicesModule_ProvideJsonParserFactory.provideJsonParser());

          case 22:
          return (T) new SolraRenAnalyticsSDK((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 23:
          return (T) new FacebookAnalyticsSDK((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 24:
          // Receives a consent manager built through getOneTrustConsentManager, not the bound
          // singleton from getConsentManagerProvider.
          return (T) new FirebaseAnalyticsSDK((Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getOneTrustConsentManager(singletonCImpl));

          case 25:
          return (T) DomainModule_ProvideAddressFactory.provideAddress((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 26:
          return (T) new OneTrustConsentManager((Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), (String) SingletonCImpl.getAddressProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get(), SingletonCImpl.getDataModule(singletonCImpl).provideDebugMode());

          case 27:
          return (T) new FirebaseRemoteConfigurationDataSource();

          case 28:
          // The session interceptor needs the basket repository, the session repository and a new
          // remote-configuration update use case. The repository binding at id 42 in turn reads
          // this interceptor lazily through its provider.
          return (T) new SessionInterceptor((IErrorStateReporter) SingletonCImpl.getErrorStateCoordinatorProvider(singletonCImpl).get(), (BasketRepository) SingletonCImpl.getBasketRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getUpdateRemoteConfigurationUseCase(singletonCImpl), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (ApplicationStatusModel) SingletonCImpl.getApplicationStatusModelProvider(singletonCImpl).get(), (DeviceStatusModel) SingletonCImpl.getDeviceStatusModelProvider(singletonCImpl).get(), (IConstructorSdk) SingletonCImpl.getConstructorSdkProvider(singletonCImpl).get());

          case 29:
          return (T) new ErrorStateCoordinator((INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get());

          case 30:
          return (T) new NetworkUtils((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 31:
          return (T) RepositoryModule_ProvideConfigRepositoryFactory.provideConfigRepository(SingletonCImpl.getRepositoryModule(singletonCImpl), (IConfigurationRemoteDataSource) SingletonCImpl.getServiceConfigServiceProvider(singletonCImpl).get(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get(), (IConfigurationStatusModel) SingletonCImpl.getConfigurationStatusModelProvider(singletonCImpl).get());

          case 32:
          return (T) ServicesModule_ProvideServiceConfigServiceFactory.provideServiceConfigService((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 33:
          return (T) new ConstructorSdk((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 34:
          return (T) RepositoryModule_ProvideNavigationRepositoryFactory.provideNavigationRepository(SingletonCImpl.getRepositoryModule(singletonCImpl));

          case 35:
          // Uses the first OnBoardingModule (onBoardingModule), not onBoardingModule2.
          return (T) OnBoardingModule_ProvideModifaceEngineRepositoryFactory.provideModifaceEngineRepository(SingletonCImpl.getOnBoardingModule(singletonCImpl), (INavigationRepository) SingletonCImpl.getNavigationRepositoryProvider(singletonCImpl).get());

          case 36:
          return (T) new PicassoNetworkAssetLoader((Picasso) SingletonCImpl.getPicassoClientProvider(singletonCImpl).get());

          case 37:
          // The Picasso client is configured with the debug flag and local configuration as they
          // are at first get(). Later changes to either are not seen by this client.
          return (T) CUIModule_CUIProvides_ProvidePicassoClientFactory.providePicassoClient(SingletonCImpl.getCUIProvides(singletonCImpl), SingletonCImpl.getDataModule(singletonCImpl).provideDebugMode(), (Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), (ILocalConfiguration) SingletonCImpl.getLocalConfigurationProvider(singletonCImpl).get());

          case 38:
          return (T) RepositoryModule_ProvideToolbarRepositoryFactory.provideToolbarRepository(SingletonCImpl.getRepositoryModule(singletonCImpl));

          case 39:
          return (T) new ContinueBrowsingRepository((IContinueBrowsingLocalDataSource) SingletonCImpl.getContinueBrowsingDaoProvider(singletonCImpl).get());

          case 40:
          // Every DAO is built from the one memoized SystemDatabase (id 41), so they all share a
          // single database instance.
          return (T) DatabaseModule_ProvideContinueBrowsingDaoFactory.provideContinueBrowsingDao(SingletonCImpl.getDatabaseModule(singletonCImpl), (SystemDatabase) SingletonCImpl.getSystemDatabaseProvider(singletonCImpl).get());

          case 41:
          return (T) DatabaseModule_ProvideSystemDatabaseFactory.provideSystemDatabase(SingletonCImpl.getDatabaseModule(singletonCImpl), (Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 42:
          return (T) new OffersRepository((IOffersRemoteDataSource) SingletonCImpl.getOffersRemoteDataSourceProvider(singletonCImpl).get(), (IUserLocalDataSource) SingletonCImpl.getUserLocalDataSourceProvider(singletonCImpl).get(), (ISessionInterceptor) SingletonCImpl.getSessionInterceptorProvider(singletonCImpl).get());

          case 43:
          return (T) ServicesModule_ProvideOffersRemoteDataSourceFactory.provideOffersRemoteDataSource((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 44:
          return (T) ServicesModule_ProvideSuggestionsRemoteDataSourceFactory.provideSuggestionsRemoteDataSource((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 45:
          return (T) new ExperimentationModel((IFeatureRemoteDataSource) SingletonCImpl.getFirebaseRemoteConfigurationDataSourceProvider(singletonCImpl).get(), (SharedPreferences) SingletonCImpl.getAppPreferencesProvider(singletonCImpl).get());

          case 46:
          return (T) RepositoryModule_ProvideBottomSheetRepositoryFactory.provideBottomSheetRepository(SingletonCImpl.getRepositoryModule(singletonCImpl));

          case 47:
          return (T) RepositoryModule_ProvideSecureScreenRepositoryFactory.provideSecureScreenRepository(SingletonCImpl.getRepositoryModule(singletonCImpl));

          case 48:
          return (T) new HomeScreenRepository((IHomeScreenRemoteDataSource) SingletonCImpl.getHomeScreenRemoteDataSourceProvider(singletonCImpl).get(), (IBannersLocalDataSource) SingletonCImpl.getBannersDaoProvider(singletonCImpl).get(), (IProductGroupLocalDataSource) SingletonCImpl.getProductSummaryDaoProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get());

          case 49:
          return (T) ServicesModule_ProvideHomeScreenRemoteDataSourceFactory.provideHomeScreenRemoteDataSource((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 50:
          return (T) DatabaseModule_ProvideBannersDaoFactory.provideBannersDao(SingletonCImpl.getDatabaseModule(singletonCImpl), (SystemDatabase) SingletonCImpl.getSystemDatabaseProvider(singletonCImpl).get());

          case 51:
          return (T) DatabaseModule_ProvideProductSummaryDaoFactory.provideProductSummaryDao(SingletonCImpl.getDatabaseModule(singletonCImpl), (SystemDatabase) SingletonCImpl.getSystemDatabaseProvider(singletonCImpl).get());

          case 52:
          return (T) OnBoardingModule_ProvideModifaceRepositoryFactory.provideModifaceRepository(SingletonCImpl.getOnBoardingModule(singletonCImpl));

          case 53:
          return (T) new DepartmentRepository((IDepartmentsRemoteDataSource) SingletonCImpl.getDepartmentsServiceProvider(singletonCImpl).get(), (IDepartmentsLocalDataSource) SingletonCImpl.getDepartmentsDaoProvider(singletonCImpl).get(), (INetworkUtils) SingletonCImpl.getNetworkUtilsProvider(singletonCImpl).get());

          case 54:
          return (T) ServicesModule_ProvideDepartmentsServiceFactory.provideDepartmentsService((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 55:
          return (T) DatabaseModule_ProvideDepartmentsDaoFactory.provideDepartmentsDao(SingletonCImpl.getDatabaseModule(singletonCImpl), (SystemDatabase) SingletonCImpl.getSystemDatabaseProvider(singletonCImpl).get());

          case 56:
          return (T) new HelpRepository((IHelpRemoteDataSource) SingletonCImpl.getHelpRemoteDataSourceProvider(singletonCImpl).get(), (IConfigurationRepository) SingletonCImpl.getConfigRepositoryProvider(singletonCImpl).get());

          case 57:
          return (T) ServicesModule_ProvideHelpRemoteDataSourceFactory.provideHelpRemoteDataSource((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 58:
          return (T) ServicesModule_ProvideSorryPageRemoteDataSourceFactory.provideSorryPageRemoteDataSource((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          case 59:
          // Receives a consent manager built through getOneTrustConsentManager, and a partner id
          // held by SingleCheck.
          return (T) new CriteoRepository((Context) SingletonCImpl.getContextProvider(singletonCImpl).get(), (String) SingletonCImpl.getCriteoPartnerIdProvider(singletonCImpl).get(), (ICriteoRemoteDataSource) SingletonCImpl.getCriteoServiceProvider(singletonCImpl).get(), (IUserLocalDataSource) SingletonCImpl.getUserLocalDataSourceProvider(singletonCImpl).get(), (SessionRepository) SingletonCImpl.getSessionRepositoryProvider(singletonCImpl).get(), SingletonCImpl.getOneTrustConsentManager(singletonCImpl));

          case 60:
          return (T) DomainModule_ProvideCriteoPartnerIdFactory.provideCriteoPartnerId((Context) SingletonCImpl.getContextProvider(singletonCImpl).get());

          case 61:
          // Unlike the other services, this one does not use the shared Retrofit client. It is
          // built from the JSON parser and the debug flag alone.
          return (T) ServicesModule_ProvideCriteoServiceFactory.provideCriteoService(ServicesModule_ProvideJsonParserFactory.provideJsonParser(), SingletonCImpl.getDataModule(singletonCImpl).provideDebugMode());

          case 62:
          return (T) ServicesModule_ProvideRecentlyViewedRemoteDataSourceFactory.provideRecentlyViewedRemoteDataSource((Retrofit) SingletonCImpl.getAPIInterfaceProvider(singletonCImpl).get());

          // This is reached only if an id outside 0 to 62 was registered in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

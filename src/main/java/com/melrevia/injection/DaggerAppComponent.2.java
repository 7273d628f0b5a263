package com.melrevia.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.service.AccountService;
import com.melrevia.application.domain.ApplicationStatusModel_Factory;
import com.melrevia.authentication.domain.AuthenticationStatusModel_Factory;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.basket.repository.BasketRepository_Factory;
import com.melrevia.basket.service.BasketService;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.configuration.data.FirebaseRemoteConfigurationDataSource_Factory;
import com.melrevia.configuration.data.IRemoteConfigurationDataSource;
import com.melrevia.configuration.model.LocalConfiguration;
import com.melrevia.configuration.service.ConfigurationFile_Factory;
import com.melrevia.configuration.service.ConfigurationService;
import com.melrevia.cui.service.CUIService;
import com.melrevia.events.services.AirshipSDK;
import com.melrevia.events.services.AirshipSDK_Factory;
import com.melrevia.events.services.AppsFlyerSDK;
import com.melrevia.events.services.AppsFlyerSDK_Factory;
import com.melrevia.events.services.AwinApi;
import com.melrevia.events.services.AwinSDK;
import com.melrevia.events.services.AwinSDK_Factory;
import com.melrevia.events.services.FacebookSDK;
import com.melrevia.events.services.FacebookSDK_Factory;
import com.melrevia.events.services.FirebaseSDK;
import com.melrevia.events.services.FirebaseSDK_Factory;
import com.melrevia.events.services.GoogleAnalyticsSDK;
import com.melrevia.events.services.GoogleAnalyticsSDK_Factory;
import com.melrevia.events.services.SpeedtrapSDK_Factory;
import com.melrevia.events.services.TuneSDK_Factory;
import com.melrevia.experimentation.ExperimentationModel_Factory;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.help.service.HelpService;
import com.melrevia.injection.module.ActivityBindingModule_AmiActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_CheckoutActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_CuiActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_FingerprintPromptActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_LogInActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_ModalWebViewActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_NavigationActivity$app_veryRelease;
import com.melrevia.injection.module.AnalyticsModule_ProvideEventsEngineFactory;
import com.melrevia.injection.module.AppModule;
import com.melrevia.injection.module.AppModule_ProvideAppPreferencesFactory;
import com.melrevia.injection.module.AppModule_ProvideBind_BindErrorFragment;
import com.melrevia.injection.module.AppModule_ProvideConfigRepositoryFactory;
import com.melrevia.injection.module.AppModule_ProvideContextFactory;
import com.melrevia.injection.module.AppModule_ProvideCryptoUtilsFactory;
import com.melrevia.injection.module.AppModule_ProvideDepartmentsDaoFactory;
import com.melrevia.injection.module.AppModule_ProvideGoogleApiClientFactory;
import com.melrevia.injection.module.AppModule_ProvideSessionRepositoryFactory;
import com.melrevia.injection.module.AppModule_ProvideSettingsFactory;
import com.melrevia.injection.module.AppModule_ProvideUserPreferencesFactory;
import com.melrevia.injection.module.DatabaseModule_ProvideSystemDatabaseFactory;
import com.melrevia.injection.module.NetModule_ProvideAPIInterfaceFactory;
import com.melrevia.injection.module.NetModule_ProvideJsonParserFactory;
import com.melrevia.injection.module.NetModule_ProvidePicassoClientFactory;
import com.melrevia.injection.module.NetModule_ProvideWebClientFactory;
import com.melrevia.injection.module.NetModule_ProvideWebDispatcherFactory;
import com.melrevia.injection.module.ServiceModule_ProvideAccountServiceFactory;
import com.melrevia.injection.module.ServiceModule_ProvideAwinApiFactory;
import com.melrevia.injection.module.ServiceModule_ProvideBasketServiceFactory;
import com.melrevia.injection.module.ServiceModule_ProvideCUIServiceFactory;
import com.melrevia.injection.module.ServiceModule_ProvideDepartmentsServiceFactory;
import com.melrevia.injection.module.ServiceModule_ProvideHelpServiceFactory;
import com.melrevia.injection.module.ServiceModule_ProvidePromoServiceFactory;
import com.melrevia.injection.module.ServiceModule_ProvideRichRelevanceServiceFactory;
import com.melrevia.injection.module.ServiceModule_ProvideSearchSuggestionsServiceFactory;
import com.melrevia.injection.module.ServiceModule_ProvideServiceConfigServiceFactory;
import com.melrevia.model.SystemDatabase;
import com.melrevia.navigation.coordinator.ErrorStateCoordinator;
import com.melrevia.navigation.coordinator.ErrorStateCoordinator_Factory;
import com.melrevia.navigation.model.NavigationModel;
import com.melrevia.navigation.model.NavigationModel_Factory;
import com.melrevia.products.repository.RecommendationsRepository_Factory;
import com.melrevia.products.service.RichRelevanceService;
import com.melrevia.promo.repository.PromoRepository;
import com.melrevia.promo.repository.PromoRepository_Factory;
import com.melrevia.promo.service.IPromoService;
import com.melrevia.receiver.BroadcastReceiverModule_BindPushNotificationReceiver;
import com.melrevia.search.repository.SuggestionsRepository_Factory;
import com.melrevia.search.service.SearchListFile_Factory;
import com.melrevia.search.service.SuggestionsService;
import com.melrevia.shop.service.DepartmentsService;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.tracking.TrackingController_Factory;
import com.melrevia.utils.INetworkUtils;
import com.melrevia.utils.NetworkUtils_Factory;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.melrevia.utils.assetloading.PicassoNetworkAssetLoader_Factory;
import com.melrevia.webservice.interceptor.RequestDefaultsInterceptor_Factory;
import com.melrevia.webservice.interceptor.StubRequestInterceptor_Factory;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;
import com.garbelio.events.IEventsEngine;
import com.garbelio.userinterceptsystem.di.UserInterceptModule_ProvideInterceptSystemLoggerFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The root graph of the application. Every Provider field is assigned in initialize(), and each
 * line may use only fields assigned above it. Moving an assignment above one of its inputs passes
 * a null provider into a factory.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent.Builder>
      devConfigActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ModalWebViewActivity$app_veryRelease.ModalWebViewActivitySubcomponent.Builder>
      modalWebViewActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent.Builder>
      navigationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent.Builder>
      checkoutActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent.Builder>
      logInActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent.Builder>
      fingerprintPromptActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent.Builder>
      cUIActivitySubcomponentBuilderProvider;

  private Provider<Retrofit> provideAPIInterfaceProvider;

  private Provider<ConfigurationService> provideServiceConfigServiceProvider;

  private Provider<IRemoteConfigurationDataSource> provideRemoteConfigurationDataSourceProvider;

  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideAppPreferencesProvider;

  private ApplicationStatusModel_Factory applicationStatusModelProvider;

  private Provider<LocalConfiguration> provideSettingsProvider;

  private ConfigurationFile_Factory configurationFileProvider;

  private Provider<Moshi> provideJsonParserProvider;

  private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

  private Provider<Dispatcher> provideWebDispatcherProvider;

  private Provider<OkHttpClient> provideWebClientProvider;

  private AppModule appModule;

  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<SharedPreferences> provideUserPreferencesProvider;

  private Provider<BasketService> provideBasketServiceProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<ICryptoUtils> provideCryptoUtilsProvider;

  private Provider<SuggestionsService> provideSearchSuggestionsServiceProvider;

  private SearchListFile_Factory searchListFileProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  private Provider<GoogleApiClient> provideGoogleApiClientProvider;

  private AuthenticationStatusModel_Factory authenticationStatusModelProvider;

  private Provider<GoogleAnalyticsSDK> googleAnalyticsSDKProvider;

  private Provider<FirebaseSDK> firebaseSDKProvider;

  private Provider<ITrackingController> provideTrackerProvider;

  private Provider<AirshipSDK> airshipSDKProvider;

  private Provider<AwinApi> provideAwinApiProvider;

  private Provider<AwinSDK> awinSDKProvider;

  private Provider<AppsFlyerSDK> appsFlyerSDKProvider;

  private Provider<FacebookSDK> facebookSDKProvider;

  private UserInterceptModule_ProvideInterceptSystemLoggerFactory
      provideInterceptSystemLoggerProvider;

  private Provider<IEventsEngine> provideEventsEngineProvider;

  private ExperimentationModel_Factory experimentationModelProvider;

  private Provider<IExperimentationModel> provideExperimentationModelProvider;

  private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder>
      errorFragmentSubcomponentBuilderProvider;

  private Provider<DepartmentsService> provideDepartmentsServiceProvider;

  private Provider<SystemDatabase> provideSystemDatabaseProvider;

  private AppModule_ProvideDepartmentsDaoFactory provideDepartmentsDaoProvider;

  private NetworkUtils_Factory networkUtilsProvider;

  private Provider<INetworkUtils> provideNetworkUtilsProvider;

  private Provider<PromoRepository> promoRepositoryProvider;

  private Provider<ErrorStateCoordinator> errorStateCoordinatorProvider;

  private Provider<RichRelevanceService> provideRichRelevanceServiceProvider;

  private Provider<Picasso> providePicassoClientProvider;

  private Provider<NavigationModel> navigationModelProvider;

  private Provider<HelpService> provideHelpServiceProvider;

  private PicassoNetworkAssetLoader_Factory picassoNetworkAssetLoaderProvider;

  private Provider<INetworkAssetLoader> provideAssetLoaderProvider;

  private Provider<CUIService> provideCUIServiceProvider;

  private Provider<IPromoService> providePromoServiceProvider;

  /**
   * Builds the provider graph in dependency order. Bindings wrapped in DoubleCheck.provider are
   * created lazily once and then cached for the component's lifetime. Bare factories such as
   * applicationStatusModelProvider or configurationFileProvider create a new instance on every
   * get(). The raw (Provider) casts only bridge generic mismatches between a factory's declared
   * type and the interface a consumer expects, so the unchecked and rawtypes warnings are
   * suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    // Each subcomponent builder provider returns a fresh builder on every get(). Builders hold
    // per-activity state and must not be shared, so these are deliberately not wrapped in
    // DoubleCheck.
    this.devConfigActivitySubcomponentBuilderProvider = new Provider<
        ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent.Builder
          get() {
        return new DevConfigActivitySubcomponentBuilder();
      }
    };

    this.modalWebViewActivitySubcomponentBuilderProvider = new Provider<
        ActivityBindingModule_ModalWebViewActivity$app_veryRelease
        .ModalWebViewActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_ModalWebViewActivity$app_veryRelease
          .ModalWebViewActivitySubcomponent.Builder
          get() {
        return new ModalWebViewActivitySubcomponentBuilder();
      }
    };

    this.navigationActivitySubcomponentBuilderProvider = new Provider<
        ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent
        .Builder>() {
      @Override
      public ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent
            .Builder
          get() {
        return new NavigationActivitySubcomponentBuilder();
      }
    };

    this.checkoutActivitySubcomponentBuilderProvider = new Provider<
        ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent
        .Builder>() {
      @Override
      public ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent
            .Builder
          get() {
        return new CheckoutActivitySubcomponentBuilder();
      }
    };

    this.logInActivitySubcomponentBuilderProvider = new Provider<
        ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent.Builder
          get() {
        return new LogInActivitySubcomponentBuilder();
      }
    };

    this.fingerprintPromptActivitySubcomponentBuilderProvider = new Provider<
        ActivityBindingModule_FingerprintPromptActivity$app_veryRelease
        .FingerprintPromptActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_FingerprintPromptActivity$app_veryRelease
          .FingerprintPromptActivitySubcomponent.Builder
          get() {
        return new FingerprintPromptActivitySubcomponentBuilder();
      }
    };

    this.cUIActivitySubcomponentBuilderProvider = new Provider<
        ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent.Builder
          get() {
        return new CUIActivitySubcomponentBuilder();
      }
    };

    this.pushNotificationReceiverSubcomponentBuilderProvider = new Provider<
        BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent
            .Builder>() {
      @Override
      public BroadcastReceiverModule_BindPushNotificationReceiver
            .PushNotificationReceiverSubcomponent.Builder
          get() {
        return new PushNotificationReceiverSubcomponentBuilder();
      }
    };

    // Retrofit is registered as a DelegateFactory placeholder first because the service-config
    // provider below needs a Provider<Retrofit> before the real Retrofit provider can be built.
    // The real one depends on the config repository, which depends on the service-config service.
    // Calling get() on the placeholder before setDelegatedProvider runs fails, so nothing between
    // here and the delegate assignment may resolve Retrofit eagerly.
    this.provideAPIInterfaceProvider =
        new DelegateFactory<Retrofit>();

    // This is the first consumer of the Retrofit placeholder. It is wrapped in DoubleCheck, so the
    // service is created once on first get(), by which time the delegate is set.
    this.provideServiceConfigServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideServiceConfigServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    this.provideRemoteConfigurationDataSourceProvider =
        DoubleCheck.provider(FirebaseRemoteConfigurationDataSource_Factory.create());

    // Wraps the Application passed to the builder as a constant provider. It is the root of the
    // Context chain that most bindings below depend on.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));

    this.provideAppPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    // This is not scoped, so every consumer gets its own ApplicationStatusModel built from the
    // shared Context and app preferences.
    this.applicationStatusModelProvider =
        ApplicationStatusModel_Factory.create(
            provideContextProvider, provideAppPreferencesProvider);

    // Settings depend on the status model, which is why the status factory must be assigned first.
    this.provideSettingsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsFactory.create(
                builder.appModule,
                provideContextProvider,
                provideAppPreferencesProvider,
                (Provider) applicationStatusModelProvider));

    this.configurationFileProvider = ConfigurationFile_Factory.create(provideContextProvider);

    this.provideJsonParserProvider =
        DoubleCheck.provider(NetModule_ProvideJsonParserFactory.create(builder.netModule));

    // The config repository pulls in the service-config service, which holds the Retrofit
    // placeholder. Retrofit is therefore only reachable lazily from here until the delegate is set
    // below.
    this.provideConfigRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideConfigRepositoryFactory.create(
                builder.appModule,
                provideServiceConfigServiceProvider,
                provideRemoteConfigurationDataSourceProvider,
                provideSettingsProvider,
                configurationFileProvider,
                applicationStatusModelProvider,
                provideJsonParserProvider));

    this.provideWebDispatcherProvider =
        DoubleCheck.provider(NetModule_ProvideWebDispatcherFactory.create(builder.netModule));

    // The request-defaults interceptor reads the config repository and status model per request.
    // It shares the same scoped dispatcher instance that the web client gets.
    this.requestDefaultsInterceptorProvider =
        RequestDefaultsInterceptor_Factory.create(
            (Provider) provideConfigRepositoryProvider,
            (Provider) applicationStatusModelProvider,
            provideWebDispatcherProvider);

    // The web client needs the interceptor and dispatcher assigned above. It is scoped, so every
    // Retrofit-based service shares one OkHttpClient and one dispatcher.
    this.provideWebClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideWebClientFactory.create(
                builder.netModule,
                StubRequestInterceptor_Factory.create(),
                requestDefaultsInterceptorProvider,
                provideWebDispatcherProvider));
    // The delegate is set to the real provider, which then replaces the field for later bindings.
    ((DelegateFactory<Retrofit>) provideAPIInterfaceProvider)
        .setDelegatedProvider(
            provideAPIInterfaceProvider =
                DoubleCheck.provider(
                    NetModule_ProvideAPIInterfaceFactory.create(
                        builder.netModule,
                        provideWebClientProvider,
                        (Provider) provideConfigRepositoryProvider,
                        provideJsonParserProvider)));

    // From here on provideAPIInterfaceProvider is the scoped real provider rather than the
    // placeholder. Services created below receive it directly.
    this.provideAccountServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAccountServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    this.provideUserPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    this.provideBasketServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideBasketServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // The basket repository is scoped so that session handling and the UI see the same basket
    // state, built on user preferences rather than app preferences.
    this.basketRepositoryProvider =
        DoubleCheck.provider(
            BasketRepository_Factory.create(
                provideBasketServiceProvider, provideUserPreferencesProvider));

    this.provideCryptoUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideCryptoUtilsFactory.create(builder.appModule));

    this.provideSearchSuggestionsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSearchSuggestionsServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    this.searchListFileProvider = SearchListFile_Factory.create(provideContextProvider);

    // This is not scoped, so each get() builds a new suggestions repository over the shared
    // service and a fresh search-list file.
    this.suggestionsRepositoryProvider =
        SuggestionsRepository_Factory.create(
            provideSearchSuggestionsServiceProvider, searchListFileProvider);

    // The session repository needs the account service, config, both preference stores, basket,
    // crypto utilities and suggestions, so all of them must already be assigned. Firebase, Awin
    // and Tune depend on this binding in turn.
    this.provideSessionRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSessionRepositoryFactory.create(
                builder.appModule,
                provideAccountServiceProvider,
                (Provider) provideConfigRepositoryProvider,
                provideUserPreferencesProvider,
                provideAppPreferencesProvider,
                (Provider) basketRepositoryProvider,
                provideCryptoUtilsProvider,
                (Provider) suggestionsRepositoryProvider));

    this.provideGoogleApiClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideGoogleApiClientFactory.create(
                builder.appModule, provideContextProvider));

    this.authenticationStatusModelProvider =
        AuthenticationStatusModel_Factory.create(
            provideContextProvider, provideConfigRepositoryProvider);

    this.googleAnalyticsSDKProvider =
        DoubleCheck.provider(GoogleAnalyticsSDK_Factory.create(provideContextProvider));

    this.firebaseSDKProvider =
        DoubleCheck.provider(
            FirebaseSDK_Factory.create(provideContextProvider, provideSessionRepositoryProvider));

    this.speedtrapSDKProvider =
        DoubleCheck.provider(SpeedtrapSDK_Factory.create(provideContextProvider));

    // The tracking controller factory is unscoped. provideTrackerProvider wraps it so that
    // ITrackingController resolves to a single shared instance.
    this.trackingControllerProvider =
        TrackingController_Factory.create(
            provideContextProvider,
            (Provider) applicationStatusModelProvider,
            (Provider) authenticationStatusModelProvider,
            (Provider) provideConfigRepositoryProvider,
            googleAnalyticsSDKProvider,
            firebaseSDKProvider,
            (Provider) speedtrapSDKProvider);

    this.provideTrackerProvider =
        DoubleCheck.provider((Provider) trackingControllerProvider);

    this.airshipSDKProvider = DoubleCheck.provider(AirshipSDK_Factory.create());

    this.provideAwinApiProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAwinApiFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    this.awinSDKProvider =
        DoubleCheck.provider(
            AwinSDK_Factory.create(
                provideSessionRepositoryProvider,
                provideAwinApiProvider,
                provideUserPreferencesProvider));

    this.tuneSDKProvider =
        DoubleCheck.provider(
            TuneSDK_Factory.create(provideContextProvider, provideSessionRepositoryProvider));

    this.appsFlyerSDKProvider =
        DoubleCheck.provider(AppsFlyerSDK_Factory.create(provideContextProvider));

    this.facebookSDKProvider =
        DoubleCheck.provider(FacebookSDK_Factory.create(provideContextProvider));

    // The intercept logger is not scoped, so each events-engine construction asks the module for
    // it. Since the engine itself is scoped, it is built once in practice.
    this.provideInterceptSystemLoggerProvider =
        UserInterceptModule_ProvideInterceptSystemLoggerFactory.create(builder.userInterceptModule);

    // The events engine fans out to every SDK provider above. All of them must be assigned before
    // this line, or the engine receives null providers.
    this.provideEventsEngineProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideEventsEngineFactory.create(
                builder.analyticsModule,
                (Provider) googleAnalyticsSDKProvider,
                (Provider) firebaseSDKProvider,
                (Provider) airshipSDKProvider,
                (Provider) speedtrapSDKProvider,
                (Provider) awinSDKProvider,
                (Provider) tuneSDKProvider,
                (Provider) appsFlyerSDKProvider,
                (Provider) facebookSDKProvider,
                provideInterceptSystemLoggerProvider));

    // The module is kept on the component because instance methods outside initialize() call it
    // directly rather than through a factory.
    this.appModule = builder.appModule;

    // Experimentation reads the same scoped remote-config source used by the config repository, so
    // both observe one fetched state.
    this.experimentationModelProvider =
        ExperimentationModel_Factory.create(
            provideRemoteConfigurationDataSourceProvider, provideAppPreferencesProvider);

    // This scopes the unscoped factory so IExperimentationModel resolves to a single instance.
    this.provideExperimentationModelProvider =
        DoubleCheck.provider((Provider) experimentationModelProvider);

    this.errorFragmentSubcomponentBuilderProvider = new Provider<
        AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder get() {
        return new ErrorFragmentSubcomponentBuilder();
      }
    };

    this.provideDepartmentsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDepartmentsServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    this.provideSystemDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideSystemDatabaseFactory.create(
                builder.databaseModule, provideContextProvider));

    // The DAO is not scoped, so it is re-read from the single scoped database on each get().
    this.provideDepartmentsDaoProvider =
        AppModule_ProvideDepartmentsDaoFactory.create(
            builder.appModule, provideSystemDatabaseProvider);

    this.networkUtilsProvider = NetworkUtils_Factory.create(provideContextProvider);

    // This scopes NetworkUtils so the error-state coordinator and other consumers share one
    // instance.
    this.provideNetworkUtilsProvider =
        DoubleCheck.provider((Provider) networkUtilsProvider);

    this.providePromoServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePromoServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // Promo data is cached in one repository, which is built on the scoped promo service.
    this.promoRepositoryProvider = DoubleCheck.provider(PromoRepository_Factory.create(providePromoServiceProvider));

    this.errorStateCoordinatorProvider =
        DoubleCheck.provider(ErrorStateCoordinator_Factory.create(provideNetworkUtilsProvider));

    this.recommendationsRepositoryProvider =
        DoubleCheck.provider(RecommendationsRepository_Factory.create());

    this.provideRichRelevanceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRichRelevanceServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    this.navigationModelProvider = DoubleCheck.provider(NavigationModel_Factory.create());

    this.provideHelpServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideHelpServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // Picasso reads the config repository, which is reached lazily through its provider, and is
    // scoped to one client for the app.
    this.providePicassoClientProvider =
        DoubleCheck.provider(
            NetModule_ProvidePicassoClientFactory.create(
                builder.netModule, provideContextProvider, (Provider) provideConfigRepositoryProvider));

    this.picassoNetworkAssetLoaderProvider =
        PicassoNetworkAssetLoader_Factory.create(providePicassoClientProvider);

    // This exposes the Picasso loader as a single INetworkAssetLoader instance.
    this.provideAssetLoaderProvider =
        DoubleCheck.provider((Provider) picassoNetworkAssetLoaderProvider);

    // The module is retained for direct use by subcomponents or methods outside this initializer.
    this.userInterceptModule = builder.userInterceptModule;

    this.provideCUIServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCUIServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

  }
}

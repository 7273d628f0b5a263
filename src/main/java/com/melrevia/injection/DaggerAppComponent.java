package com.melrevia.injection;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.melrevia.account.LogInActivity;
import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.service.AccountService;
import com.melrevia.application.domain.ApplicationStatusModel_Factory;
import com.melrevia.application.usecase.InstallReferrerUseCase;
import com.melrevia.authentication.domain.AuthenticationStatusModel;
import com.melrevia.authentication.domain.AuthenticationStatusModel_Factory;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.melrevia.authentication.presentation.FingerprintPromptActivity;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.basket.service.BasketService;
import com.melrevia.checkout.CheckoutActivity;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.configuration.data.IRemoteConfigurationDataSource;
import com.melrevia.configuration.model.LocalConfiguration;
import com.melrevia.configuration.service.ConfigurationFile_Factory;
import com.melrevia.configuration.service.ConfigurationService;
import com.melrevia.cui.CUIActivity;
import com.melrevia.cui.service.CUIService;
import com.melrevia.devconfig.DevConfigActivity;
import com.melrevia.events.services.AirshipSDK;
import com.melrevia.events.services.AppsFlyerSDK;
import com.melrevia.events.services.AwinApi;
import com.melrevia.events.services.AwinSDK;
import com.melrevia.events.services.FacebookSDK;
import com.melrevia.events.services.FirebaseSDK;
import com.melrevia.events.services.GoogleAnalyticsSDK;
import com.melrevia.events.services.SpeedtrapSDK;
import com.melrevia.events.services.TuneSDK;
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
import com.melrevia.injection.module.AppModule;
import com.melrevia.injection.module.AppModule_ProvideBind_BindErrorFragment;
import com.melrevia.injection.module.AppModule_ProvideDepartmentsDaoFactory;
import com.melrevia.modal.ModalWebViewActivity;
import com.melrevia.model.SystemDatabase;
import com.melrevia.navigation.NavigationActivity;
import com.melrevia.navigation.coordinator.ErrorStateCoordinator;
import com.melrevia.navigation.model.NavigationModel;
import com.melrevia.products.repository.RecommendationsRepository;
import com.melrevia.products.service.RichRelevanceService;
import com.melrevia.promo.repository.PromoRepository;
import com.melrevia.promo.service.IPromoService;
import com.melrevia.receiver.BroadcastReceiverModule_BindPushNotificationReceiver;
import com.melrevia.receiver.PushNotificationReceiver;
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
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;
import com.garbelio.events.IEventsEngine;
import com.garbelio.userinterceptsystem.di.UserInterceptModule;
import com.garbelio.userinterceptsystem.di.UserInterceptModule_ProvideInterceptSystemLoggerFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component for the application. It holds one provider per binding, plus subcomponent builder
 * providers for seven activities, one broadcast receiver and the error fragment, and creates the
 * use case and model instances that are not held as fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held as module instances so that factories needing module state can be created from them in
   * initialize.
   */
  private UserInterceptModule userInterceptModule;

  private AppModule appModule;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideWebClientProvider;

  private UserInterceptModule_ProvideInterceptSystemLoggerFactory provideInterceptSystemLoggerProvider;

  private Provider<Dispatcher> provideWebDispatcherProvider;

  private RequestDefaultsInterceptor_Factory requestDefaultsInterceptorProvider;

  private Provider<Application> applicationProvider;

  private Provider<Moshi> provideJsonParserProvider;

  private Provider<Retrofit> provideAPIInterfaceProvider;

  private Provider<ConfigurationService> provideServiceConfigServiceProvider;

  private Provider<SystemDatabase> provideSystemDatabaseProvider;

  private Provider<SharedPreferences> provideUserPreferencesProvider;

  private Provider<IRemoteConfigurationDataSource> provideRemoteConfigurationDataSourceProvider;

  private Provider<LocalConfiguration> provideSettingsProvider;

  private ConfigurationFile_Factory configurationFileProvider;

  private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

  private Provider<SharedPreferences> provideAppPreferencesProvider;

  private Provider<INetworkUtils> provideNetworkUtilsProvider;

  private NetworkUtils_Factory networkUtilsProvider;

  private ApplicationStatusModel_Factory applicationStatusModelProvider;

  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  private AuthenticationStatusModel_Factory authenticationStatusModelProvider;

  private Provider<DepartmentsService> provideDepartmentsServiceProvider;

  private AppModule_ProvideDepartmentsDaoFactory provideDepartmentsDaoProvider;

  private Provider<AwinApi> provideAwinApiProvider;

  private Provider<BasketService> provideBasketServiceProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<GoogleApiClient> provideGoogleApiClientProvider;

  private Provider<ITrackingController> provideTrackerProvider;

  private ExperimentationModel_Factory experimentationModelProvider;

  private Provider<IExperimentationModel> provideExperimentationModelProvider;

  private SuggestionsRepository_Factory suggestionsRepositoryProvider;

  private TrackingController_Factory trackingControllerProvider;

  private Provider<IEventsEngine> provideEventsEngineProvider;

  private Provider<Picasso> providePicassoClientProvider;

  private PicassoNetworkAssetLoader_Factory picassoNetworkAssetLoaderProvider;

  private Provider<INetworkAssetLoader> provideAssetLoaderProvider;

  private Provider<RichRelevanceService> provideRichRelevanceServiceProvider;

  private Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  private SearchListFile_Factory searchListFileProvider;

  private Provider<SuggestionsService> provideSearchSuggestionsServiceProvider;

  private Provider<IPromoService> providePromoServiceProvider;

  private Provider<PromoRepository> promoRepositoryProvider;

  private Provider<NavigationModel> navigationModelProvider;

  private Provider<HelpService> provideHelpServiceProvider;

  private Provider<CUIService> provideCUIServiceProvider;

  private Provider<ErrorStateCoordinator> errorStateCoordinatorProvider;

  private Provider<GoogleAnalyticsSDK> googleAnalyticsSDKProvider;

  private Provider<TuneSDK> tuneSDKProvider;

  private Provider<AppsFlyerSDK> appsFlyerSDKProvider;

  private Provider<SpeedtrapSDK> speedtrapSDKProvider;

  private Provider<AirshipSDK> airshipSDKProvider;

  private Provider<FirebaseSDK> firebaseSDKProvider;

  private Provider<FacebookSDK> facebookSDKProvider;

  private Provider<AwinSDK> awinSDKProvider;

  /**
   * Each provider below yields a subcomponent builder; the dispatching injectors use these to
   * create per-instance injectors for the classes they are keyed by.
   */
  private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder>
      errorFragmentSubcomponentBuilderProvider;

  private Provider<ICryptoUtils> provideCryptoUtilsProvider;

  private Provider<ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent.Builder>
      logInActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent.Builder>
      checkoutActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent.Builder>
      navigationActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ModalWebViewActivity$app_veryRelease.ModalWebViewActivitySubcomponent.Builder>
      modalWebViewActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent.Builder>
      devConfigActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent.Builder>
      cUIActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent.Builder>
      fingerprintPromptActivitySubcomponentBuilderProvider;

  private Provider<BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent.Builder>
      pushNotificationReceiverSubcomponentBuilderProvider;

  /**
   * Construction is private and goes through builder(), so every provider field is filled in by
   * initialize before any getter can run. Getters called earlier would dereference null providers.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable activity class to the provider of its subcomponent builder. A new map is
   * built on every call, and the raw Provider casts are needed because each builder type differs
   * from the map's declared value type.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The initial capacity of 7 matches the seven activity entries below; adding or removing an
    // activity binding means changing this count and the entry list together.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(7)
        .put(DevConfigActivity.class, (Provider) devConfigActivitySubcomponentBuilderProvider)
        .put(ModalWebViewActivity.class, (Provider) modalWebViewActivitySubcomponentBuilderProvider)
        .put(NavigationActivity.class, (Provider) navigationActivitySubcomponentBuilderProvider)
        .put(CheckoutActivity.class, (Provider) checkoutActivitySubcomponentBuilderProvider)
        .put(LogInActivity.class, (Provider) logInActivitySubcomponentBuilderProvider)
        .put(
            FingerprintPromptActivity.class,
            (Provider) fingerprintPromptActivitySubcomponentBuilderProvider)
        .put(CUIActivity.class, (Provider) cUIActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a fresh dispatching injector from the activity map on each call. An activity whose
   * class is missing from that map has no injector factory to dispatch to.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Receiver counterpart of the activity map: maps receiver classes to the providers of their
   * subcomponent builders.
   */
  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    // There is only one receiver binding, so a single-entry map is used instead of a MapBuilder.
    // Adding a second receiver means switching to a builder with a larger capacity, since a
    // singletonMap cannot be extended.
    return Collections
        .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            singletonMap(
                PushNotificationReceiver.class, (Provider) pushNotificationReceiverSubcomponentBuilderProvider);
  }

  /**
   * Builds a fresh dispatching injector for broadcast receivers on each call. Only
   * PushNotificationReceiver can be injected through it.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * A new InstallReferrerUseCase is created on every call, while its context, events engine and
   * app preferences come from the shared providers. Whether those three values are shared or new
   * each time depends on how the providers are scoped.
   */
  private InstallReferrerUseCase getInstallReferrerUseCase() {
    return new InstallReferrerUseCase(
        provideContextProvider.get(),
        provideEventsEngineProvider.get(),
        provideAppPreferencesProvider.get());
  }

  /**
   * Constructs the model directly rather than through authenticationStatusModelProvider. Each call
   * therefore yields a separate instance built from the context and configuration repository
   * providers.
   */
  private AuthenticationStatusModel getAuthenticationStatusModel() {
    return new AuthenticationStatusModel(
        provideContextProvider.get(), provideConfigRepositoryProvider.get());
  }

}

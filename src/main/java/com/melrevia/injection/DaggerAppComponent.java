/*
 * Builds and holds the app's object graph. The root object wires one provider per binding in
 * initialize and injects the application instance, handing it dispatching injectors for activities
 * and broadcast receivers keyed by class. When an activity or receiver later asks to be injected,
 * its builder provider yields a fresh builder; seedInstance stores the instance, build checks it
 * and creates a subcomponent for that one instance. Activity subcomponents wire coordinators, use
 * cases and a class-keyed view-model map from their seed and the root providers, and nest fragment
 * builders that reach both layers through the enclosing instances. Providers wrapped in
 * DoubleCheck yield one shared object for their component's life, while bare factories build a new
 * object on every get.
 */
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
import com.melrevia.basket.repository.BasketRepository_Factory;
import com.melrevia.configuration.data.FirebaseRemoteConfigurationDataSource_Factory;
import com.melrevia.events.services.AirshipSDK_Factory;
import com.melrevia.events.services.AppsFlyerSDK_Factory;
import com.melrevia.events.services.AwinSDK_Factory;
import com.melrevia.events.services.FacebookSDK_Factory;
import com.melrevia.events.services.FirebaseSDK_Factory;
import com.melrevia.events.services.GoogleAnalyticsSDK_Factory;
import com.melrevia.events.services.SpeedtrapSDK_Factory;
import com.melrevia.events.services.TuneSDK_Factory;
import com.melrevia.injection.module.AnalyticsModule_ProvideEventsEngineFactory;
import com.melrevia.injection.module.AppModule_ProvideAppPreferencesFactory;
import com.melrevia.injection.module.AppModule_ProvideConfigRepositoryFactory;
import com.melrevia.injection.module.AppModule_ProvideContextFactory;
import com.melrevia.injection.module.AppModule_ProvideCryptoUtilsFactory;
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
import com.melrevia.navigation.coordinator.ErrorStateCoordinator_Factory;
import com.melrevia.navigation.model.NavigationModel_Factory;
import com.melrevia.products.repository.RecommendationsRepository_Factory;
import com.melrevia.promo.repository.PromoRepository_Factory;
import com.melrevia.webservice.interceptor.StubRequestInterceptor_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.melrevia.application.MelreViaApplication;
import com.melrevia.application.MelreViaApplication_MembersInjector;
import com.melrevia.authentication.FingerprintPromptModule_BindFingerprintInfoFragment;
import com.melrevia.authentication.FingerprintPromptModule_BindFingerprintPromptFragment;
import com.melrevia.authentication.presentation.BiometricPromptFlowCoordinator;
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment;
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment;
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptViewModel;
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptViewModel_Factory;
import com.melrevia.base.view.ErrorFragment;
import com.melrevia.base.view.ErrorFragment_MembersInjector;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.CUIFlowCoordinator;
import com.melrevia.coordinator.navigation.CUIFlowCoordinator_Factory;
import com.melrevia.coordinator.notification.NotificationCoordinator_Factory;
import com.melrevia.cui.CUIActivity_MembersInjector;
import com.melrevia.cui.CUIModule_Bind;
import com.melrevia.cui.CUIModule_BindCUIInputFragment;
import com.melrevia.cui.repository.CUIRepository_Factory;
import com.melrevia.cui.view.CUIFragment;
import com.melrevia.cui.view.CUIFragment_MembersInjector;
import com.melrevia.cui.view.CUIInputFragment;
import com.melrevia.cui.view.CUIInputFragment_MembersInjector;
import com.melrevia.cui.viewmodel.CUIViewModel;
import com.melrevia.cui.viewmodel.CUIViewModel_Factory;
import com.melrevia.injection.module.ActivityModule;
import com.melrevia.injection.module.ActivityModule_ProvidesContextFactory;
import com.melrevia.injection.module.AppModule_ProvideViewModelFactoryFactory;
import com.melrevia.receiver.PushNotificationReceiver_MembersInjector;
import com.melrevia.webview.CustomWebTabHandler;
import com.melrevia.webview.CustomWebTabHandler_Factory;
import dagger.internal.Preconditions;
import com.melrevia.account.LogInModule_BindLogInFragment;
import com.melrevia.account.LogInModule_BindRegisterFragment;
import com.melrevia.account.LogInModule_BindSignInCredentialsFragment;
import com.melrevia.account.LogInModule_BindSignInDOBFragment;
import com.melrevia.account.LogInModule_BindSignInMultiFragment;
import com.melrevia.account.LogInModule_BindSignInWebViewFragment;
import com.melrevia.account.usecase.CompleteRegistrationUseCase_Factory;
import com.melrevia.account.usecase.SignInWithCredentialsUseCase_Factory;
import com.melrevia.account.usecase.SignInWithDOBUseCase_Factory;
import com.melrevia.account.usecase.SignInWithMultiAccountUseCase_Factory;
import com.melrevia.account.view.LogInFragment;
import com.melrevia.account.view.RegisterFragment;
import com.melrevia.account.view.SignInCredentialsFragment;
import com.melrevia.account.view.SignInDOBFragment;
import com.melrevia.account.view.SignInMultiFragment;
import com.melrevia.account.view.SignInWebViewFragment;
import com.melrevia.account.viewmodel.LogInViewModel;
import com.melrevia.account.viewmodel.LogInViewModel_Factory;
import com.melrevia.account.viewmodel.RegisterViewModel;
import com.melrevia.account.viewmodel.RegisterViewModel_Factory;
import com.melrevia.account.viewmodel.SignInCredentialsViewModel;
import com.melrevia.account.viewmodel.SignInCredentialsViewModel_Factory;
import com.melrevia.account.viewmodel.SignInDOBViewModel;
import com.melrevia.account.viewmodel.SignInDOBViewModel_Factory;
import com.melrevia.account.viewmodel.SignInMultiViewModel;
import com.melrevia.account.viewmodel.SignInMultiViewModel_Factory;
import com.melrevia.account.viewmodel.SignInWebViewModel;
import com.melrevia.account.viewmodel.SignInWebViewModel_Factory;
import com.melrevia.authentication.presentation.BiometricPromptFlowCoordinator_Factory;
import com.melrevia.authentication.presentation.FingerprintPromptActivity_MembersInjector;
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment_MembersInjector;
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment_MembersInjector;
import com.melrevia.coordinator.navigation.LoginFlowCoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.platform.download.DownloadFileUseCase_Factory;
import com.melrevia.platform.permissions.PermissionRequestUseCase_Factory;
import com.melrevia.shop.repository.DepartmentRepository_Factory;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase_Factory;
import com.melrevia.account.LogInActivity_MembersInjector;
import com.melrevia.account.view.RegisterFragment_MembersInjector;
import com.melrevia.account.view.SignInDOBFragment_MembersInjector;
import com.melrevia.account.view.SignInMultiFragment_MembersInjector;
import com.melrevia.coordinator.navigation.LoginFlowCoordinator_Factory;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.melrevia.account.usecase.SignInWithTokenUseCase;
import com.melrevia.account.view.LogInFragment_MembersInjector;
import com.melrevia.account.view.SignInCredentialsFragment_MembersInjector;
import com.melrevia.authentication.BiometricsModule_BindFingerprintAuthenticationDialog;
import com.melrevia.authentication.domain.util.FingerprintUtils;
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog;
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog_MembersInjector;
import com.melrevia.basket.BasketModule_Bind;
import com.melrevia.basket.usecase.BasketCountUseCase_Factory;
import com.melrevia.basket.view.BasketFragment;
import com.melrevia.basket.viewmodel.BasketViewModel;
import com.melrevia.basket.viewmodel.BasketViewModel_Factory;
import com.melrevia.checkout.CheckoutActivity_MembersInjector;
import com.melrevia.checkout.CheckoutModule_Bind;
import com.melrevia.checkout.view.CheckoutFragment;
import com.melrevia.checkout.viewmodel.CheckoutViewModel;
import com.melrevia.checkout.viewmodel.CheckoutViewModel_Factory;
import com.melrevia.coordinator.navigation.CheckoutFlowCoordinator;
import com.melrevia.coordinator.navigation.CheckoutFlowCoordinator_Factory;
import com.melrevia.coordinator.notification.NotificationCoordinator;
import com.garbelio.events.IEventSender;
import com.melrevia.application.usecase.AppUpdateModeUseCase_Factory;
import com.melrevia.application.usecase.LaunchReferrerUseCase_Factory;
import com.melrevia.application.usecase.OnBoardingModeUseCase_Factory;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.navigation.MainNavigationFlowCoordinator_Factory;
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
import com.melrevia.shop.viewmodel.DepartmentsViewModel_Factory;
import com.melrevia.webview.WebModule_Bind;
import com.garbelio.userinterceptsystem.InterceptSystemInitUseCase_Factory;
import com.melrevia.account.usecase.SignOutUseCase_Factory;
import com.melrevia.application.usecase.UpdateRemoteConfigurationUseCase_Factory;
import com.melrevia.help.answer.view.HelpAnswerFragment;
import com.melrevia.help.answer.viewmodel.HelpAnswerViewModel;
import com.melrevia.help.questions.view.HelpQuestionsFragment;
import com.melrevia.help.questions.viewmodel.HelpQuestionsViewModel;
import com.melrevia.help.sections.view.HelpSectionsFragment;
import com.melrevia.help.sections.viewmodel.HelpSectionsViewModel;
import com.melrevia.help.web.view.HelpWebViewFragment;
import com.melrevia.help.web.viewmodel.HelpWebViewModel;
import com.melrevia.home.view.HomeFragment;
import com.melrevia.home.viewmodel.HomeViewModel;
import com.melrevia.homescreen.view.HomeScreenFragment;
import com.melrevia.homescreen.viewmodel.HomeScreenViewModel;
import com.melrevia.hometest.view.HomeTestFragment;
import com.melrevia.myaccount.view.AccountSettingsFragment;
import com.melrevia.myaccount.view.MyAccountFragment;
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel;
import com.melrevia.myaccount.viewmodel.MyAccountViewModel;
import com.melrevia.navigation.NavigationModule_BindSplashFragment;
import com.melrevia.navigation.view.DeviceInfoPopupSheet;
import com.melrevia.navigation.view.ErrorPromptFragment;
import com.melrevia.navigation.viewmodel.DrawerNavigationViewModel;
import com.melrevia.navigation.viewmodel.ErrorPromptViewModel;
import com.melrevia.navigation.viewmodel.NavigationViewModel;
import com.melrevia.onboarding.view.OnBoardingFragment;
import com.melrevia.onboarding.viewmodel.OnBoardingViewModel;
import com.melrevia.products.view.AddedToBasketSheet;
import com.melrevia.products.view.ProductFragment;
import com.melrevia.products.viewmodel.AddedToBasketViewModel;
import com.melrevia.products.viewmodel.ProductViewModel;
import com.melrevia.promo.view.PromoFragment;
import com.melrevia.promo.view.PromoPromptFragment;
import com.melrevia.promo.viewmodel.PromoPromptViewModel;
import com.melrevia.promo.viewmodel.PromoViewModel;
import com.melrevia.promptmessage.view.PromptMessageFragment;
import com.melrevia.promptmessage.viewmodel.PromptMessageViewModel;
import com.melrevia.recentlyviewed.RecentlyViewedViewModel;
import com.melrevia.recentlyviewed.view.RecentlyViewedFragment;
import com.melrevia.saveforlater.view.SFLWebViewFragment;
import com.melrevia.saveforlater.viewmodel.SFLWebViewModel;
import com.melrevia.saveforlater.viewmodel.SFLWebViewModel_Factory;
import com.melrevia.search.SearchModule_Bind;
import com.melrevia.search.view.SearchSuggestionsFragment;
import com.melrevia.search.viewmodel.SearchViewModel;
import com.melrevia.search.viewmodel.SearchViewModel_Factory;
import com.melrevia.shop.DepartmentsModule_BindSubDepartmentsFragment;
import com.melrevia.shop.view.DepartmentsFragment;
import com.melrevia.shop.view.SubDepartmentsFragment;
import com.melrevia.shop.viewmodel.DepartmentsViewModel;
import com.melrevia.shop.viewmodel.SubDepartmentsViewModel;
import com.melrevia.shop.viewmodel.SubDepartmentsViewModel_Factory;
import com.melrevia.splash.view.SplashFragment;
import com.melrevia.updates.UpdatesModule_Bind;
import com.melrevia.updates.view.UpdateFragment;
import com.melrevia.updates.viewmodel.UpdatesViewModel;
import com.melrevia.updates.viewmodel.UpdatesViewModel_Factory;
import com.melrevia.webview.view.GenericWebViewFragment;
import com.melrevia.webview.viewmodel.WebViewModel;
import com.melrevia.webview.viewmodel.WebViewModel_Factory;
import com.melrevia.help.answer.view.HelpAnswerFragment_MembersInjector;
import com.melrevia.navigation.NavigationActivity_MembersInjector;
import com.melrevia.onboarding.view.OnBoardingFragment_MembersInjector;
import com.melrevia.updates.view.UpdateFragment_MembersInjector;
import com.melrevia.basket.repository.IBasketRepository;
import com.melrevia.help.questions.view.HelpQuestionsFragment_MembersInjector;
import com.melrevia.help.sections.view.HelpSectionsFragment_MembersInjector;
import com.melrevia.myaccount.view.AccountSettingsFragment_MembersInjector;
import com.melrevia.myaccount.view.MyAccountFragment_MembersInjector;
import com.melrevia.products.view.AddedToBasketSheet_MembersInjector;
import com.melrevia.promptmessage.view.PromptMessageFragment_MembersInjector;
import com.garbelio.userinterceptsystem.di.UserInterceptModule_ProvideInterceptSystemRecordingControllerFactory;
import com.melrevia.home.view.HomeFragment_MembersInjector;
import com.melrevia.homescreen.view.HomeScreenFragment_MembersInjector;
import com.melrevia.hometest.view.HomeTestFragment_MembersInjector;
import com.melrevia.navigation.view.DeviceInfoPopupSheet_MembersInjector;
import com.melrevia.promo.view.PromoFragment_MembersInjector;
import com.melrevia.promo.view.PromoPromptFragment_MembersInjector;
import com.melrevia.recentlyviewed.view.RecentlyViewedFragment_MembersInjector;
import com.melrevia.search.view.SearchSuggestionsFragment_MembersInjector;
import com.melrevia.shop.view.DepartmentsFragment_MembersInjector;
import com.melrevia.shop.view.SubDepartmentsFragment_MembersInjector;
import com.melrevia.splash.view.SplashFragment_MembersInjector;
import com.melrevia.utils.datetime.SystemDateTime;
import com.melrevia.utils.datetime.SystemDateTime_Factory;
import com.melrevia.utils.scheduler.TimerTaskScheduler;
import com.melrevia.coordinator.navigation.ModalWebFlowCoordinator_Factory;
import com.melrevia.devconfig.DevConfigModule_Bind;
import com.melrevia.devconfig.DevConfigModule_BindDataEditFragment;
import com.melrevia.devconfig.DevConfigModule_BindDataFragment;
import com.melrevia.devconfig.DevConfigModule_BindFeatureToggle;
import com.melrevia.devconfig.DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory;
import com.melrevia.devconfig.viewmodel.DevConfigViewModel;
import com.melrevia.devconfig.viewmodel.DevConfigViewModel_Factory;
import com.melrevia.home.HomeModule;
import com.melrevia.homescreen.HomeScreenModule;
import com.melrevia.modal.ModalWebModule_Bind;
import com.melrevia.modal.ModalWebViewActivity_MembersInjector;
import com.melrevia.modal.view.ModalWebViewFragment;
import com.melrevia.modal.viewmodel.ModalWebViewModel;
import com.melrevia.modal.viewmodel.ModalWebViewModel_Factory;
import com.melrevia.navigation.NavigationModule;
import com.melrevia.navigation.view.ErrorPromptFragment_MembersInjector;
import com.melrevia.products.ProductsModule;
import com.melrevia.devconfig.DevConfigActivity_MembersInjector;
import com.melrevia.devconfig.DevConfigModule;
import com.melrevia.devconfig.view.AMIFragment;
import com.melrevia.devconfig.view.AMIFragment_MembersInjector;
import com.melrevia.devconfig.view.DataFragment;
import com.melrevia.devconfig.view.DataFragment_MembersInjector;
import com.melrevia.devconfig.view.DataPrefEditDialogFragment;
import com.melrevia.devconfig.view.DataPrefEditDialogFragment_MembersInjector;
import com.melrevia.devconfig.view.FeatureToggleAdapter;
import com.melrevia.devconfig.view.FeatureToggleFragment;
import com.melrevia.devconfig.view.FeatureToggleFragment_MembersInjector;
import com.melrevia.injection.module.AnalyticsModule;
import com.melrevia.injection.module.DatabaseModule;
import com.melrevia.injection.module.NetModule;
import com.melrevia.injection.module.ServiceModule;

/**
 * Root component for the application. It holds one provider per binding, plus subcomponent builder
 * providers for seven activities, one broadcast receiver and the error fragment, and creates the
 * use case and model instances that are not held as fields.
 *
 * The root graph of the application. Every Provider field is assigned in initialize(), and each
 * line may use only fields assigned above it. Moving an assignment above one of its inputs passes
 * a null provider into a factory.
 *
 * Unchecked and raw-type warnings are silenced because the provider maps and factory arguments are
 * filled through raw (Provider) casts. The key class of each map entry is what ties it to the type
 * its provider produces.
 *
 * Application-wide component. Its providers are read by the nested activity and fragment
 * subcomponents through DaggerAppComponent.this, so those subcomponents depend on these fields
 * being set before any of them is initialized.
 *
 * This is the application component. Its providers are shared by every activity and fragment
 * subcomponent nested below, which reach them through DaggerAppComponent.this.
 *
 * Root component. Its four providers are read on each call from the nested subcomponents, so each
 * subcomponent gets whatever the shared provider yields at that moment instead of keeping its own
 * copy.
 *
 * Application-level component that holds the app-wide bindings and builds the per-activity
 * subcomponent. Its fields are shared by every subcomponent it creates, so anything stored here
 * lives as long as the component.
 *
 * Root implementation of AppComponent. Each provider field is read with get() during injection, so
 * every field must be assigned before any inject method below runs, or that call fails with a
 * NullPointerException.
 *
 * Application-wide component. The five provider fields are read by every nested fragment
 * subcomponent, so they must be assigned before any fragment is injected. Otherwise the first
 * inject call throws a NullPointerException on the provider.
 *
 * Application-wide component. The provider fields hold app-level bindings, and the DevConfig
 * activity subcomponent reads them directly when it initializes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  /**
   * Held as module instances so that factories needing module state can be created from them in
   * initialize.
   *
   * Used directly rather than through a Provider; see the MyAccountFragment injection.
   */
    private UserInterceptModule userInterceptModule;
    // Read by every subcomponent's getFactory, which passes it with the view-model map to
    // AppModule's view-model factory method. initialize itself uses builder.appModule, so this
    // field only has to be set before the first injection, which it is.
    private AppModule appModule;

    // Memoized Context built from the Application through AppModule. Preferences, the database,
    // the image client, the file helpers and most SDK wrappers are built from this one instance.
    private Provider<Context> provideContextProvider;

  // The only reader of this client in this class is the Retrofit provider. It is built once, from
  // the stub interceptor, the request-defaults interceptor and the shared dispatcher.
  private Provider<OkHttpClient> provideWebClientProvider;

  // A bare module factory, so each get asks UserInterceptModule again. Its only consumer here is
  // the events engine provider.
  private UserInterceptModule_ProvideInterceptSystemLoggerFactory
      provideInterceptSystemLoggerProvider;

  // One memoized dispatcher shared by the request-defaults interceptor, the web client and the
  // application instance, which receives it directly during its injection.
  private Provider<Dispatcher> provideWebDispatcherProvider;

  // Unscoped: each get builds a new interceptor from the configuration repository, the status
  // model and the dispatcher. The memoized web client is its only consumer.
  private RequestDefaultsInterceptor_Factory requestDefaultsInterceptorProvider;

  // Wraps the Application given to the builder. build refuses to run without one, so this factory
  // never holds null.
  private Provider<Application> applicationProvider;

    // One Moshi instance, shared by Retrofit, the configuration repository, every web fragment and
    // its JS interface, the register view model and the dev-config repository.
    private Provider<Moshi> provideJsonParserProvider;

  // Typed as a plain Provider so that it can first hold the delegate and later the memoized
  // Retrofit provider. The configuration service captured the delegate, which forwards to that
  // same Retrofit once the delegate is set.
  private Provider<Retrofit> provideAPIInterfaceProvider;

  // Memoized configuration service. It is built on the Retrofit delegate because the configuration
  // repository needs it before Retrofit itself can be wired.
  private Provider<ConfigurationService> provideServiceConfigServiceProvider;

  // Memoized database from DatabaseModule. The departments DAO and the three home-screen DAOs are
  // all read from this one instance.
  private Provider<SystemDatabase> provideSystemDatabaseProvider;

  // User preferences, kept apart from the app preferences although both come from the same
  // context. The basket repository, the session repository and one SDK wrapper read this file.
  private Provider<SharedPreferences> provideUserPreferencesProvider;

  // Held under the interface type and filled through a raw cast, since the factory behind it
  // produces the concrete data source.
  private Provider<IRemoteConfigurationDataSource> provideRemoteConfigurationDataSourceProvider;

  // Memoized local settings, built from the context, the app preferences and the unscoped status
  // model.
  private Provider<LocalConfiguration> provideSettingsProvider;

  // Unscoped: a new configuration-file object per get. The configuration repository provider is
  // its only reader.
  private ConfigurationFile_Factory configurationFileProvider;

    // The central configuration binding. Most view models, coordinators and use cases read it, as
    // does the request interceptor, often through a raw cast to the interface they expect.
    private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

    // App-level preferences, memoized. The status model, settings, session repository, install
    // referrer, onboarding and several use cases read them.
    private Provider<SharedPreferences> provideAppPreferencesProvider;

  // Memoized view of networkUtilsProvider, so error handling, the error fragment and the
  // repositories share one INetworkUtils.
  private Provider<INetworkUtils> provideNetworkUtilsProvider;

  // Unscoped factory behind provideNetworkUtilsProvider. Nothing else reads it directly.
  private NetworkUtils_Factory networkUtilsProvider;

  // Unscoped: every consumer that calls get receives its own status model. Settings, the
  // configuration repository, the interceptor, the tracker and several use cases take it.
  private ApplicationStatusModel_Factory applicationStatusModelProvider;

  // Memoized account service on Retrofit. The session repository is its only reader.
  private Provider<AccountService> provideAccountServiceProvider;

    // Memoized session repository. Coordinators, view models, use cases, SDK wrappers and the
    // application instance all share this one object.
    private Provider<SessionRepository> provideSessionRepositoryProvider;

  // Unscoped status model for authentication. The tracker, the navigation coordinator, the
  // checkout coordinator factory and the account settings view model each draw their own.
  private AuthenticationStatusModel_Factory authenticationStatusModelProvider;

  // Memoized departments service, read by every per-activity department repository factory.
  private Provider<DepartmentsService> provideDepartmentsServiceProvider;

  // Bare module factory, so each get asks AppModule for a DAO again from the one memoized
  // database.
  private AppModule_ProvideDepartmentsDaoFactory provideDepartmentsDaoProvider;

  // Memoized API on Retrofit. One SDK wrapper is its only reader.
  private Provider<AwinApi> provideAwinApiProvider;

  // Memoized basket service. The basket repository is its only reader.
  private Provider<BasketService> provideBasketServiceProvider;

  /**
   * Basket state reaches web pages through this provider alone. The checkout and basket fragments
   * both build their JS interface from it.
   *
   * These providers are shared by every fragment subcomponent below through
   * DaggerAppComponent.this, so each binding's scoping decides whether fragments share one object
   * or get a fresh one.
   */
    private Provider<BasketRepository> basketRepositoryProvider;

  // Memoized client built from the context. Only the application instance receives it.
  private Provider<GoogleApiClient> provideGoogleApiClientProvider;

    // Memoized wrapper around trackingControllerProvider. Activities, fragments, dialogs and view
    // models therefore share one tracking controller.
    private Provider<ITrackingController> provideTrackerProvider;

  // Unscoped factory behind provideExperimentationModelProvider.
  private ExperimentationModel_Factory experimentationModelProvider;

    // Memoized experimentation model shared across subcomponents. The checkout and navigation
    // coordinators, several view models and the dev-config screen read it.
    private Provider<IExperimentationModel> provideExperimentationModelProvider;

  // Unscoped: each get builds a new suggestions repository. The session repository, the sign-out
  // use case and the search view model each hold their own.
  private SuggestionsRepository_Factory suggestionsRepositoryProvider;

  // Unscoped factory behind provideTrackerProvider. It takes the context, both status models, the
  // configuration repository and three SDK providers.
  private TrackingController_Factory trackingControllerProvider;

    // Memoized events engine. It is read as IEventSender by fragments and use cases, and as the
    // engine by the application instance.
    private Provider<IEventsEngine> provideEventsEngineProvider;

  // Memoized image client built from the context and the configuration repository.
  private Provider<Picasso> providePicassoClientProvider;

  // Unscoped factory behind provideAssetLoaderProvider.
  private PicassoNetworkAssetLoader_Factory picassoNetworkAssetLoaderProvider;

    // Memoized asset loader shared by the image-showing fragments, the navigation activity and the
    // CUI fragment.
    private Provider<INetworkAssetLoader> provideAssetLoaderProvider;

  // Memoized recommendations-related service. The navigation subcomponent's use case for the
  // added-to-basket sheet reads it.
  private Provider<RichRelevanceService> provideRichRelevanceServiceProvider;

  // Memoized repository with no inputs, shared by the product and added-to-basket view models.
  private Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  // Unscoped: a new search-list file per get. It is read only by the suggestions repository
  // factory.
  private SearchListFile_Factory searchListFileProvider;

  // Memoized search suggestions service on Retrofit.
  private Provider<SuggestionsService> provideSearchSuggestionsServiceProvider;

  // Memoized promo service. The promo repository is its only reader.
  private Provider<IPromoService> providePromoServiceProvider;

  // Memoized promo repository. The promo, promo-prompt and promotion-check bindings share it.
  private Provider<PromoRepository> promoRepositoryProvider;

  // Memoized model with no inputs. Only the my-account view model reads it.
  private Provider<NavigationModel> navigationModelProvider;

  // Memoized help service. The help repository factory is its only reader.
  private Provider<HelpService> provideHelpServiceProvider;

  // Memoized CUI service. It is assigned last in initialize and read only by the CUI repository
  // factory.
  private Provider<CUIService> provideCUIServiceProvider;

    // Memoized coordinator built on the shared network utils. Several navigation view models and
    // the navigation activity's error reporter share it.
    private Provider<ErrorStateCoordinator> errorStateCoordinatorProvider;

  // The eight SDK wrapper providers below are each memoized. The events engine and the tracker
  // receive the same instances, so a wrapper is created once however many consumers ask for it.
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
    // Listed in every fragment injector map under ErrorFragment, so the error screen can be
    // injected inside any activity that dispatches to it.
  private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder>
          errorFragmentSubcomponentBuilderProvider;

    // Memoized crypto utilities. The session repository and both fingerprint authentication
    // dialogs use this one instance.
    private Provider<ICryptoUtils> provideCryptoUtilsProvider;

  // One builder provider per activity subcomponent. Each get returns a new builder, so each
  // activity instance is injected by its own subcomponent and keeps no state from a previous one.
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

  // The only broadcast receiver binding. It is read by the singleton receiver map.
  private Provider<BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent.Builder>
      pushNotificationReceiverSubcomponentBuilderProvider;

  // Runs initialize once. The builder has already supplied every module and checked that the
  // application is set.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Callers set the application and then call build. No module setter is exposed on the builder
  // shown below.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Seven activity classes mapped to their builder providers, matching the size passed to
  // MapBuilder. The raw casts let each specific builder provider stand in for a Provider of
  // AndroidInjector.Factory.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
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

  // A new dispatching injector per call. The second, string-keyed map is empty, so lookups go by
  // class alone, and an activity whose class is not one of the seven keys has no injector here.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance((Map)
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Only PushNotificationReceiver is registered, so a one-entry singleton map replaces a
  // MapBuilder.
  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return Collections
        .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            singletonMap(
                PushNotificationReceiver.class, (Provider) pushNotificationReceiverSubcomponentBuilderProvider);
  }

  // Same construction as the activity injector, over the one-entry receiver map.
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newInstance((Map)
        getMapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
  }

  // Built fresh per call rather than held as a provider. The application inject method is its only
  // caller, so there is one per application injection.
  private InstallReferrerUseCase getInstallReferrerUseCase() {
    return new InstallReferrerUseCase(
        provideContextProvider.get(),
        provideEventsEngineProvider.get(),
        provideAppPreferencesProvider.get());
  }

  // A new model per call from the shared context and configuration repository. Only the checkout
  // coordinator helper calls it; every other consumer goes through
  // authenticationStatusModelProvider instead.
  private AuthenticationStatusModel getAuthenticationStatusModel() {
    return new AuthenticationStatusModel(
        provideContextProvider.get(), provideConfigRepositoryProvider.get());
  }

  // Assigns the root provider fields. The eight builder providers, which need no inputs, come
  // first, then the Retrofit delegate, configuration, networking, services, repositories, SDK
  // wrappers and finally the remaining services. No get is called here, so nothing is constructed
  // yet.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    // Anonymous provider returning a new builder per get. The builder holds only the seed and
    // module defaults, so no builder is shared by two activities.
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

    // Placeholder that breaks a cycle. The configuration service needs Retrofit, Retrofit needs
    // the web client, the client's request-defaults interceptor needs the configuration
    // repository, and that repository needs the configuration service. The delegate lets the first
    // link be wired before Retrofit exists.
    this.provideAPIInterfaceProvider =
        new DelegateFactory<Retrofit>();

    // Captures the delegate, not a real provider. Its get works only after setDelegatedProvider
    // runs further down.
    this.provideServiceConfigServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideServiceConfigServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // The data source factory takes no inputs, so it can be wired this early. The raw cast matches
    // the interface-typed field.
    this.provideRemoteConfigurationDataSourceProvider =
        DoubleCheck.provider((Provider) FirebaseRemoteConfigurationDataSource_Factory.create());

    // The builder's application becomes the root of the context chain. The context provider and
    // everything built on it depend on this line coming first.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));

    // App preferences derive from the memoized context, so they must follow it.
    this.provideAppPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    // Unscoped status model factory, needed by the settings and configuration repository providers
    // that follow.
    this.applicationStatusModelProvider =
        ApplicationStatusModel_Factory.create(
            provideContextProvider, provideAppPreferencesProvider);

    // Settings take the context, app preferences and status model, so all three are assigned
    // above.
    this.provideSettingsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsFactory.create(
                builder.appModule,
                provideContextProvider,
                provideAppPreferencesProvider,
                (Provider) applicationStatusModelProvider));

    // Unscoped file helper for the configuration repository below.
    this.configurationFileProvider = ConfigurationFile_Factory.create(provideContextProvider);

    // JSON parser from NetModule with no other inputs. Both the configuration repository and
    // Retrofit need it, so it comes before them.
    this.provideJsonParserProvider =
        DoubleCheck.provider(NetModule_ProvideJsonParserFactory.create(builder.netModule));

    // Six inputs, all assigned above. The configuration service among them still points at the
    // Retrofit delegate, which is fine because no get runs during wiring.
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

    // Dispatcher with no inputs. Both the interceptor and the web client take it.
    this.provideWebDispatcherProvider =
        DoubleCheck.provider(NetModule_ProvideWebDispatcherFactory.create(builder.netModule));

    // Reads the configuration repository, so it must follow it. This interceptor is what ties
    // networking back into configuration.
    this.requestDefaultsInterceptorProvider =
        RequestDefaultsInterceptor_Factory.create(
            (Provider) provideConfigRepositoryProvider,
            (Provider) applicationStatusModelProvider,
            provideWebDispatcherProvider);

    // Chains a new stub interceptor, the request-defaults interceptor and the dispatcher into one
    // memoized client.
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

    // From here on every service provider binds to the memoized Retrofit directly, without going
    // through the delegate.
    this.provideAccountServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAccountServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // User preferences come from the same context as the app preferences but through a separate
    // module method.
    this.provideUserPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    // Basket service on Retrofit. The repository below is its only reader.
    this.provideBasketServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideBasketServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // Combines the basket service and user preferences into one memoized repository. The session
    // repository, web JS interfaces, basket count and sign-out use case all read it.
    this.basketRepositoryProvider =
        DoubleCheck.provider(
            BasketRepository_Factory.create(
                provideBasketServiceProvider, provideUserPreferencesProvider));

    // No inputs besides the module, so its position matters only for the session repository below,
    // which reads it.
    this.provideCryptoUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideCryptoUtilsFactory.create(builder.appModule));

    // Suggestions service on Retrofit, needed by the suggestions repository factory.
    this.provideSearchSuggestionsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSearchSuggestionsServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // Unscoped search-list file built from the shared context.
    this.searchListFileProvider = SearchListFile_Factory.create(provideContextProvider);

    // Unscoped, so the session repository and the sign-out use case each get a separate
    // suggestions repository.
    this.suggestionsRepositoryProvider =
        SuggestionsRepository_Factory.create(
            provideSearchSuggestionsServiceProvider, searchListFileProvider);

    // Seven dependency providers plus the module, so this must follow the account, configuration,
    // preferences, basket, crypto and suggestions bindings. The SDK wrappers below depend on it.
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

    // Google API client from the shared context, used only by the application instance.
    this.provideGoogleApiClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideGoogleApiClientFactory.create(
                builder.appModule, provideContextProvider));

    // Unscoped, as noted on its field. The tracker factory below reads it.
    this.authenticationStatusModelProvider =
        AuthenticationStatusModel_Factory.create(
            provideContextProvider, provideConfigRepositoryProvider);

    // Each SDK wrapper is memoized on its own, so the tracker and the events engine receive the
    // same wrapper instance.
    this.googleAnalyticsSDKProvider =
        DoubleCheck.provider(GoogleAnalyticsSDK_Factory.create(provideContextProvider));

    // Takes the session repository, so it must follow it.
    this.firebaseSDKProvider =
        DoubleCheck.provider(
            FirebaseSDK_Factory.create(provideContextProvider, provideSessionRepositoryProvider));

    // Context-only wrapper. Both the tracker and the events engine take it.
    this.speedtrapSDKProvider =
        DoubleCheck.provider(SpeedtrapSDK_Factory.create(provideContextProvider));

    // Seven inputs. Every one of them must already be assigned, including both status model
    // factories and three SDK wrappers.
    this.trackingControllerProvider =
        TrackingController_Factory.create(
            provideContextProvider,
            (Provider) applicationStatusModelProvider,
            (Provider) authenticationStatusModelProvider,
            (Provider) provideConfigRepositoryProvider,
            googleAnalyticsSDKProvider,
            firebaseSDKProvider,
            (Provider) speedtrapSDKProvider);

    // Memoizes the tracking controller. The raw cast lets the concrete factory back an
    // interface-typed provider.
    this.provideTrackerProvider =
        DoubleCheck.provider((Provider) trackingControllerProvider);

    // No inputs. Besides the engine, only the onboarding view model reads this wrapper directly.
    this.airshipSDKProvider = DoubleCheck.provider(AirshipSDK_Factory.create());

    // API used by the wrapper on the next statement.
    this.provideAwinApiProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAwinApiFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // Takes session, API and user preferences, all assigned above.
    this.awinSDKProvider =
        DoubleCheck.provider(
            AwinSDK_Factory.create(
                provideSessionRepositoryProvider,
                provideAwinApiProvider,
                provideUserPreferencesProvider));

    // Context and session inputs, both assigned above.
    this.tuneSDKProvider =
        DoubleCheck.provider(
            TuneSDK_Factory.create(provideContextProvider, provideSessionRepositoryProvider));

    // Context-only wrapper for the events engine.
    this.appsFlyerSDKProvider =
        DoubleCheck.provider(AppsFlyerSDK_Factory.create(provideContextProvider));

    // Context-only wrapper for the events engine.
    this.facebookSDKProvider =
        DoubleCheck.provider(FacebookSDK_Factory.create(provideContextProvider));

    // Logger factory from the intercept module, read only by the events engine.
    this.provideInterceptSystemLoggerProvider =
        UserInterceptModule_ProvideInterceptSystemLoggerFactory.create(builder.userInterceptModule);

    // Eight SDK wrappers plus the logger, so every wrapper above must be assigned first. The
    // engine is memoized, so all event senders in the app are this one object.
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

    // Copied into the field so getFactory in the subcomponents can pass it on. No code in
    // initialize reads the field.
    this.appModule = builder.appModule;

    // Unscoped experimentation factory over the remote data source and app preferences.
    this.experimentationModelProvider =
        ExperimentationModel_Factory.create(
            provideRemoteConfigurationDataSourceProvider, provideAppPreferencesProvider);

    // Memoized so that coordinators, view models and the navigation activity share one
    // experimentation model.
    this.provideExperimentationModelProvider =
        DoubleCheck.provider((Provider) experimentationModelProvider);

    // Builds a fresh error-fragment builder per get. Each activity subcomponent adds this provider
    // to its fragment map, so an ErrorFragment can be injected under any of the seven activities.
    this.errorFragmentSubcomponentBuilderProvider = new Provider<
        AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder>() {
      @Override
      public AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder get() {
        return new ErrorFragmentSubcomponentBuilder();
      }
    };

    // Departments service on Retrofit.
    this.provideDepartmentsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDepartmentsServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // Database from DatabaseModule on the shared context. The departments DAO here and the
    // home-screen DAOs read it.
    this.provideSystemDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideSystemDatabaseFactory.create(
                builder.databaseModule, provideContextProvider));

    // DAO factory over the memoized database. It is unscoped, so each department repository asks
    // the module again.
    this.provideDepartmentsDaoProvider =
        AppModule_ProvideDepartmentsDaoFactory.create(
            builder.appModule, provideSystemDatabaseProvider);

    // Context-only factory, wrapped on the next statement.
    this.networkUtilsProvider = NetworkUtils_Factory.create(provideContextProvider);

    // Shared network utils. The error-state coordinator below takes this memoized provider, not
    // the bare factory.
    this.provideNetworkUtilsProvider =
        DoubleCheck.provider((Provider) networkUtilsProvider);

    // Promo service on Retrofit.
    this.providePromoServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePromoServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // Memoized promo repository over the service above.
    this.promoRepositoryProvider = DoubleCheck.provider(PromoRepository_Factory.create(providePromoServiceProvider));

    // Memoized coordinator over the shared network utils, so it must come after them.
    this.errorStateCoordinatorProvider =
        DoubleCheck.provider(ErrorStateCoordinator_Factory.create(provideNetworkUtilsProvider));

    // No-input repository, memoized for the whole app.
    this.recommendationsRepositoryProvider =
        DoubleCheck.provider(RecommendationsRepository_Factory.create());

    // Service on Retrofit for the recommendation use case in the navigation subcomponent.
    this.provideRichRelevanceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideRichRelevanceServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // No-input model, memoized for the whole app.
    this.navigationModelProvider = DoubleCheck.provider(NavigationModel_Factory.create());

    // Help service on Retrofit for the help repository factory.
    this.provideHelpServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideHelpServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

    // Image client from context and configuration. The raw cast adapts the repository provider to
    // the parameter type.
    this.providePicassoClientProvider =
        DoubleCheck.provider(
            NetModule_ProvidePicassoClientFactory.create(
                builder.netModule, provideContextProvider, (Provider) provideConfigRepositoryProvider));

    // Unscoped asset loader factory over the image client.
    this.picassoNetworkAssetLoaderProvider =
        PicassoNetworkAssetLoader_Factory.create(providePicassoClientProvider);

    // Memoized asset loader. Fragments that show images all get this one loader.
    this.provideAssetLoaderProvider =
        DoubleCheck.provider((Provider) picassoNetworkAssetLoaderProvider);

    // Copied so MyAccountFragment injection can call the module directly.
    this.userInterceptModule = builder.userInterceptModule;

    // Last assignment. Only the CUI repository factory reads it, and that runs when a CUI activity
    // subcomponent initializes.
    this.provideCUIServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCUIServiceFactory.create(
                builder.serviceModule, provideAPIInterfaceProvider));

  }

	// The only root-level inject target. Activities and the receiver are injected later through
	// the dispatching injectors handed over here.
	@Override
	public void inject(MelreViaApplication application) {
		injectMelreViaApplication(application);
	}

	// Fills nine members. The two dispatching injectors go first, then the singletons, then a
	// fresh install referrer use case.
	private MelreViaApplication injectMelreViaApplication(MelreViaApplication instance) {
		// Each dispatching injector wraps a new class-keyed map. The application keeps it and uses
		// it for every later activity injection.
		MelreViaApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
		MelreViaApplication_MembersInjector.injectDispatchingBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
		// These get calls create the memoized session repository, Google client, configuration
		// repository, tracker and events engine on first use, so they exist once the application
		// is injected.
		MelreViaApplication_MembersInjector.injectSessionRepository(instance, provideSessionRepositoryProvider.get());
		MelreViaApplication_MembersInjector.injectGoogleApiClient(instance, provideGoogleApiClientProvider.get());
		MelreViaApplication_MembersInjector.injectConfigurationRepository(instance, provideConfigRepositoryProvider.get());
		MelreViaApplication_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
		MelreViaApplication_MembersInjector.injectEventSender(instance, provideEventsEngineProvider.get());
		// The same memoized dispatcher the web client and interceptor use, so the application sees
		// the client's dispatcher.
		MelreViaApplication_MembersInjector.injectDispatcher(instance, provideWebDispatcherProvider.get());
		// Built once here from context, events engine and app preferences.
		MelreViaApplication_MembersInjector.injectInstallReferrerUseCase(instance, getInstallReferrerUseCase());
		return instance;
	}

	// Collects the receiver. build throws IllegalStateException naming PushNotificationReceiver if
	// seedInstance was never called.
	private final class PushNotificationReceiverSubcomponentBuilder extends BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent.Builder {
		private PushNotificationReceiver seedInstance;

		@Override
		public BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent build() {
			// Guards build. seedInstance cannot store null, so an unset field is the only way to
			// reach this.
			if (seedInstance == null) {
				throw new IllegalStateException(PushNotificationReceiver.class.getCanonicalName() + " must be set");
			}
			return new PushNotificationReceiverSubcomponentImpl(this);
		}

		@Override
		public void seedInstance(PushNotificationReceiver instance) {
			// checkNotNull throws NullPointerException on null, so the field is either unset or
			// holds the receiver.
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	// Keeps nothing from its builder, because the receiver needs only the app-wide tracker.
	private final class PushNotificationReceiverSubcomponentImpl implements BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent {
		private PushNotificationReceiverSubcomponentImpl(PushNotificationReceiverSubcomponentBuilder builder) {
		}

		@Override
		public void inject(PushNotificationReceiver receiver) {
			injectPushNotificationReceiver(receiver);
		}

		private PushNotificationReceiver injectPushNotificationReceiver(PushNotificationReceiver instance) {
			// The tracker is memoized, so the receiver shares the controller used by the rest of
			// the app.
			PushNotificationReceiver_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
			return instance;
		}
	}

	// Besides the seed, it supplies an ActivityModule. build creates one when none was set, so
	// initialize always has a module to pass on.
	private final class CUIActivitySubcomponentBuilder extends ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent.Builder {
		private CUIActivity seedInstance;

		private ActivityModule activityModule;

		@Override
		public ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent build() {
			// Defaults the module before checking the seed. A missing seed still fails after this.
			if (activityModule == null) {
				this.activityModule = new ActivityModule();
			}
			// Fails with the activity's canonical name when seedInstance was never called.
			if (seedInstance == null) {
				throw new IllegalStateException(CUIActivity.class.getCanonicalName() + " must be set");
			}
			return new CUIActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(CUIActivity instance) {
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	// Subcomponent for one CUIActivity. It keeps the activity and its module, wires the view-model
	// inputs once in initialize, and builds the coordinator handed to the activity on demand.
	private final class CUIActivitySubcomponentImpl implements ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent {
		/**
		 * Read by the context and coordinator helpers. It is copied from the builder first in
		 * initialize.
		 */
		private CUIActivity seedInstance;

		/**
		 * Wraps the seeded activity for the factories below, which need a Provider rather than the
		 * instance.
		 */
		private Provider<CUIActivity> seedInstanceProvider;

		/**
		 * Builder providers for the two CUI fragments. They are created per activity subcomponent,
		 * so fragments reach this activity's getFactory.
		 */
		private Provider<CUIModule_Bind.CUIFragmentSubcomponent.Builder> cUIFragmentSubcomponentBuilderProvider;

		private Provider<CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent.Builder> cUIInputFragmentSubcomponentBuilderProvider;

		private ActivityModule activityModule;

		/**
		 * Context factory built on the activity module and seed provider. Only the web-tab handler
		 * factory reads it.
		 */
		private ActivityModule_ProvidesContextFactory providesContextProvider;

		private CustomWebTabHandler_Factory customWebTabHandlerProvider;

		/**
		 * Unscoped, so each CUIViewModel gets its own coordinator and web-tab handler.
		 */
		private CUIFlowCoordinator_Factory cUIFlowCoordinatorProvider;

		/**
		 * Unscoped notification coordinator around the activity, passed to the view model.
		 */
		private NotificationCoordinator_Factory notificationCoordinatorProvider;

		private CUIRepository_Factory cUIRepositoryProvider;

		/**
		 * Unscoped factory. The view-model map below exposes it under CUIViewModel.
		 */
		private CUIViewModel_Factory cUIViewModelProvider;

		/**
		 * Runs initialize once with the builder's seed and module.
		 */
		private CUIActivitySubcomponentImpl(CUIActivitySubcomponentBuilder builder) {
			initialize(builder);
		}

		/**
		 * Calls the ActivityModule method directly with the seeded activity, bypassing
		 * providesContextProvider. Each call asks the module again.
		 */
		private Context getActivityContextContext() {
			return ActivityModule_ProvidesContextFactory.proxyProvidesContext(activityModule, seedInstance);
		}

		/**
		 * A new handler per call around the activity context.
		 */
		private CustomWebTabHandler getCustomWebTabHandler() {
			return new CustomWebTabHandler(getActivityContextContext());
		}

		/**
		 * A new coordinator per call, made from the activity and a fresh web-tab handler. The
		 * activity receives one of these during injection.
		 */
		private CUIFlowCoordinator getCUIFlowCoordinator() {
			return new CUIFlowCoordinator(seedInstance, getCustomWebTabHandler());
		}

		/**
		 * Three entries: the app-wide ErrorFragment builder and the two CUI fragment builders,
		 * matching the size of 3 given to MapBuilder.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(ErrorFragment.class, (Provider) DaggerAppComponent.this.errorFragmentSubcomponentBuilderProvider).put(CUIFragment.class, (Provider) cUIFragmentSubcomponentBuilderProvider).put(CUIInputFragment.class, (Provider)
					cUIInputFragmentSubcomponentBuilderProvider).build();
		}

		/**
		 * A new dispatching injector per call over the three-entry map. The string-keyed map is
		 * empty.
		 */
		private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
			return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
		}

		/**
		 * CUIViewModel is the only view model these screens can request. The raw cast lets its
		 * concrete factory stand in for Provider<ViewModel>.
		 */
		private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
			return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CUIViewModel.class, (Provider) cUIViewModelProvider);
		}

		/**
		 * A new factory per call over a new map. Both CUI fragments call it when injected.
		 */
		private ViewModelProvider.Factory getFactory() {
			return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
		}

		/**
		 * The seed and module are copied first because the helpers read them. The seed provider
		 * must precede the context, coordinator and notification factories that take it.
		 */
		private void initialize(CUIActivitySubcomponentBuilder builder) {
			this.seedInstance = builder.seedInstance;
			this.activityModule = builder.activityModule;
			this.cUIFragmentSubcomponentBuilderProvider = new Provider<CUIModule_Bind.CUIFragmentSubcomponent.Builder>() {
				@Override
				public CUIModule_Bind.CUIFragmentSubcomponent.Builder get() {
					return new CUIFragmentSubcomponentBuilder();
				}
			};
			this.cUIInputFragmentSubcomponentBuilderProvider = new Provider<CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent.Builder>() {
				@Override
				public CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent.Builder get() {
					return new CUIInputFragmentSubcomponentBuilder();
				}
			};
			// Wraps the seed so the factories below can take a Provider.
			this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
			// Uses builder.activityModule, which build has already defaulted, so it is never null
			// here.
			this.providesContextProvider = ActivityModule_ProvidesContextFactory.create(builder.activityModule, (Provider) seedInstanceProvider);
			this.customWebTabHandlerProvider = CustomWebTabHandler_Factory.create(providesContextProvider);
			this.cUIFlowCoordinatorProvider = CUIFlowCoordinator_Factory.create((Provider) seedInstanceProvider, (Provider) customWebTabHandlerProvider);
			this.notificationCoordinatorProvider = NotificationCoordinator_Factory.create((Provider) seedInstanceProvider);
			// Combines app-wide CUI service, configuration and session providers. The root
			// initialize assigns all three before any activity exists.
			this.cUIRepositoryProvider = CUIRepository_Factory.create(provideCUIServiceProvider, (Provider) provideConfigRepositoryProvider, provideSessionRepositoryProvider);
			// Seven inputs mixing this subcomponent's unscoped factories with app-wide memoized
			// providers. Each view model gets new coordinators and a new repository, while the
			// network utils, session, configuration and tracker are shared.
			this.cUIViewModelProvider = CUIViewModel_Factory.create((Provider) cUIFlowCoordinatorProvider, (Provider) notificationCoordinatorProvider, (Provider) cUIRepositoryProvider, provideNetworkUtilsProvider, provideSessionRepositoryProvider, (Provider) provideConfigRepositoryProvider, provideTrackerProvider);
		}

		@Override
		public void inject(CUIActivity activity) {
			injectCUIActivity(activity);
		}

		/**
		 * Fills the coordinator before the fragment injector, as the activity receives both during
		 * its own injection.
		 */
		private CUIActivity injectCUIActivity(CUIActivity instance) {
			// Uses the helper, not cUIFlowCoordinatorProvider. The activity's coordinator is a
			// separate instance from any a view model receives.
			CUIActivity_MembersInjector.injectCoordinator(instance, getCUIFlowCoordinator());
			CUIActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
			return instance;
		}

		/**
		 * Collects a CUIFragment. build throws IllegalStateException if the seed was never set.
		 */
		private final class CUIFragmentSubcomponentBuilder extends CUIModule_Bind.CUIFragmentSubcomponent.Builder {
			private CUIFragment seedInstance;

			@Override
			public CUIModule_Bind.CUIFragmentSubcomponent build() {
				if (seedInstance == null) {
					throw new IllegalStateException(CUIFragment.class.getCanonicalName() + " must be set");
				}
				return new CUIFragmentSubcomponentImpl(this);
			}

			@Override
			public void seedInstance(CUIFragment instance) {
				this.seedInstance = Preconditions.checkNotNull(instance);
			}
		}

		/**
		 * Keeps nothing from its builder. Every member comes from the root or the enclosing
		 * activity subcomponent.
		 */
		private final class CUIFragmentSubcomponentImpl implements CUIModule_Bind.CUIFragmentSubcomponent {
			private CUIFragmentSubcomponentImpl(CUIFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void inject(CUIFragment fragment) {
				injectCUIFragment(fragment);
			}

			/**
			 * The asset loader and tracker come from memoized root providers, and the view-model
			 * factory from the enclosing CUI subcomponent.
			 */
			private CUIFragment injectCUIFragment(CUIFragment instance) {
				CUIFragment_MembersInjector.injectAssetLoader(instance, (INetworkAssetLoader) DaggerAppComponent.this.provideAssetLoaderProvider.get());
				CUIFragment_MembersInjector.injectTrackingController(instance, (ITrackingController) DaggerAppComponent.this.provideTrackerProvider.get());
				CUIFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
				return instance;
			}
		}

		/**
		 * Collects a CUIInputFragment. The null check in build mirrors the other builders.
		 */
		private final class CUIInputFragmentSubcomponentBuilder extends CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent.Builder {
			private CUIInputFragment seedInstance;

			@Override
			public CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent build() {
				if (seedInstance == null) {
					throw new IllegalStateException(CUIInputFragment.class.getCanonicalName() + " must be set");
				}
				return new CUIInputFragmentSubcomponentImpl(this);
			}

			@Override
			public void seedInstance(CUIInputFragment instance) {
				this.seedInstance = Preconditions.checkNotNull(instance);
			}
		}

		/**
		 * Stateless, like the other fragment subcomponents here.
		 */
		private final class CUIInputFragmentSubcomponentImpl implements CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent {
			private CUIInputFragmentSubcomponentImpl(CUIInputFragmentSubcomponentBuilder builder) {}

			@Override
			public void inject(CUIInputFragment fragment) {
				injectCUIInputFragment(fragment);
			}

			/**
			 * Only the view-model factory, so this fragment's dependencies all come through
			 * CUIViewModel.
			 */
			private CUIInputFragment injectCUIInputFragment(CUIInputFragment instance) {
				CUIInputFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
				return instance;
			}
		}
	}

	// App-level builder for ErrorFragment, created by errorFragmentSubcomponentBuilderProvider for
	// any activity that dispatches to it.
	private final class ErrorFragmentSubcomponentBuilder extends AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder {
		private ErrorFragment seedInstance;

		@Override
		public AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent build() {
			if (seedInstance == null) {
				throw new IllegalStateException(ErrorFragment.class.getCanonicalName() + " must be set");
			}
			return new ErrorFragmentSubcomponentImpl(this);
		}

		@Override
		public void seedInstance(ErrorFragment instance) {
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	// Holds nothing. All three members it fills come from root providers.
	private final class ErrorFragmentSubcomponentImpl implements AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent {
		private ErrorFragmentSubcomponentImpl(ErrorFragmentSubcomponentBuilder builder) {
		}

		@Override
		public void inject(ErrorFragment fragment) {
			injectErrorFragment(fragment);
		}

		/**
		 * The network utils, tracker and configuration repository are all memoized, so every error
		 * fragment shares them with the rest of the app.
		 */
		private ErrorFragment injectErrorFragment(ErrorFragment instance) {
			ErrorFragment_MembersInjector.injectNetwork(instance, (INetworkUtils) DaggerAppComponent.this.provideNetworkUtilsProvider.get());
			ErrorFragment_MembersInjector.injectTrackingController(instance, (ITrackingController) DaggerAppComponent.this.provideTrackerProvider.get());
			ErrorFragment_MembersInjector.injectConfigurationRepository(instance, (IConfigurationRepository) DaggerAppComponent.this.provideConfigRepositoryProvider.get());
			return instance;
		}
	}

  /**
   * Per-activity injector for FingerprintPromptActivity; its fragment map and view model map
   * follow the same pattern as the CUI activity.
   */
    // Object graph for one FingerprintPromptActivity. It is made by
    // FingerprintPromptActivitySubcomponentBuilder and holds the bindings scoped to that activity,
    // plus builders for its two fragments.
  private final class FingerprintPromptActivitySubcomponentImpl implements ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent {

        /**
         * Builder providers for the two fingerprint fragments, created in initialize.
         */
        private Provider<FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent.Builder>
                fingerprintPromptFragmentSubcomponentBuilderProvider;

        private Provider<FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent.Builder>
                fingerprintInfoFragmentSubcomponentBuilderProvider;

        /**
         * Unscoped view-model factory. Each view model it creates gets the shared per-activity
         * coordinator plus the app-wide session and tracker.
         */
        private FingerprintPromptViewModel_Factory fingerprintPromptViewModelProvider;
        /**
         * Wraps the seeded activity. The coordinator factory is its only reader.
         */
        private Provider<FingerprintPromptActivity> seedInstanceProvider;

        /**
         * Memoized per activity, so the activity and every FingerprintPromptViewModel share one
         * coordinator.
         */
        private Provider<BiometricPromptFlowCoordinator> biometricPromptFlowCoordinatorProvider;

        /**
         * Runs initialize once with the builder's seed.
         */
        private FingerprintPromptActivitySubcomponentImpl(FingerprintPromptActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

    /**
     * Three entries: ErrorFragment plus the prompt and info fragments, matching the size of 3.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(ErrorFragment.class, (Provider) DaggerAppComponent.this.errorFragmentSubcomponentBuilderProvider).put(FingerprintPromptFragment.class, (Provider) fingerprintPromptFragmentSubcomponentBuilderProvider).put(FingerprintInfoFragment.class, (Provider) fingerprintInfoFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new dispatching injector per call. The activity receives one when injected.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Single-entry map, because FingerprintPromptViewModel is the only view model here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FingerprintPromptViewModel.class, (Provider) fingerprintPromptViewModelProvider);
    }

    /**
     * A new factory per call. Both fingerprint fragments call it.
     */
    private ViewModelProvider.Factory getFactory() {
      return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
    }

        /**
         * The coordinator is wired before the view-model factory that takes it. The fragment
         * builder providers need no inputs and could sit anywhere.
         */
        private void initialize(final FingerprintPromptActivitySubcomponentBuilder builder) {
            // The seed provider comes first because the coordinator factory needs it.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Memoizing here is what makes the activity and its view models share one coordinator.
            this.biometricPromptFlowCoordinatorProvider =
                    DoubleCheck.provider(BiometricPromptFlowCoordinator_Factory.create((Provider) seedInstanceProvider));
            this.fingerprintPromptFragmentSubcomponentBuilderProvider =
                    new Provider<FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent.Builder>() {
                        @Override
                        public FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent.Builder get() {
                            return new FingerprintPromptFragmentSubcomponentBuilder();
                        }
                    };
            this.fingerprintInfoFragmentSubcomponentBuilderProvider =
                    new Provider<FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent.Builder>() {
                        @Override
                        public FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent.Builder get() {
                            return new FingerprintInfoFragmentSubcomponentBuilder();
                        }
                    };
            // Reads the root session and tracker providers, which the root initialize assigned
            // before any activity exists.
            this.fingerprintPromptViewModelProvider =
                    FingerprintPromptViewModel_Factory.create(
                            (Provider) biometricPromptFlowCoordinatorProvider,
                            provideSessionRepositoryProvider,
                            provideTrackerProvider);
        }

        @Override
        public void inject(FingerprintPromptActivity activity) {
            injectFingerprintPromptActivity(activity);
        }

        /**
         * The coordinator the activity gets is the same memoized instance the view models receive.
         */
        private FingerprintPromptActivity injectFingerprintPromptActivity(
                final FingerprintPromptActivity instance) {
            // The tracker comes first. It is memoized at the root.
            FingerprintPromptActivity_MembersInjector.injectTrackingController(
                    instance, provideTrackerProvider.get());
            FingerprintPromptActivity_MembersInjector.injectCoordinator(
                    instance, biometricPromptFlowCoordinatorProvider.get());
            FingerprintPromptActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * Collects a FingerprintPromptFragment. build rejects a missing seed.
         */
        private final class FingerprintPromptFragmentSubcomponentBuilder
                extends FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent.Builder {
            private FingerprintPromptFragment seedInstance;

            @Override
            public FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FingerprintPromptFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FingerprintPromptFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FingerprintPromptFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless, as it reads only the root and enclosing activity providers.
         */
        private final class FingerprintPromptFragmentSubcomponentImpl
                implements FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent {
            private FingerprintPromptFragmentSubcomponentImpl(
                    FingerprintPromptFragmentSubcomponentBuilder builder) {
            }


            @Override
            public void inject(FingerprintPromptFragment fragment) {
                injectFingerprintPromptFragment(fragment);
            }

            /**
             * The event sender and tracker are app-wide, and the view-model factory is per
             * activity.
             */
            private FingerprintPromptFragment injectFingerprintPromptFragment(
                    FingerprintPromptFragment instance) {
                FingerprintPromptFragment_MembersInjector.injectEventSender(
                        instance, provideEventsEngineProvider.get());
                FingerprintPromptFragment_MembersInjector.injectTrackingController(
                        instance, provideTrackerProvider.get());
                FingerprintPromptFragment_MembersInjector.injectViewModelFactory(
                        instance, getFactory());
                return instance;
            }
        }

        /**
         * Collects a FingerprintInfoFragment, with the same seed check.
         */
        private final class FingerprintInfoFragmentSubcomponentBuilder
                extends FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent
                .Builder {
            private FingerprintInfoFragment seedInstance;

            @Override
            public FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FingerprintInfoFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FingerprintInfoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FingerprintInfoFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless fragment subcomponent.
         */
        private final class FingerprintInfoFragmentSubcomponentImpl
                implements FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent {
            private FingerprintInfoFragmentSubcomponentImpl(
                    FingerprintInfoFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FingerprintInfoFragment fragment) {
                injectFingerprintInfoFragment(fragment);
            }

            /**
             * Same three members as the prompt fragment, from the same sources.
             */
            private FingerprintInfoFragment injectFingerprintInfoFragment(
                    FingerprintInfoFragment instance) {
                FingerprintInfoFragment_MembersInjector.injectEventSender(
                        instance, provideEventsEngineProvider.get());
                FingerprintInfoFragment_MembersInjector.injectTrackingController(
                        instance, provideTrackerProvider.get());
                FingerprintInfoFragment_MembersInjector.injectViewModelFactory(
                        instance, getFactory());
                return instance;
            }
        }

  }

    // Unlike the CUI builder, it has no module to default, because this subcomponent uses only the
    // seed.
    private final class FingerprintPromptActivitySubcomponentBuilder
            extends ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent.Builder {
        private FingerprintPromptActivity seedInstance;

        @Override
        public void seedInstance(FingerprintPromptActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FingerprintPromptActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new FingerprintPromptActivitySubcomponentImpl(this);
        }
    }

  /**
   * Subcomponent scoped to one LogInActivity. It owns the login flow coordinator and the
   * notification coordinator, plus builders for the log-in fragments. Its fragment subcomponents
   * resolve view model factories and the page-request use case through
   * LogInActivitySubcomponentImpl.this, so they see this activity's coordinators.
   *
	 * This is the subcomponent for one LogInActivity. It owns builders for the two login
	 * fragments, which read app-level providers through DaggerAppComponent.this.
	 */
    private final class LogInActivitySubcomponentImpl
            implements ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent {
        /**
         * Unscoped. Only the web sign-in view model reads it.
         */
        private CompleteRegistrationUseCase_Factory completeRegistrationUseCaseProvider;

        /**
         * Same wiring as in the checkout, navigation and modal subcomponents: a per-activity
         * factory over the app-wide departments service, DAO and network utils.
         */
        private DepartmentRepository_Factory departmentRepositoryProvider;

        /**
         * Unscoped use case around the seeded activity, read by the web sign-in view model.
         */
        private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

    /**
     * Builder providers for the six login fragments, created in initialize and read by the
     * fragment map.
     */
    private Provider<LogInModule_BindLogInFragment.LogInFragmentSubcomponent.Builder>
        logInFragmentSubcomponentBuilderProvider;

        /**
         * Unscoped factory for LogInViewModel, exposed through the view-model map.
         */
        private LogInViewModel_Factory logInViewModelProvider;

        /**
         * Memoized per activity, so LogInActivity and all six login view models share one
         * coordinator.
         */
        private Provider<LoginFlowCoordinator> loginFlowCoordinatorProvider;

        /**
         * Bare notification factory. provideNotificationCoordinatorProvider memoizes it.
         */
        private NotificationCoordinator_Factory notificationCoordinatorProvider;

        /**
         * Unscoped use case factory for the web sign-in view model.
         */
        private PageRequestNavigationEventUseCase_Factory pageRequestNavigationEventUseCaseProvider;

        /**
         * Unscoped use case around the seeded activity.
         */
        private PermissionRequestUseCase_Factory permissionRequestUseCaseProvider;

        /**
         * Memoized notification coordinator shared by five of the six login view models. The
         * register view model takes none.
         */
        private Provider<INotificationCoordinator> provideNotificationCoordinatorProvider;

    private Provider<LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder>
        registerFragmentSubcomponentBuilderProvider;

        /**
         * Unscoped factory for RegisterViewModel.
         */
        private RegisterViewModel_Factory registerViewModelProvider;

        /**
         * Read by getPageRequestNavigationEventUseCase. It is assigned at the end of initialize.
         */
        private LogInActivity seedInstance;

        /**
         * Assigned inside the coordinator expression at the start of initialize.
         */
        private Provider<LogInActivity> seedInstanceProvider;

    private Provider<LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent.Builder>
        signInCredentialsFragmentSubcomponentBuilderProvider;

        /**
         * Unscoped view-model factory.
         */
        private SignInCredentialsViewModel_Factory signInCredentialsViewModelProvider;

    private Provider<LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent.Builder>
        signInDOBFragmentSubcomponentBuilderProvider;

        private SignInDOBViewModel_Factory signInDOBViewModelProvider;

    private Provider<LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent.Builder>
        signInMultiFragmentSubcomponentBuilderProvider;

        private SignInMultiViewModel_Factory signInMultiViewModelProvider;

    private Provider<LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent.Builder>
        signInWebViewFragmentSubcomponentBuilderProvider;

        private SignInWebViewModel_Factory signInWebViewModelProvider;

        /**
         * Unscoped sign-in use case over session, events engine and app preferences.
         */
        private SignInWithCredentialsUseCase_Factory signInWithCredentialsUseCaseProvider;

        private SignInWithDOBUseCase_Factory signInWithDOBUseCaseProvider;

        private SignInWithMultiAccountUseCase_Factory signInWithMultiAccountUseCaseProvider;

        /**
         * Runs initialize once with the builder's seed.
         */
        private LogInActivitySubcomponentImpl(LogInActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Seven entries: ErrorFragment plus six login fragments, matching the size of 7.
         * ErrorFragment resolves through the root field.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                            newMapBuilder(7)
                    .put(ErrorFragment.class, (Provider) errorFragmentSubcomponentBuilderProvider)
                    .put(LogInFragment.class, (Provider) logInFragmentSubcomponentBuilderProvider)
                    .put(
                            SignInCredentialsFragment.class,
                            (Provider) signInCredentialsFragmentSubcomponentBuilderProvider)
                    .put(
                            RegisterFragment.class,
                            (Provider) registerFragmentSubcomponentBuilderProvider)
                    .put(
                            SignInDOBFragment.class,
                            (Provider) signInDOBFragmentSubcomponentBuilderProvider)
                    .put(
                            SignInMultiFragment.class,
                            (Provider) signInMultiFragmentSubcomponentBuilderProvider)
                    .put(
                            SignInWebViewFragment.class,
                            (Provider) signInWebViewFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * A new dispatching injector per call. The activity receives one during injection.
         */
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newInstance((Map)
                    getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Six view models, matching the size of 6 given to MapBuilder.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
                    .put(SignInCredentialsViewModel.class, (Provider) signInCredentialsViewModelProvider)
                    .put(SignInDOBViewModel.class, (Provider) signInDOBViewModelProvider)
                    .put(SignInMultiViewModel.class, (Provider) signInMultiViewModelProvider)
                    .put(SignInWebViewModel.class, (Provider) signInWebViewModelProvider)
                    .put(LogInViewModel.class, (Provider) logInViewModelProvider)
                    .put(RegisterViewModel.class, (Provider) registerViewModelProvider)
                    .build();
        }

        /**
         * Reads the root appModule field. Every login fragment and the activity call this, each
         * getting a new factory.
         */
        private ViewModelProvider.Factory getFactory() {
            return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
                    appModule, getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * A new use case per call around the app-wide events engine and this activity. Only the
         * web sign-in fragment asks for it.
         */
        private PageRequestNavigationEventUseCase getPageRequestNavigationEventUseCase() {
            return new PageRequestNavigationEventUseCase(
                    provideEventsEngineProvider.get(), seedInstance);
        }

    /**
     * The coordinator is wired first because every view model takes it. The use cases come before
     * the view models that consume them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LogInActivitySubcomponentBuilder builder) {
      // The seed provider is assigned inside this expression, so it exists before the
      // notification, download, permission and page-request factories below read it.
      this.loginFlowCoordinatorProvider =
          DoubleCheck.provider(
              LoginFlowCoordinator_Factory.create(
                  (Provider) (seedInstanceProvider = InstanceFactory.create(builder.seedInstance)),
                  DaggerAppComponent.this.provideSessionRepositoryProvider,
                  (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider));
      // Fragment builder providers need no inputs. Their position only has to precede the
      // injection that reads them.
      this.logInFragmentSubcomponentBuilderProvider =
          new Provider<LogInModule_BindLogInFragment.LogInFragmentSubcomponent.Builder>() {
            @Override
            public LogInModule_BindLogInFragment.LogInFragmentSubcomponent.Builder get() {
              return new LogInFragmentSubcomponentBuilder();
            }
          };
      this.signInCredentialsFragmentSubcomponentBuilderProvider =
          new Provider<
              LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent.Builder>() {
            @Override
            public LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent.Builder
                get() {
              return new SignInCredentialsFragmentSubcomponentBuilder();
            }
          };
      this.registerFragmentSubcomponentBuilderProvider =
          new Provider<LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder>() {
            @Override
            public LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder get() {
              return new RegisterFragmentSubcomponentBuilder();
            }
          };
      this.signInDOBFragmentSubcomponentBuilderProvider =
          new Provider<LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent.Builder>() {
            @Override
            public LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent.Builder get() {
              return new SignInDOBFragmentSubcomponentBuilder();
            }
          };
      this.signInMultiFragmentSubcomponentBuilderProvider =
          new Provider<LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent.Builder>() {
            @Override
            public LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent.Builder get() {
              return new SignInMultiFragmentSubcomponentBuilder();
            }
          };
      this.signInWebViewFragmentSubcomponentBuilderProvider =
          new Provider<
              LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent.Builder>() {
            @Override
            public LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent.Builder
                get() {
              return new SignInWebViewFragmentSubcomponentBuilder();
            }
          };
      // Reads seedInstanceProvider, set on the first statement of initialize.
      this.notificationCoordinatorProvider =
          NotificationCoordinator_Factory.create((Provider) seedInstanceProvider);
      // Memoizing here is what makes the five sign-in and login view models share a notification
      // coordinator.
      this.provideNotificationCoordinatorProvider =
          DoubleCheck.provider((Provider) notificationCoordinatorProvider);
      // Inputs are all root providers, assigned long before any activity.
      this.signInWithCredentialsUseCaseProvider =
          SignInWithCredentialsUseCase_Factory.create(
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              DaggerAppComponent.this.provideAppPreferencesProvider);
      // Credential sign-in view model. It takes the shared coordinators plus the use case just
      // wired.
      this.signInCredentialsViewModelProvider =
          SignInCredentialsViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              signInWithCredentialsUseCaseProvider);
      // Date-of-birth sign-in use case over session and events.
      this.signInWithDOBUseCaseProvider =
          SignInWithDOBUseCase_Factory.create(
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider);
      // Coordinators plus the use case above.
      this.signInDOBViewModelProvider =
          SignInDOBViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              signInWithDOBUseCaseProvider);
      // Multi-account sign-in use case over session and events.
      this.signInWithMultiAccountUseCaseProvider =
          SignInWithMultiAccountUseCase_Factory.create(
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider);
      // Coordinators, session and the use case above.
      this.signInMultiViewModelProvider =
          SignInMultiViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              signInWithMultiAccountUseCaseProvider);
      // Registration completion use case over configuration, session and tracker.
      this.completeRegistrationUseCaseProvider =
          CompleteRegistrationUseCase_Factory.create(
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              DaggerAppComponent.this.provideTrackerProvider);
      // Download and permission use cases wrap the seeded activity.
      this.downloadFileUseCaseProvider =
          DownloadFileUseCase_Factory.create((Provider) seedInstanceProvider);
      this.permissionRequestUseCaseProvider =
          PermissionRequestUseCase_Factory.create((Provider) seedInstanceProvider);
      // A per-activity department repository factory. It is unscoped, so the view model builds its
      // own repository.
      this.departmentRepositoryProvider =
          DepartmentRepository_Factory.create(
              DaggerAppComponent.this.provideDepartmentsServiceProvider,
              DaggerAppComponent.this.provideDepartmentsDaoProvider,
              DaggerAppComponent.this.provideNetworkUtilsProvider);
      // Page-request use case factory. The view model receives use cases from this factory, not
      // from the helper method.
      this.pageRequestNavigationEventUseCaseProvider =
          PageRequestNavigationEventUseCase_Factory.create(
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider, (Provider) seedInstanceProvider);
      // Ten inputs, the most of any login view model, so every use case and repository above must
      // be wired first.
      this.signInWebViewModelProvider =
          SignInWebViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              completeRegistrationUseCaseProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              downloadFileUseCaseProvider,
              permissionRequestUseCaseProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              (Provider) departmentRepositoryProvider,
              pageRequestNavigationEventUseCaseProvider);
      // Login view model with the shared coordinators and configuration.
      this.logInViewModelProvider =
          LogInViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // The register view model takes no notification coordinator. It takes the remote
      // configuration data source and the JSON parser instead.
      this.registerViewModelProvider =
          RegisterViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              DaggerAppComponent.this.provideTrackerProvider,
              DaggerAppComponent.this.provideRemoteConfigurationDataSourceProvider,
              DaggerAppComponent.this.provideJsonParserProvider);
      // Assigned last. Nothing inside initialize reads the field; only
      // getPageRequestNavigationEventUseCase does, at injection time.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(LogInActivity activity) {
      injectLogInActivity(activity);
    }

    /**
     * Fills the memoized coordinator, a fresh fragment injector and a fresh view-model factory.
     */
    private LogInActivity injectLogInActivity(LogInActivity instance) {
      // The same coordinator instance the view models receive, because the provider is memoized.
      LogInActivity_MembersInjector.injectCoordinator(instance, loginFlowCoordinatorProvider.get());
      LogInActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      LogInActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }

    /**
     * Collects a RegisterFragment. build rejects a missing seed.
     */
    private final class RegisterFragmentSubcomponentBuilder
        extends LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder {
      private RegisterFragment seedInstance;

      @Override
      public LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              RegisterFragment.class.getCanonicalName() + " must be set");
        }
        return new RegisterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegisterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Collects a SignInDOBFragment, with the same seed check.
     */
    private final class SignInDOBFragmentSubcomponentBuilder
        extends LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent.Builder {
      private SignInDOBFragment seedInstance;

      @Override
      public LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SignInDOBFragment.class.getCanonicalName() + " must be set");
        }
        return new SignInDOBFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignInDOBFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Collects a SignInMultiFragment, with the same seed check.
     */
    private final class SignInMultiFragmentSubcomponentBuilder
        extends LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent.Builder {
      private SignInMultiFragment seedInstance;

      @Override
      public LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SignInMultiFragment.class.getCanonicalName() + " must be set");
        }
        return new SignInMultiFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignInMultiFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Collects a SignInWebViewFragment, with the same seed check.
     */
    private final class SignInWebViewFragmentSubcomponentBuilder
        extends LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent.Builder {
      private SignInWebViewFragment seedInstance;

      @Override
      public LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SignInWebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new SignInWebViewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SignInWebViewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless. The fragment's only member comes from the activity subcomponent.
     */
    private final class RegisterFragmentSubcomponentImpl
        implements LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent {
      private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(RegisterFragment fragment) {
        injectRegisterFragment(fragment);
      }

      /**
       * Only the view-model factory, so the fragment reaches coordinators through
       * RegisterViewModel.
       */
      private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
        RegisterFragment_MembersInjector.injectViewModelFactory(
            instance, LogInActivitySubcomponentImpl.this.getFactory());
        return instance;
      }
    }

    private final class SignInDOBFragmentSubcomponentImpl
        implements LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent {
      private SignInDOBFragmentSubcomponentImpl(SignInDOBFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignInDOBFragment fragment) {
        injectSignInDOBFragment(fragment);
      }

      /**
       * View-model factory only, from the login activity subcomponent.
       */
      private SignInDOBFragment injectSignInDOBFragment(SignInDOBFragment instance) {
        SignInDOBFragment_MembersInjector.injectViewModelFactory(
            instance, LogInActivitySubcomponentImpl.this.getFactory());
        return instance;
      }
    }

    private final class SignInMultiFragmentSubcomponentImpl
        implements LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent {
      private SignInMultiFragmentSubcomponentImpl(
          SignInMultiFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignInMultiFragment fragment) {
        injectSignInMultiFragment(fragment);
      }

      /**
       * View-model factory only, from the login activity subcomponent.
       */
      private SignInMultiFragment injectSignInMultiFragment(SignInMultiFragment instance) {
        SignInMultiFragment_MembersInjector.injectViewModelFactory(
            instance, LogInActivitySubcomponentImpl.this.getFactory());
        return instance;
      }
    }

    private final class SignInWebViewFragmentSubcomponentImpl
        implements LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent {
      private SignInWebViewFragmentSubcomponentImpl(
          SignInWebViewFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SignInWebViewFragment fragment) {
        injectSignInWebViewFragment(fragment);
      }

      /**
       * Fills the web-fragment members in the same order as every other web fragment here:
       * tracker, event sender, view-model factory, JSON parser, JS interface, then the
       * page-request use case.
       */
      private SignInWebViewFragment injectSignInWebViewFragment(SignInWebViewFragment instance) {
        WebViewFragment_MembersInjector.injectTrackingController(
            instance, DaggerAppComponent.this.provideTrackerProvider.get());
        WebViewFragment_MembersInjector.injectEventSender(
            instance, DaggerAppComponent.this.provideEventsEngineProvider.get());
        WebViewFragment_MembersInjector.injectViewModelFactory(
            instance, LogInActivitySubcomponentImpl.this.getFactory());
        WebViewFragment_MembersInjector.injectJsonParser(
            instance, DaggerAppComponent.this.provideJsonParserProvider.get());
        WebViewFragment_MembersInjector.injectJsInterface(instance, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
            instance, LogInActivitySubcomponentImpl.this.getPageRequestNavigationEventUseCase());
        return instance;
      }

      /**
       * A new JS interface per injection. The basket repository inside it is the app-wide memoized
       * one, so basket state is shared with the checkout and navigation screens.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface(
            DaggerAppComponent.this.provideEventsEngineProvider.get(),
            DaggerAppComponent.this.provideTrackerProvider.get(),
            DaggerAppComponent.this.basketRepositoryProvider.get(),
            DaggerAppComponent.this.provideJsonParserProvider.get());
      }
    }

		/**
		 * Collects a SignInCredentialsFragment. build rejects a missing seed.
		 */
		private final class SignInCredentialsFragmentSubcomponentBuilder extends LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent.Builder {
			private SignInCredentialsFragment seedInstance;

			@Override
			public LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent build() {
				if (seedInstance == null) {
					throw new IllegalStateException(SignInCredentialsFragment.class.getCanonicalName() + " must be set");
				}
				return new SignInCredentialsFragmentSubcomponentImpl(this);
			}

			@Override
			public void seedInstance(SignInCredentialsFragment instance) {
				this.seedInstance = Preconditions.checkNotNull(instance);
			}
		}

		/**
		 * Stateless fragment subcomponent.
		 */
		private final class SignInCredentialsFragmentSubcomponentImpl implements LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent {
			private SignInCredentialsFragmentSubcomponentImpl(SignInCredentialsFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void inject(SignInCredentialsFragment fragment) {
				injectSignInCredentialsFragment(fragment);
			}

			/**
			 * The tracker is app-wide, and the view-model factory comes from the login activity
			 * subcomponent.
			 */
			private SignInCredentialsFragment injectSignInCredentialsFragment(SignInCredentialsFragment instance) {
				SignInCredentialsFragment_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
				SignInCredentialsFragment_MembersInjector.injectViewModelFactory(instance, LogInActivitySubcomponentImpl.this.getFactory());
				return instance;
			}
		}

		/**
		 * Collects a LogInFragment, with the same seed check.
		 */
		private final class LogInFragmentSubcomponentBuilder extends LogInModule_BindLogInFragment.LogInFragmentSubcomponent.Builder {
			private LogInFragment seedInstance;

			@Override
			public LogInModule_BindLogInFragment.LogInFragmentSubcomponent build() {
				if (seedInstance == null) {
					throw new IllegalStateException(LogInFragment.class.getCanonicalName() + " must be set");
				}
				return new LogInFragmentSubcomponentImpl(this);
			}

			@Override
			public void seedInstance(LogInFragment instance) {
				this.seedInstance = Preconditions.checkNotNull(instance);
			}
		}

		/**
		 * Stateless fragment subcomponent.
		 */
		private final class LogInFragmentSubcomponentImpl implements LogInModule_BindLogInFragment.LogInFragmentSubcomponent {
			private LogInFragmentSubcomponentImpl(LogInFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void inject(LogInFragment fragment) {
				injectLogInFragment(fragment);
			}

			/**
			 * The event sender is the memoized engine, cast to the interface the fragment expects.
			 */
			private LogInFragment injectLogInFragment(LogInFragment instance) {
				LogInFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
				LogInFragment_MembersInjector.injectViewModelFactory(instance, LogInActivitySubcomponentImpl.this.getFactory());
				return instance;
			}
		}
    }

	// Only a seed to collect. build throws IllegalStateException when it is missing.
	private final class LogInActivitySubcomponentBuilder extends ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent.Builder {
		private LogInActivity seedInstance;

		@Override
		public ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent build() {
			if (seedInstance == null) {
				throw new IllegalStateException(LogInActivity.class.getCanonicalName() + " must be set");
			}
			return new LogInActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(LogInActivity instance) {
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	/**
	 * This is the subcomponent for one CheckoutActivity. The activity-scoped providers are wired
	 * once in initialize, and helper methods build per-call objects around the seeded activity.
	 *
   * Lives for one checkout activity. Fragment subcomponents nested here can read the root
   * providers because they are inner classes of DaggerAppComponent.
   */
	private final class CheckoutActivitySubcomponentImpl implements ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent {
		/**
		 * Builder providers for the basket, checkout and fingerprint-dialog fragments, created in
		 * initialize.
		 */
		private Provider<BasketModule_Bind.BasketFragmentSubcomponent.Builder> basketFragmentSubcomponentBuilderProvider;

		private Provider<CheckoutModule_Bind.CheckoutFragmentSubcomponent.Builder> checkoutFragmentSubcomponentBuilderProvider;

		private Provider<BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder> fingerprintAuthenticationDialogSubcomponentBuilderProvider;

		/**
		 * Unscoped coordinator factory that both view models draw from. The activity and the
		 * fingerprint dialog get theirs through getCheckoutFlowCoordinator instead.
		 */
		private CheckoutFlowCoordinator_Factory checkoutFlowCoordinatorProvider;

		/**
		 * Unscoped use cases around the seeded activity, shared as factories by both view models.
		 */
		private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

		private PermissionRequestUseCase_Factory permissionRequestUseCaseProvider;

		/**
		 * Per-activity department repository factory over app-wide inputs.
		 */
		private DepartmentRepository_Factory departmentRepositoryProvider;

		private PageRequestNavigationEventUseCase_Factory pageRequestNavigationEventUseCaseProvider;

		/**
		 * Unscoped checkout view-model factory.
		 */
		private CheckoutViewModel_Factory checkoutViewModelProvider;

		/**
		 * Basket count use case over the app-wide basket repository.
		 */
		private BasketCountUseCase_Factory basketCountUseCaseProvider;

		/**
		 * Unscoped basket view-model factory.
		 */
		private BasketViewModel_Factory basketViewModelProvider;

		/**
		 * Unscoped notification factory. It is not memoized here, so each view model gets a new
		 * notification coordinator.
		 */
		private NotificationCoordinator_Factory notificationCoordinatorProvider;

		/**
		 * Assigned inside the coordinator expression in initialize.
		 */
		private Provider<CheckoutActivity> seedInstanceProvider;
    /**
     * Read by the helpers. It is copied first in initialize.
     */
    private CheckoutActivity seedInstance;

		/**
		 * Runs initialize once with the builder's seed.
		 */
		private CheckoutActivitySubcomponentImpl(CheckoutActivitySubcomponentBuilder builder) {
			initialize(builder);
		}

		/**
		 * Builds a new coordinator per call from the seed, configuration, session, a fresh
		 * authentication status model and the experimentation model. The activity and the
		 * fingerprint dialog each call it.
		 */
		private CheckoutFlowCoordinator getCheckoutFlowCoordinator() {
			return new CheckoutFlowCoordinator(seedInstance, (IConfigurationRepository) DaggerAppComponent.this.provideConfigRepositoryProvider.get(), DaggerAppComponent.this.provideSessionRepositoryProvider.get(), DaggerAppComponent.this.getAuthenticationStatusModel(), DaggerAppComponent.this.provideExperimentationModelProvider.get());
		}

		/**
		 * Four entries: ErrorFragment, basket, checkout and fingerprint dialog, matching the size
		 * of 4.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4).put(ErrorFragment.class, (Provider) DaggerAppComponent.this.errorFragmentSubcomponentBuilderProvider).put(BasketFragment.class, (Provider) basketFragmentSubcomponentBuilderProvider).put(CheckoutFragment.class, (Provider) checkoutFragmentSubcomponentBuilderProvider).put(FingerprintAuthenticationDialog.class, (Provider) fingerprintAuthenticationDialogSubcomponentBuilderProvider).build();
		}

		/**
		 * A new dispatching injector per call over the four-entry map.
		 */
		private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
			return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
		}

		/**
		 * A new factory per call over the two-entry view-model map.
		 */
		private ViewModelProvider.Factory getFactory() {
			return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
		}

		/**
		 * CheckoutViewModel and BasketViewModel, matching the size of 2.
		 */
		private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
			return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(CheckoutViewModel.class, (Provider) checkoutViewModelProvider).put(BasketViewModel.class, (Provider) basketViewModelProvider).build();
		}

		/**
		 * A new use case per call. The checkout and basket fragments each get one.
		 */
		private PageRequestNavigationEventUseCase getPageRequestNavigationEventUseCase() {
			return new PageRequestNavigationEventUseCase((IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), seedInstance);
		}

		/**
		 * A new notification coordinator per call, around the activity. Only the fingerprint
		 * dialog calls this.
		 */
		private NotificationCoordinator getNotificationCoordinator() {
			return new NotificationCoordinator(seedInstance);
		}

		/**
		 * The seed is copied first, and seedInstanceProvider is set inside the coordinator call,
		 * so every factory after that statement finds it assigned.
		 */
		private void initialize(final CheckoutActivitySubcomponentBuilder builder) {
			this.seedInstance = builder.seedInstance;
			this.basketFragmentSubcomponentBuilderProvider = new Provider<BasketModule_Bind.BasketFragmentSubcomponent.Builder>() {
				@Override
				public BasketModule_Bind.BasketFragmentSubcomponent.Builder get() {
					return new BasketFragmentSubcomponentBuilder();
				}
			};
			this.checkoutFragmentSubcomponentBuilderProvider = new Provider<CheckoutModule_Bind.CheckoutFragmentSubcomponent.Builder>() {
				@Override
				public CheckoutModule_Bind.CheckoutFragmentSubcomponent.Builder get() {
					return new CheckoutFragmentSubcomponentBuilder();
				}
			};
			this.fingerprintAuthenticationDialogSubcomponentBuilderProvider = new Provider<BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder>() {
				@Override
				public BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder get() {
					return new FingerprintAuthenticationDialogSubcomponentBuilder();
				}
			};
			// Assigns seedInstanceProvider in its argument list. The four statements that follow
			// depend on that side effect.
			this.checkoutFlowCoordinatorProvider = CheckoutFlowCoordinator_Factory.create((Provider) (this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance)), (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider, DaggerAppComponent.this.provideSessionRepositoryProvider, (Provider) DaggerAppComponent.this.authenticationStatusModelProvider, DaggerAppComponent.this.provideExperimentationModelProvider);
			// Reads the seed provider assigned one statement above.
			this.notificationCoordinatorProvider = NotificationCoordinator_Factory.create((Provider) this.seedInstanceProvider);
			this.downloadFileUseCaseProvider = DownloadFileUseCase_Factory.create((Provider) this.seedInstanceProvider);
			this.permissionRequestUseCaseProvider = PermissionRequestUseCase_Factory.create((Provider) this.seedInstanceProvider);
			// Same three app-wide inputs as the other activities' department repository factories.
			this.departmentRepositoryProvider = DepartmentRepository_Factory.create(DaggerAppComponent.this.provideDepartmentsServiceProvider, DaggerAppComponent.this.provideDepartmentsDaoProvider, DaggerAppComponent.this.provideNetworkUtilsProvider);
			this.pageRequestNavigationEventUseCaseProvider = PageRequestNavigationEventUseCase_Factory.create((Provider) DaggerAppComponent.this.provideEventsEngineProvider, (Provider) this.seedInstanceProvider);
			// Eight inputs, all assigned above. The coordinator and notification inputs are
			// unscoped, so each view model gets new instances.
			this.checkoutViewModelProvider = CheckoutViewModel_Factory.create((Provider) this.checkoutFlowCoordinatorProvider, (Provider) this.notificationCoordinatorProvider, this.downloadFileUseCaseProvider, this.permissionRequestUseCaseProvider, DaggerAppComponent.this.provideSessionRepositoryProvider, (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider, (Provider) this.departmentRepositoryProvider, this.pageRequestNavigationEventUseCaseProvider);
			// Reads the app-wide memoized basket repository.
			this.basketCountUseCaseProvider = BasketCountUseCase_Factory.create((Provider) DaggerAppComponent.this.basketRepositoryProvider);
			// Ten inputs. It shares the download, permission, department and page-request
			// factories with the checkout view model.
			this.basketViewModelProvider = BasketViewModel_Factory.create((Provider) this.checkoutFlowCoordinatorProvider, (Provider) this.notificationCoordinatorProvider, this.basketCountUseCaseProvider, DaggerAppComponent.this.provideExperimentationModelProvider, (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider, this.downloadFileUseCaseProvider, this.permissionRequestUseCaseProvider, DaggerAppComponent.this.provideSessionRepositoryProvider, (Provider) this.departmentRepositoryProvider, this.pageRequestNavigationEventUseCaseProvider);
		}

		/**
		 * The coordinator is built fresh by the helper, and the fragment injector is built fresh
		 * per call.
		 */
		private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
			// Uses getCheckoutFlowCoordinator, not checkoutFlowCoordinatorProvider.
			CheckoutActivity_MembersInjector.injectCoordinator(instance, getCheckoutFlowCoordinator());
			CheckoutActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
			return instance;
		}

		@Override
		public void inject(CheckoutActivity activity) {
			injectCheckoutActivity(activity);
		}

		/**
		 * Stateless. Its members come from the root and the enclosing checkout subcomponent.
		 */
		private final class CheckoutFragmentSubcomponentImpl implements CheckoutModule_Bind.CheckoutFragmentSubcomponent {
			private CheckoutFragmentSubcomponentImpl(CheckoutFragmentSubcomponentBuilder builder) {
			}

      @Override
      public void inject(CheckoutFragment fragment) {
        injectCheckoutFragment(fragment);
      }

      /**
       * A new JS interface per injection over the app-wide engine, tracker, basket repository and
       * parser.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface(
            provideEventsEngineProvider.get(),
            provideTrackerProvider.get(),
            basketRepositoryProvider.get(),
            provideJsonParserProvider.get());
      }

      /**
       * Same six web-fragment members as the other web fragments. The view-model factory and
       * page-request use case come from the checkout subcomponent.
       */
      private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
        WebViewFragment_MembersInjector.injectTrackingController(
            instance, provideTrackerProvider.get());
        WebViewFragment_MembersInjector.injectEventSender(
            instance, provideEventsEngineProvider.get());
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
		 * Collects the fingerprint dialog. build rejects a missing seed.
		 */
		private final class FingerprintAuthenticationDialogSubcomponentBuilder extends BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder {
			private FingerprintAuthenticationDialog seedInstance;

			@Override
			public BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent build() {
				if (seedInstance == null) {
					throw new IllegalStateException(FingerprintAuthenticationDialog.class.getCanonicalName() + " must be set");
				}
				return new FingerprintAuthenticationDialogSubcomponentImpl(this);
			}

			@Override
			public void seedInstance(FingerprintAuthenticationDialog instance) {
				this.seedInstance = Preconditions.checkNotNull(instance);
			}
		}

		/**
		 * Stateless. All nine members come from the root or the enclosing checkout subcomponent.
		 */
		private final class FingerprintAuthenticationDialogSubcomponentImpl implements BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent {
			private FingerprintAuthenticationDialogSubcomponentImpl(FingerprintAuthenticationDialogSubcomponentBuilder builder) {
			}

			@Override
			public void inject(FingerprintAuthenticationDialog dialog) {
				injectFingerprintAuthenticationDialog(dialog);
			}

			/**
			 * A new FingerprintUtils per call on the shared context.
			 */
			private FingerprintUtils getFingerprintUtils() {
				return new FingerprintUtils(DaggerAppComponent.this.provideContextProvider.get());
			}

			/**
			 * A new token sign-in use case per call over the shared session repository.
			 */
			private SignInWithTokenUseCase getSignInWithTokenUseCase() {
				return new SignInWithTokenUseCase(DaggerAppComponent.this.provideSessionRepositoryProvider.get());
			}

			/**
			 * Nine members. The configuration, session, tracker, crypto and event sender are
			 * app-wide, while the notification and coordinator are built fresh for this dialog.
			 */
			private FingerprintAuthenticationDialog injectFingerprintAuthenticationDialog(FingerprintAuthenticationDialog instance) {
				FingerprintAuthenticationDialog_MembersInjector.injectConfigurationRepository(instance, (IConfigurationRepository) DaggerAppComponent.this.provideConfigRepositoryProvider.get());
				FingerprintAuthenticationDialog_MembersInjector.injectSessionRepository(instance, DaggerAppComponent.this.provideSessionRepositoryProvider.get());
				FingerprintAuthenticationDialog_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
				FingerprintAuthenticationDialog_MembersInjector.injectCryptoUtils(instance, DaggerAppComponent.this.provideCryptoUtilsProvider.get());
				FingerprintAuthenticationDialog_MembersInjector.injectFingerprintUtils(instance, getFingerprintUtils());
				FingerprintAuthenticationDialog_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
				// A fresh notification coordinator from the enclosing activity, not shared with
				// the view models.
				FingerprintAuthenticationDialog_MembersInjector.injectNotification(instance, CheckoutActivitySubcomponentImpl.this.getNotificationCoordinator());
				FingerprintAuthenticationDialog_MembersInjector.injectSignInWithTokenUseCase(instance, getSignInWithTokenUseCase());
				// A fresh coordinator from the helper, distinct from the one the activity holds.
				FingerprintAuthenticationDialog_MembersInjector.injectCoordinator(instance, CheckoutActivitySubcomponentImpl.this.getCheckoutFlowCoordinator());
				return instance;
			}
		}

    /**
     * Collects a CheckoutFragment. build rejects a missing seed.
     */
    private final class CheckoutFragmentSubcomponentBuilder
        extends CheckoutModule_Bind.CheckoutFragmentSubcomponent.Builder {
      private CheckoutFragment seedInstance;

      @Override
      public CheckoutModule_Bind.CheckoutFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(CheckoutFragment.class.getCanonicalName() + " must be set");
        }
        return new CheckoutFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CheckoutFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Stateless basket fragment subcomponent for the checkout activity.
     */
    private final class BasketFragmentSubcomponentImpl
        implements BasketModule_Bind.BasketFragmentSubcomponent {
      private BasketFragmentSubcomponentImpl(BasketFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(BasketFragment fragment) {
        injectBasketFragment(fragment);
      }

      /**
       * A new JS interface per injection over app-wide providers.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface(
            provideEventsEngineProvider.get(),
            provideTrackerProvider.get(),
            basketRepositoryProvider.get(),
            provideJsonParserProvider.get());
      }

      /**
       * Same member order as the checkout fragment. The factory and use case come from the
       * checkout subcomponent.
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

    /**
     * Collects a BasketFragment for the checkout activity. The navigation activity has its own
     * builder of the same name.
     */
    private final class BasketFragmentSubcomponentBuilder
        extends BasketModule_Bind.BasketFragmentSubcomponent.Builder {
      private BasketFragment seedInstance;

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

  // Only a seed to collect. A missing seed fails build with IllegalStateException.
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
   *
   * Scope for one NavigationActivity. Every fragment and ViewModel binding reachable from that
   * activity is resolved here, and each one can see the activity through seedInstance.
   *
     * Subcomponent for one NavigationActivity. Fragment and dialog subcomponents are inner classes
     * of it, so they can reach both the app-level providers through DaggerAppComponent.this and
     * this activity's own coordinator providers.
     *
   * Subcomponent for NavigationActivity. It holds the activity seed and nests one
   * builder/implementation pair per fragment or sheet it can inject.
   *
     * Subcomponent scoped to one NavigationActivity. Each fragment type below gets a Builder/Impl
     * pair. The Builder must receive the fragment through seedInstance before build, and the Impl
     * then fills the fragment's members. Inner classes reach the outer component's providers and
     * this class's coordinator provider directly.
     */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent {

    private Provider<MyAccountModule_BindAccountSettingsFragment
        .AccountSettingsFragmentSubcomponent.Builder>
            accountSettingsFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped factory for AccountSettingsViewModel.
     */
    private AccountSettingsViewModel_Factory accountSettingsViewModelProvider;

    /**
     * Unscoped use case over the recently-viewed repository and session.
     */
    private AddRecentlyViewedUseCase_Factory addRecentlyViewedUseCaseProvider;

    private Provider<ProductsModule_BindAddedToBasketSheet
        .AddedToBasketSheetSubcomponent.Builder>
            addedToBasketSheetSubcomponentBuilderProvider;

    /**
     * Unscoped factory for AddedToBasketViewModel.
     */
    private AddedToBasketViewModel_Factory addedToBasketViewModelProvider;

    /**
     * Unscoped use case over the status model, configuration and app preferences.
     */
    private AppUpdateModeUseCase_Factory appUpdateModeUseCaseProvider;

    /**
     * Basket count use case over the app-wide basket repository. Navigation, drawer, product and
     * basket view models take it.
     */
    private BasketCountUseCase_Factory basketCountUseCaseProvider;

    private Provider<BasketModule_Bind.BasketFragmentSubcomponent.Builder>
        basketFragmentSubcomponentBuilderProvider;

    private BasketViewModel_Factory basketViewModelProvider;

    /**
     * Web-tab handler factory over this activity's context, read by the main coordinator factory.
     */
    private CustomWebTabHandler_Factory customWebTabHandlerProvider;

    /**
     * Per-activity department repository factory shared by the departments and web-based view
     * models.
     */
    private DepartmentRepository_Factory departmentRepositoryProvider;

    private Provider<DepartmentsModule_BindDepartmentsFragment
        .DepartmentsFragmentSubcomponent.Builder>
            departmentsFragmentSubcomponentBuilderProvider;

    private DepartmentsViewModel_Factory departmentsViewModelProvider;

    private Provider<NavigationModule_BindDeviceInfoPopupSheet
        .DeviceInfoPopupSheetSubcomponent.Builder>
            deviceInfoPopupSheetSubcomponentBuilderProvider;

    /**
     * Unscoped download use case around the seeded activity.
     */
    private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

    /**
     * Unscoped drawer view-model factory.
     */
    private DrawerNavigationViewModel_Factory drawerNavigationViewModelProvider;

    private Provider<NavigationModule_BindErrorFragment
        .ErrorPromptFragmentSubcomponent.Builder>
            errorPromptFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped error-prompt view-model factory.
     */
    private ErrorPromptViewModel_Factory errorPromptViewModelProvider;

    private Provider<BiometricsModule_BindFingerprintAuthenticationDialog
        .FingerprintAuthenticationDialogSubcomponent.Builder>
            fingerprintAuthenticationDialogSubcomponentBuilderProvider;

    private Provider<WebModule_Bind.GenericWebViewFragmentSubcomponent.Builder>
        genericWebViewFragmentSubcomponentBuilderProvider;

    private Provider<HelpModule_BindHelpAnswerFragment
        .HelpAnswerFragmentSubcomponent.Builder>
            helpAnswerFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped help answer view-model factory.
     */
    private HelpAnswerViewModel_Factory helpAnswerViewModelProvider;

    private Provider<HelpModule_BindHelpQuestionsFragment
        .HelpQuestionsFragmentSubcomponent.Builder>
            helpQuestionsFragmentSubcomponentBuilderProvider;

    private HelpQuestionsViewModel_Factory helpQuestionsViewModelProvider;

    /**
     * Unscoped help repository, so each help view model gets its own.
     */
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

    /**
     * Unscoped home repository over the home service.
     */
    private HomeRepository_Factory homeRepositoryProvider;

    private Provider<HomeScreenModule_Bind.HomeScreenFragmentSubcomponent.Builder>
        homeScreenFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped home-screen repository over its service and DAOs.
     */
    private HomeScreenRepository_Factory homeScreenRepositoryProvider;

    private HomeScreenViewModel_Factory homeScreenViewModelProvider;

    private Provider<HomeModule_BindTestFragment.HomeTestFragmentSubcomponent.Builder>
        homeTestFragmentSubcomponentBuilderProvider;

    private HomeViewModel_Factory homeViewModelProvider;

    /**
     * Unscoped use case around the seeded activity. The navigation and drawer view models take it.
     */
    private InterceptSystemInitUseCase_Factory interceptSystemInitUseCaseProvider;

    /**
     * Unscoped use case over the seed, events engine and status model.
     */
    private LaunchReferrerUseCase_Factory launchReferrerUseCaseProvider;

    /**
     * Bare coordinator factory. The memoized provideCoordinatorProvider wraps it.
     */
    private MainNavigationFlowCoordinator_Factory mainNavigationFlowCoordinatorProvider;

    private Provider<MyAccountModule_Bind.MyAccountFragmentSubcomponent.Builder>
        myAccountFragmentSubcomponentBuilderProvider;

    private MyAccountViewModel_Factory myAccountViewModelProvider;

    /**
     * Unscoped navigation view-model factory.
     */
    private NavigationViewModel_Factory navigationViewModelProvider;

    /**
     * Bare notification factory. provideNotificationCoordinatorProvider memoizes it, but the
     * account settings view model takes this bare one.
     */
    private NotificationCoordinator_Factory notificationCoordinatorProvider;

    private Provider<OnBoardingModule_Bind.OnBoardingFragmentSubcomponent.Builder>
        onBoardingFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped use case over the onboarding repository.
     */
    private OnBoardingModeUseCase_Factory onBoardingModeUseCaseProvider;

    /**
     * Unscoped onboarding repository, read by the use case and the onboarding view model.
     */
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

    /**
     * Unscoped promotion-check use case over the shared coordinator and promo repository.
     */
    private PromotionCheckUseCase_Factory promotionCheckUseCaseProvider;

    private Provider<PromptMessageModule_BindPromptMessageFragment
        .PromptMessageFragmentSubcomponent.Builder>
            promptMessageFragmentSubcomponentBuilderProvider;

    private PromptMessageViewModel_Factory promptMessageViewModelProvider;

    /**
     * Banners DAO from the home-screen module over the shared database.
     */
    private HomeScreenModule_Provide_ProvideBannersDaoFactory provideBannersDaoProvider;

    /**
     * Connection-settings use case from the navigation module over this activity's context.
     */
    private NavigationModule_Provide_ProvideConnectionSettingsUseCaseFactory
        provideConnectionSettingsUseCaseProvider;

        /**
         * Shared with FingerprintAuthenticationDialogSubcomponentImpl, so a dialog is handed the
         * coordinator from the activity subcomponent that created it.
         *
     * The coordinator and notification coordinator are held as interface Providers, unlike the
     * concrete factories around them. Whatever implementation backs them can change without
     * touching their users.
     */
        private Provider<ICoordinator> provideCoordinatorProvider;

    /**
     * Home-screen service on the app-wide Retrofit.
     */
    private HomeScreenModule_Provide_ProvideHomeScreenServiceFactory provideHomeScreenServiceProvider;

    /**
     * Home service on the app-wide Retrofit.
     */
    private HomeModule_Provide_ProvideHomeServiceFactory provideHomeServiceProvider;

        /**
         * Memoized per activity. The activity, the fingerprint dialog and most view models share
         * it.
         */
        private Provider<INotificationCoordinator> provideNotificationCoordinatorProvider;

    /**
     * Product summary DAO over the shared database.
     */
    private HomeScreenModule_Provide_ProvideProductSummaryDaoFactory provideProductSummaryDaoProvider;

    /**
     * Recently-viewed DAO over the shared database.
     */
    private HomeScreenModule_Provide_ProvideRecentlyViewedDaoFactory provideRecentlyViewedDaoProvider;

    /**
     * Share-product use case from the products module, over context, configuration and tracker.
     */
    private ProductsModule_ProvideUseCase_ProvideShareProductUseCaseFactory
        provideShareProductUseCaseProvider;

    /**
     * Context factory built on this activity's module and seed.
     */
    private ActivityModule_ProvidesContextFactory providesContextProvider;

    private Provider<RecentlyViewedModule_BindRecentlyViewedFragment
        .RecentlyViewedFragmentSubcomponent.Builder>
            recentlyViewedFragmentSubcomponentBuilderProvider;

    /**
     * Unscoped repository over the recently-viewed DAO.
     */
    private RecentlyViewedRepository_Factory recentlyViewedRepositoryProvider;

    private RecentlyViewedViewModel_Factory recentlyViewedViewModelProvider;

    /**
     * Unscoped use case over the app-wide recommendations-related service.
     */
    private RichRelevanceUseCase_Factory richRelevanceUseCaseProvider;

    private Provider<SavedModule_Bind.SFLWebViewFragmentSubcomponent.Builder>
        sFLWebViewFragmentSubcomponentBuilderProvider;
    /**
     * Unscoped use case over the configuration repository.
     */
    private UpdateRemoteConfigurationUseCase_Factory updateRemoteConfigurationUseCaseProvider;

    /**
     * Wraps the seeded activity for every activity-bound factory here.
     */
    private Provider<NavigationActivity> seedInstanceProvider;

    private SFLWebViewModel_Factory sFLWebViewModelProvider;

    private SearchViewModel_Factory searchViewModelProvider;

    /**
     * Unscoped sign-out use case over session, configuration, basket and suggestions. The drawer,
     * my-account and account settings view models take it.
     */
    private SignOutUseCase_Factory signOutUseCaseProvider;

    private SubDepartmentsViewModel_Factory subDepartmentsViewModelProvider;

    private UpdatesViewModel_Factory updatesViewModelProvider;

    private WebViewModel_Factory webViewModelProvider;

    private Provider<NavigationModule_BindSplashFragment.SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentBuilderProvider;

    private Provider<DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent.Builder> subDepartmentsFragmentSubcomponentBuilderProvider;

    private Provider<SearchModule_Bind.SearchSuggestionsFragmentSubcomponent.Builder> searchSuggestionsFragmentSubcomponentBuilderProvider;

    private Provider<UpdatesModule_Bind.UpdateFragmentSubcomponent.Builder> updateFragmentSubcomponentBuilderProvider;

        /**
         * Read by getNotificationCoordinator and getPageRequestNavigationEventUseCase. It is
         * copied first in initialize.
         */
        private NavigationActivity seedInstance;

    /**
     * Runs initialize once with the builder's seed and five modules.
     */
    private NavigationActivitySubcomponentImpl(NavigationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Fills the provider fields in dependency order: the activity, its context and the fragment
     * builders first, then use cases and repositories, then the coordinators and the view-model
     * factories that read them. The coordinator and notification coordinator are memoized, as
     * NavigationModule scopes them to the activity.
     */
    private void initialize(final NavigationActivitySubcomponentBuilder builder) {
      // Copied first because the helper methods read it.
      this.seedInstance = builder.seedInstance;
      // The context, coordinator, notification and use case factories all take this provider, so
      // it must precede them.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Uses builder.activityModule, which build has defaulted.
      this.providesContextProvider =
          ActivityModule_ProvidesContextFactory.create(builder.activityModule, (Provider) seedInstanceProvider);
      // The 24 fragment builder providers that follow need no inputs. Each get returns a new
      // builder nested in this activity subcomponent.
      this.accountSettingsFragmentSubcomponentBuilderProvider =
          new Provider<MyAccountModule_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent.Builder>() {
            @Override
            public MyAccountModule_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent.Builder get() {
              return new AccountSettingsFragmentSubcomponentBuilder();
            }
          };
      this.addedToBasketSheetSubcomponentBuilderProvider =
          new Provider<ProductsModule_BindAddedToBasketSheet.AddedToBasketSheetSubcomponent.Builder>() {
            @Override
            public ProductsModule_BindAddedToBasketSheet.AddedToBasketSheetSubcomponent.Builder get() {
              return new AddedToBasketSheetSubcomponentBuilder();
            }
          };
      this.basketFragmentSubcomponentBuilderProvider =
          new Provider<BasketModule_Bind.BasketFragmentSubcomponent.Builder>() {
            @Override
            public BasketModule_Bind.BasketFragmentSubcomponent.Builder get() {
              return new BasketFragmentSubcomponentBuilder();
            }
          };
      this.departmentsFragmentSubcomponentBuilderProvider =
          new Provider<DepartmentsModule_BindDepartmentsFragment.DepartmentsFragmentSubcomponent.Builder>() {
            @Override
            public DepartmentsModule_BindDepartmentsFragment.DepartmentsFragmentSubcomponent.Builder get() {
              return new DepartmentsFragmentSubcomponentBuilder();
            }
          };
      this.deviceInfoPopupSheetSubcomponentBuilderProvider =
          new Provider<NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent.Builder>() {
            @Override
            public NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent.Builder get() {
              return new DeviceInfoPopupSheetSubcomponentBuilder();
            }
          };
      this.errorPromptFragmentSubcomponentBuilderProvider =
          new Provider<NavigationModule_BindErrorFragment.ErrorPromptFragmentSubcomponent.Builder>() {
            @Override
            public NavigationModule_BindErrorFragment.ErrorPromptFragmentSubcomponent.Builder get() {
              return new ErrorPromptFragmentSubcomponentBuilder();
            }
          };
      this.fingerprintAuthenticationDialogSubcomponentBuilderProvider =
          new Provider<BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder>() {
            @Override
            public BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder get() {
              return new FingerprintAuthenticationDialogSubcomponentBuilder();
            }
          };
      this.genericWebViewFragmentSubcomponentBuilderProvider =
          new Provider<WebModule_Bind.GenericWebViewFragmentSubcomponent.Builder>() {
            @Override
            public WebModule_Bind.GenericWebViewFragmentSubcomponent.Builder get() {
              return new GenericWebViewFragmentSubcomponentBuilder();
            }
          };
      this.helpAnswerFragmentSubcomponentBuilderProvider =
          new Provider<HelpModule_BindHelpAnswerFragment.HelpAnswerFragmentSubcomponent.Builder>() {
            @Override
            public HelpModule_BindHelpAnswerFragment.HelpAnswerFragmentSubcomponent.Builder get() {
              return new HelpAnswerFragmentSubcomponentBuilder();
            }
          };
      this.helpQuestionsFragmentSubcomponentBuilderProvider =
          new Provider<HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent.Builder>() {
            @Override
            public HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent.Builder get() {
              return new HelpQuestionsFragmentSubcomponentBuilder();
            }
          };
      this.helpSectionsFragmentSubcomponentBuilderProvider =
          new Provider<HelpModule_BindHelpSectionsFragment.HelpSectionsFragmentSubcomponent.Builder>() {
            @Override
            public HelpModule_BindHelpSectionsFragment.HelpSectionsFragmentSubcomponent.Builder get() {
              return new HelpSectionsFragmentSubcomponentBuilder();
            }
          };
      this.helpWebViewFragmentSubcomponentBuilderProvider =
          new Provider<HelpModule_BindHelpWebViewFragment.HelpWebViewFragmentSubcomponent.Builder>() {
            @Override
            public HelpModule_BindHelpWebViewFragment.HelpWebViewFragmentSubcomponent.Builder get() {
              return new HelpWebViewFragmentSubcomponentBuilder();
            }
          };
      this.homeFragmentSubcomponentBuilderProvider =
          new Provider<HomeModule_Bind.HomeFragmentSubcomponent.Builder>() {
            @Override
            public HomeModule_Bind.HomeFragmentSubcomponent.Builder get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
      this.homeScreenFragmentSubcomponentBuilderProvider =
          new Provider<HomeScreenModule_Bind.HomeScreenFragmentSubcomponent.Builder>() {
            @Override
            public HomeScreenModule_Bind.HomeScreenFragmentSubcomponent.Builder get() {
              return new HomeScreenFragmentSubcomponentBuilder();
            }
          };
      this.homeTestFragmentSubcomponentBuilderProvider =
          new Provider<HomeModule_BindTestFragment.HomeTestFragmentSubcomponent.Builder>() {
            @Override
            public HomeModule_BindTestFragment.HomeTestFragmentSubcomponent.Builder get() {
              return new HomeTestFragmentSubcomponentBuilder();
            }
          };
      this.myAccountFragmentSubcomponentBuilderProvider =
          new Provider<MyAccountModule_Bind.MyAccountFragmentSubcomponent.Builder>() {
            @Override
            public MyAccountModule_Bind.MyAccountFragmentSubcomponent.Builder get() {
              return new MyAccountFragmentSubcomponentBuilder();
            }
          };
      this.onBoardingFragmentSubcomponentBuilderProvider =
          new Provider<OnBoardingModule_Bind.OnBoardingFragmentSubcomponent.Builder>() {
            @Override
            public OnBoardingModule_Bind.OnBoardingFragmentSubcomponent.Builder get() {
              return new OnBoardingFragmentSubcomponentBuilder();
            }
          };
      this.productFragmentSubcomponentBuilderProvider =
          new Provider<ProductsModule_BindProductFragment.ProductFragmentSubcomponent.Builder>() {
            @Override
            public ProductsModule_BindProductFragment.ProductFragmentSubcomponent.Builder get() {
              return new ProductFragmentSubcomponentBuilder();
            }
          };
      this.promoFragmentSubcomponentBuilderProvider =
          new Provider<PromoModule_BindPromoFragment.PromoFragmentSubcomponent.Builder>() {
            @Override
            public PromoModule_BindPromoFragment.PromoFragmentSubcomponent.Builder get() {
              return new PromoFragmentSubcomponentBuilder();
            }
          };
      this.promoPromptFragmentSubcomponentBuilderProvider =
          new Provider<PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent.Builder>() {
            @Override
            public PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent.Builder get() {
              return new PromoPromptFragmentSubcomponentBuilder();
            }
          };
      this.promptMessageFragmentSubcomponentBuilderProvider =
          new Provider<PromptMessageModule_BindPromptMessageFragment.PromptMessageFragmentSubcomponent.Builder>() {
            @Override
            public PromptMessageModule_BindPromptMessageFragment.PromptMessageFragmentSubcomponent.Builder get() {
              return new PromptMessageFragmentSubcomponentBuilder();
            }
          };
      this.recentlyViewedFragmentSubcomponentBuilderProvider =
          new Provider<RecentlyViewedModule_BindRecentlyViewedFragment.RecentlyViewedFragmentSubcomponent.Builder>() {
            @Override
            public RecentlyViewedModule_BindRecentlyViewedFragment.RecentlyViewedFragmentSubcomponent.Builder get() {
              return new RecentlyViewedFragmentSubcomponentBuilder();
            }
          };
      this.sFLWebViewFragmentSubcomponentBuilderProvider =
          new Provider<SavedModule_Bind.SFLWebViewFragmentSubcomponent.Builder>() {
            @Override
            public SavedModule_Bind.SFLWebViewFragmentSubcomponent.Builder get() {
              return new SFLWebViewFragmentSubcomponentBuilder();
            }
          };
      this.splashFragmentSubcomponentBuilderProvider =
          new Provider<NavigationModule_BindSplashFragment.SplashFragmentSubcomponent.Builder>() {
            @Override
            public NavigationModule_BindSplashFragment.SplashFragmentSubcomponent.Builder get() {
              return new SplashFragmentSubcomponentBuilder();
            }
          };
      this.subDepartmentsFragmentSubcomponentBuilderProvider =
          new Provider<DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent.Builder>() {
            @Override
            public DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent.Builder get() {
              return new SubDepartmentsFragmentSubcomponentBuilder();
            }
          };
      this.searchSuggestionsFragmentSubcomponentBuilderProvider =
          new Provider<SearchModule_Bind.SearchSuggestionsFragmentSubcomponent.Builder>() {
            @Override
            public SearchModule_Bind.SearchSuggestionsFragmentSubcomponent.Builder get() {
              return new SearchSuggestionsFragmentSubcomponentBuilder();
            }
          };
      this.updateFragmentSubcomponentBuilderProvider =
          new Provider<UpdatesModule_Bind.UpdateFragmentSubcomponent.Builder>() {
            @Override
            public UpdatesModule_Bind.UpdateFragmentSubcomponent.Builder get() {
              return new UpdateFragmentSubcomponentBuilder();
            }
          };
      // Reads providesContextProvider, set earlier in this method.
      this.customWebTabHandlerProvider = CustomWebTabHandler_Factory.create((Provider) providesContextProvider);
      // Seven inputs: the seed, five app-wide providers and the web-tab handler just wired.
      this.mainNavigationFlowCoordinatorProvider =
          MainNavigationFlowCoordinator_Factory.create(
              (Provider) seedInstanceProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              (Provider) DaggerAppComponent.this.authenticationStatusModelProvider,
              DaggerAppComponent.this.provideExperimentationModelProvider,
              (Provider) customWebTabHandlerProvider);
      // From here on every binding takes this memoized coordinator, so the activity and all its
      // screens share one main navigation coordinator.
      this.provideCoordinatorProvider = DoubleCheck.provider((Provider) mainNavigationFlowCoordinatorProvider);
      // Bare notification factory over the seed.
      this.notificationCoordinatorProvider = NotificationCoordinator_Factory.create((Provider) seedInstanceProvider);
      // Memoized, as described on its field.
      this.provideNotificationCoordinatorProvider =
          DoubleCheck.provider((Provider) notificationCoordinatorProvider);
      // Unscoped basket count over the app-wide basket repository.
      this.basketCountUseCaseProvider =
          BasketCountUseCase_Factory.create((Provider) DaggerAppComponent.this.basketRepositoryProvider);
      // Takes the memoized coordinator, so it must follow it.
      this.promotionCheckUseCaseProvider =
          PromotionCheckUseCase_Factory.create(
              provideCoordinatorProvider, (Provider) DaggerAppComponent.this.promoRepositoryProvider);
      // Launch referrer over the seed, events engine and status model.
      this.launchReferrerUseCaseProvider =
          LaunchReferrerUseCase_Factory.create(
              (Provider) seedInstanceProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              (Provider) DaggerAppComponent.this.applicationStatusModelProvider);
      // Onboarding repository over status model, app preferences and configuration.
      this.onBoardingRepositoryProvider =
          OnBoardingRepository_Factory.create(
              (Provider) DaggerAppComponent.this.applicationStatusModelProvider,
              DaggerAppComponent.this.provideAppPreferencesProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Reads the onboarding repository factory just assigned.
      this.onBoardingModeUseCaseProvider =
          OnBoardingModeUseCase_Factory.create((Provider) onBoardingRepositoryProvider);
      // Configuration update use case over the configuration repository.
      this.updateRemoteConfigurationUseCaseProvider =
          UpdateRemoteConfigurationUseCase_Factory.create(
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // App update mode over status model, configuration and app preferences.
      this.appUpdateModeUseCaseProvider =
          AppUpdateModeUseCase_Factory.create(
              DaggerAppComponent.this.applicationStatusModelProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              DaggerAppComponent.this.provideAppPreferencesProvider);
      // Intercept system initialisation around the seeded activity.
      this.interceptSystemInitUseCaseProvider =
          InterceptSystemInitUseCase_Factory.create((Provider) seedInstanceProvider);
      // Eleven inputs. Every use case above must be wired first, which is why this view model sits
      // after them.
      this.navigationViewModelProvider =
          NavigationViewModel_Factory.create(
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              basketCountUseCaseProvider,
              promotionCheckUseCaseProvider,
              launchReferrerUseCaseProvider,
              onBoardingModeUseCaseProvider,
              updateRemoteConfigurationUseCaseProvider,
              appUpdateModeUseCaseProvider,
              interceptSystemInitUseCaseProvider);
      // Sign-out over session, configuration, basket and suggestions repositories.
      this.signOutUseCaseProvider =
          SignOutUseCase_Factory.create(
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              DaggerAppComponent.this.basketRepositoryProvider,
              DaggerAppComponent.this.suggestionsRepositoryProvider);
      // Thirteen inputs. It shares the use case factories with the navigation view model and also
      // takes sign-out.
      this.drawerNavigationViewModelProvider =
          DrawerNavigationViewModel_Factory.create(
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              signOutUseCaseProvider,
              basketCountUseCaseProvider,
              promotionCheckUseCaseProvider,
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              DaggerAppComponent.this.provideConfigRepositoryProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              launchReferrerUseCaseProvider,
              onBoardingModeUseCaseProvider,
              updateRemoteConfigurationUseCaseProvider,
              appUpdateModeUseCaseProvider,
              interceptSystemInitUseCaseProvider);
      // Uses builder.provide, the NavigationModule.Provide instance that build defaulted.
      this.provideConnectionSettingsUseCaseProvider =
          NavigationModule_Provide_ProvideConnectionSettingsUseCaseFactory.create(
              builder.provide, (Provider) providesContextProvider);
      // Error prompt over the app-wide error-state coordinator and the connection-settings use
      // case just wired.
      this.errorPromptViewModelProvider =
          ErrorPromptViewModel_Factory.create(
              (Provider) DaggerAppComponent.this.errorStateCoordinatorProvider,
              provideConnectionSettingsUseCaseProvider);
      // Uses builder.provide2, the HomeModule.Provide instance.
      this.provideHomeServiceProvider =
          HomeModule_Provide_ProvideHomeServiceFactory.create(
              builder.provide2, DaggerAppComponent.this.provideAPIInterfaceProvider);
      // Unscoped repository over the home service above.
      this.homeRepositoryProvider = HomeRepository_Factory.create(provideHomeServiceProvider);
      // Home view model over the coordinator, repository, remote configuration and configuration.
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              provideCoordinatorProvider,
              (Provider) homeRepositoryProvider,
              DaggerAppComponent.this.provideRemoteConfigurationDataSourceProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Uses builder.provide3, the HomeScreenModule.Provide instance. The same module instance
      // serves the three DAO factories.
      this.provideHomeScreenServiceProvider =
          HomeScreenModule_Provide_ProvideHomeScreenServiceFactory.create(
              builder.provide3, DaggerAppComponent.this.provideAPIInterfaceProvider);
      // Banners DAO from provide3 over the shared database.
      this.provideBannersDaoProvider =
          HomeScreenModule_Provide_ProvideBannersDaoFactory.create(
              builder.provide3, DaggerAppComponent.this.provideSystemDatabaseProvider);
      this.provideProductSummaryDaoProvider =
          HomeScreenModule_Provide_ProvideProductSummaryDaoFactory.create(
              builder.provide3, DaggerAppComponent.this.provideSystemDatabaseProvider);
      // Combines the home-screen service, two DAOs and the shared network utils.
      this.homeScreenRepositoryProvider =
          HomeScreenRepository_Factory.create(
              provideHomeScreenServiceProvider,
              provideBannersDaoProvider,
              provideProductSummaryDaoProvider,
              DaggerAppComponent.this.provideNetworkUtilsProvider);
      // Eight inputs. The experimentation, remote configuration, session and configuration
      // providers are app-wide.
      this.homeScreenViewModelProvider =
          HomeScreenViewModel_Factory.create(
              provideCoordinatorProvider,
              (Provider) homeScreenRepositoryProvider,
              DaggerAppComponent.this.provideTrackerProvider,
              (Provider) DaggerAppComponent.this.errorStateCoordinatorProvider,
              DaggerAppComponent.this.provideExperimentationModelProvider,
              DaggerAppComponent.this.provideRemoteConfigurationDataSourceProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Per-activity department repository. The department, product, account, help, web, saved and
      // basket view models all take it.
      this.departmentRepositoryProvider =
          DepartmentRepository_Factory.create(
              DaggerAppComponent.this.provideDepartmentsServiceProvider,
              DaggerAppComponent.this.provideDepartmentsDaoProvider,
              DaggerAppComponent.this.provideNetworkUtilsProvider);
      // Departments view model over the coordinator, engine, error state, repository, tracker and
      // configuration.
      this.departmentsViewModelProvider =
          DepartmentsViewModel_Factory.create(
              provideCoordinatorProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              (Provider) DaggerAppComponent.this.errorStateCoordinatorProvider,
              (Provider) departmentRepositoryProvider,
              DaggerAppComponent.this.provideTrackerProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Same inputs as the departments view model in a different order.
      this.subDepartmentsViewModelProvider =
          SubDepartmentsViewModel_Factory.create(
              provideCoordinatorProvider,
              (Provider) departmentRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              (Provider) DaggerAppComponent.this.errorStateCoordinatorProvider,
              DaggerAppComponent.this.provideTrackerProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Search view model over the coordinator, engine, notification, suggestions repository and
      // tracker.
      this.searchViewModelProvider =
          SearchViewModel_Factory.create(
              provideCoordinatorProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              provideNotificationCoordinatorProvider,
              (Provider) DaggerAppComponent.this.suggestionsRepositoryProvider,
              DaggerAppComponent.this.provideTrackerProvider);
      // Recently-viewed DAO from provide3 over the shared database.
      this.provideRecentlyViewedDaoProvider =
          HomeScreenModule_Provide_ProvideRecentlyViewedDaoFactory.create(
              builder.provide3, DaggerAppComponent.this.provideSystemDatabaseProvider);
      // Unscoped repository over the DAO just wired.
      this.recentlyViewedRepositoryProvider =
          RecentlyViewedRepository_Factory.create(provideRecentlyViewedDaoProvider);
      // Recently-viewed view model over the coordinator and repository.
      this.recentlyViewedViewModelProvider =
          RecentlyViewedViewModel_Factory.create(
              provideCoordinatorProvider, (Provider) recentlyViewedRepositoryProvider);
      // Promo view model over the coordinator and the app-wide promo repository.
      this.promoViewModelProvider =
          PromoViewModel_Factory.create(
              provideCoordinatorProvider, (Provider) DaggerAppComponent.this.promoRepositoryProvider);
      // Builds a new SystemDateTime factory inline. It is unscoped, so each view model gets its
      // own date-time object.
      this.promoPromptViewModelProvider =
          PromoPromptViewModel_Factory.create(
              provideCoordinatorProvider,
              (Provider) SystemDateTime_Factory.create(),
              (Provider) DaggerAppComponent.this.promoRepositoryProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider);
      // Prompt message view model over the coordinator and configuration.
      this.promptMessageViewModelProvider =
          PromptMessageViewModel_Factory.create(
              provideCoordinatorProvider, (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Uses builder.provideUseCase, the ProductsModule.ProvideUseCase instance.
      this.provideShareProductUseCaseProvider =
          ProductsModule_ProvideUseCase_ProvideShareProductUseCaseFactory.create(
              builder.provideUseCase,
              (Provider) providesContextProvider,
              DaggerAppComponent.this.provideConfigRepositoryProvider,
              DaggerAppComponent.this.provideTrackerProvider);
      // Adds recently viewed items through the repository and session.
      this.addRecentlyViewedUseCaseProvider =
          AddRecentlyViewedUseCase_Factory.create(
              (Provider) recentlyViewedRepositoryProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider);
      // Download and permission use cases wrap the seed. They are reassigned here, not shared with
      // other activities.
      this.downloadFileUseCaseProvider = DownloadFileUseCase_Factory.create((Provider) seedInstanceProvider);
      this.permissionRequestUseCaseProvider =
          PermissionRequestUseCase_Factory.create((Provider) seedInstanceProvider);
      // Unscoped page-request use case factory. View models receive instances from it, while web
      // fragments use the helper.
      this.pageRequestNavigationEventUseCaseProvider =
          PageRequestNavigationEventUseCase_Factory.create(
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider, (Provider) seedInstanceProvider);
      // Eleven inputs, so every product-related factory above must precede it.
      this.productViewModelProvider =
          ProductViewModel_Factory.create(
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              basketCountUseCaseProvider,
              provideShareProductUseCaseProvider,
              (Provider) DaggerAppComponent.this.recommendationsRepositoryProvider,
              addRecentlyViewedUseCaseProvider,
              downloadFileUseCaseProvider,
              permissionRequestUseCaseProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              (Provider) departmentRepositoryProvider,
              pageRequestNavigationEventUseCaseProvider);
      // Recommendation use case over the app-wide service.
      this.richRelevanceUseCaseProvider =
          RichRelevanceUseCase_Factory.create(DaggerAppComponent.this.provideRichRelevanceServiceProvider);
      // Added-to-basket view model over the coordinator, use case, recommendations repository and
      // experimentation model.
      this.addedToBasketViewModelProvider =
          AddedToBasketViewModel_Factory.create(
              provideCoordinatorProvider,
              richRelevanceUseCaseProvider,
              (Provider) DaggerAppComponent.this.recommendationsRepositoryProvider,
              DaggerAppComponent.this.provideExperimentationModelProvider);
      // Twelve inputs, including the app-wide navigation model and the sign-out use case.
      this.myAccountViewModelProvider =
          MyAccountViewModel_Factory.create(
              DaggerAppComponent.this.provideExperimentationModelProvider,
              signOutUseCaseProvider,
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              DaggerAppComponent.this.provideTrackerProvider,
              (Provider) DaggerAppComponent.this.navigationModelProvider,
              downloadFileUseCaseProvider,
              permissionRequestUseCaseProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              (Provider) departmentRepositoryProvider,
              pageRequestNavigationEventUseCaseProvider);
      // Takes the bare notification factory rather than the memoized one, so it gets its own
      // notification coordinator.
      this.accountSettingsViewModelProvider =
          AccountSettingsViewModel_Factory.create(
              provideCoordinatorProvider,
              notificationCoordinatorProvider,
              DaggerAppComponent.this.provideAppPreferencesProvider,
              (Provider) DaggerAppComponent.this.authenticationStatusModelProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              signOutUseCaseProvider);
      // Help repository over the app-wide help service and configuration.
      this.helpRepositoryProvider =
          HelpRepository_Factory.create(
              DaggerAppComponent.this.provideHelpServiceProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Help sections view model over the coordinator and a new help repository.
      this.helpSectionsViewModelProvider =
          HelpSectionsViewModel_Factory.create(provideCoordinatorProvider, (Provider) helpRepositoryProvider);
      this.helpQuestionsViewModelProvider =
          HelpQuestionsViewModel_Factory.create(
              provideCoordinatorProvider, (Provider) helpRepositoryProvider, DaggerAppComponent.this.provideTrackerProvider);
      // Eight inputs, the same web-related set the saved-for-later view model uses.
      this.helpWebViewModelProvider =
          HelpWebViewModel_Factory.create(
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              downloadFileUseCaseProvider,
              permissionRequestUseCaseProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              (Provider) departmentRepositoryProvider,
              pageRequestNavigationEventUseCaseProvider);
      this.helpAnswerViewModelProvider =
          HelpAnswerViewModel_Factory.create(
              provideCoordinatorProvider,
              (Provider) helpRepositoryProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Generic web view model. It takes no page-request use case, unlike the other web view
      // models.
      this.webViewModelProvider =
          WebViewModel_Factory.create(
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              downloadFileUseCaseProvider,
              permissionRequestUseCaseProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              (Provider) departmentRepositoryProvider);
      // Only the coordinator.
      this.updatesViewModelProvider = UpdatesViewModel_Factory.create(provideCoordinatorProvider);
      // Takes the airship SDK provider directly, cast raw.
      this.onBoardingViewModelProvider =
          OnBoardingViewModel_Factory.create(
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
              (Provider) onBoardingRepositoryProvider,
              (Provider) DaggerAppComponent.this.airshipSDKProvider,
              DaggerAppComponent.this.provideTrackerProvider);
      // Same inputs as the help web view model apart from session.
      this.sFLWebViewModelProvider =
          SFLWebViewModel_Factory.create(
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              downloadFileUseCaseProvider,
              permissionRequestUseCaseProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              (Provider) departmentRepositoryProvider,
              pageRequestNavigationEventUseCaseProvider);
      // Ten inputs, as in the checkout subcomponent but with this activity's memoized
      // coordinators.
      this.basketViewModelProvider =
          BasketViewModel_Factory.create(
              provideCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              basketCountUseCaseProvider,
              DaggerAppComponent.this.provideExperimentationModelProvider,
              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
              downloadFileUseCaseProvider,
              permissionRequestUseCaseProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              (Provider) departmentRepositoryProvider,
              pageRequestNavigationEventUseCaseProvider);
    }

    /**
     * Twenty-eight entries, matching the size of 28: ErrorFragment from the root plus 27 builders
     * owned by this subcomponent.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(28).put(ErrorFragment.class, (Provider) errorFragmentSubcomponentBuilderProvider).put(ErrorPromptFragment.class, (Provider) errorPromptFragmentSubcomponentBuilderProvider).put(DeviceInfoPopupSheet.class, (Provider) deviceInfoPopupSheetSubcomponentBuilderProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(HomeTestFragment.class, (Provider) homeTestFragmentSubcomponentBuilderProvider).put(HomeScreenFragment.class, (Provider) homeScreenFragmentSubcomponentBuilderProvider).put(DepartmentsFragment.class, (Provider) departmentsFragmentSubcomponentBuilderProvider).put(SubDepartmentsFragment.class, (Provider) subDepartmentsFragmentSubcomponentBuilderProvider).put(SearchSuggestionsFragment.class, (Provider) searchSuggestionsFragmentSubcomponentBuilderProvider).put(RecentlyViewedFragment.class, (Provider) recentlyViewedFragmentSubcomponentBuilderProvider).put(PromoFragment.class, (Provider) promoFragmentSubcomponentBuilderProvider).put(PromoPromptFragment.class, (Provider) promoPromptFragmentSubcomponentBuilderProvider).put(PromptMessageFragment.class, (Provider) promptMessageFragmentSubcomponentBuilderProvider).put(ProductFragment.class, (Provider) productFragmentSubcomponentBuilderProvider).put(AddedToBasketSheet.class, (Provider) addedToBasketSheetSubcomponentBuilderProvider).put(MyAccountFragment.class, (Provider) myAccountFragmentSubcomponentBuilderProvider).put(AccountSettingsFragment.class, (Provider) accountSettingsFragmentSubcomponentBuilderProvider).put(HelpWebViewFragment.class, (Provider) helpWebViewFragmentSubcomponentBuilderProvider).put(HelpSectionsFragment.class, (Provider) helpSectionsFragmentSubcomponentBuilderProvider).put(HelpQuestionsFragment.class, (Provider) helpQuestionsFragmentSubcomponentBuilderProvider).put(HelpAnswerFragment.class, (Provider) helpAnswerFragmentSubcomponentBuilderProvider).put(GenericWebViewFragment.class, (Provider) genericWebViewFragmentSubcomponentBuilderProvider).put(UpdateFragment.class, (Provider) updateFragmentSubcomponentBuilderProvider).put(OnBoardingFragment.class, (Provider) onBoardingFragmentSubcomponentBuilderProvider).put(FingerprintAuthenticationDialog.class, (Provider) fingerprintAuthenticationDialogSubcomponentBuilderProvider).put(SFLWebViewFragment.class, (Provider) sFLWebViewFragmentSubcomponentBuilderProvider).put(BasketFragment.class, (Provider) basketFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new dispatching injector per call over the 28-entry map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Twenty-five view models, matching the size of 25. A fragment asking for a class outside this
     * map cannot be served by this factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(25).put(NavigationViewModel.class, (Provider) navigationViewModelProvider).put(DrawerNavigationViewModel.class, (Provider) drawerNavigationViewModelProvider).put(ErrorPromptViewModel.class, (Provider) errorPromptViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(HomeScreenViewModel.class, (Provider) homeScreenViewModelProvider).put(DepartmentsViewModel.class, (Provider) departmentsViewModelProvider).put(SubDepartmentsViewModel.class, (Provider) subDepartmentsViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(RecentlyViewedViewModel.class, (Provider) recentlyViewedViewModelProvider).put(PromoViewModel.class, (Provider) promoViewModelProvider).put(PromoPromptViewModel.class, (Provider) promoPromptViewModelProvider).put(PromptMessageViewModel.class, (Provider) promptMessageViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(AddedToBasketViewModel.class, (Provider) addedToBasketViewModelProvider).put(MyAccountViewModel.class, (Provider) myAccountViewModelProvider).put(AccountSettingsViewModel.class, (Provider) accountSettingsViewModelProvider).put(HelpSectionsViewModel.class, (Provider) helpSectionsViewModelProvider).put(HelpQuestionsViewModel.class, (Provider) helpQuestionsViewModelProvider).put(HelpWebViewModel.class, (Provider) helpWebViewModelProvider).put(HelpAnswerViewModel.class, (Provider) helpAnswerViewModelProvider).put(WebViewModel.class, (Provider) webViewModelProvider).put(UpdatesViewModel.class, (Provider) updatesViewModelProvider).put(OnBoardingViewModel.class, (Provider) onBoardingViewModelProvider).put(SFLWebViewModel.class, (Provider) sFLWebViewModelProvider).put(BasketViewModel.class, (Provider) basketViewModelProvider).build();
    }

    /**
     * A new factory per call over a new 25-entry map. Each fragment injection calls it.
     */
    private ViewModelProvider.Factory getFactory() {
      return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * A new notification coordinator per call. Only the device info sheet calls this.
     */
    private NotificationCoordinator getNotificationCoordinator() {
      return new NotificationCoordinator(seedInstance);
    }

    /**
     * A new use case per call around the app-wide engine and this activity. The web fragments each
     * get one.
     */
    private PageRequestNavigationEventUseCase getPageRequestNavigationEventUseCase() {
      return new PageRequestNavigationEventUseCase((IEventSender) provideEventsEngineProvider.get(), seedInstance);
    }

        /**
         * Delegates to the member injection below.
         */
        @Override
        public void inject(NavigationActivity instance) {
            injectNavigationActivity(instance);
        }

        /**
         * Fills nine members. The coordinator and notification come from memoized per-activity
         * providers, so they are the same instances the view models receive.
         */
        private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
            // The same coordinator instance every view model, the splash fragment and the
            // fingerprint dialog receive.
            NavigationActivity_MembersInjector.injectCoordinator(
                    instance, provideCoordinatorProvider.get());
            NavigationActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            NavigationActivity_MembersInjector.injectViewModelFactory(
                    instance, getFactory());
            NavigationActivity_MembersInjector.injectEventSender(
                    instance, DaggerAppComponent.this.provideEventsEngineProvider.get());
            NavigationActivity_MembersInjector.injectTrackingController(
                    instance, DaggerAppComponent.this.provideTrackerProvider.get());
            NavigationActivity_MembersInjector.injectExperimentationModel(
                    instance, DaggerAppComponent.this.provideExperimentationModelProvider.get());
            NavigationActivity_MembersInjector.injectAssetLoader(
                    instance, DaggerAppComponent.this.provideAssetLoaderProvider.get());
            // The app-wide error-state coordinator, also shared with several view models.
            NavigationActivity_MembersInjector.injectErrorReporter(
                    instance, DaggerAppComponent.this.errorStateCoordinatorProvider.get());
            // The memoized notification coordinator, shared with most view models here.
            NavigationActivity_MembersInjector.injectNotification(
                    instance, provideNotificationCoordinatorProvider.get());
            return instance;
        }

        /**
         * Collects a BasketFragment under the navigation activity. build rejects a missing seed.
         */
        private final class BasketFragmentSubcomponentBuilder
                extends BasketModule_Bind.BasketFragmentSubcomponent.Builder {
            private BasketFragment seedInstance;

            @Override
            public BasketModule_Bind.BasketFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            BasketFragment.class.getCanonicalName() + " must be set");
                }
                return new BasketFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BasketFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless. It reads root providers and this activity's helpers.
         */
        private final class BasketFragmentSubcomponentImpl
                implements BasketModule_Bind.BasketFragmentSubcomponent {
            private BasketFragmentSubcomponentImpl(BasketFragmentSubcomponentBuilder builder) {}

            /**
             * A new JS interface per injection. The basket repository inside is app-wide.
             */
            private WebViewJSInterface getWebViewJSInterface() {
                return new WebViewJSInterface(
                        DaggerAppComponent.this.provideEventsEngineProvider.get(),
                        DaggerAppComponent.this.provideTrackerProvider.get(),
                        DaggerAppComponent.this.basketRepositoryProvider.get(),
                        DaggerAppComponent.this.provideJsonParserProvider.get());
            }

            @Override
            public void inject(BasketFragment instance) {
                injectBasketFragment(instance);
            }

            /**
             * Six web-fragment members. The view-model factory and page-request use case come from
             * the navigation subcomponent.
             */
            private BasketFragment injectBasketFragment(BasketFragment instance) {
                WebViewFragment_MembersInjector.injectTrackingController(
                        instance, DaggerAppComponent.this.provideTrackerProvider.get());
                WebViewFragment_MembersInjector.injectEventSender(
                        instance, DaggerAppComponent.this.provideEventsEngineProvider.get());
                WebViewFragment_MembersInjector.injectViewModelFactory(
                        instance, NavigationActivitySubcomponentImpl.this.getFactory());
                WebViewFragment_MembersInjector.injectJsonParser(
                        instance, DaggerAppComponent.this.provideJsonParserProvider.get());
                WebViewFragment_MembersInjector.injectJsInterface(
                        instance, getWebViewJSInterface());
                WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
                        instance, NavigationActivitySubcomponentImpl.this.getPageRequestNavigationEventUseCase());
                return instance;
            }
        }

        /**
         * Collects a HelpAnswerFragment. build rejects a missing seed.
         */
        private final class HelpAnswerFragmentSubcomponentBuilder
                extends HelpModule_BindHelpAnswerFragment.HelpAnswerFragmentSubcomponent.Builder {
            private HelpAnswerFragment seedInstance;

            @Override
            public HelpModule_BindHelpAnswerFragment.HelpAnswerFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            HelpAnswerFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpAnswerFragmentSubcomponentImpl(this);
            }

      @Override
      public void seedInstance(HelpAnswerFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
        }

        /**
         * Stateless generic web fragment subcomponent.
         */
        private final class GenericWebViewFragmentSubcomponentImpl
                implements WebModule_Bind.GenericWebViewFragmentSubcomponent {
            private GenericWebViewFragmentSubcomponentImpl(
                    GenericWebViewFragmentSubcomponentBuilder builder) {}

            /**
             * A new JS interface per injection over app-wide providers.
             */
            private WebViewJSInterface getWebViewJSInterface() {
                return new WebViewJSInterface(
                        DaggerAppComponent.this.provideEventsEngineProvider.get(),
                        DaggerAppComponent.this.provideTrackerProvider.get(),
                        DaggerAppComponent.this.basketRepositoryProvider.get(),
                        DaggerAppComponent.this.provideJsonParserProvider.get());
            }

            @Override
            public void inject(GenericWebViewFragment instance) {
                injectGenericWebViewFragment(instance);
            }

            /**
             * Same six members and order as the other web fragments.
             */
            private GenericWebViewFragment injectGenericWebViewFragment(
                    GenericWebViewFragment instance) {
                WebViewFragment_MembersInjector.injectTrackingController(
                        instance, DaggerAppComponent.this.provideTrackerProvider.get());
                WebViewFragment_MembersInjector.injectEventSender(
                        instance, DaggerAppComponent.this.provideEventsEngineProvider.get());
                WebViewFragment_MembersInjector.injectViewModelFactory(
                        instance, NavigationActivitySubcomponentImpl.this.getFactory());
                WebViewFragment_MembersInjector.injectJsonParser(
                        instance, DaggerAppComponent.this.provideJsonParserProvider.get());
                WebViewFragment_MembersInjector.injectJsInterface(
                        instance, getWebViewJSInterface());
                WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
                        instance, NavigationActivitySubcomponentImpl.this.getPageRequestNavigationEventUseCase());
                return instance;
            }
        }

        /**
         * Collects the fingerprint dialog under the navigation activity, with the same seed check.
         */
        private final class FingerprintAuthenticationDialogSubcomponentBuilder
                extends BiometricsModule_BindFingerprintAuthenticationDialog
                .FingerprintAuthenticationDialogSubcomponent.Builder {
            private FingerprintAuthenticationDialog seedInstance;

            @Override
            public BiometricsModule_BindFingerprintAuthenticationDialog
            .FingerprintAuthenticationDialogSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            FingerprintAuthenticationDialog.class.getCanonicalName() + " must be set");
                }
                return new FingerprintAuthenticationDialogSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FingerprintAuthenticationDialog instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Collects an OnBoardingFragment. build rejects a missing seed.
         */
        private final class OnBoardingFragmentSubcomponentBuilder
                extends OnBoardingModule_Bind.OnBoardingFragmentSubcomponent.Builder {
            private OnBoardingFragment seedInstance;

            @Override
            public OnBoardingModule_Bind.OnBoardingFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            OnBoardingFragment.class.getCanonicalName() + " must be set");
                }
                return new OnBoardingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(OnBoardingFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Collects an UpdateFragment. build rejects a missing seed.
         */
        private final class UpdateFragmentSubcomponentBuilder
                extends UpdatesModule_Bind.UpdateFragmentSubcomponent.Builder {
            private UpdateFragment seedInstance;

            @Override
            public UpdatesModule_Bind.UpdateFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            UpdateFragment.class.getCanonicalName() + " must be set");
                }
                return new UpdateFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(UpdateFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Collects an SFLWebViewFragment. build rejects a missing seed.
         */
        private final class SFLWebViewFragmentSubcomponentBuilder
                extends SavedModule_Bind.SFLWebViewFragmentSubcomponent.Builder {
            private SFLWebViewFragment seedInstance;

            @Override
            public SavedModule_Bind.SFLWebViewFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            SFLWebViewFragment.class.getCanonicalName() + " must be set");
                }
                return new SFLWebViewFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SFLWebViewFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Collects a GenericWebViewFragment. build rejects a missing seed.
         */
        private final class GenericWebViewFragmentSubcomponentBuilder
                extends WebModule_Bind.GenericWebViewFragmentSubcomponent.Builder {
            private GenericWebViewFragment seedInstance;

            @Override
            public WebModule_Bind.GenericWebViewFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            GenericWebViewFragment.class.getCanonicalName() + " must be set");
                }
                return new GenericWebViewFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(GenericWebViewFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless saved-for-later web fragment subcomponent.
         */
        private final class SFLWebViewFragmentSubcomponentImpl
                implements SavedModule_Bind.SFLWebViewFragmentSubcomponent {
            private SFLWebViewFragmentSubcomponentImpl(
                    SFLWebViewFragmentSubcomponentBuilder builder) {}

            /**
             * A new JS interface per injection over app-wide providers.
             */
            private WebViewJSInterface getWebViewJSInterface() {
                return new WebViewJSInterface(
                        DaggerAppComponent.this.provideEventsEngineProvider.get(),
                        DaggerAppComponent.this.provideTrackerProvider.get(),
                        DaggerAppComponent.this.basketRepositoryProvider.get(),
                        DaggerAppComponent.this.provideJsonParserProvider.get());
            }

            @Override
            public void inject(SFLWebViewFragment instance) {
                injectSFLWebViewFragment(instance);
            }

            /**
             * Same six members as the other web fragments.
             */
            private SFLWebViewFragment injectSFLWebViewFragment(SFLWebViewFragment instance) {
                WebViewFragment_MembersInjector.injectTrackingController(
                        instance, DaggerAppComponent.this.provideTrackerProvider.get());
                WebViewFragment_MembersInjector.injectEventSender(
                        instance, DaggerAppComponent.this.provideEventsEngineProvider.get());
                WebViewFragment_MembersInjector.injectViewModelFactory(
                        instance, NavigationActivitySubcomponentImpl.this.getFactory());
                WebViewFragment_MembersInjector.injectJsonParser(
                        instance, DaggerAppComponent.this.provideJsonParserProvider.get());
                WebViewFragment_MembersInjector.injectJsInterface(
                        instance, getWebViewJSInterface());
                WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
                        instance, NavigationActivitySubcomponentImpl.this.getPageRequestNavigationEventUseCase());
                return instance;
            }
        }

        /**
         * Stateless update fragment subcomponent.
         */
        private final class UpdateFragmentSubcomponentImpl
                implements UpdatesModule_Bind.UpdateFragmentSubcomponent {
            private UpdateFragmentSubcomponentImpl(UpdateFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(UpdateFragment instance) {
                injectUpdateFragment(instance);
            }

            /**
             * View-model factory only, from the navigation subcomponent.
             */
            private UpdateFragment injectUpdateFragment(UpdateFragment instance) {
                UpdateFragment_MembersInjector.injectViewModelFactory(
                        instance, NavigationActivitySubcomponentImpl.this.getFactory());
                return instance;
            }
        }

        /**
         * Stateless. Unlike the checkout version, it hands the dialog this activity's memoized
         * coordinators.
         */
        private final class FingerprintAuthenticationDialogSubcomponentImpl
                implements BiometricsModule_BindFingerprintAuthenticationDialog
                .FingerprintAuthenticationDialogSubcomponent {

            private FingerprintAuthenticationDialogSubcomponentImpl(
                    FingerprintAuthenticationDialogSubcomponentBuilder builder) {
            }

            /**
             * A new FingerprintUtils per call on the shared context.
             */
            private FingerprintUtils getFingerprintUtils() {
                return new FingerprintUtils(DaggerAppComponent.this.provideContextProvider.get());
            }

            /**
             * A new token sign-in use case per call over the shared session.
             */
            private SignInWithTokenUseCase getSignInWithTokenUseCase() {
                return new SignInWithTokenUseCase(
                        DaggerAppComponent.this.provideSessionRepositoryProvider.get()
                );
            }

            @Override
            public void inject(FingerprintAuthenticationDialog instance) {
                injectFingerprintAuthenticationDialog(instance);
            }

            /**
             * Nine members, in the same order as the checkout version.
             */
            private FingerprintAuthenticationDialog injectFingerprintAuthenticationDialog(
                    FingerprintAuthenticationDialog instance) {
                FingerprintAuthenticationDialog_MembersInjector.injectConfigurationRepository(
                        instance, DaggerAppComponent.this.provideConfigRepositoryProvider.get());

                FingerprintAuthenticationDialog_MembersInjector.injectSessionRepository(
                        instance, DaggerAppComponent.this.provideSessionRepositoryProvider.get());

                FingerprintAuthenticationDialog_MembersInjector.injectTrackingController(
                        instance, DaggerAppComponent.this.provideTrackerProvider.get());

                FingerprintAuthenticationDialog_MembersInjector.injectCryptoUtils(
                        instance, DaggerAppComponent.this.provideCryptoUtilsProvider.get());

                FingerprintAuthenticationDialog_MembersInjector.injectFingerprintUtils(
                        instance, getFingerprintUtils());

                FingerprintAuthenticationDialog_MembersInjector.injectEventSender(
                        instance, DaggerAppComponent.this.provideEventsEngineProvider.get());

                // The memoized notification coordinator, shared with the activity and most view
                // models.
                FingerprintAuthenticationDialog_MembersInjector.injectNotification(
                        instance, provideNotificationCoordinatorProvider.get());

                FingerprintAuthenticationDialog_MembersInjector.injectSignInWithTokenUseCase(
                        instance, getSignInWithTokenUseCase());

                // The memoized main coordinator, the same one the activity holds.
                FingerprintAuthenticationDialog_MembersInjector.injectCoordinator(
                        instance, provideCoordinatorProvider.get());

                return instance;
            }
        }

        /**
         * Stateless onboarding fragment subcomponent.
         */
        private final class OnBoardingFragmentSubcomponentImpl
                implements OnBoardingModule_Bind.OnBoardingFragmentSubcomponent {
            private OnBoardingFragmentSubcomponentImpl(
                    OnBoardingFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(OnBoardingFragment instance) {
                injectOnBoardingFragment(instance);
            }

            /**
             * Asset loader, event sender and view-model factory.
             */
            private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
                OnBoardingFragment_MembersInjector.injectAssetLoader(
                        instance, DaggerAppComponent.this.provideAssetLoaderProvider.get());
                OnBoardingFragment_MembersInjector.injectEventSender(
                        instance, DaggerAppComponent.this.provideEventsEngineProvider.get());
                OnBoardingFragment_MembersInjector.injectViewModelFactory(
                        instance, NavigationActivitySubcomponentImpl.this.getFactory());
                return instance;
            }
        }

        /**
         * Stateless help answer fragment subcomponent.
         */
        private final class HelpAnswerFragmentSubcomponentImpl
                implements HelpModule_BindHelpAnswerFragment.HelpAnswerFragmentSubcomponent {
            private HelpAnswerFragmentSubcomponentImpl(
                    HelpAnswerFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(HelpAnswerFragment instance) {
                injectHelpAnswerFragment(instance);
            }

            /**
             * Four members. Three are app-wide and the factory is per activity.
             */
            private HelpAnswerFragment injectHelpAnswerFragment(HelpAnswerFragment instance) {
                HelpAnswerFragment_MembersInjector.injectTrackingController(
                        instance, DaggerAppComponent.this.provideTrackerProvider.get());
                HelpAnswerFragment_MembersInjector.injectEventSender(
                        instance, DaggerAppComponent.this.provideEventsEngineProvider.get());
                HelpAnswerFragment_MembersInjector.injectAssetLoader(
                        instance, DaggerAppComponent.this.provideAssetLoaderProvider.get());
                HelpAnswerFragment_MembersInjector.injectViewModelFactory(
                        instance, NavigationActivitySubcomponentImpl.this.getFactory());
                return instance;
            }
        }

    /**
     * Stateless help questions fragment subcomponent.
     */
    private final class HelpQuestionsFragmentSubcomponentImpl
        implements HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent {
      private HelpQuestionsFragmentSubcomponentImpl(HelpQuestionsFragmentSubcomponentBuilder builder) {
      }

      /**
       * The event sender, tracker and view-model factory. The factory comes from the enclosing
       * navigation subcomponent.
       */
      private HelpQuestionsFragment injectHelpQuestionsFragment(HelpQuestionsFragment instance) {
        HelpQuestionsFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        HelpQuestionsFragment_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
        HelpQuestionsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        return instance;
      }

      @Override
      public void inject(HelpQuestionsFragment fragment) {
        injectHelpQuestionsFragment(fragment);
      }
    }

    /**
     * Collects a HelpQuestionsFragment. build rejects a missing seed.
     */
    private final class HelpQuestionsFragmentSubcomponentBuilder
        extends HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent.Builder {
      private HelpQuestionsFragment seedInstance;

      @Override
      public void seedInstance(HelpQuestionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpQuestionsFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpQuestionsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless help sections fragment subcomponent.
     */
    private final class HelpSectionsFragmentSubcomponentImpl
        implements HelpModule_BindHelpSectionsFragment.HelpSectionsFragmentSubcomponent {
      private HelpSectionsFragmentSubcomponentImpl(HelpSectionsFragmentSubcomponentBuilder builder) {
      }

      /**
       * Four members. The asset loader and tracker are memoized at the root.
       */
      private HelpSectionsFragment injectHelpSectionsFragment(HelpSectionsFragment instance) {
        HelpSectionsFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        HelpSectionsFragment_MembersInjector.injectAssetLoader(instance, DaggerAppComponent.this.provideAssetLoaderProvider.get());
        HelpSectionsFragment_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
        HelpSectionsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        return instance;
      }

      @Override
      public void inject(HelpSectionsFragment fragment) {
        injectHelpSectionsFragment(fragment);
      }
    }

    /**
     * Collects a HelpSectionsFragment. build rejects a missing seed.
     */
    private final class HelpSectionsFragmentSubcomponentBuilder
        extends HelpModule_BindHelpSectionsFragment.HelpSectionsFragmentSubcomponent.Builder {
      private HelpSectionsFragment seedInstance;

      @Override
      public void seedInstance(HelpSectionsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public HelpModule_BindHelpSectionsFragment.HelpSectionsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpSectionsFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpSectionsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless help web fragment subcomponent.
     */
    private final class HelpWebViewFragmentSubcomponentImpl
        implements HelpModule_BindHelpWebViewFragment.HelpWebViewFragmentSubcomponent {
      private HelpWebViewFragmentSubcomponentImpl(HelpWebViewFragmentSubcomponentBuilder builder) {
      }

      /**
       * Same six web-fragment members and order.
       */
      private HelpWebViewFragment injectHelpWebViewFragment(HelpWebViewFragment instance) {
        WebViewFragment_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
        WebViewFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        WebViewFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        WebViewFragment_MembersInjector.injectJsonParser(instance, DaggerAppComponent.this.provideJsonParserProvider.get());
        WebViewFragment_MembersInjector.injectJsInterface(instance, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance, getPageRequestNavigationEventUseCase());
        return instance;
      }

      /**
       * A new JS interface per injection over app-wide providers.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface((IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), DaggerAppComponent.this.provideTrackerProvider.get(), (IBasketRepository) DaggerAppComponent.this.basketRepositoryProvider.get(), DaggerAppComponent.this.provideJsonParserProvider.get());
      }

      @Override
      public void inject(HelpWebViewFragment fragment) {
        injectHelpWebViewFragment(fragment);
      }
    }

    /**
     * Collects a HelpWebViewFragment. build rejects a missing seed.
     */
    private final class HelpWebViewFragmentSubcomponentBuilder
        extends HelpModule_BindHelpWebViewFragment.HelpWebViewFragmentSubcomponent.Builder {
      private HelpWebViewFragment seedInstance;

      @Override
      public void seedInstance(HelpWebViewFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public HelpModule_BindHelpWebViewFragment.HelpWebViewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HelpWebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpWebViewFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless account settings fragment subcomponent.
     */
    private final class AccountSettingsFragmentSubcomponentImpl
        implements MyAccountModule_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent {
      private AccountSettingsFragmentSubcomponentImpl(AccountSettingsFragmentSubcomponentBuilder builder) {
      }

      /**
       * View-model factory only.
       */
      private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
        AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        return instance;
      }

      @Override
      public void inject(AccountSettingsFragment fragment) {
        injectAccountSettingsFragment(fragment);
      }
    }

    /**
     * Collects an AccountSettingsFragment. build rejects a missing seed.
     */
    private final class AccountSettingsFragmentSubcomponentBuilder
        extends MyAccountModule_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent.Builder {
      private AccountSettingsFragment seedInstance;

      @Override
      public void seedInstance(AccountSettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MyAccountModule_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AccountSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new AccountSettingsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless my-account fragment subcomponent.
     */
    private final class MyAccountFragmentSubcomponentImpl
        implements MyAccountModule_Bind.MyAccountFragmentSubcomponent {
      private MyAccountFragmentSubcomponentImpl(MyAccountFragmentSubcomponentBuilder builder) {
      }

      /**
       * The six web-fragment members plus a recording controller specific to this fragment.
       */
      private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
        WebViewFragment_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
        WebViewFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        WebViewFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        WebViewFragment_MembersInjector.injectJsonParser(instance, DaggerAppComponent.this.provideJsonParserProvider.get());
        WebViewFragment_MembersInjector.injectJsInterface(instance, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance, getPageRequestNavigationEventUseCase());
        // Calls the intercept module method directly each injection, so every MyAccountFragment
        // gets whatever that method returns on that call.
        MyAccountFragment_MembersInjector.injectInterceptSystemRecordingController(instance, UserInterceptModule_ProvideInterceptSystemRecordingControllerFactory.proxyProvideInterceptSystemRecordingController(DaggerAppComponent.this.userInterceptModule));
        return instance;
      }

      /**
       * A new JS interface per injection over app-wide providers.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface((IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), DaggerAppComponent.this.provideTrackerProvider.get(), (IBasketRepository) DaggerAppComponent.this.basketRepositoryProvider.get(), DaggerAppComponent.this.provideJsonParserProvider.get());
      }

      @Override
      public void inject(MyAccountFragment fragment) {
        injectMyAccountFragment(fragment);
      }
    }

    /**
     * Collects a MyAccountFragment. build rejects a missing seed.
     */
    private final class MyAccountFragmentSubcomponentBuilder
        extends MyAccountModule_Bind.MyAccountFragmentSubcomponent.Builder {
      private MyAccountFragment seedInstance;

      @Override
      public void seedInstance(MyAccountFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MyAccountModule_Bind.MyAccountFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MyAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new MyAccountFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless added-to-basket sheet subcomponent.
     */
    private final class AddedToBasketSheetSubcomponentImpl
        implements ProductsModule_BindAddedToBasketSheet.AddedToBasketSheetSubcomponent {
      private AddedToBasketSheetSubcomponentImpl(AddedToBasketSheetSubcomponentBuilder builder) {
      }

      /**
       * Event sender, asset loader and view-model factory.
       */
      private AddedToBasketSheet injectAddedToBasketSheet(AddedToBasketSheet instance) {
        AddedToBasketSheet_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        AddedToBasketSheet_MembersInjector.injectAssetLoader(instance, DaggerAppComponent.this.provideAssetLoaderProvider.get());
        AddedToBasketSheet_MembersInjector.injectViewModelFactory(instance, getFactory());
        return instance;
      }

      @Override
      public void inject(AddedToBasketSheet sheet) {
        injectAddedToBasketSheet(sheet);
      }
    }

    /**
     * Collects an AddedToBasketSheet. build rejects a missing seed.
     */
    private final class AddedToBasketSheetSubcomponentBuilder
        extends ProductsModule_BindAddedToBasketSheet.AddedToBasketSheetSubcomponent.Builder {
      private AddedToBasketSheet seedInstance;

      @Override
      public void seedInstance(AddedToBasketSheet instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public ProductsModule_BindAddedToBasketSheet.AddedToBasketSheetSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddedToBasketSheet.class.getCanonicalName() + " must be set");
        }
        return new AddedToBasketSheetSubcomponentImpl(this);
      }
    }

    /**
     * Stateless product fragment subcomponent.
     */
    private final class ProductFragmentSubcomponentImpl
        implements ProductsModule_BindProductFragment.ProductFragmentSubcomponent {
      private ProductFragmentSubcomponentImpl(ProductFragmentSubcomponentBuilder builder) {
      }

      /**
       * Same six web-fragment members and order.
       */
      private ProductFragment injectProductFragment(ProductFragment instance) {
        WebViewFragment_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
        WebViewFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        WebViewFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        WebViewFragment_MembersInjector.injectJsonParser(instance, DaggerAppComponent.this.provideJsonParserProvider.get());
        WebViewFragment_MembersInjector.injectJsInterface(instance, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance, getPageRequestNavigationEventUseCase());
        return instance;
      }

      /**
       * A new JS interface per injection over app-wide providers.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface((IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), DaggerAppComponent.this.provideTrackerProvider.get(), (IBasketRepository) DaggerAppComponent.this.basketRepositoryProvider.get(), DaggerAppComponent.this.provideJsonParserProvider.get());
      }

      @Override
      public void inject(ProductFragment fragment) {
        injectProductFragment(fragment);
      }
    }

    /**
     * Collects a ProductFragment. build rejects a missing seed.
     */
    private final class ProductFragmentSubcomponentBuilder
        extends ProductsModule_BindProductFragment.ProductFragmentSubcomponent.Builder {
      private ProductFragment seedInstance;

      @Override
      public void seedInstance(ProductFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public ProductsModule_BindProductFragment.ProductFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ProductFragment.class.getCanonicalName() + " must be set");
        }
        return new ProductFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless prompt message fragment subcomponent.
     */
    private final class PromptMessageFragmentSubcomponentImpl
        implements PromptMessageModule_BindPromptMessageFragment.PromptMessageFragmentSubcomponent {
      private PromptMessageFragmentSubcomponentImpl(PromptMessageFragmentSubcomponentBuilder builder) {
      }

      /**
       * The view-model factory comes first here, then the asset loader and event sender.
       */
      private PromptMessageFragment injectPromptMessageFragment(PromptMessageFragment instance) {
        PromptMessageFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        PromptMessageFragment_MembersInjector.injectAssetLoader(instance, DaggerAppComponent.this.provideAssetLoaderProvider.get());
        PromptMessageFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        return instance;
      }

      @Override
      public void inject(PromptMessageFragment fragment) {
        injectPromptMessageFragment(fragment);
      }
    }

    /**
     * Collects a PromptMessageFragment. build rejects a missing seed.
     */
    private final class PromptMessageFragmentSubcomponentBuilder
        extends PromptMessageModule_BindPromptMessageFragment.PromptMessageFragmentSubcomponent.Builder {
      private PromptMessageFragment seedInstance;

      @Override
      public void seedInstance(PromptMessageFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public PromptMessageModule_BindPromptMessageFragment.PromptMessageFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PromptMessageFragment.class.getCanonicalName() + " must be set");
        }
        return new PromptMessageFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Stateless promo prompt fragment subcomponent.
     */
    private final class PromoPromptFragmentSubcomponentImpl
        implements PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent {
            private PromoPromptFragmentSubcomponentImpl(PromoPromptFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PromoPromptFragment fragment) {
                injectPromoPromptFragment(fragment);
            }

            /**
             * The view-model factory and event sender. The date-time object reaches the view model
             * through its own factory.
             */
            private PromoPromptFragment injectPromoPromptFragment(PromoPromptFragment instance) {
                PromoPromptFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                PromoPromptFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                return instance;
            }
    }

        /**
         * Collects a HomeTestFragment. build rejects a missing seed.
         */
        private final class HomeTestFragmentSubcomponentBuilder extends HomeModule_BindTestFragment.HomeTestFragmentSubcomponent.Builder {
            private HomeTestFragment seedInstance;

            @Override
            public void seedInstance(HomeTestFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }

            @Override
            public HomeModule_BindTestFragment.HomeTestFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.melrevia.hometest.view.HomeTestFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeTestFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Stateless home test fragment subcomponent.
         */
        private final class HomeTestFragmentSubcomponentImpl implements HomeModule_BindTestFragment.HomeTestFragmentSubcomponent {
            private HomeTestFragmentSubcomponentImpl(HomeTestFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeTestFragment fragment) {
                injectHomeTestFragment(fragment);
            }

            /**
             * Receives the engine, experimentation model and configuration repository directly,
             * with no view-model factory.
             */
            private HomeTestFragment injectHomeTestFragment(HomeTestFragment instance) {
                HomeTestFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                HomeTestFragment_MembersInjector.injectExperimentationModel(instance, provideExperimentationModelProvider.get());
                HomeTestFragment_MembersInjector.injectConfigRepo(instance, (IConfigurationRepository) provideConfigRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Collects a HomeFragment. build rejects a missing seed.
         */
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

        /**
         * Stateless home fragment subcomponent.
         */
        private final class HomeFragmentSubcomponentImpl implements HomeModule_Bind.HomeFragmentSubcomponent {
            private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeFragment fragment) {
                injectHomeFragment(fragment);
            }

            /**
             * Tracker, event sender, asset loader and view-model factory.
             */
            private HomeFragment injectHomeFragment(HomeFragment instance) {
                HomeFragment_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
                HomeFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                HomeFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                HomeFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        /**
         * Collects a HomeScreenFragment. build rejects a missing seed.
         */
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

        /**
         * Stateless home-screen fragment subcomponent.
         */
        private final class HomeScreenFragmentSubcomponentImpl implements HomeScreenModule_Bind.HomeScreenFragmentSubcomponent {
            private HomeScreenFragmentSubcomponentImpl(HomeScreenFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeScreenFragment fragment) {
                injectHomeScreenFragment(fragment);
            }

            /**
             * The same four members as the home fragment.
             */
            private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
                HomeScreenFragment_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
                HomeScreenFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                HomeScreenFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                HomeScreenFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        /**
         * Collects a DepartmentsFragment. build rejects a missing seed.
         */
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

        /**
         * Stateless departments fragment subcomponent.
         */
        private final class DepartmentsFragmentSubcomponentImpl implements DepartmentsModule_BindDepartmentsFragment.DepartmentsFragmentSubcomponent {
            private DepartmentsFragmentSubcomponentImpl(DepartmentsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DepartmentsFragment fragment) {
                injectDepartmentsFragment(fragment);
            }

            /**
             * Event sender, asset loader and view-model factory.
             */
            private DepartmentsFragment injectDepartmentsFragment(DepartmentsFragment instance) {
                DepartmentsFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                DepartmentsFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                DepartmentsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        /**
         * Collects a SubDepartmentsFragment. build rejects a missing seed.
         */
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

        /**
         * Stateless sub-departments fragment subcomponent.
         */
        private final class SubDepartmentsFragmentSubcomponentImpl implements DepartmentsModule_BindSubDepartmentsFragment.SubDepartmentsFragmentSubcomponent {
            private SubDepartmentsFragmentSubcomponentImpl(SubDepartmentsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SubDepartmentsFragment fragment) {
                injectSubDepartmentsFragment(fragment);
            }

            /**
             * The departments members plus the tracker, which is filled last.
             */
            private SubDepartmentsFragment injectSubDepartmentsFragment(SubDepartmentsFragment instance) {
                SubDepartmentsFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                SubDepartmentsFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                SubDepartmentsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                SubDepartmentsFragment_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
                return instance;
            }
        }

        /**
         * Collects a SearchSuggestionsFragment. build rejects a missing seed.
         */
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

        /**
         * Stateless search suggestions fragment subcomponent.
         */
        private final class SearchSuggestionsFragmentSubcomponentImpl implements SearchModule_Bind.SearchSuggestionsFragmentSubcomponent {
            private SearchSuggestionsFragmentSubcomponentImpl(SearchSuggestionsFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SearchSuggestionsFragment fragment) {
                injectSearchSuggestionsFragment(fragment);
            }

            /**
             * Event sender and view-model factory only.
             */
            private SearchSuggestionsFragment injectSearchSuggestionsFragment(SearchSuggestionsFragment instance) {
                SearchSuggestionsFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                SearchSuggestionsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        /**
         * Collects a RecentlyViewedFragment. build rejects a missing seed.
         */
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

        /**
         * Stateless recently viewed fragment subcomponent.
         */
        private final class RecentlyViewedFragmentSubcomponentImpl implements RecentlyViewedModule_BindRecentlyViewedFragment.RecentlyViewedFragmentSubcomponent {
            private RecentlyViewedFragmentSubcomponentImpl(RecentlyViewedFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(RecentlyViewedFragment fragment) {
                injectRecentlyViewedFragment(fragment);
            }

            /**
             * Event sender, asset loader and view-model factory.
             */
            private RecentlyViewedFragment injectRecentlyViewedFragment(RecentlyViewedFragment instance) {
                RecentlyViewedFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                RecentlyViewedFragment_MembersInjector.injectAssetLoader(instance, provideAssetLoaderProvider.get());
                RecentlyViewedFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        /**
         * Collects a PromoFragment. build rejects a missing seed.
         */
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

        /**
         * Stateless promo fragment subcomponent.
         */
        private final class PromoFragmentSubcomponentImpl implements PromoModule_BindPromoFragment.PromoFragmentSubcomponent {
            private PromoFragmentSubcomponentImpl(PromoFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PromoFragment fragment) {
                injectPromoFragment(fragment);
            }

            /**
             * Besides the factory and event sender, it builds two plain objects directly with no
             * provider.
             */
            private PromoFragment injectPromoFragment(PromoFragment instance) {
                PromoFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                // A new date-time object per injection, separate from the one the promo prompt
                // view model receives.
                PromoFragment_MembersInjector.injectSystemDateTime(instance, new SystemDateTime());
                PromoFragment_MembersInjector.injectEventSender(instance, (IEventSender) provideEventsEngineProvider.get());
                // A new scheduler per injection, so no two promo fragments share one.
                PromoFragment_MembersInjector.injectScheduler(instance, new TimerTaskScheduler());
                return instance;
            }
        }

        /**
         * Collects a PromoPromptFragment. build rejects a missing seed.
         */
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

        /**
         * Collects a SplashFragment. build rejects a missing seed.
         */
        private final class SplashFragmentSubcomponentBuilder extends NavigationModule_BindSplashFragment.SplashFragmentSubcomponent.Builder {
            private SplashFragment seedInstance;

            @Override
            public NavigationModule_BindSplashFragment.SplashFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SplashFragment fragment) {
                this.seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Stateless splash fragment subcomponent.
         */
        private final class SplashFragmentSubcomponentImpl implements NavigationModule_BindSplashFragment.SplashFragmentSubcomponent {
            private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SplashFragment fragment) {
                injectSplashFragment(fragment);
            }

            /**
             * Only the memoized main coordinator, the same instance the activity holds.
             */
            private SplashFragment injectSplashFragment(SplashFragment instance) {
                SplashFragment_MembersInjector.injectCoordinator(instance, provideCoordinatorProvider.get());
                return instance;
            }
        }

        /**
         * Stateless device info sheet subcomponent.
         */
        private final class DeviceInfoPopupSheetSubcomponentImpl implements NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent {
            private DeviceInfoPopupSheetSubcomponentImpl(DeviceInfoPopupSheetSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DeviceInfoPopupSheet sheet) {
                injectDeviceInfoPopupSheet(sheet);
            }

            /**
             * Gets a fresh notification coordinator from the helper, not the memoized one the
             * activity holds.
             */
            private DeviceInfoPopupSheet injectDeviceInfoPopupSheet(DeviceInfoPopupSheet instance) {
                DeviceInfoPopupSheet_MembersInjector.injectNotification(instance, getNotificationCoordinator());
                return instance;
            }
        }

    /**
     * Collects a DeviceInfoPopupSheet. build rejects a missing seed.
     */
    private final class DeviceInfoPopupSheetSubcomponentBuilder
            extends NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent.Builder {
      private DeviceInfoPopupSheet seedInstance;

      @Override
      public NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DeviceInfoPopupSheet.class.getCanonicalName() + " must be set");
        }
        return new DeviceInfoPopupSheetSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DeviceInfoPopupSheet sheet) {
        this.seedInstance = Preconditions.checkNotNull(sheet);
      }
    }

    /**
     * Stateless error prompt fragment subcomponent.
     */
    private final class ErrorPromptFragmentSubcomponentImpl
            implements NavigationModule_BindErrorFragment.ErrorPromptFragmentSubcomponent {
      private ErrorPromptFragmentSubcomponentImpl(ErrorPromptFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ErrorPromptFragment fragment) {
        injectErrorPromptFragment(fragment);
      }

      /**
       * View-model factory only. The error state reaches the fragment through
       * ErrorPromptViewModel.
       */
      private ErrorPromptFragment injectErrorPromptFragment(ErrorPromptFragment fragment) {
        ErrorPromptFragment_MembersInjector.injectViewModelFactory(
                fragment, NavigationActivitySubcomponentImpl.this.getFactory());
        return fragment;
      }
    }

    /**
     * Collects an ErrorPromptFragment. build rejects a missing seed.
     */
    private final class ErrorPromptFragmentSubcomponentBuilder
            extends NavigationModule_BindErrorFragment.ErrorPromptFragmentSubcomponent.Builder {
      private ErrorPromptFragment seedInstance;

      @Override
      public NavigationModule_BindErrorFragment.ErrorPromptFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ErrorPromptFragment.class.getCanonicalName() + " must be set");
        }
        return new ErrorPromptFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ErrorPromptFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

  }

  // Carries the seed and five modules. build creates any module left unset before checking the
  // seed.
  private final class NavigationActivitySubcomponentBuilder
          extends ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent.Builder {
    private ActivityModule activityModule;

    /**
     * NavigationModule.Provide, read by the connection-settings use case factory.
     */
    private NavigationModule.Provide provide;

    /**
     * HomeModule.Provide, read by the home service factory.
     */
    private HomeModule.Provide provide2;

    /**
     * HomeScreenModule.Provide, read by the home-screen service factory and the three DAO
     * factories.
     */
    private HomeScreenModule.Provide provide3;

    /**
     * ProductsModule.ProvideUseCase, read by the share-product use case factory.
     */
    private ProductsModule.ProvideUseCase provideUseCase;

    private NavigationActivity seedInstance;

    /**
     * Defaults all five modules first, so initialize can pass builder.provide, provide2, provide3
     * and provideUseCase without null checks.
     */
    @Override
    public ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent build() {
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (provide == null) {
        this.provide = new NavigationModule.Provide();
      }
      if (provide2 == null) {
        this.provide2 = new HomeModule.Provide();
      }
      if (provide3 == null) {
        this.provide3 = new HomeScreenModule.Provide();
      }
      if (provideUseCase == null) {
        this.provideUseCase = new ProductsModule.ProvideUseCase();
      }
      // Checked after the modules are defaulted. A missing seed still fails with
      // IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(NavigationActivity.class.getCanonicalName() + " must be set");
      }
      return new NavigationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NavigationActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Subcomponent for one ModalWebViewActivity. It wires a memoized modal coordinator and
  // notification coordinator, a single-entry view-model map and the modal web fragment builder.
  private final class ModalWebViewActivitySubcomponentImpl
          implements ActivityBindingModule_ModalWebViewActivity$app_veryRelease.ModalWebViewActivitySubcomponent {
    /**
     * Web-tab handler factory over this activity's context, read by the modal coordinator factory.
     */
    private CustomWebTabHandler_Factory customWebTabHandlerProvider;

    private DepartmentRepository_Factory departmentRepositoryProvider;

    private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

    /**
     * Assigned inside the memoizing expression in initialize. Only
     * provideNavigationCoordinatorProvider reads it.
     */
    private ModalWebFlowCoordinator_Factory modalWebFlowCoordinatorProvider;

    private Provider<ModalWebModule_Bind.ModalWebViewFragmentSubcomponent.Builder>
            modalWebViewFragmentSubcomponentBuilderProvider;

    private ModalWebViewModel_Factory modalWebViewModelProvider;

    private NotificationCoordinator_Factory notificationCoordinatorProvider;

    private PageRequestNavigationEventUseCase_Factory pageRequestNavigationEventUseCaseProvider;

    private PermissionRequestUseCase_Factory permissionRequestUseCaseProvider;

    /**
     * Memoized, so the activity and ModalWebViewModel share one coordinator.
     */
    private Provider<ICoordinator> provideNavigationCoordinatorProvider;

    /**
     * Memoized notification coordinator for the view model.
     */
    private Provider<INotificationCoordinator> provideNotificationCoordinatorProvider;

    /**
     * Assigned inside the web-tab handler expression in initialize.
     */
    private ActivityModule_ProvidesContextFactory providesContextProvider;

    /**
     * Read by getPageRequestNavigationEventUseCase. It is assigned last in initialize.
     */
    private ModalWebViewActivity seedInstance;

    private Provider<ModalWebViewActivity> seedInstanceProvider;

    /**
     * Runs initialize once with the builder's seed and module.
     */
    private ModalWebViewActivitySubcomponentImpl(ModalWebViewActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Two entries, ErrorFragment and the modal web fragment, matching the size of 2.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
              .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                      newMapBuilder(2)
              .put(
                      ErrorFragment.class,
                      (Provider) DaggerAppComponent.this.errorFragmentSubcomponentBuilderProvider)
              .put(
                      ModalWebViewFragment.class,
                      (Provider) modalWebViewFragmentSubcomponentBuilderProvider)
              .build();
    }

    /**
     * A new dispatching injector per call. The activity receives one during injection.
     */
    private DispatchingAndroidInjector<Fragment>
            getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance((Map)
              getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * ModalWebViewModel is the only view model this activity can serve.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ModalWebViewModel.class, (Provider) modalWebViewModelProvider);
    }

    /**
     * A new factory per call. The activity and its fragment each call it.
     */
    private ViewModelProvider.Factory getFactory() {
      return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
              DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * A new use case per call around the app-wide engine and this activity.
     */
    private PageRequestNavigationEventUseCase getPageRequestNavigationEventUseCase() {
      return new PageRequestNavigationEventUseCase(
              (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), seedInstance);
    }

    /**
     * The seed provider comes first. The context and web-tab handler are wired next because the
     * modal coordinator takes the handler.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ModalWebViewActivitySubcomponentBuilder builder) {
      // Wraps the seed for the factories below.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Assigns providesContextProvider inside the argument, so the context factory exists before
      // the handler that reads it.
      this.customWebTabHandlerProvider =
              CustomWebTabHandler_Factory.create(
                      providesContextProvider = ActivityModule_ProvidesContextFactory.create(
                              builder.activityModule, (Provider) seedInstanceProvider));
      // Coordinators are single instances for the lifetime of this activity subcomponent
      this.provideNavigationCoordinatorProvider =
              DoubleCheck.provider((Provider) (
                      modalWebFlowCoordinatorProvider = ModalWebFlowCoordinator_Factory.create(
                              (Provider) seedInstanceProvider,
                              DaggerAppComponent.this.provideSessionRepositoryProvider,
                              (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
                              (Provider) customWebTabHandlerProvider)));
      // Fragment builder provider with no inputs.
      this.modalWebViewFragmentSubcomponentBuilderProvider =
              new Provider<ModalWebModule_Bind.ModalWebViewFragmentSubcomponent.Builder>() {
                @Override
                public ModalWebModule_Bind.ModalWebViewFragmentSubcomponent.Builder get() {
                  return new ModalWebViewFragmentSubcomponentBuilder();
                }
              };
      // Memoizes the notification coordinator and assigns its bare factory in the same expression.
      this.provideNotificationCoordinatorProvider =
              DoubleCheck.provider((Provider) (
                      notificationCoordinatorProvider = NotificationCoordinator_Factory.create(
                              (Provider) seedInstanceProvider)));
      // Download and permission use cases wrap the seed.
      this.downloadFileUseCaseProvider =
              DownloadFileUseCase_Factory.create((Provider) seedInstanceProvider);
      this.permissionRequestUseCaseProvider =
              PermissionRequestUseCase_Factory.create((Provider) seedInstanceProvider);
      // Same department repository inputs as in the other activities.
      this.departmentRepositoryProvider =
              DepartmentRepository_Factory.create(
                      DaggerAppComponent.this.provideDepartmentsServiceProvider,
                      DaggerAppComponent.this.provideDepartmentsDaoProvider,
                      DaggerAppComponent.this.provideNetworkUtilsProvider);
      this.pageRequestNavigationEventUseCaseProvider =
              PageRequestNavigationEventUseCase_Factory.create(
                      (Provider) DaggerAppComponent.this.provideEventsEngineProvider,
                      (Provider) seedInstanceProvider);
      // Seven inputs, all wired above, including both memoized coordinators.
      this.modalWebViewModelProvider =
              ModalWebViewModel_Factory.create(
                      provideNavigationCoordinatorProvider,
                      provideNotificationCoordinatorProvider,
                      downloadFileUseCaseProvider,
                      permissionRequestUseCaseProvider,
                      (Provider) DaggerAppComponent.this.provideConfigRepositoryProvider,
                      (Provider) departmentRepositoryProvider,
                      pageRequestNavigationEventUseCaseProvider);
      // Assigned last. Nothing inside initialize reads the field.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ModalWebViewActivity activity) {
      injectModalWebViewActivity(activity);
    }

    /**
     * The coordinator is the memoized instance the view model also receives.
     */
    private ModalWebViewActivity injectModalWebViewActivity(ModalWebViewActivity activity) {
      // The activity and its view model hold the same coordinator.
      ModalWebViewActivity_MembersInjector.injectCoordinator(
              activity, provideNavigationCoordinatorProvider.get());
      ModalWebViewActivity_MembersInjector.injectDispatchingAndroidInjector(
              activity, getDispatchingAndroidInjectorOfFragment());
      ModalWebViewActivity_MembersInjector.injectViewModelFactory(activity, getFactory());
      return activity;
    }

    /**
     * Stateless modal web fragment subcomponent.
     */
    private final class ModalWebViewFragmentSubcomponentImpl
            implements ModalWebModule_Bind.ModalWebViewFragmentSubcomponent {
      private ModalWebViewFragmentSubcomponentImpl(ModalWebViewFragmentSubcomponentBuilder builder) {}

      /**
       * A new JS interface per injection over app-wide providers. The casts name the exact types
       * the constructor takes.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface(
                (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(),
                (ITrackingController) DaggerAppComponent.this.provideTrackerProvider.get(),
                (IBasketRepository) DaggerAppComponent.this.basketRepositoryProvider.get(),
                (Moshi) DaggerAppComponent.this.provideJsonParserProvider.get());
      }

      @Override
      public void inject(ModalWebViewFragment fragment) {
        injectModalWebViewFragment(fragment);
      }

      /**
       * Same six web-fragment members and order as elsewhere.
       */
      private ModalWebViewFragment injectModalWebViewFragment(ModalWebViewFragment fragment) {
        WebViewFragment_MembersInjector.injectTrackingController(
                fragment, (ITrackingController) DaggerAppComponent.this.provideTrackerProvider.get());
        WebViewFragment_MembersInjector.injectEventSender(
                fragment, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        WebViewFragment_MembersInjector.injectViewModelFactory(
                fragment, ModalWebViewActivitySubcomponentImpl.this.getFactory());
        WebViewFragment_MembersInjector.injectJsonParser(
                fragment, (Moshi) DaggerAppComponent.this.provideJsonParserProvider.get());
        WebViewFragment_MembersInjector.injectJsInterface(fragment, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
                fragment, ModalWebViewActivitySubcomponentImpl.this.getPageRequestNavigationEventUseCase());
        return fragment;
      }
    }

    /**
     * Collects a ModalWebViewFragment. build rejects a missing seed.
     */
    private final class ModalWebViewFragmentSubcomponentBuilder
            extends ModalWebModule_Bind.ModalWebViewFragmentSubcomponent.Builder {
      private ModalWebViewFragment seedInstance;

      @Override
      public ModalWebModule_Bind.ModalWebViewFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ModalWebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new ModalWebViewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ModalWebViewFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }

  // Carries the seed and an ActivityModule, which build creates when unset.
  private final class ModalWebViewActivitySubcomponentBuilder
          extends ActivityBindingModule_ModalWebViewActivity$app_veryRelease.ModalWebViewActivitySubcomponent.Builder {
    private ActivityModule activityModule;

    private ModalWebViewActivity seedInstance;

    @Override
    public ActivityBindingModule_ModalWebViewActivity$app_veryRelease.ModalWebViewActivitySubcomponent build() {
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ModalWebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new ModalWebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModalWebViewActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  // Subcomponent for one DevConfigActivity. It wires a repository and a single view-model factory
  // from the builder's modules and root providers, and nests four fragment builders that all take
  // that factory.
  private final class DevConfigActivitySubcomponentImpl
          implements ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent {
    /**
     * Builder providers for the four dev-config fragments, created in initialize.
     */
    private Provider<DevConfigModule_Bind.AMIFragmentSubcomponent.Builder>
            aMIFragmentSubcomponentBuilderProvider;

    private Provider<DevConfigModule_BindDataFragment.DataFragmentSubcomponent.Builder>
            dataFragmentSubcomponentBuilderProvider;

    private Provider<DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent.Builder>
            dataPrefEditDialogFragmentSubcomponentBuilderProvider;

        /**
         * Unscoped view-model factory, exposed through the single-entry map.
         */
        private DevConfigViewModel_Factory devConfigViewModelProvider;

    private Provider<DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent.Builder>
            featureToggleFragmentSubcomponentBuilderProvider;

        /**
         * Repository factory from the builder's ProvideRepo module over the JSON parser and this
         * activity's context.
         */
        private DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory provideAMIRepositoryProvider;

        /**
         * Context factory over the builder's activity module and the seed.
         */
        private ActivityModule_ProvidesContextFactory providesContextProvider;

        // region Providers

        private Provider<DevConfigActivity> seedInstanceProvider;

    /**
     * Runs initialize once with the builder's seed and modules.
     */
    private DevConfigActivitySubcomponentImpl(DevConfigActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * DevConfigViewModel is the only view model here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DevConfigViewModel.class, (Provider) devConfigViewModelProvider);
    }

    /**
     * A new factory per call. The activity and all four fragments call it.
     */
    private ViewModelProvider.Factory getFactory() {
      return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
              DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
    }

        /**
         * Collects an AMIFragment. build rejects a missing seed.
         */
        private final class AMIFragmentSubcomponentBuilder extends DevConfigModule_Bind.AMIFragmentSubcomponent.Builder {
            private AMIFragment seedInstance;

            @Override
            public void seedInstance(AMIFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DevConfigModule_Bind.AMIFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AMIFragment.class.getCanonicalName() + " must be set");
                }
                return new AMIFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Stateless AMI fragment subcomponent.
         */
        private final class AMIFragmentSubcomponentImpl implements DevConfigModule_Bind.AMIFragmentSubcomponent {
            private AMIFragmentSubcomponentImpl(AMIFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AMIFragment fragment) {
                injectAMIFragment(fragment);
            }

            /**
             * View-model factory only.
             */
            private AMIFragment injectAMIFragment(AMIFragment instance) {
                AMIFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        /**
         * Collects a FeatureToggleFragment. build rejects a missing seed.
         */
        private final class FeatureToggleFragmentSubcomponentBuilder extends DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent.Builder {
            private FeatureToggleFragment seedInstance;

            @Override
            public void seedInstance(FeatureToggleFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FeatureToggleFragment.class.getCanonicalName() + " must be set");
                }
                return new FeatureToggleFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Stateless feature toggle fragment subcomponent.
         */
        private final class FeatureToggleFragmentSubcomponentImpl implements DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent {
            private FeatureToggleFragmentSubcomponentImpl(FeatureToggleFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FeatureToggleFragment fragment) {
                injectFeatureToggleFragment(fragment);
            }

            /**
             * The factory plus a plain adapter built on the spot.
             */
            private FeatureToggleFragment injectFeatureToggleFragment(FeatureToggleFragment instance) {
                FeatureToggleFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                // A new adapter per injection, so fragments do not share list state through it.
                FeatureToggleFragment_MembersInjector.injectFeatureToggleAdapter(instance, new FeatureToggleAdapter());
                return instance;
            }
        }

        /**
         * Collects a DataFragment. build rejects a missing seed.
         */
        private final class DataFragmentSubcomponentBuilder extends DevConfigModule_BindDataFragment.DataFragmentSubcomponent.Builder {
            private DataFragment seedInstance;

            @Override
            public void seedInstance(DataFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DevConfigModule_BindDataFragment.DataFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(DataFragment.class.getCanonicalName() + " must be set");
                }
                return new DataFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Stateless data fragment subcomponent.
         */
        private final class DataFragmentSubcomponentImpl implements DevConfigModule_BindDataFragment.DataFragmentSubcomponent {
            private DataFragmentSubcomponentImpl(DataFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DataFragment fragment) {
                injectDataFragment(fragment);
            }

            private DataFragment injectDataFragment(DataFragment instance) {
                DataFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        /**
         * Collects a DataPrefEditDialogFragment. build rejects a missing seed.
         */
        private final class DataPrefEditDialogFragmentSubcomponentBuilder extends DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent.Builder {
            private DataPrefEditDialogFragment seedInstance;

            @Override
            public void seedInstance(DataPrefEditDialogFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(DataPrefEditDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new DataPrefEditDialogFragmentSubcomponentImpl(this);
            }
        }

        /**
         * Stateless data-edit dialog subcomponent.
         */
        private final class DataPrefEditDialogFragmentSubcomponentImpl implements DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent {
            private DataPrefEditDialogFragmentSubcomponentImpl(DataPrefEditDialogFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DataPrefEditDialogFragment fragment) {
                injectDataPrefEditDialogFragment(fragment);
            }

            private DataPrefEditDialogFragment injectDataPrefEditDialogFragment(
                    DataPrefEditDialogFragment instance) {
                DataPrefEditDialogFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

        /**
         * Wires the seed, context, repository and view model in that order, since each reads the
         * one before. The fragment builders follow and need nothing.
         */
        private void initialize(final DevConfigActivitySubcomponentBuilder builder) {
            // The seed provider must come first for the context factory.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Uses builder.activityModule, which build has defaulted.
            this.providesContextProvider = ActivityModule_ProvidesContextFactory.create(builder.activityModule, (Provider) seedInstanceProvider);
            // Uses builder.provideRepo, defaulted in build, plus the root JSON parser.
            this.provideAMIRepositoryProvider = DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory.create(builder.provideRepo, provideJsonParserProvider, providesContextProvider);
            // Six inputs: five root providers and the repository just wired.
            this.devConfigViewModelProvider = DevConfigViewModel_Factory.create(provideExperimentationModelProvider, provideAppPreferencesProvider, provideAMIRepositoryProvider, provideSessionRepositoryProvider, (Provider) provideConfigRepositoryProvider, provideTrackerProvider);
            // Fragment builder providers with no inputs.
            this.aMIFragmentSubcomponentBuilderProvider = new Provider<DevConfigModule_Bind.AMIFragmentSubcomponent.Builder>() {
                @Override
                public DevConfigModule_Bind.AMIFragmentSubcomponent.Builder get() {
                    return new AMIFragmentSubcomponentBuilder();
                }
            };
            this.featureToggleFragmentSubcomponentBuilderProvider = new Provider<DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent.Builder>() {
                @Override
                public DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent.Builder get() {
                    return new FeatureToggleFragmentSubcomponentBuilder();
                }
            };
            this.dataFragmentSubcomponentBuilderProvider = new Provider<DevConfigModule_BindDataFragment.DataFragmentSubcomponent.Builder>() {
                @Override
                public DevConfigModule_BindDataFragment.DataFragmentSubcomponent.Builder get() {
                    return new DataFragmentSubcomponentBuilder();
                }
            };
            this.dataPrefEditDialogFragmentSubcomponentBuilderProvider = new Provider<DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent.Builder>() {
                @Override
                public DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent.Builder get() {
                    return new DataPrefEditDialogFragmentSubcomponentBuilder();
                }
            };
        }

        // endregion

        @Override
        public void inject(final DevConfigActivity activity) {
            // Delegates to the member injection, which fills the view-model factory and a fragment
            // injector.
            injectDevConfigActivity(activity);
        }

        /**
         * Both members are built fresh per call.
         */
        private DevConfigActivity injectDevConfigActivity(final DevConfigActivity instance) {
            DevConfigActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
            DevConfigActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * A new dispatching injector per call over the five-entry map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.<Fragment>newInstance((Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Five entries, ErrorFragment plus four dev-config fragments, matching the size of 5.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
                    .put(ErrorFragment.class, (Provider) errorFragmentSubcomponentBuilderProvider)
                    .put(AMIFragment.class, (Provider) aMIFragmentSubcomponentBuilderProvider)
                    .put(FeatureToggleFragment.class, (Provider) featureToggleFragmentSubcomponentBuilderProvider)
                    .put(DataFragment.class, (Provider) dataFragmentSubcomponentBuilderProvider)
                    .put(DataPrefEditDialogFragment.class, (Provider) dataPrefEditDialogFragmentSubcomponentBuilderProvider)
                    .build();
        }
  }

    // Collects the application. No module setter exists here, so build creates every module
    // itself.
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        private AppModule appModule;

        private NetModule netModule;

        private ServiceModule serviceModule;

        private AnalyticsModule analyticsModule;

        private DatabaseModule databaseModule;

        private UserInterceptModule userInterceptModule;

        @Override
        public DaggerAppComponent.Builder application(final Application application) {
            // checkNotNull throws NullPointerException on null, so application is either unset or
            // the real instance.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * Creates the six modules, then checks the application.
         */
        @Override
        public AppComponent build() {
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            if (userInterceptModule == null) {
                this.userInterceptModule = new UserInterceptModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            // The only required input. Without it the component cannot supply a context.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // The constructor runs initialize with this builder's modules.
            return new DaggerAppComponent(this);
        }
    }

    // Carries the seed, an ActivityModule and a ProvideRepo module. build creates both modules
    // when unset.
    private final class DevConfigActivitySubcomponentBuilder extends ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent.Builder {
        private ActivityModule activityModule;

        /**
         * DevConfigModule.ProvideRepo, read by the repository factory in initialize.
         */
        private DevConfigModule.ProvideRepo provideRepo;

        private DevConfigActivity seedInstance;

        @Override
        public void seedInstance(DevConfigActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        /**
         * Defaults both modules before the seed check.
         */
        @Override
        public ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent build() {
            if (activityModule == null) {
                this.activityModule = new ActivityModule();
            }
            if (provideRepo == null) {
                this.provideRepo = new DevConfigModule.ProvideRepo();
            }
            // A missing seed fails with IllegalStateException naming the activity.
            if (seedInstance == null) {
                throw new IllegalStateException(DevConfigActivity.class.getCanonicalName() + " must be set");
            }
            return new DevConfigActivitySubcomponentImpl(this);
        }
    }

}

package com.melrevia.injection;

import android.content.Context;

import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.SignInWithTokenUseCase;
import com.melrevia.authentication.BiometricsModule_BindFingerprintAuthenticationDialog;
import com.melrevia.authentication.domain.util.FingerprintUtils;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog;
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog_MembersInjector;
import com.melrevia.basket.BasketModule_Bind;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.basket.view.BasketFragment;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.help.HelpModule_BindHelpAnswerFragment;
import com.melrevia.help.answer.view.HelpAnswerFragment;
import com.melrevia.help.answer.view.HelpAnswerFragment_MembersInjector;
import com.melrevia.injection.module.ActivityBindingModule_NavigationActivity$app_veryRelease;
import com.melrevia.navigation.NavigationActivity;
import com.melrevia.navigation.NavigationActivity_MembersInjector;
import com.melrevia.navigation.coordinator.ErrorStateCoordinator;
import com.melrevia.onboarding.OnBoardingModule_Bind;
import com.melrevia.onboarding.view.OnBoardingFragment;
import com.melrevia.onboarding.view.OnBoardingFragment_MembersInjector;
import com.melrevia.saveforlater.SavedModule_Bind;
import com.melrevia.saveforlater.view.SFLWebViewFragment;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.updates.UpdatesModule_Bind;
import com.melrevia.updates.view.UpdateFragment;
import com.melrevia.updates.view.UpdateFragment_MembersInjector;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.melrevia.webview.WebModule_Bind;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.view.GenericWebViewFragment;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventsEngine;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. Each provider field is read with get() during injection, so
 * every field must be assigned before any inject method below runs, or that call fails with a
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<ErrorStateCoordinator> errorStateCoordinatorProvider;

    private Provider<Moshi> provideJsonParserProvider;

    private Provider<BasketRepository> basketRepositoryProvider;

    private Provider<SessionRepository> provideSessionRepositoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

    private Provider<ICryptoUtils> provideCryptoUtilsProvider;

    private Provider<IEventsEngine> provideEventsEngineProvider;

    private Provider<ITrackingController> provideTrackerProvider;

    private Provider<IExperimentationModel> provideExperimentationModelProvider;

    private Provider<INetworkAssetLoader> provideAssetLoaderProvider;

    /**
     * Subcomponent for one NavigationActivity. Fragment and dialog subcomponents are inner classes
     * of it, so they can reach both the app-level providers through DaggerAppComponent.this and
     * this activity's own coordinator providers.
     */
    private final class NavigationActivitySubcomponentImpl
            implements ActivityBindingModule_NavigationActivity$app_veryRelease
                    .NavigationActivitySubcomponent {

        /**
         * Shared with FingerprintAuthenticationDialogSubcomponentImpl, so a dialog is handed the
         * coordinator from the activity subcomponent that created it.
         */
        private Provider<ICoordinator> provideCoordinatorProvider;

        /**
         * Also read by the fingerprint dialog injection, which ties the dialog's notifications to
         * this activity's coordinator.
         */
        private Provider<INotificationCoordinator> provideNotificationCoordinatorProvider;

        private NavigationActivity seedInstance;

        @Override
        public void inject(NavigationActivity instance) {
            injectNavigationActivity(instance);
        }

        /**
         * Fills every injected member of the activity, one provider lookup per member, and returns
         * the same instance. getFactory() and getDispatchingAndroidInjectorOfFragment() are called
         * afresh on each injection rather than cached in a field.
         */
        private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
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
            // The error reporter is filled from errorStateCoordinatorProvider, an app-level
            // binding, not from this activity's subcomponent.
            NavigationActivity_MembersInjector.injectErrorReporter(
                    instance, DaggerAppComponent.this.errorStateCoordinatorProvider.get());
            NavigationActivity_MembersInjector.injectNotification(
                    instance, provideNotificationCoordinatorProvider.get());
            return instance;
        }

        /**
         * Collects the BasketFragment before building its subcomponent. The same seed-then-build
         * rule applies to every builder below: seedInstance(...) must be called with a non-null
         * value before build().
         */
        private final class BasketFragmentSubcomponentBuilder
                extends BasketModule_Bind.BasketFragmentSubcomponent.Builder {
            private BasketFragment seedInstance;

            @Override
            public BasketModule_Bind.BasketFragmentSubcomponent build() {
                // A builder whose seedInstance(...) was never called fails here with an
                // IllegalStateException naming the fragment class, instead of producing a
                // subcomponent.
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            BasketFragment.class.getCanonicalName() + " must be set");
                }
                return new BasketFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BasketFragment instance) {
                // A null argument is rejected here by Preconditions.checkNotNull, so the only way
                // for seedInstance to stay null is never calling this method.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects a BasketFragment through WebViewFragment_MembersInjector, so it receives the
         * same set of members as the other web view fragments below.
         */
        private final class BasketFragmentSubcomponentImpl
                implements BasketModule_Bind.BasketFragmentSubcomponent {
            private BasketFragmentSubcomponentImpl(BasketFragmentSubcomponentBuilder builder) {}

            /**
             * Builds a new WebViewJSInterface on every call, so each injected fragment gets its
             * own interface object. The four dependencies come from the app-level providers, so
             * any sharing between fragments depends on how those providers are bound.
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
             * Order of the calls only affects the order of the provider lookups. Each member is
             * set independently, and the same instance is returned.
             */
            private BasketFragment injectBasketFragment(BasketFragment instance) {
                WebViewFragment_MembersInjector.injectTrackingController(
                        instance, DaggerAppComponent.this.provideTrackerProvider.get());
                WebViewFragment_MembersInjector.injectEventSender(
                        instance, DaggerAppComponent.this.provideEventsEngineProvider.get());
                // The view model factory and the page request use case come from the enclosing
                // activity subcomponent, so a fragment can only be injected through the activity
                // subcomponent that built it.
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
         * Injects GenericWebViewFragment with the same members as BasketFragment and
         * SFLWebViewFragment. A change to the WebViewFragment member list has to be made in all
         * three.
         */
        private final class GenericWebViewFragmentSubcomponentImpl
                implements WebModule_Bind.GenericWebViewFragmentSubcomponent {
            private GenericWebViewFragmentSubcomponentImpl(
                    GenericWebViewFragmentSubcomponentBuilder builder) {}

            /**
             * A new WebViewJSInterface is built per call, as in the basket subcomponent.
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
         * Requires the dialog instance before build(), as with the fragment builders.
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
         * Same web view member set as the basket and generic fragments, and a new
         * WebViewJSInterface per injection.
         */
        private final class SFLWebViewFragmentSubcomponentImpl
                implements SavedModule_Bind.SFLWebViewFragmentSubcomponent {
            private SFLWebViewFragmentSubcomponentImpl(
                    SFLWebViewFragmentSubcomponentBuilder builder) {}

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
         * UpdateFragment receives only the view model factory from the enclosing activity
         * subcomponent.
         */
        private final class UpdateFragmentSubcomponentImpl
                implements UpdatesModule_Bind.UpdateFragmentSubcomponent {
            private UpdateFragmentSubcomponentImpl(UpdateFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(UpdateFragment instance) {
                injectUpdateFragment(instance);
            }

            private UpdateFragment injectUpdateFragment(UpdateFragment instance) {
                UpdateFragment_MembersInjector.injectViewModelFactory(
                        instance, NavigationActivitySubcomponentImpl.this.getFactory());
                return instance;
            }
        }

        /**
         * Injects the fingerprint dialog from a mix of app-level providers, this activity's
         * coordinator providers, and objects built fresh for each injection.
         */
        private final class FingerprintAuthenticationDialogSubcomponentImpl
                implements BiometricsModule_BindFingerprintAuthenticationDialog
                .FingerprintAuthenticationDialogSubcomponent {

            private FingerprintAuthenticationDialogSubcomponentImpl(
                    FingerprintAuthenticationDialogSubcomponentBuilder builder) {
            }

            /**
             * A new FingerprintUtils is created for each dialog injection, built from the
             * app-level Context provider.
             */
            private FingerprintUtils getFingerprintUtils() {
                return new FingerprintUtils(DaggerAppComponent.this.provideContextProvider.get());
            }

            /**
             * A new SignInWithTokenUseCase is created for each injection. It wraps the same kind
             * of session repository that is also injected into the dialog directly below.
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

            private FingerprintAuthenticationDialog injectFingerprintAuthenticationDialog(
                    FingerprintAuthenticationDialog instance) {
                FingerprintAuthenticationDialog_MembersInjector.injectConfigurationRepository(
                        instance, DaggerAppComponent.this.provideConfigRepositoryProvider.get());

                // The dialog gets the session repository both directly and inside
                // SignInWithTokenUseCase. Each of the two get() calls is a separate provider
                // lookup.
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

                // The notification and coordinator members come from the enclosing
                // NavigationActivity subcomponent rather than the app component, so the dialog
                // uses its host activity's coordinators.
                FingerprintAuthenticationDialog_MembersInjector.injectNotification(
                        instance, provideNotificationCoordinatorProvider.get());

                FingerprintAuthenticationDialog_MembersInjector.injectSignInWithTokenUseCase(
                        instance, getSignInWithTokenUseCase());

                FingerprintAuthenticationDialog_MembersInjector.injectCoordinator(
                        instance, provideCoordinatorProvider.get());

                return instance;
            }
        }

        /**
         * OnBoardingFragment receives the asset loader and event sender from app-level providers,
         * and the view model factory from the activity subcomponent.
         */
        private final class OnBoardingFragmentSubcomponentImpl
                implements OnBoardingModule_Bind.OnBoardingFragmentSubcomponent {
            private OnBoardingFragmentSubcomponentImpl(
                    OnBoardingFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(OnBoardingFragment instance) {
                injectOnBoardingFragment(instance);
            }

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
         * HelpAnswerFragment receives tracking, events and the asset loader from app-level
         * providers, and the view model factory from the activity subcomponent.
         */
        private final class HelpAnswerFragmentSubcomponentImpl
                implements HelpModule_BindHelpAnswerFragment.HelpAnswerFragmentSubcomponent {
            private HelpAnswerFragmentSubcomponentImpl(
                    HelpAnswerFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(HelpAnswerFragment instance) {
                injectHelpAnswerFragment(instance);
            }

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
    }

}

package com.melrevia.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.melrevia.account.LogInActivity;
import com.melrevia.account.LogInModule_BindLogInFragment;
import com.melrevia.account.LogInModule_BindRegisterFragment;
import com.melrevia.account.LogInModule_BindSignInCredentialsFragment;
import com.melrevia.account.LogInModule_BindSignInDOBFragment;
import com.melrevia.account.LogInModule_BindSignInMultiFragment;
import com.melrevia.account.LogInModule_BindSignInWebViewFragment;
import com.melrevia.account.repository.SessionRepository;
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
import com.melrevia.authentication.FingerprintPromptModule_BindFingerprintInfoFragment;
import com.melrevia.authentication.FingerprintPromptModule_BindFingerprintPromptFragment;
import com.melrevia.authentication.presentation.BiometricPromptFlowCoordinator;
import com.melrevia.authentication.presentation.BiometricPromptFlowCoordinator_Factory;
import com.melrevia.authentication.presentation.FingerprintPromptActivity;
import com.melrevia.authentication.presentation.FingerprintPromptActivity_MembersInjector;
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment;
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment_MembersInjector;
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment;
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment_MembersInjector;
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptViewModel_Factory;
import com.melrevia.base.view.ErrorFragment;
import com.melrevia.coordinator.navigation.LoginFlowCoordinator;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.coordinator.notification.NotificationCoordinator_Factory;
import com.melrevia.injection.module.ActivityBindingModule_FingerprintPromptActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_LogInActivity$app_veryRelease;
import com.melrevia.injection.module.AppModule;
import com.melrevia.injection.module.AppModule_ProvideBind_BindErrorFragment;
import com.melrevia.injection.module.AppModule_ProvideViewModelFactoryFactory;
import com.melrevia.platform.download.DownloadFileUseCase_Factory;
import com.melrevia.platform.permissions.PermissionRequestUseCase_Factory;
import com.melrevia.shop.repository.DepartmentRepository_Factory;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase_Factory;
import com.garbelio.events.IEventsEngine;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings are silenced because the provider maps and factory arguments are
 * filled through raw (Provider) casts. The key class of each map entry is what ties it to the type
 * its provider produces.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    // Module instance passed to the view-model factory method in getFactory; it must be set before
    // any screen asks for a ViewModelProvider.Factory.
    private AppModule appModule;

    // App-wide providers shared by every activity and fragment subcomponent below. The nested
    // classes read these fields directly, so they have to be assigned before any subcomponent is
    // built.
    private Provider<IEventsEngine> provideEventsEngineProvider;

    private Provider<ITrackingController> provideTrackerProvider;

    private Provider<SessionRepository> provideSessionRepositoryProvider;

    // Listed in every fragment injector map under ErrorFragment, so the error screen can be
    // injected inside any activity that dispatches to it.
    private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder> errorFragmentSubcomponentBuilderProvider;

    // Object graph for one FingerprintPromptActivity. It is made by
    // FingerprintPromptActivitySubcomponentBuilder and holds the bindings scoped to that activity,
    // plus builders for its two fragments.
    private final class FingerprintPromptActivitySubcomponentImpl
            implements ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent {
        private Provider<FingerprintPromptActivity> seedInstanceProvider;

        private Provider<BiometricPromptFlowCoordinator> biometricPromptFlowCoordinatorProvider;

        private FingerprintPromptViewModel_Factory fingerprintPromptViewModelProvider;

        private Provider<FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent.Builder>
                fingerprintPromptFragmentSubcomponentBuilderProvider;

        private Provider<FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent.Builder>
                fingerprintInfoFragmentSubcomponentBuilderProvider;

        /**
         * All providers are wired once, here, so each later inject call only reads them.
         */
        private FingerprintPromptActivitySubcomponentImpl(FingerprintPromptActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final FingerprintPromptActivitySubcomponentBuilder builder) {
            // The builder has already refused a null activity, so this provider always returns the
            // same non-null instance.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // DoubleCheck caches the first result, so there is one coordinator per activity
            // subcomponent. The activity and the view models built by this subcomponent share that
            // instance.
            this.biometricPromptFlowCoordinatorProvider =
                    DoubleCheck.provider(BiometricPromptFlowCoordinator_Factory.create(seedInstanceProvider));
            // Each get() returns a new builder, so every fragment gets its own subcomponent seeded
            // with that fragment.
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
            // This must come after biometricPromptFlowCoordinatorProvider is assigned. create
            // receives the field's current value, and if the lines were swapped it would capture
            // null.
            this.fingerprintPromptViewModelProvider =
                    FingerprintPromptViewModel_Factory.create(
                            (Provider) biometricPromptFlowCoordinatorProvider,
                            provideSessionRepositoryProvider,
                            provideTrackerProvider);
        }

        /**
         * Entry point the Android injector calls for the activity. Fields are filled in the order
         * below.
         */
        @Override
        public void inject(FingerprintPromptActivity activity) {
            injectFingerprintPromptActivity(activity);
        }

        private FingerprintPromptActivity injectFingerprintPromptActivity(
                final FingerprintPromptActivity instance) {
            FingerprintPromptActivity_MembersInjector.injectTrackingController(
                    instance, provideTrackerProvider.get());
            FingerprintPromptActivity_MembersInjector.injectCoordinator(
                    instance, biometricPromptFlowCoordinatorProvider.get());
            // A new dispatching injector, with a new fragment map, is built on each call. The
            // activity keeps the one it receives here.
            FingerprintPromptActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * Builder the fragment dispatcher gets from
         * fingerprintPromptFragmentSubcomponentBuilderProvider. seedInstance must be called before
         * build.
         */
        private final class FingerprintPromptFragmentSubcomponentBuilder
                extends FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent.Builder {
            private FingerprintPromptFragment seedInstance;

            @Override
            public FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent build() {
                // If build is called without seedInstance, it fails here instead of producing a
                // subcomponent with no fragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(FingerprintPromptFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FingerprintPromptFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FingerprintPromptFragment instance) {
                // A null fragment is rejected at once by checkNotNull (NullPointerException), so
                // build later only has to handle the never-set case.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class FingerprintPromptFragmentSubcomponentImpl
                implements FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent {
            /**
             * The builder is not read. Everything injected comes from the enclosing components'
             * fields.
             */
            private FingerprintPromptFragmentSubcomponentImpl(
                    FingerprintPromptFragmentSubcomponentBuilder builder) {
            }


            @Override
            public void inject(FingerprintPromptFragment fragment) {
                injectFingerprintPromptFragment(fragment);
            }

            /**
             * Each dependency is fetched at inject time, so unscoped providers give this fragment
             * fresh instances.
             */
            private FingerprintPromptFragment injectFingerprintPromptFragment(
                    FingerprintPromptFragment instance) {
                FingerprintPromptFragment_MembersInjector.injectEventSender(
                        instance, provideEventsEngineProvider.get());
                FingerprintPromptFragment_MembersInjector.injectTrackingController(
                        instance, provideTrackerProvider.get());
                // A new ViewModelProvider.Factory is built for each fragment injected.
                FingerprintPromptFragment_MembersInjector.injectViewModelFactory(
                        instance, getFactory());
                return instance;
            }
        }

        /**
         * Same rules as the prompt fragment builder: seedInstance is required before build.
         */
        private final class FingerprintInfoFragmentSubcomponentBuilder
                extends FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent
                .Builder {
            private FingerprintInfoFragment seedInstance;

            @Override
            public FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent build() {
                // Unset seed fails here with the fragment's class name in the message.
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

        private final class FingerprintInfoFragmentSubcomponentImpl
                implements FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent {
            /**
             * The builder is not read. Dependencies come from outer fields.
             */
            private FingerprintInfoFragmentSubcomponentImpl(
                    FingerprintInfoFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FingerprintInfoFragment fragment) {
                injectFingerprintInfoFragment(fragment);
            }

            /**
             * Same three fields, in the same order, as the prompt fragment.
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

    // Creates one activity subcomponent per FingerprintPromptActivity. seedInstance must be set
    // before build.
    private final class FingerprintPromptActivitySubcomponentBuilder
            extends ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent.Builder {
        private FingerprintPromptActivity seedInstance;

        @Override
        public void seedInstance(FingerprintPromptActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent build() {
            // build cannot succeed without the activity, because initialize wraps it in
            // InstanceFactory.
            if (seedInstance == null) {
                throw new IllegalStateException(FingerprintPromptActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new FingerprintPromptActivitySubcomponentImpl(this);
        }
    }

    // Object graph for one LogInActivity. It owns the sign-in, register and web-view fragment
    // builders and the view-model factories they use.
    private final class LogInActivitySubcomponentImpl
            implements ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent {
        private CompleteRegistrationUseCase_Factory completeRegistrationUseCaseProvider;

        private DepartmentRepository_Factory departmentRepositoryProvider;

        private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

        private Provider<LogInModule_BindLogInFragment.LogInFragmentSubcomponent.Builder> logInFragmentSubcomponentBuilderProvider;

        private LogInViewModel_Factory logInViewModelProvider;

        private Provider<LoginFlowCoordinator> loginFlowCoordinatorProvider;

        private NotificationCoordinator_Factory notificationCoordinatorProvider;

        private PageRequestNavigationEventUseCase_Factory pageRequestNavigationEventUseCaseProvider;

        private PermissionRequestUseCase_Factory permissionRequestUseCaseProvider;

        private Provider<INotificationCoordinator> provideNotificationCoordinatorProvider;

        private Provider<LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder> registerFragmentSubcomponentBuilderProvider;

        private RegisterViewModel_Factory registerViewModelProvider;

        private LogInActivity seedInstance;

        private Provider<LogInActivity> seedInstanceProvider;

        private Provider<LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent.Builder> signInCredentialsFragmentSubcomponentBuilderProvider;

        private SignInCredentialsViewModel_Factory signInCredentialsViewModelProvider;

        private Provider<LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent.Builder> signInDOBFragmentSubcomponentBuilderProvider;

        private SignInDOBViewModel_Factory signInDOBViewModelProvider;

        private Provider<LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent.Builder> signInMultiFragmentSubcomponentBuilderProvider;

        private SignInMultiViewModel_Factory signInMultiViewModelProvider;

        private Provider<LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent.Builder> signInWebViewFragmentSubcomponentBuilderProvider;

        private SignInWebViewModel_Factory signInWebViewModelProvider;

        private SignInWithCredentialsUseCase_Factory signInWithCredentialsUseCaseProvider;

        private SignInWithDOBUseCase_Factory signInWithDOBUseCaseProvider;

        private SignInWithMultiAccountUseCase_Factory signInWithMultiAccountUseCaseProvider;

        /**
         * Providers are assigned once in initialize, before any map getter below is called.
         */
        private LogInActivitySubcomponentImpl(LogInActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // The expected size 7 matches the seven put calls that follow. When a fragment is
            // added, add its entry and raise this count together. The ErrorFragment entry reuses
            // the app-level builder provider.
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
         * Builds a new injector and map on every call. Callers should keep the result rather than
         * call this repeatedly.
         */
        private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    getMapOfClassOfAndProviderOfFactoryOf());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
            // The six entries map each login-flow ViewModel class to its factory. A class missing
            // here cannot be produced by the factory from getFactory.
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
         * Each call builds a new map and a new factory through appModule.
         */
        private ViewModelProvider.Factory getFactory() {
            return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
                    appModule, getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * A new use case is built per call, bound to this subcomponent's LogInActivity and the
         * shared events engine.
         */
        private PageRequestNavigationEventUseCase getPageRequestNavigationEventUseCase() {
            return new PageRequestNavigationEventUseCase(
                    provideEventsEngineProvider.get(), seedInstance);
        }
    }
}

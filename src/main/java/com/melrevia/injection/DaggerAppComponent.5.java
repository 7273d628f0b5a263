package com.melrevia.injection;

import android.content.SharedPreferences;
import com.melrevia.account.LogInActivity;
import com.melrevia.account.LogInActivity_MembersInjector;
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
import com.melrevia.account.view.RegisterFragment;
import com.melrevia.account.view.RegisterFragment_MembersInjector;
import com.melrevia.account.view.SignInDOBFragment;
import com.melrevia.account.view.SignInDOBFragment_MembersInjector;
import com.melrevia.account.view.SignInMultiFragment;
import com.melrevia.account.view.SignInMultiFragment_MembersInjector;
import com.melrevia.account.view.SignInWebViewFragment;
import com.melrevia.account.viewmodel.LogInViewModel_Factory;
import com.melrevia.account.viewmodel.RegisterViewModel_Factory;
import com.melrevia.account.viewmodel.SignInCredentialsViewModel_Factory;
import com.melrevia.account.viewmodel.SignInDOBViewModel_Factory;
import com.melrevia.account.viewmodel.SignInMultiViewModel_Factory;
import com.melrevia.account.viewmodel.SignInWebViewModel_Factory;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.configuration.data.IRemoteConfigurationDataSource;
import com.melrevia.coordinator.navigation.LoginFlowCoordinator;
import com.melrevia.coordinator.navigation.LoginFlowCoordinator_Factory;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.coordinator.notification.NotificationCoordinator_Factory;
import com.melrevia.injection.module.ActivityBindingModule_LogInActivity$app_veryRelease;
import com.melrevia.injection.module.AppModule_ProvideDepartmentsDaoFactory;
import com.melrevia.platform.download.DownloadFileUseCase_Factory;
import com.melrevia.platform.permissions.PermissionRequestUseCase_Factory;
import com.melrevia.shop.repository.DepartmentRepository_Factory;
import com.melrevia.shop.service.DepartmentsService;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.INetworkUtils;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase_Factory;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventsEngine;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. Its providers are read by the nested activity and fragment
 * subcomponents through DaggerAppComponent.this, so those subcomponents depend on these fields
 * being set before any of them is initialized.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<SharedPreferences> provideAppPreferencesProvider;

  private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

  private Provider<IRemoteConfigurationDataSource> provideRemoteConfigurationDataSourceProvider;

  private Provider<ITrackingController> provideTrackerProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  private Provider<IEventsEngine> provideEventsEngineProvider;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<INetworkUtils> provideNetworkUtilsProvider;

  private Provider<DepartmentsService> provideDepartmentsServiceProvider;

  /**
   * Held as the concrete factory type rather than a Provider, yet passed straight to
   * DepartmentRepository_Factory.create where a provider is expected.
   */
  private AppModule_ProvideDepartmentsDaoFactory provideDepartmentsDaoProvider;

  private Provider<Moshi> provideJsonParserProvider;

  /**
   * Subcomponent scoped to one LogInActivity. It owns the login flow coordinator and the
   * notification coordinator, plus builders for the log-in fragments. Its fragment subcomponents
   * resolve view model factories and the page-request use case through
   * LogInActivitySubcomponentImpl.this, so they see this activity's coordinators.
   */
  private final class LogInActivitySubcomponentImpl
      implements ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent {
    private LogInActivity seedInstance;

    private Provider<LoginFlowCoordinator> loginFlowCoordinatorProvider;

    private Provider<LogInActivity> seedInstanceProvider;

    private Provider<LogInModule_BindLogInFragment.LogInFragmentSubcomponent.Builder>
        logInFragmentSubcomponentBuilderProvider;

    private Provider<LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent.Builder>
        signInCredentialsFragmentSubcomponentBuilderProvider;

    private Provider<LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder>
        registerFragmentSubcomponentBuilderProvider;

    private Provider<LogInModule_BindSignInDOBFragment.SignInDOBFragmentSubcomponent.Builder>
        signInDOBFragmentSubcomponentBuilderProvider;

    private Provider<LogInModule_BindSignInMultiFragment.SignInMultiFragmentSubcomponent.Builder>
        signInMultiFragmentSubcomponentBuilderProvider;

    private Provider<LogInModule_BindSignInWebViewFragment.SignInWebViewFragmentSubcomponent.Builder>
        signInWebViewFragmentSubcomponentBuilderProvider;

    private NotificationCoordinator_Factory notificationCoordinatorProvider;

    private Provider<INotificationCoordinator> provideNotificationCoordinatorProvider;

    private SignInWithCredentialsUseCase_Factory signInWithCredentialsUseCaseProvider;

    private SignInCredentialsViewModel_Factory signInCredentialsViewModelProvider;

    private SignInWithDOBUseCase_Factory signInWithDOBUseCaseProvider;

    private SignInDOBViewModel_Factory signInDOBViewModelProvider;

    private SignInWithMultiAccountUseCase_Factory signInWithMultiAccountUseCaseProvider;

    private SignInMultiViewModel_Factory signInMultiViewModelProvider;

    private CompleteRegistrationUseCase_Factory completeRegistrationUseCaseProvider;

    private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

    private PermissionRequestUseCase_Factory permissionRequestUseCaseProvider;

    private DepartmentRepository_Factory departmentRepositoryProvider;

    private PageRequestNavigationEventUseCase_Factory pageRequestNavigationEventUseCaseProvider;

    private SignInWebViewModel_Factory signInWebViewModelProvider;

    private LogInViewModel_Factory logInViewModelProvider;

    private RegisterViewModel_Factory registerViewModelProvider;

    /**
     * Wires every binding for one LogInActivity. Steps that read seedInstanceProvider or
     * loginFlowCoordinatorProvider must run after those fields are set. The raw (Provider) casts
     * widen subtype providers to the parameter types the factories expect, which is why unchecked
     * warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LogInActivitySubcomponentBuilder builder) {
      // The inline assignment to seedInstanceProvider has to stay inside this first statement. The
      // later factories (notification coordinator, download, permission, page-request use cases)
      // read the field. If that assignment moved below them, they would be handed a null provider.
      this.loginFlowCoordinatorProvider =
          DoubleCheck.provider(
              LoginFlowCoordinator_Factory.create(
                  seedInstanceProvider = InstanceFactory.create(builder.seedInstance),
                  DaggerAppComponent.this.provideSessionRepositoryProvider,
                  DaggerAppComponent.this.provideConfigRepositoryProvider));
      // Each get() returns a fresh builder. Every fragment instance therefore gets its own
      // subcomponent, seeded with that fragment, rather than a shared one.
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
      // This is unscoped by itself and would build a new NotificationCoordinator on every get().
      // It is only ever consumed through the DoubleCheck wrapper below, so one instance exists per
      // activity subcomponent.
      this.notificationCoordinatorProvider =
          NotificationCoordinator_Factory.create((Provider) seedInstanceProvider);
      // Only this memoized provider is passed to the view model factories. Handing them
      // notificationCoordinatorProvider instead would give each view model its own coordinator.
      this.provideNotificationCoordinatorProvider =
          DoubleCheck.provider(notificationCoordinatorProvider);
      this.signInWithCredentialsUseCaseProvider =
          SignInWithCredentialsUseCase_Factory.create(
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              DaggerAppComponent.this.provideEventsEngineProvider,
              DaggerAppComponent.this.provideAppPreferencesProvider);
      // The view model factories all receive the same memoized coordinator providers. View models
      // created for different fragments of one activity therefore coordinate through shared
      // objects.
      this.signInCredentialsViewModelProvider =
          SignInCredentialsViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              DaggerAppComponent.this.provideEventsEngineProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              signInWithCredentialsUseCaseProvider);
      this.signInWithDOBUseCaseProvider =
          SignInWithDOBUseCase_Factory.create(
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              DaggerAppComponent.this.provideEventsEngineProvider);
      this.signInDOBViewModelProvider =
          SignInDOBViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              signInWithDOBUseCaseProvider);
      this.signInWithMultiAccountUseCaseProvider =
          SignInWithMultiAccountUseCase_Factory.create(
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              DaggerAppComponent.this.provideEventsEngineProvider);
      this.signInMultiViewModelProvider =
          SignInMultiViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              signInWithMultiAccountUseCaseProvider);
      this.completeRegistrationUseCaseProvider =
          CompleteRegistrationUseCase_Factory.create(
              DaggerAppComponent.this.provideConfigRepositoryProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              DaggerAppComponent.this.provideTrackerProvider);
      this.downloadFileUseCaseProvider =
          DownloadFileUseCase_Factory.create((Provider) seedInstanceProvider);
      this.permissionRequestUseCaseProvider =
          PermissionRequestUseCase_Factory.create((Provider) seedInstanceProvider);
      // DepartmentRepository_Factory is not wrapped in DoubleCheck here. How often a repository is
      // built depends on how the view model factory calls get().
      this.departmentRepositoryProvider =
          DepartmentRepository_Factory.create(
              DaggerAppComponent.this.provideDepartmentsServiceProvider,
              DaggerAppComponent.this.provideDepartmentsDaoProvider,
              DaggerAppComponent.this.provideNetworkUtilsProvider);
      // Depends on the activity seed, so the use case is tied to this particular LogInActivity.
      this.pageRequestNavigationEventUseCaseProvider =
          PageRequestNavigationEventUseCase_Factory.create(
              DaggerAppComponent.this.provideEventsEngineProvider, (Provider) seedInstanceProvider);
      // The web sign-in view model takes the widest set of dependencies. Both the coordinators and
      // the activity-bound use cases come from this subcomponent, and the session, config and
      // events providers come from the app component.
      this.signInWebViewModelProvider =
          SignInWebViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              DaggerAppComponent.this.provideEventsEngineProvider,
              completeRegistrationUseCaseProvider,
              DaggerAppComponent.this.provideSessionRepositoryProvider,
              downloadFileUseCaseProvider,
              permissionRequestUseCaseProvider,
              DaggerAppComponent.this.provideConfigRepositoryProvider,
              (Provider) departmentRepositoryProvider,
              pageRequestNavigationEventUseCaseProvider);
      this.logInViewModelProvider =
          LogInViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              provideNotificationCoordinatorProvider,
              DaggerAppComponent.this.provideConfigRepositoryProvider);
      // Unlike the other log-in view models, this one receives no notification coordinator. It
      // takes the tracker, remote configuration source and JSON parser from the app component.
      this.registerViewModelProvider =
          RegisterViewModel_Factory.create(
              (Provider) loginFlowCoordinatorProvider,
              DaggerAppComponent.this.provideTrackerProvider,
              DaggerAppComponent.this.provideRemoteConfigurationDataSourceProvider,
              DaggerAppComponent.this.provideJsonParserProvider);
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(LogInActivity activity) {
      injectLogInActivity(activity);
    }

    /**
     * The coordinator is resolved through the memoized provider. The activity therefore holds the
     * same instance that the view models later receive.
     */
    private LogInActivity injectLogInActivity(LogInActivity instance) {
      LogInActivity_MembersInjector.injectCoordinator(instance, loginFlowCoordinatorProvider.get());
      // The fragment injector has to be in place before fragments attach, because fragment
      // injection dispatches through it to the builders created above.
      LogInActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      LogInActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }

    /**
     * Builds a RegisterFragment subcomponent. build() fails unless seedInstance was called first.
     */
    private final class RegisterFragmentSubcomponentBuilder
        extends LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent.Builder {
      private RegisterFragment seedInstance;

      @Override
      public LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent build() {
        // seedInstance(...) already rejects null via checkNotNull. This check only fires when
        // seedInstance was never called at all.
        if (seedInstance == null) {
          throw new IllegalStateException(
              RegisterFragment.class.getCanonicalName() + " must be set");
        }
        return new RegisterFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RegisterFragment instance) {
        // A null fragment fails here immediately rather than later at build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Same contract as the register builder: seedInstance must be called with a non-null fragment
     * before build().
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
     * Same contract: a non-null seed is required before build().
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
     * Same contract: a non-null seed is required before build().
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

    private final class RegisterFragmentSubcomponentImpl
        implements LogInModule_BindRegisterFragment.RegisterFragmentSubcomponent {
      /**
       * The builder, including its seed, is not kept. This subcomponent only forwards to the
       * enclosing activity subcomponent.
       */
      private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(RegisterFragment fragment) {
        injectRegisterFragment(fragment);
      }

      /**
       * The view model factory comes from the enclosing activity subcomponent. The fragment's view
       * models therefore share that activity's coordinators.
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
       * Uses the activity-level factory, for the same sharing as the register fragment.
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
       * Uses the activity-level factory, for the same sharing as the register fragment.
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
       * Members are injected through WebViewFragment_MembersInjector, which this fragment shares
       * as its injector. App-level values are fetched with get() at injection time, while the view
       * model factory and page-request use case come from the activity subcomponent.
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
        // getWebViewJSInterface constructs a new interface on every injection. A recreated
        // fragment never reuses a previous instance.
        WebViewFragment_MembersInjector.injectJsInterface(instance, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(
            instance, LogInActivitySubcomponentImpl.this.getPageRequestNavigationEventUseCase());
        return instance;
      }

      /**
       * Each call builds a new WebViewJSInterface from the current app-level events engine,
       * tracker, basket repository and JSON parser. Whether those four are the same instances
       * across calls depends on how the app providers are scoped.
       */
      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface(
            DaggerAppComponent.this.provideEventsEngineProvider.get(),
            DaggerAppComponent.this.provideTrackerProvider.get(),
            DaggerAppComponent.this.basketRepositoryProvider.get(),
            DaggerAppComponent.this.provideJsonParserProvider.get());
      }
    }
  }
}

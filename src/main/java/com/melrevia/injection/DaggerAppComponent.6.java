package com.melrevia.injection;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.melrevia.account.LogInActivity;
import com.melrevia.account.LogInModule_BindLogInFragment;
import com.melrevia.account.LogInModule_BindSignInCredentialsFragment;
import com.melrevia.account.repository.SessionRepository;
import com.melrevia.account.usecase.SignInWithTokenUseCase;
import com.melrevia.account.view.LogInFragment;
import com.melrevia.account.view.LogInFragment_MembersInjector;
import com.melrevia.account.view.SignInCredentialsFragment;
import com.melrevia.account.view.SignInCredentialsFragment_MembersInjector;
import com.melrevia.authentication.BiometricsModule_BindFingerprintAuthenticationDialog;
import com.melrevia.authentication.domain.AuthenticationStatusModel_Factory;
import com.melrevia.authentication.domain.util.FingerprintUtils;
import com.melrevia.authentication.domain.util.ICryptoUtils;
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog;
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog_MembersInjector;
import com.melrevia.base.view.ErrorFragment;
import com.melrevia.basket.BasketModule_Bind;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.basket.usecase.BasketCountUseCase_Factory;
import com.melrevia.basket.view.BasketFragment;
import com.melrevia.basket.viewmodel.BasketViewModel;
import com.melrevia.basket.viewmodel.BasketViewModel_Factory;
import com.melrevia.checkout.CheckoutActivity;
import com.melrevia.checkout.CheckoutActivity_MembersInjector;
import com.melrevia.checkout.CheckoutModule_Bind;
import com.melrevia.checkout.view.CheckoutFragment;
import com.melrevia.checkout.viewmodel.CheckoutViewModel;
import com.melrevia.checkout.viewmodel.CheckoutViewModel_Factory;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.CheckoutFlowCoordinator;
import com.melrevia.coordinator.navigation.CheckoutFlowCoordinator_Factory;
import com.melrevia.coordinator.notification.NotificationCoordinator;
import com.melrevia.coordinator.notification.NotificationCoordinator_Factory;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.injection.module.ActivityBindingModule_CheckoutActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_LogInActivity$app_veryRelease;
import com.melrevia.injection.module.AppModule;
import com.melrevia.injection.module.AppModule_ProvideBind_BindErrorFragment;
import com.melrevia.injection.module.AppModule_ProvideDepartmentsDaoFactory;
import com.melrevia.injection.module.AppModule_ProvideViewModelFactoryFactory;
import com.melrevia.platform.download.DownloadFileUseCase_Factory;
import com.melrevia.platform.permissions.PermissionRequestUseCase_Factory;
import com.melrevia.shop.repository.DepartmentRepository_Factory;
import com.melrevia.shop.service.DepartmentsService;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.INetworkUtils;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase_Factory;
import com.garbelio.events.IEventSender;
import com.garbelio.events.IEventsEngine;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * This is the application component. Its providers are shared by every activity and fragment
 * subcomponent nested below, which reach them through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
	private Provider<IEventsEngine> provideEventsEngineProvider;

	private Provider<ICryptoUtils> provideCryptoUtilsProvider;

	private Provider<ITrackingController> provideTrackerProvider;

	private AuthenticationStatusModel_Factory authenticationStatusModelProvider;

	private Provider<Context> provideContextProvider;

	private Provider<IExperimentationModel> provideExperimentationModelProvider;

	private AppModule_ProvideDepartmentsDaoFactory provideDepartmentsDaoProvider;

	private Provider<DepartmentsService> provideDepartmentsServiceProvider;

	private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

	private Provider<SessionRepository> provideSessionRepositoryProvider;

	private Provider<BasketRepository> basketRepositoryProvider;

	private Provider<INetworkUtils> provideNetworkUtilsProvider;

	private AppModule appModule;

	private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder> errorFragmentSubcomponentBuilderProvider;

	/**
	 * This is the subcomponent for one LogInActivity. It owns builders for the two login
	 * fragments, which read app-level providers through DaggerAppComponent.this.
	 */
	private final class LogInActivitySubcomponentImpl implements ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent {
		private LogInActivity seedInstance;

		private final class SignInCredentialsFragmentSubcomponentBuilder extends LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent.Builder {
			private SignInCredentialsFragment seedInstance;

			@Override
			public LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent build() {
				// build() refuses to run before seedInstance has been called, and throws
				// IllegalStateException with the fragment class name.
				if (seedInstance == null) {
					throw new IllegalStateException(SignInCredentialsFragment.class.getCanonicalName() + " must be set");
				}
				return new SignInCredentialsFragmentSubcomponentImpl(this);
			}

			@Override
			public void seedInstance(SignInCredentialsFragment instance) {
				// Passing null fails here with a NullPointerException, so a null seed never
				// reaches build().
				this.seedInstance = Preconditions.checkNotNull(instance);
			}
		}

		private final class SignInCredentialsFragmentSubcomponentImpl implements LogInModule_BindSignInCredentialsFragment.SignInCredentialsFragmentSubcomponent {
			private SignInCredentialsFragmentSubcomponentImpl(SignInCredentialsFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void inject(SignInCredentialsFragment fragment) {
				injectSignInCredentialsFragment(fragment);
			}

			private SignInCredentialsFragment injectSignInCredentialsFragment(SignInCredentialsFragment instance) {
				// The tracker is fetched from its provider on every injection. Whether the
				// instance is shared depends on that provider.
				SignInCredentialsFragment_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
				// The view model factory is requested from the enclosing login activity
				// subcomponent, so both login fragments use that activity's view model map.
				SignInCredentialsFragment_MembersInjector.injectViewModelFactory(instance, LogInActivitySubcomponentImpl.this.getFactory());
				return instance;
			}
		}

		private final class LogInFragmentSubcomponentBuilder extends LogInModule_BindLogInFragment.LogInFragmentSubcomponent.Builder {
			private LogInFragment seedInstance;

			@Override
			public LogInModule_BindLogInFragment.LogInFragmentSubcomponent build() {
				// This applies the same rule as the other builders: the fragment must be seeded
				// before build().
				if (seedInstance == null) {
					throw new IllegalStateException(LogInFragment.class.getCanonicalName() + " must be set");
				}
				return new LogInFragmentSubcomponentImpl(this);
			}

			@Override
			public void seedInstance(LogInFragment instance) {
				// A null fragment is rejected immediately rather than at build().
				this.seedInstance = Preconditions.checkNotNull(instance);
			}
		}

		private final class LogInFragmentSubcomponentImpl implements LogInModule_BindLogInFragment.LogInFragmentSubcomponent {
			private LogInFragmentSubcomponentImpl(LogInFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void inject(LogInFragment fragment) {
				injectLogInFragment(fragment);
			}

			private LogInFragment injectLogInFragment(LogInFragment instance) {
				// The events engine is cast to IEventSender. The cast throws ClassCastException at
				// injection time if the provided engine does not implement it.
				LogInFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
				// This draws from the same activity-level factory source as
				// SignInCredentialsFragment.
				LogInFragment_MembersInjector.injectViewModelFactory(instance, LogInActivitySubcomponentImpl.this.getFactory());
				return instance;
			}
		}
	}

	private final class LogInActivitySubcomponentBuilder extends ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent.Builder {
		private LogInActivity seedInstance;

		@Override
		public ActivityBindingModule_LogInActivity$app_veryRelease.LogInActivitySubcomponent build() {
			// The activity subcomponent can only be built after a non-null activity has been
			// seeded.
			if (seedInstance == null) {
				throw new IllegalStateException(LogInActivity.class.getCanonicalName() + " must be set");
			}
			return new LogInActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(LogInActivity instance) {
			// Null is rejected here, so the null check in build() only catches a missing call.
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	/**
	 * This is the subcomponent for one CheckoutActivity. The activity-scoped providers are wired
	 * once in initialize, and helper methods build per-call objects around the seeded activity.
	 */
	private final class CheckoutActivitySubcomponentImpl implements ActivityBindingModule_CheckoutActivity$app_veryRelease.CheckoutActivitySubcomponent {
		private Provider<BasketModule_Bind.BasketFragmentSubcomponent.Builder> basketFragmentSubcomponentBuilderProvider;

		private Provider<CheckoutModule_Bind.CheckoutFragmentSubcomponent.Builder> checkoutFragmentSubcomponentBuilderProvider;

		private Provider<BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder> fingerprintAuthenticationDialogSubcomponentBuilderProvider;

		private CheckoutFlowCoordinator_Factory checkoutFlowCoordinatorProvider;

		private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

		private PermissionRequestUseCase_Factory permissionRequestUseCaseProvider;

		private DepartmentRepository_Factory departmentRepositoryProvider;

		private PageRequestNavigationEventUseCase_Factory pageRequestNavigationEventUseCaseProvider;

		private CheckoutViewModel_Factory checkoutViewModelProvider;

		private BasketCountUseCase_Factory basketCountUseCaseProvider;

		private BasketViewModel_Factory basketViewModelProvider;

		private NotificationCoordinator_Factory notificationCoordinatorProvider;

		private Provider<CheckoutActivity> seedInstanceProvider;

		private CheckoutActivity seedInstance;

		private CheckoutActivitySubcomponentImpl(CheckoutActivitySubcomponentBuilder builder) {
			initialize(builder);
		}

		private CheckoutFlowCoordinator getCheckoutFlowCoordinator() {
			// A new coordinator is built on every call. The activity and each fingerprint dialog
			// therefore receive separate CheckoutFlowCoordinator objects, all bound to the same
			// seed activity.
			return new CheckoutFlowCoordinator(seedInstance, (IConfigurationRepository) DaggerAppComponent.this.provideConfigRepositoryProvider.get(), DaggerAppComponent.this.provideSessionRepositoryProvider.get(), DaggerAppComponent.this.getAuthenticationStatusModel(), DaggerAppComponent.this.provideExperimentationModelProvider.get());
		}

		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
			// The map is rebuilt on every call and holds exactly these four fragment classes. The
			// error fragment entry reuses the app-level provider, while the other three are scoped
			// to this activity subcomponent. The raw Provider casts bridge the builder types to
			// the map's value type.
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4).put(ErrorFragment.class, (Provider) DaggerAppComponent.this.errorFragmentSubcomponentBuilderProvider).put(BasketFragment.class, (Provider) basketFragmentSubcomponentBuilderProvider).put(CheckoutFragment.class, (Provider) checkoutFragmentSubcomponentBuilderProvider).put(FingerprintAuthenticationDialog.class, (Provider) fingerprintAuthenticationDialogSubcomponentBuilderProvider).build();
		}

		private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
			// Fragments under this activity are dispatched only through this map. A fragment class
			// with no entry here cannot be injected through this injector.
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
		}

		/**
		 * A new ViewModelProvider.Factory is built from the app module and the current view model
		 * map each time this is called.
		 */
		private ViewModelProvider.Factory getFactory() {
			return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
		}

		private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
			// Only CheckoutViewModel and BasketViewModel are keyed here. The size hint of 2
			// matches the number of entries.
			return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(CheckoutViewModel.class, (Provider) checkoutViewModelProvider).put(BasketViewModel.class, (Provider) basketViewModelProvider).build();
		}

		private PageRequestNavigationEventUseCase getPageRequestNavigationEventUseCase() {
			return new PageRequestNavigationEventUseCase((IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), seedInstance);
		}

		private NotificationCoordinator getNotificationCoordinator() {
			return new NotificationCoordinator(seedInstance);
		}

		/**
		 * The seed activity is copied first, because getCheckoutFlowCoordinator,
		 * getPageRequestNavigationEventUseCase and getNotificationCoordinator read the field
		 * directly.
		 */
		private void initialize(final CheckoutActivitySubcomponentBuilder builder) {
			this.seedInstance = builder.seedInstance;
			// Each get() returns a fresh builder, so every fragment injection starts with its own
			// seed.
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
			// The activity provider is created inside this call and assigned as a side effect, so
			// this line must stay ahead of the lines that read seedInstanceProvider. Moving any of
			// them above it would hand a null provider to those factories.
			this.checkoutFlowCoordinatorProvider = CheckoutFlowCoordinator_Factory.create(this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance), DaggerAppComponent.this.provideConfigRepositoryProvider, DaggerAppComponent.this.provideSessionRepositoryProvider, (Provider) DaggerAppComponent.this.authenticationStatusModelProvider, DaggerAppComponent.this.provideExperimentationModelProvider);
			this.notificationCoordinatorProvider = NotificationCoordinator_Factory.create((Provider) this.seedInstanceProvider);
			this.downloadFileUseCaseProvider = DownloadFileUseCase_Factory.create((Provider) this.seedInstanceProvider);
			this.permissionRequestUseCaseProvider = PermissionRequestUseCase_Factory.create((Provider) this.seedInstanceProvider);
			this.departmentRepositoryProvider = DepartmentRepository_Factory.create(DaggerAppComponent.this.provideDepartmentsServiceProvider, DaggerAppComponent.this.provideDepartmentsDaoProvider, DaggerAppComponent.this.provideNetworkUtilsProvider);
			this.pageRequestNavigationEventUseCaseProvider = PageRequestNavigationEventUseCase_Factory.create(DaggerAppComponent.this.provideEventsEngineProvider, (Provider) this.seedInstanceProvider);
			// Every provider passed here must already be assigned above. The factory keeps the
			// provider references it is given, so reordering would store nulls and fail only when
			// a CheckoutViewModel is first requested.
			this.checkoutViewModelProvider = CheckoutViewModel_Factory.create((Provider) this.checkoutFlowCoordinatorProvider, (Provider) this.notificationCoordinatorProvider, this.downloadFileUseCaseProvider, this.permissionRequestUseCaseProvider, DaggerAppComponent.this.provideSessionRepositoryProvider, DaggerAppComponent.this.provideConfigRepositoryProvider, (Provider) this.departmentRepositoryProvider, this.pageRequestNavigationEventUseCaseProvider);
			this.basketCountUseCaseProvider = BasketCountUseCase_Factory.create(DaggerAppComponent.this.basketRepositoryProvider);
			// This shares the coordinator, notification, download, permission, department and
			// page-request providers with the checkout view model. Each get() on those factories
			// may build a new object, so the two view models need not hold the same instances.
			this.basketViewModelProvider = BasketViewModel_Factory.create((Provider) this.checkoutFlowCoordinatorProvider, (Provider) this.notificationCoordinatorProvider, this.basketCountUseCaseProvider, DaggerAppComponent.this.provideExperimentationModelProvider, DaggerAppComponent.this.provideConfigRepositoryProvider, this.downloadFileUseCaseProvider, this.permissionRequestUseCaseProvider, DaggerAppComponent.this.provideSessionRepositoryProvider, (Provider) this.departmentRepositoryProvider, this.pageRequestNavigationEventUseCaseProvider);
		}

		private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
			// The coordinator is injected before the fragment injector. Both are new objects for
			// this activity.
			CheckoutActivity_MembersInjector.injectCoordinator(instance, getCheckoutFlowCoordinator());
			CheckoutActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
			return instance;
		}

		@Override
		public void inject(CheckoutActivity activity) {
			injectCheckoutActivity(activity);
		}

		private final class CheckoutFragmentSubcomponentImpl implements CheckoutModule_Bind.CheckoutFragmentSubcomponent {
			private CheckoutFragmentSubcomponentImpl(CheckoutFragmentSubcomponentBuilder builder) {
			}
		}

		private final class FingerprintAuthenticationDialogSubcomponentBuilder extends BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent.Builder {
			private FingerprintAuthenticationDialog seedInstance;

			@Override
			public BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent build() {
				// The dialog must be seeded before build(), otherwise IllegalStateException names
				// the dialog class.
				if (seedInstance == null) {
					throw new IllegalStateException(FingerprintAuthenticationDialog.class.getCanonicalName() + " must be set");
				}
				return new FingerprintAuthenticationDialogSubcomponentImpl(this);
			}

			@Override
			public void seedInstance(FingerprintAuthenticationDialog instance) {
				// A null dialog is rejected with a NullPointerException.
				this.seedInstance = Preconditions.checkNotNull(instance);
			}
		}

		private final class FingerprintAuthenticationDialogSubcomponentImpl implements BiometricsModule_BindFingerprintAuthenticationDialog.FingerprintAuthenticationDialogSubcomponent {
			private FingerprintAuthenticationDialogSubcomponentImpl(FingerprintAuthenticationDialogSubcomponentBuilder builder) {
			}

			@Override
			public void inject(FingerprintAuthenticationDialog dialog) {
				injectFingerprintAuthenticationDialog(dialog);
			}

			private FingerprintUtils getFingerprintUtils() {
				// A new FingerprintUtils is built per dialog injection from the application-level
				// Context provider.
				return new FingerprintUtils(DaggerAppComponent.this.provideContextProvider.get());
			}

			private SignInWithTokenUseCase getSignInWithTokenUseCase() {
				// A new use case is built per injection, wrapping whatever session repository the
				// provider returns.
				return new SignInWithTokenUseCase(DaggerAppComponent.this.provideSessionRepositoryProvider.get());
			}

			/**
			 * Dependencies are set in this order. Each get() call, and each new helper object, is
			 * made per dialog injection.
			 */
			private FingerprintAuthenticationDialog injectFingerprintAuthenticationDialog(FingerprintAuthenticationDialog instance) {
				FingerprintAuthenticationDialog_MembersInjector.injectConfigurationRepository(instance, (IConfigurationRepository) DaggerAppComponent.this.provideConfigRepositoryProvider.get());
				FingerprintAuthenticationDialog_MembersInjector.injectSessionRepository(instance, DaggerAppComponent.this.provideSessionRepositoryProvider.get());
				FingerprintAuthenticationDialog_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
				FingerprintAuthenticationDialog_MembersInjector.injectCryptoUtils(instance, DaggerAppComponent.this.provideCryptoUtilsProvider.get());
				FingerprintAuthenticationDialog_MembersInjector.injectFingerprintUtils(instance, getFingerprintUtils());
				// This uses the same IEventSender cast as the login fragment, so it can throw
				// ClassCastException during injection.
				FingerprintAuthenticationDialog_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
				// This builds a new NotificationCoordinator rather than sharing one, though it
				// wraps the same seed activity.
				FingerprintAuthenticationDialog_MembersInjector.injectNotification(instance, CheckoutActivitySubcomponentImpl.this.getNotificationCoordinator());
				FingerprintAuthenticationDialog_MembersInjector.injectSignInWithTokenUseCase(instance, getSignInWithTokenUseCase());
				// This is a separate coordinator instance from the one injected into the activity.
				FingerprintAuthenticationDialog_MembersInjector.injectCoordinator(instance, CheckoutActivitySubcomponentImpl.this.getCheckoutFlowCoordinator());
				return instance;
			}
		}
	}
}

package com.melrevia.injection;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.GoogleApiClient;
import com.melrevia.account.repository.SessionRepository;
import com.melrevia.application.MelreViaApplication;
import com.melrevia.application.MelreViaApplication_MembersInjector;
import com.melrevia.authentication.FingerprintPromptModule_BindFingerprintInfoFragment;
import com.melrevia.authentication.FingerprintPromptModule_BindFingerprintPromptFragment;
import com.melrevia.authentication.presentation.BiometricPromptFlowCoordinator;
import com.melrevia.authentication.presentation.FingerprintPromptActivity;
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment;
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment;
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptViewModel;
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptViewModel_Factory;
import com.melrevia.base.view.ErrorFragment;
import com.melrevia.base.view.ErrorFragment_MembersInjector;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.configuration.model.IConfigurationRepository;
import com.melrevia.coordinator.navigation.CUIFlowCoordinator;
import com.melrevia.coordinator.navigation.CUIFlowCoordinator_Factory;
import com.melrevia.coordinator.notification.NotificationCoordinator_Factory;
import com.melrevia.cui.CUIActivity;
import com.melrevia.cui.CUIActivity_MembersInjector;
import com.melrevia.cui.CUIModule_Bind;
import com.melrevia.cui.CUIModule_BindCUIInputFragment;
import com.melrevia.cui.repository.CUIRepository_Factory;
import com.melrevia.cui.service.CUIService;
import com.melrevia.cui.view.CUIFragment;
import com.melrevia.cui.view.CUIFragment_MembersInjector;
import com.melrevia.cui.view.CUIInputFragment;
import com.melrevia.cui.view.CUIInputFragment_MembersInjector;
import com.melrevia.cui.viewmodel.CUIViewModel;
import com.melrevia.cui.viewmodel.CUIViewModel_Factory;
import com.melrevia.injection.module.ActivityBindingModule_CuiActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_FingerprintPromptActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityModule;
import com.melrevia.injection.module.ActivityModule_ProvidesContextFactory;
import com.melrevia.injection.module.AppModule;
import com.melrevia.injection.module.AppModule_ProvideBind_BindErrorFragment;
import com.melrevia.injection.module.AppModule_ProvideViewModelFactoryFactory;
import com.melrevia.receiver.BroadcastReceiverModule_BindPushNotificationReceiver;
import com.melrevia.receiver.PushNotificationReceiver;
import com.melrevia.receiver.PushNotificationReceiver_MembersInjector;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.INetworkUtils;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.melrevia.webview.CustomWebTabHandler;
import com.melrevia.webview.CustomWebTabHandler_Factory;
import com.garbelio.events.IEventsEngine;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Dispatcher;

public final class DaggerAppComponent implements AppComponent {
	private AppModule appModule;

	private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder> errorFragmentSubcomponentBuilderProvider;

	private Provider<INetworkAssetLoader> provideAssetLoaderProvider;

	private Provider<CUIService> provideCUIServiceProvider;

	private Provider<IEventsEngine> provideEventsEngineProvider;

	private Provider<GoogleApiClient> provideGoogleApiClientProvider;

	private Provider<SessionRepository> provideSessionRepositoryProvider;

	private Provider<ITrackingController> provideTrackerProvider;

	private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

	private Provider<INetworkUtils> provideNetworkUtilsProvider;

	private Provider<Dispatcher> provideWebDispatcherProvider;

	@Override
	public void inject(MelreViaApplication application) {
		injectMelreViaApplication(application);
	}

	/**
	 * Members are injected in a fixed order; each get call resolves its dependency at injection
	 * time, so every provider field must be initialised before inject runs.
	 */
	private MelreViaApplication injectMelreViaApplication(MelreViaApplication instance) {
		// Activities resolve their injectors through this dispatcher, so an activity subcomponent
		// not registered with it cannot be injected.
		MelreViaApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
		MelreViaApplication_MembersInjector.injectDispatchingBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
		MelreViaApplication_MembersInjector.injectSessionRepository(instance, provideSessionRepositoryProvider.get());
		MelreViaApplication_MembersInjector.injectGoogleApiClient(instance, provideGoogleApiClientProvider.get());
		MelreViaApplication_MembersInjector.injectConfigurationRepository(instance, provideConfigRepositoryProvider.get());
		MelreViaApplication_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
		MelreViaApplication_MembersInjector.injectEventSender(instance, provideEventsEngineProvider.get());
		MelreViaApplication_MembersInjector.injectDispatcher(instance, provideWebDispatcherProvider.get());
		MelreViaApplication_MembersInjector.injectInstallReferrerUseCase(instance, getInstallReferrerUseCase());
		return instance;
	}

	/**
	 * Builder for the per-receiver injector; a new one is needed for every receiver instance being
	 * injected.
	 */
	private final class PushNotificationReceiverSubcomponentBuilder extends BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent.Builder {
		private PushNotificationReceiver seedInstance;

		@Override
		public BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent build() {
			// build fails fast when no receiver was seeded, since the injected instance would
			// otherwise be missing.
			if (seedInstance == null) {
				throw new IllegalStateException(PushNotificationReceiver.class.getCanonicalName() + " must be set");
			}
			return new PushNotificationReceiverSubcomponentImpl(this);
		}

		@Override
		public void seedInstance(PushNotificationReceiver instance) {
			// A null receiver is rejected here, before build, so the null check in build only
			// catches a builder that was never seeded.
			this.seedInstance = Preconditions.checkNotNull(instance);
		}
	}

	private final class PushNotificationReceiverSubcomponentImpl implements BroadcastReceiverModule_BindPushNotificationReceiver.PushNotificationReceiverSubcomponent {
		private PushNotificationReceiverSubcomponentImpl(PushNotificationReceiverSubcomponentBuilder builder) {
		}

		@Override
		public void inject(PushNotificationReceiver receiver) {
			injectPushNotificationReceiver(receiver);
		}

		private PushNotificationReceiver injectPushNotificationReceiver(PushNotificationReceiver instance) {
			// A receiver only gets the tracking controller; it reads the component-wide provider
			// each time it is injected.
			PushNotificationReceiver_MembersInjector.injectTrackingController(instance, provideTrackerProvider.get());
			return instance;
		}
	}

	private final class CUIActivitySubcomponentBuilder extends ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent.Builder {
		private CUIActivity seedInstance;

		private ActivityModule activityModule;

		@Override
		public ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent build() {
			// The activity module is optional and defaults to a new ActivityModule; the seeded
			// activity is required, so build fails if seedInstance was never called.
			if (activityModule == null) {
				this.activityModule = new ActivityModule();
			}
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

	/**
	 * Per-activity injector for CUIActivity; its fragment subcomponents are inner classes so they
	 * can reach this activity's providers and view model factory.
	 */
	private final class CUIActivitySubcomponentImpl implements ActivityBindingModule_CuiActivity$app_veryRelease.CUIActivitySubcomponent {
		private CUIActivity seedInstance;

		private Provider<CUIActivity> seedInstanceProvider;

		private Provider<CUIModule_Bind.CUIFragmentSubcomponent.Builder> cUIFragmentSubcomponentBuilderProvider;

		private Provider<CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent.Builder> cUIInputFragmentSubcomponentBuilderProvider;

		private ActivityModule activityModule;

		private ActivityModule_ProvidesContextFactory providesContextProvider;

		private CustomWebTabHandler_Factory customWebTabHandlerProvider;

		private CUIFlowCoordinator_Factory cUIFlowCoordinatorProvider;

		private NotificationCoordinator_Factory notificationCoordinatorProvider;

		private CUIRepository_Factory cUIRepositoryProvider;

		private CUIViewModel_Factory cUIViewModelProvider;

		private CUIActivitySubcomponentImpl(CUIActivitySubcomponentBuilder builder) {
			initialize(builder);
		}

		/**
		 * Resolves the activity context on each call, so every CustomWebTabHandler built from it
		 * is tied to this subcomponent's activity.
		 */
		private Context getActivityContextContext() {
			return ActivityModule_ProvidesContextFactory.proxyProvidesContext(activityModule, seedInstance);
		}

		private CustomWebTabHandler getCustomWebTabHandler() {
			return new CustomWebTabHandler(getActivityContextContext());
		}

		/**
		 * Builds a new coordinator each time it is called; the activity field and the view model
		 * provider chain each hold their own coordinator instance.
		 */
		private CUIFlowCoordinator getCUIFlowCoordinator() {
			return new CUIFlowCoordinator(seedInstance, getCustomWebTabHandler());
		}

		/**
		 * Maps each fragment class this activity can host to the provider of its injector builder;
		 * a fragment whose class is not listed here cannot be injected through this activity's
		 * dispatcher.
		 */
		private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
			// ErrorFragment's builder provider comes from the enclosing application component, so
			// error screens are injected with application-wide objects even when hosted inside
			// this activity.
			return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(ErrorFragment.class, (Provider) DaggerAppComponent.this.errorFragmentSubcomponentBuilderProvider).put(CUIFragment.class, (Provider) cUIFragmentSubcomponentBuilderProvider).put(CUIInputFragment.class, (Provider)
					cUIInputFragmentSubcomponentBuilderProvider).build();
		}

		private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
		}

		private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
			// Only CUIViewModel is registered in this activity's view model map; asking the
			// factory from a CUI fragment for any other view model class finds no entry here.
			return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CUIViewModel.class, (Provider) cUIViewModelProvider);
		}

		private ViewModelProvider.Factory getFactory() {
			// A fresh ViewModelProvider.Factory is built on every call, but it is backed by the
			// same provider map contents, so each fragment gets its own factory object that
			// resolves CUIViewModel the same way.
			return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
		}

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
			// The activity instance is wrapped once so every factory below receives the same
			// activity; the factories are built in dependency order, so each create call must
			// follow the providers it is handed.
			this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
			this.providesContextProvider = ActivityModule_ProvidesContextFactory.create(builder.activityModule, (Provider) seedInstanceProvider);
			this.customWebTabHandlerProvider = CustomWebTabHandler_Factory.create(providesContextProvider);
			this.cUIFlowCoordinatorProvider = CUIFlowCoordinator_Factory.create((Provider) seedInstanceProvider, (Provider) customWebTabHandlerProvider);
			this.notificationCoordinatorProvider = NotificationCoordinator_Factory.create((Provider) seedInstanceProvider);
			this.cUIRepositoryProvider = CUIRepository_Factory.create(provideCUIServiceProvider, provideConfigRepositoryProvider, provideSessionRepositoryProvider);
			// The view model factory pulls its coordinators through per-activity providers but its
			// repositories and tracker through the component-wide providers, so a view model
			// created here mixes activity-scoped and application-wide objects.
			this.cUIViewModelProvider = CUIViewModel_Factory.create((Provider) cUIFlowCoordinatorProvider, (Provider) notificationCoordinatorProvider, (Provider) cUIRepositoryProvider, provideNetworkUtilsProvider, provideSessionRepositoryProvider, provideConfigRepositoryProvider, provideTrackerProvider);
		}

		@Override
		public void inject(CUIActivity activity) {
			injectCUIActivity(activity);
		}

		private CUIActivity injectCUIActivity(CUIActivity instance) {
			// The coordinator is created for this activity and handed to it directly, separate
			// from the coordinator the view model receives.
			CUIActivity_MembersInjector.injectCoordinator(instance, getCUIFlowCoordinator());
			// The activity receives a dispatcher built from this subcomponent's fragment map,
			// which is how its fragments find their injectors.
			CUIActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
			return instance;
		}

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

		private final class CUIFragmentSubcomponentImpl implements CUIModule_Bind.CUIFragmentSubcomponent {
			private CUIFragmentSubcomponentImpl(CUIFragmentSubcomponentBuilder builder) {
			}

			@Override
			public void inject(CUIFragment fragment) {
				injectCUIFragment(fragment);
			}

			private CUIFragment injectCUIFragment(CUIFragment instance) {
				// Fragments use the component-wide asset loader and tracker, while the view model
				// factory comes from the enclosing activity subcomponent.
				CUIFragment_MembersInjector.injectAssetLoader(instance, (INetworkAssetLoader) DaggerAppComponent.this.provideAssetLoaderProvider.get());
				CUIFragment_MembersInjector.injectTrackingController(instance, (ITrackingController) DaggerAppComponent.this.provideTrackerProvider.get());
				CUIFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
				return instance;
			}
		}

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

		private final class CUIInputFragmentSubcomponentImpl implements CUIModule_BindCUIInputFragment.CUIInputFragmentSubcomponent {
			private CUIInputFragmentSubcomponentImpl(CUIInputFragmentSubcomponentBuilder builder) {}

			@Override
			public void inject(CUIInputFragment fragment) {
				injectCUIInputFragment(fragment);
			}

			private CUIInputFragment injectCUIInputFragment(CUIInputFragment instance) {
				// The input fragment receives only the view model factory, which is the same
				// per-activity factory the CUI fragment uses.
				CUIInputFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
				return instance;
			}
		}
	}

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

	/**
	 * Error screens depend only on application-wide objects, which is why a single builder
	 * provider is shared by every activity's fragment map.
	 */
	private final class ErrorFragmentSubcomponentImpl implements AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent {
		private ErrorFragmentSubcomponentImpl(ErrorFragmentSubcomponentBuilder builder) {
		}

		@Override
		public void inject(ErrorFragment fragment) {
			injectErrorFragment(fragment);
		}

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
  private final class FingerprintPromptActivitySubcomponentImpl implements ActivityBindingModule_FingerprintPromptActivity$app_veryRelease.FingerprintPromptActivitySubcomponent {
    private Provider<FingerprintPromptModule_BindFingerprintPromptFragment.FingerprintPromptFragmentSubcomponent.Builder> fingerprintPromptFragmentSubcomponentBuilderProvider;

    private Provider<FingerprintPromptModule_BindFingerprintInfoFragment.FingerprintInfoFragmentSubcomponent.Builder> fingerprintInfoFragmentSubcomponentBuilderProvider;

    private FingerprintPromptViewModel_Factory fingerprintPromptViewModelProvider;

    private Provider<FingerprintPromptActivity> seedInstanceProvider;

    private Provider<BiometricPromptFlowCoordinator> biometricPromptFlowCoordinatorProvider;

    private FingerprintPromptActivitySubcomponentImpl(FingerprintPromptActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Same three-entry layout as the CUI activity: the shared ErrorFragment entry plus the two
      // fingerprint fragments hosted by this activity.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(ErrorFragment.class, (Provider) DaggerAppComponent.this.errorFragmentSubcomponentBuilderProvider).put(FingerprintPromptFragment.class, (Provider) fingerprintPromptFragmentSubcomponentBuilderProvider).put(FingerprintInfoFragment.class, (Provider) fingerprintInfoFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // Only FingerprintPromptViewModel is registered, so fragments under this activity can obtain
      // just that view model from the factory below.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FingerprintPromptViewModel.class, (Provider) fingerprintPromptViewModelProvider);
    }

    private ViewModelProvider.Factory getFactory() {
      // Uses the application's AppModule to wrap this activity's view model map, so the factory
      // logic is shared while the registered view models differ per activity.
      return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
    }

  }
}

package com.melrevia.injection;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.melrevia.account.repository.SessionRepository;
import com.melrevia.base.view.ErrorFragment;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.devconfig.DevConfigActivity;
import com.melrevia.devconfig.DevConfigActivity_MembersInjector;
import com.melrevia.devconfig.DevConfigModule;
import com.melrevia.devconfig.DevConfigModule_Bind;
import com.melrevia.devconfig.DevConfigModule_BindDataEditFragment;
import com.melrevia.devconfig.DevConfigModule_BindDataFragment;
import com.melrevia.devconfig.DevConfigModule_BindFeatureToggle;
import com.melrevia.devconfig.DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory;
import com.melrevia.devconfig.view.AMIFragment;
import com.melrevia.devconfig.view.AMIFragment_MembersInjector;
import com.melrevia.devconfig.view.DataFragment;
import com.melrevia.devconfig.view.DataFragment_MembersInjector;
import com.melrevia.devconfig.view.DataPrefEditDialogFragment;
import com.melrevia.devconfig.view.DataPrefEditDialogFragment_MembersInjector;
import com.melrevia.devconfig.view.FeatureToggleAdapter;
import com.melrevia.devconfig.view.FeatureToggleFragment;
import com.melrevia.devconfig.view.FeatureToggleFragment_MembersInjector;
import com.melrevia.devconfig.viewmodel.DevConfigViewModel_Factory;
import com.melrevia.experimentation.IExperimentationModel;
import com.melrevia.injection.module.ActivityBindingModule_AmiActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityModule;
import com.melrevia.injection.module.ActivityModule_ProvidesContextFactory;
import com.melrevia.injection.module.AnalyticsModule;
import com.melrevia.injection.module.AppModule;
import com.melrevia.injection.module.AppModule_ProvideBind_BindErrorFragment;
import com.melrevia.injection.module.DatabaseModule;
import com.melrevia.injection.module.NetModule;
import com.melrevia.injection.module.ServiceModule;
import com.melrevia.tracking.ITrackingController;
import com.squareup.moshi.Moshi;
import com.garbelio.userinterceptsystem.di.UserInterceptModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide component. The provider fields hold app-level bindings, and the DevConfig
 * activity subcomponent reads them directly when it initializes.
 */
public final class DaggerAppComponent implements AppComponent {
    private AppModule appModule;

    private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder> errorFragmentSubcomponentBuilderProvider;

    private Provider<SharedPreferences> provideAppPreferencesProvider;

    private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

    private Provider<IExperimentationModel> provideExperimentationModelProvider;

    private Provider<Moshi> provideJsonParserProvider;

    private Provider<SessionRepository> provideSessionRepositoryProvider;

    private Provider<ITrackingController> provideTrackerProvider;

    private UserInterceptModule userInterceptModule;

    /**
     * Collects modules and the Application before the component is created. Each build() call
     * produces a new, independent component.
     */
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
            // A null Application is rejected here, so build() never sees an explicitly passed
            // null.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * Modules that were not supplied are created with their no-arg constructors, but the
         * Application has no default. It must be set through application(), or build() throws
         * IllegalStateException.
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
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Subcomponent for DevConfigActivity. Its fragment subcomponents are inner classes so they can
     * reach getFactory() and the activity-scoped providers set up in initialize().
     */
    private final class DevConfigActivitySubcomponentImpl implements ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent {
        private DevConfigActivitySubcomponentImpl(DevConfigActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private final class AMIFragmentSubcomponentBuilder extends DevConfigModule_Bind.AMIFragmentSubcomponent.Builder {
            private AMIFragment seedInstance;

            @Override
            public void seedInstance(AMIFragment instance) {
                // A null fragment is rejected immediately. Calling build() without ever seeding
                // throws IllegalStateException instead.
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

        private final class AMIFragmentSubcomponentImpl implements DevConfigModule_Bind.AMIFragmentSubcomponent {
            /**
             * The builder only validates that a fragment was supplied; the seed instance itself is
             * not kept, because nothing here depends on it.
             */
            private AMIFragmentSubcomponentImpl(AMIFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AMIFragment fragment) {
                injectAMIFragment(fragment);
            }

            private AMIFragment injectAMIFragment(AMIFragment instance) {
                // getFactory() is defined on the enclosing activity subcomponent. The fragment's
                // view model factory is therefore backed by the same activity-scoped providers.
                AMIFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                return instance;
            }
        }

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

        private final class FeatureToggleFragmentSubcomponentImpl implements DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent {
            private FeatureToggleFragmentSubcomponentImpl(FeatureToggleFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FeatureToggleFragment fragment) {
                injectFeatureToggleFragment(fragment);
            }

            private FeatureToggleFragment injectFeatureToggleFragment(FeatureToggleFragment instance) {
                FeatureToggleFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
                // A new FeatureToggleAdapter is created for each injection, so every fragment
                // instance gets its own adapter.
                FeatureToggleFragment_MembersInjector.injectFeatureToggleAdapter(instance, new FeatureToggleAdapter());
                return instance;
            }
        }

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

        // region Providers

        private Provider<DevConfigActivity> seedInstanceProvider;

        private ActivityModule_ProvidesContextFactory providesContextProvider;

        private DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory provideAMIRepositoryProvider;

        private DevConfigViewModel_Factory devConfigViewModelProvider;

        private Provider<DevConfigModule_Bind.AMIFragmentSubcomponent.Builder> aMIFragmentSubcomponentBuilderProvider;

        private Provider<DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent.Builder> featureToggleFragmentSubcomponentBuilderProvider;

        private Provider<DevConfigModule_BindDataFragment.DataFragmentSubcomponent.Builder> dataFragmentSubcomponentBuilderProvider;

        private Provider<DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent.Builder> dataPrefEditDialogFragmentSubcomponentBuilderProvider;

        private void initialize(final DevConfigActivitySubcomponentBuilder builder) {
            // Wraps the activity given to the builder so it can be supplied as a dependency. The
            // builder has already made sure it is non-null, since build() throws when no seed
            // instance is set.
            this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
            // Unchecked raw cast: the context factory takes a provider of a broader type, so the
            // seed provider is passed as a raw Provider. The activity instance is what becomes the
            // context.
            this.providesContextProvider = ActivityModule_ProvidesContextFactory.create(builder.activityModule, (Provider) seedInstanceProvider);
            // Depends on providesContextProvider from the previous line, which must be assigned
            // first or a null provider is captured. provideJsonParserProvider comes from the
            // enclosing component and must already be set there.
            this.provideAMIRepositoryProvider = DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory.create(builder.provideRepo, provideJsonParserProvider, providesContextProvider);
            // The view model factory mixes app-wide providers from the enclosing component with
            // the activity-scoped repository provider above. So it can only be created after
            // provideAMIRepositoryProvider is set, and the order of these assignments matters.
            this.devConfigViewModelProvider = DevConfigViewModel_Factory.create(provideExperimentationModelProvider, provideAppPreferencesProvider, provideAMIRepositoryProvider, provideSessionRepositoryProvider, provideConfigRepositoryProvider, provideTrackerProvider);
            // Each get() returns a fresh builder, so every fragment injection gets a new builder
            // and subcomponent. No state is shared between fragment instances.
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
            injectDevConfigActivity(activity);
        }

        private DevConfigActivity injectDevConfigActivity(final DevConfigActivity instance) {
            DevConfigActivity_MembersInjector.injectViewModelFactory(instance, getFactory());
            // The activity gets its own fragment injector. Fragments attached to it are then
            // resolved against the activity-scoped bindings below, not only the application's.
            DevConfigActivity_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * A new dispatching injector and map are built on every call. Only fragments whose exact
         * class is a key in the map can be injected through it.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The initial capacity of 5 matches the number of put calls below. Adding a fragment
            // binding means raising it to keep the map from resizing. ErrorFragment uses the
            // app-level builder provider, so that fragment is injected through the enclosing
            // component's subcomponent, not this activity's.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
                    .put(ErrorFragment.class, (Provider) errorFragmentSubcomponentBuilderProvider)
                    .put(AMIFragment.class, (Provider) aMIFragmentSubcomponentBuilderProvider)
                    .put(FeatureToggleFragment.class, (Provider) featureToggleFragmentSubcomponentBuilderProvider)
                    .put(DataFragment.class, (Provider) dataFragmentSubcomponentBuilderProvider)
                    .put(DataPrefEditDialogFragment.class, (Provider) dataPrefEditDialogFragmentSubcomponentBuilderProvider)
                    .build();
        }
    }

    private final class DevConfigActivitySubcomponentBuilder extends ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent.Builder {
        private ActivityModule activityModule;

        private DevConfigModule.ProvideRepo provideRepo;

        private DevConfigActivity seedInstance;

        @Override
        public void seedInstance(DevConfigActivity instance) {
            // A null activity fails here, not later in build().
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        /**
         * ActivityModule and ProvideRepo default to new instances when they are not supplied. The
         * activity itself is required, and build() throws if seedInstance() was never called.
         */
        @Override
        public ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent build() {
            if (activityModule == null) {
                this.activityModule = new ActivityModule();
            }
            if (provideRepo == null) {
                this.provideRepo = new DevConfigModule.ProvideRepo();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(DevConfigActivity.class.getCanonicalName() + " must be set");
            }
            return new DevConfigActivitySubcomponentImpl(this);
        }
    }
}

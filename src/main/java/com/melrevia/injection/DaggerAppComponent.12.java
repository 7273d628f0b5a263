package com.melrevia.injection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.melrevia.account.repository.SessionRepository;
import com.melrevia.base.view.ErrorFragment;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.basket.repository.IBasketRepository;
import com.melrevia.configuration.ConfigurationRepository;
import com.melrevia.coordinator.navigation.ICoordinator;
import com.melrevia.coordinator.navigation.ModalWebFlowCoordinator_Factory;
import com.melrevia.coordinator.notification.INotificationCoordinator;
import com.melrevia.coordinator.notification.NotificationCoordinator_Factory;
import com.melrevia.devconfig.DevConfigActivity;
import com.melrevia.devconfig.DevConfigModule_Bind;
import com.melrevia.devconfig.DevConfigModule_BindDataEditFragment;
import com.melrevia.devconfig.DevConfigModule_BindDataFragment;
import com.melrevia.devconfig.DevConfigModule_BindFeatureToggle;
import com.melrevia.devconfig.DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory;
import com.melrevia.devconfig.viewmodel.DevConfigViewModel;
import com.melrevia.devconfig.viewmodel.DevConfigViewModel_Factory;
import com.melrevia.home.HomeModule;
import com.melrevia.homescreen.HomeScreenModule;
import com.melrevia.injection.module.ActivityBindingModule_AmiActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_ModalWebViewActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityBindingModule_NavigationActivity$app_veryRelease;
import com.melrevia.injection.module.ActivityModule;
import com.melrevia.injection.module.ActivityModule_ProvidesContextFactory;
import com.melrevia.injection.module.AppModule;
import com.melrevia.injection.module.AppModule_ProvideBind_BindErrorFragment;
import com.melrevia.injection.module.AppModule_ProvideDepartmentsDaoFactory;
import com.melrevia.injection.module.AppModule_ProvideViewModelFactoryFactory;
import com.melrevia.modal.ModalWebModule_Bind;
import com.melrevia.modal.ModalWebViewActivity;
import com.melrevia.modal.ModalWebViewActivity_MembersInjector;
import com.melrevia.modal.view.ModalWebViewFragment;
import com.melrevia.modal.viewmodel.ModalWebViewModel;
import com.melrevia.modal.viewmodel.ModalWebViewModel_Factory;
import com.melrevia.navigation.NavigationActivity;
import com.melrevia.navigation.NavigationModule;
import com.melrevia.navigation.NavigationModule_BindDeviceInfoPopupSheet;
import com.melrevia.navigation.NavigationModule_BindErrorFragment;
import com.melrevia.navigation.view.DeviceInfoPopupSheet;
import com.melrevia.navigation.view.ErrorPromptFragment;
import com.melrevia.navigation.view.ErrorPromptFragment_MembersInjector;
import com.melrevia.platform.download.DownloadFileUseCase_Factory;
import com.melrevia.platform.permissions.PermissionRequestUseCase_Factory;
import com.melrevia.products.ProductsModule;
import com.melrevia.shop.repository.DepartmentRepository_Factory;
import com.melrevia.shop.service.DepartmentsService;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.INetworkUtils;
import com.melrevia.webview.CustomWebTabHandler_Factory;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase;
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase_Factory;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;
import com.garbelio.events.IEventsEngine;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;

  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<AppModule_ProvideBind_BindErrorFragment.ErrorFragmentSubcomponent.Builder>
          errorFragmentSubcomponentBuilderProvider;

  private Provider<ConfigurationRepository> provideConfigRepositoryProvider;

  private AppModule_ProvideDepartmentsDaoFactory provideDepartmentsDaoProvider;

  private Provider<DepartmentsService> provideDepartmentsServiceProvider;

  private Provider<IEventsEngine> provideEventsEngineProvider;

  private Provider<Moshi> provideJsonParserProvider;

  private Provider<INetworkUtils> provideNetworkUtilsProvider;

  private Provider<SessionRepository> provideSessionRepositoryProvider;

  private Provider<ITrackingController> provideTrackerProvider;

  private final class NavigationActivitySubcomponentImpl
          implements ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent {
    private NavigationActivity seedInstance;

    private final class DeviceInfoPopupSheetSubcomponentBuilder
            extends NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent.Builder {
      private DeviceInfoPopupSheet seedInstance;

      /**
       * Building without a seed instance throws IllegalStateException instead of producing a
       * subcomponent with a null target.
       */
      @Override
      public NavigationModule_BindDeviceInfoPopupSheet.DeviceInfoPopupSheetSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DeviceInfoPopupSheet.class.getCanonicalName() + " must be set");
        }
        return new DeviceInfoPopupSheetSubcomponentImpl(this);
      }

      /**
       * checkNotNull rejects a null sheet here, so build() only reaches its own check when
       * seedInstance was never called.
       */
      @Override
      public void seedInstance(DeviceInfoPopupSheet sheet) {
        this.seedInstance = Preconditions.checkNotNull(sheet);
      }
    }

    private final class ErrorPromptFragmentSubcomponentImpl
            implements NavigationModule_BindErrorFragment.ErrorPromptFragmentSubcomponent {
      private ErrorPromptFragmentSubcomponentImpl(ErrorPromptFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ErrorPromptFragment fragment) {
        injectErrorPromptFragment(fragment);
      }

      /**
       * The fragment gets the factory from its enclosing navigation activity subcomponent, not
       * from the application component.
       */
      private ErrorPromptFragment injectErrorPromptFragment(ErrorPromptFragment fragment) {
        ErrorPromptFragment_MembersInjector.injectViewModelFactory(
                fragment, NavigationActivitySubcomponentImpl.this.getFactory());
        return fragment;
      }
    }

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

  private final class NavigationActivitySubcomponentBuilder
          extends ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent.Builder {
    private ActivityModule activityModule;

    private NavigationModule.Provide provide;

    private HomeModule.Provide provide2;

    private HomeScreenModule.Provide provide3;

    private ProductsModule.ProvideUseCase provideUseCase;

    private NavigationActivity seedInstance;

    /**
     * Modules not supplied default to fresh instances, but the seed activity has no default and
     * must be set first.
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

  private final class ModalWebViewActivitySubcomponentImpl
          implements ActivityBindingModule_ModalWebViewActivity$app_veryRelease.ModalWebViewActivitySubcomponent {
    private CustomWebTabHandler_Factory customWebTabHandlerProvider;

    private DepartmentRepository_Factory departmentRepositoryProvider;

    private DownloadFileUseCase_Factory downloadFileUseCaseProvider;

    private ModalWebFlowCoordinator_Factory modalWebFlowCoordinatorProvider;

    private Provider<ModalWebModule_Bind.ModalWebViewFragmentSubcomponent.Builder>
            modalWebViewFragmentSubcomponentBuilderProvider;

    private ModalWebViewModel_Factory modalWebViewModelProvider;

    private NotificationCoordinator_Factory notificationCoordinatorProvider;

    private PageRequestNavigationEventUseCase_Factory pageRequestNavigationEventUseCaseProvider;

    private PermissionRequestUseCase_Factory permissionRequestUseCaseProvider;

    private Provider<ICoordinator> provideNavigationCoordinatorProvider;

    private Provider<INotificationCoordinator> provideNotificationCoordinatorProvider;

    private ActivityModule_ProvidesContextFactory providesContextProvider;

    private ModalWebViewActivity seedInstance;

    private Provider<ModalWebViewActivity> seedInstanceProvider;

    private ModalWebViewActivitySubcomponentImpl(ModalWebViewActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
      // The map holds exactly two fragment types; a fragment class not listed here cannot be
      // injected through this activity's dispatching injector.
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
     * A new dispatching injector and map are built on every call; they are not cached in a field.
     */
    private DispatchingAndroidInjector<Fragment>
            getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Only ModalWebViewModel is registered, so the factory can only create that view model type
     * for this activity and its fragments.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ModalWebViewModel.class, (Provider) modalWebViewModelProvider);
    }

    /**
     * A new factory is built on each call; the activity and each fragment get separate factory
     * instances backed by the same provider map.
     */
    private ViewModelProvider.Factory getFactory() {
      return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
              DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds a new use case per call from the app-wide events engine, cast to IEventSender, and
     * this activity.
     */
    private PageRequestNavigationEventUseCase getPageRequestNavigationEventUseCase() {
      return new PageRequestNavigationEventUseCase(
              (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), seedInstance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ModalWebViewActivitySubcomponentBuilder builder) {
      // Every activity-scoped factory below takes this provider, so it has to exist before any of
      // them is created.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The nested assignment also stores the context factory in providesContextProvider while
      // handing it to the tab handler factory.
      this.customWebTabHandlerProvider =
              CustomWebTabHandler_Factory.create(
                      providesContextProvider = ActivityModule_ProvidesContextFactory.create(
                              builder.activityModule, (Provider) seedInstanceProvider));
      // Coordinators are single instances for the lifetime of this activity subcomponent
      this.provideNavigationCoordinatorProvider =
              DoubleCheck.provider(
                      modalWebFlowCoordinatorProvider = ModalWebFlowCoordinator_Factory.create(
                              (Provider) seedInstanceProvider,
                              DaggerAppComponent.this.provideSessionRepositoryProvider,
                              DaggerAppComponent.this.provideConfigRepositoryProvider,
                              (Provider) customWebTabHandlerProvider));
      // Each get() returns a fresh builder, so every fragment injection gets its own builder and
      // subcomponent.
      this.modalWebViewFragmentSubcomponentBuilderProvider =
              new Provider<ModalWebModule_Bind.ModalWebViewFragmentSubcomponent.Builder>() {
                @Override
                public ModalWebModule_Bind.ModalWebViewFragmentSubcomponent.Builder get() {
                  return new ModalWebViewFragmentSubcomponentBuilder();
                }
              };
      // Also wrapped in DoubleCheck, so repeated view model creations in this activity receive the
      // same notification coordinator.
      this.provideNotificationCoordinatorProvider =
              DoubleCheck.provider(
                      notificationCoordinatorProvider = NotificationCoordinator_Factory.create(
                              (Provider) seedInstanceProvider));
      // Download, permission, department and page-request factories are not cached: each get()
      // builds a new instance.
      this.downloadFileUseCaseProvider =
              DownloadFileUseCase_Factory.create((Provider) seedInstanceProvider);
      this.permissionRequestUseCaseProvider =
              PermissionRequestUseCase_Factory.create((Provider) seedInstanceProvider);
      this.departmentRepositoryProvider =
              DepartmentRepository_Factory.create(
                      DaggerAppComponent.this.provideDepartmentsServiceProvider,
                      DaggerAppComponent.this.provideDepartmentsDaoProvider,
                      DaggerAppComponent.this.provideNetworkUtilsProvider);
      this.pageRequestNavigationEventUseCaseProvider =
              PageRequestNavigationEventUseCase_Factory.create(
                      DaggerAppComponent.this.provideEventsEngineProvider,
                      (Provider) seedInstanceProvider);
      // The argument order has to match the ModalWebViewModel_Factory.create signature; the raw
      // casts hide a mismatch until runtime.
      this.modalWebViewModelProvider =
              ModalWebViewModel_Factory.create(
                      provideNavigationCoordinatorProvider,
                      provideNotificationCoordinatorProvider,
                      downloadFileUseCaseProvider,
                      permissionRequestUseCaseProvider,
                      DaggerAppComponent.this.provideConfigRepositoryProvider,
                      (Provider) departmentRepositoryProvider,
                      pageRequestNavigationEventUseCaseProvider);
      // The field copy is assigned last, but nothing in this method reads it; the providers above
      // capture the activity through seedInstanceProvider instead.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ModalWebViewActivity activity) {
      injectModalWebViewActivity(activity);
    }

    private ModalWebViewActivity injectModalWebViewActivity(ModalWebViewActivity activity) {
      // The navigation coordinator comes from the cached provider, so the activity holds the same
      // instance its view model receives.
      ModalWebViewActivity_MembersInjector.injectCoordinator(
              activity, provideNavigationCoordinatorProvider.get());
      ModalWebViewActivity_MembersInjector.injectDispatchingAndroidInjector(
              activity, getDispatchingAndroidInjectorOfFragment());
      ModalWebViewActivity_MembersInjector.injectViewModelFactory(activity, getFactory());
      return activity;
    }

    private final class ModalWebViewFragmentSubcomponentImpl
            implements ModalWebModule_Bind.ModalWebViewFragmentSubcomponent {
      private ModalWebViewFragmentSubcomponentImpl(ModalWebViewFragmentSubcomponentBuilder builder) {}

      /**
       * A new JS interface is created for each fragment injection, while its four dependencies
       * come from app-level providers.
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
       * The view model factory and page-request use case come from the enclosing activity
       * subcomponent, tying the fragment to the activity that hosts it.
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

  private final class DevConfigActivitySubcomponentImpl
          implements ActivityBindingModule_AmiActivity$app_veryRelease.DevConfigActivitySubcomponent {
    private Provider<DevConfigModule_Bind.AMIFragmentSubcomponent.Builder>
            aMIFragmentSubcomponentBuilderProvider;

    private Provider<DevConfigModule_BindDataFragment.DataFragmentSubcomponent.Builder>
            dataFragmentSubcomponentBuilderProvider;

    private Provider<DevConfigModule_BindDataEditFragment.DataPrefEditDialogFragmentSubcomponent.Builder>
            dataPrefEditDialogFragmentSubcomponentBuilderProvider;

    private DevConfigViewModel_Factory devConfigViewModelProvider;

    private Provider<DevConfigModule_BindFeatureToggle.FeatureToggleFragmentSubcomponent.Builder>
            featureToggleFragmentSubcomponentBuilderProvider;

    private DevConfigModule_ProvideRepo_ProvideAMIRepositoryFactory provideAMIRepositoryProvider;

    private ActivityModule_ProvidesContextFactory providesContextProvider;

    private Provider<DevConfigActivity> seedInstanceProvider;

    /**
     * initialize creates all providers once, when the subcomponent is constructed.
     */
    private DevConfigActivitySubcomponentImpl(DevConfigActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Only DevConfigViewModel is registered, so this factory serves that single view model type.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DevConfigViewModel.class, (Provider) devConfigViewModelProvider);
    }

    private ViewModelProvider.Factory getFactory() {
      return AppModule_ProvideViewModelFactoryFactory.proxyProvideViewModelFactory(
              DaggerAppComponent.this.appModule, getMapOfClassOfAndProviderOfViewModel());
    }
  }
}

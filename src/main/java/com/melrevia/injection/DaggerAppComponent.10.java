package com.melrevia.injection;
import com.melrevia.basket.repository.BasketRepository;
import com.melrevia.basket.repository.IBasketRepository;
import com.melrevia.help.HelpModule_BindHelpAnswerFragment;
import com.melrevia.help.HelpModule_BindHelpQuestionsFragment;
import com.melrevia.help.HelpModule_BindHelpSectionsFragment;
import com.melrevia.help.HelpModule_BindHelpWebViewFragment;
import com.melrevia.help.answer.view.HelpAnswerFragment;
import com.melrevia.help.questions.view.HelpQuestionsFragment;
import com.melrevia.help.questions.view.HelpQuestionsFragment_MembersInjector;
import com.melrevia.help.sections.view.HelpSectionsFragment;
import com.melrevia.help.sections.view.HelpSectionsFragment_MembersInjector;
import com.melrevia.help.web.view.HelpWebViewFragment;
import com.melrevia.injection.module.ActivityBindingModule_NavigationActivity$app_veryRelease;
import com.melrevia.myaccount.MyAccountModule_Bind;
import com.melrevia.myaccount.MyAccountModule_BindAccountSettingsFragment;
import com.melrevia.myaccount.view.AccountSettingsFragment;
import com.melrevia.myaccount.view.AccountSettingsFragment_MembersInjector;
import com.melrevia.myaccount.view.MyAccountFragment;
import com.melrevia.myaccount.view.MyAccountFragment_MembersInjector;
import com.melrevia.navigation.NavigationActivity;
import com.melrevia.products.ProductsModule_BindAddedToBasketSheet;
import com.melrevia.products.ProductsModule_BindProductFragment;
import com.melrevia.products.view.AddedToBasketSheet;
import com.melrevia.products.view.AddedToBasketSheet_MembersInjector;
import com.melrevia.products.view.ProductFragment;
import com.melrevia.promo.PromoModule_BindPromoPromptFragment;
import com.melrevia.promo.view.PromoPromptFragment;
import com.melrevia.promptmessage.PromptMessageModule_BindPromptMessageFragment;
import com.melrevia.promptmessage.view.PromptMessageFragment;
import com.melrevia.promptmessage.view.PromptMessageFragment_MembersInjector;
import com.melrevia.tracking.ITrackingController;
import com.melrevia.utils.assetloading.INetworkAssetLoader;
import com.melrevia.webview.WebViewJSInterface;
import com.melrevia.webview.view.WebViewFragment_MembersInjector;
import com.squareup.moshi.Moshi;
import com.garbelio.events.IEventSender;
import com.garbelio.events.IEventsEngine;
import com.garbelio.userinterceptsystem.di.UserInterceptModule;
import com.garbelio.userinterceptsystem.di.UserInterceptModule_ProvideInterceptSystemRecordingControllerFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are shared by every fragment subcomponent below through
   * DaggerAppComponent.this, so each binding's scoping decides whether fragments share one object
   * or get a fresh one.
   */
  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<INetworkAssetLoader> provideAssetLoaderProvider;

  private Provider<IEventsEngine> provideEventsEngineProvider;

  private Provider<Moshi> provideJsonParserProvider;

  private Provider<ITrackingController> provideTrackerProvider;

  /**
   * Used directly rather than through a Provider; see the MyAccountFragment injection.
   */
  private UserInterceptModule userInterceptModule;

  /**
   * Subcomponent for NavigationActivity. It holds the activity seed and nests one
   * builder/implementation pair per fragment or sheet it can inject.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityBindingModule_NavigationActivity$app_veryRelease.NavigationActivitySubcomponent {
    private NavigationActivity seedInstance;

    private final class HelpAnswerFragmentSubcomponentBuilder
        extends HelpModule_BindHelpAnswerFragment.HelpAnswerFragmentSubcomponent.Builder {
      private HelpAnswerFragment seedInstance;

      @Override
      public void seedInstance(HelpAnswerFragment instance) {
        // Passing null fails here with a NullPointerException rather than later when the
        // subcomponent is built.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    private final class HelpQuestionsFragmentSubcomponentImpl
        implements HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent {
      private HelpQuestionsFragmentSubcomponentImpl(HelpQuestionsFragmentSubcomponentBuilder builder) {
      }

      /**
       * Fills the fragment's injected members in place and returns the same instance. Each call
       * asks the providers again, so a re-injected fragment may receive new objects where a
       * binding is unscoped.
       */
      private HelpQuestionsFragment injectHelpQuestionsFragment(HelpQuestionsFragment instance) {
        // The events engine provider is typed as IEventsEngine, but these fragments need an
        // IEventSender, so the object it returns must implement both interfaces or this cast
        // throws ClassCastException during injection.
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

    private final class HelpQuestionsFragmentSubcomponentBuilder
        extends HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent.Builder {
      private HelpQuestionsFragment seedInstance;

      @Override
      public void seedInstance(HelpQuestionsFragment instance) {
        // Rejects null immediately, so the later seedInstance check in build only catches a
        // builder whose seed was never set.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public HelpModule_BindHelpQuestionsFragment.HelpQuestionsFragmentSubcomponent build() {
        // Building before seedInstance has been called is a programming error, and it is reported
        // with the fragment's class name.
        if (seedInstance == null) {
          throw new IllegalStateException(HelpQuestionsFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpQuestionsFragmentSubcomponentImpl(this);
      }
    }

    private final class HelpSectionsFragmentSubcomponentImpl
        implements HelpModule_BindHelpSectionsFragment.HelpSectionsFragmentSubcomponent {
      private HelpSectionsFragmentSubcomponentImpl(HelpSectionsFragmentSubcomponentBuilder builder) {
      }

      /**
       * Same pattern as the questions fragment, plus the network asset loader.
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

    private final class HelpWebViewFragmentSubcomponentImpl
        implements HelpModule_BindHelpWebViewFragment.HelpWebViewFragmentSubcomponent {
      private HelpWebViewFragmentSubcomponentImpl(HelpWebViewFragmentSubcomponentBuilder builder) {
      }

      /**
       * Fields are declared on WebViewFragment, so the WebViewFragment injector sets them on this
       * subclass. ProductFragment and MyAccountFragment repeat the same six calls.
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

      private WebViewJSInterface getWebViewJSInterface() {
        // A new WebViewJSInterface is built on every injection, so each fragment gets its own
        // instance, sharing whatever the four providers return. The basket repository provider is
        // typed as BasketRepository and cast to IBasketRepository here.
        return new WebViewJSInterface((IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), DaggerAppComponent.this.provideTrackerProvider.get(), (IBasketRepository) DaggerAppComponent.this.basketRepositoryProvider.get(), DaggerAppComponent.this.provideJsonParserProvider.get());
      }

      @Override
      public void inject(HelpWebViewFragment fragment) {
        injectHelpWebViewFragment(fragment);
      }
    }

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

    private final class AccountSettingsFragmentSubcomponentImpl
        implements MyAccountModule_BindAccountSettingsFragment.AccountSettingsFragmentSubcomponent {
      private AccountSettingsFragmentSubcomponentImpl(AccountSettingsFragmentSubcomponentBuilder builder) {
      }

      /**
       * Only the view model factory is injected; this fragment takes nothing from the
       * component-level providers.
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

    private final class MyAccountFragmentSubcomponentImpl
        implements MyAccountModule_Bind.MyAccountFragmentSubcomponent {
      private MyAccountFragmentSubcomponentImpl(MyAccountFragmentSubcomponentBuilder builder) {
      }

      private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
        // MyAccountFragment receives the full set of WebViewFragment members first, in the same
        // order as the other web view fragments, and then its own intercept controller. Keep the
        // shared block in step with HelpWebViewFragment and ProductFragment.
        WebViewFragment_MembersInjector.injectTrackingController(instance, DaggerAppComponent.this.provideTrackerProvider.get());
        WebViewFragment_MembersInjector.injectEventSender(instance, (IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get());
        WebViewFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
        WebViewFragment_MembersInjector.injectJsonParser(instance, DaggerAppComponent.this.provideJsonParserProvider.get());
        WebViewFragment_MembersInjector.injectJsInterface(instance, getWebViewJSInterface());
        WebViewFragment_MembersInjector.injectPageRequestNavigationEventUseCase(instance, getPageRequestNavigationEventUseCase());
        // The recording controller comes straight from the userInterceptModule field on each
        // injection rather than through a Provider. The field therefore has to be set before any
        // MyAccountFragment is injected.
        MyAccountFragment_MembersInjector.injectInterceptSystemRecordingController(instance, UserInterceptModule_ProvideInterceptSystemRecordingControllerFactory.proxyProvideInterceptSystemRecordingController(DaggerAppComponent.this.userInterceptModule));
        return instance;
      }

      private WebViewJSInterface getWebViewJSInterface() {
        // This duplicates the helper in the help web view subcomponent; both build the interface
        // from the same four component-level providers.
        return new WebViewJSInterface((IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), DaggerAppComponent.this.provideTrackerProvider.get(), (IBasketRepository) DaggerAppComponent.this.basketRepositoryProvider.get(), DaggerAppComponent.this.provideJsonParserProvider.get());
      }

      @Override
      public void inject(MyAccountFragment fragment) {
        injectMyAccountFragment(fragment);
      }
    }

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

    private final class AddedToBasketSheetSubcomponentImpl
        implements ProductsModule_BindAddedToBasketSheet.AddedToBasketSheetSubcomponent {
      private AddedToBasketSheetSubcomponentImpl(AddedToBasketSheetSubcomponentBuilder builder) {
      }

      /**
       * The bottom sheet gets the event sender, asset loader and view model factory. The same
       * IEventSender cast applies.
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

    private final class ProductFragmentSubcomponentImpl
        implements ProductsModule_BindProductFragment.ProductFragmentSubcomponent {
      private ProductFragmentSubcomponentImpl(ProductFragmentSubcomponentBuilder builder) {
      }

      /**
       * Identical member set to HelpWebViewFragment, because both are injected through the
       * WebViewFragment injector.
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

      private WebViewJSInterface getWebViewJSInterface() {
        return new WebViewJSInterface((IEventSender) DaggerAppComponent.this.provideEventsEngineProvider.get(), DaggerAppComponent.this.provideTrackerProvider.get(), (IBasketRepository) DaggerAppComponent.this.basketRepositoryProvider.get(), DaggerAppComponent.this.provideJsonParserProvider.get());
      }

      @Override
      public void inject(ProductFragment fragment) {
        injectProductFragment(fragment);
      }
    }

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

    private final class PromptMessageFragmentSubcomponentImpl
        implements PromptMessageModule_BindPromptMessageFragment.PromptMessageFragmentSubcomponent {
      private PromptMessageFragmentSubcomponentImpl(PromptMessageFragmentSubcomponentBuilder builder) {
      }

      /**
       * The order here differs from the other fragments, with the factory first, but each call
       * sets an independent member.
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

    private final class PromoPromptFragmentSubcomponentImpl
        implements PromoModule_BindPromoPromptFragment.PromoPromptFragmentSubcomponent {
      private PromoPromptFragmentSubcomponentImpl(PromoPromptFragmentSubcomponentBuilder builder) {
      }

      /**
       * Delegates to the per-type injection method, which mutates the passed fragment.
       */
      @Override
      public void inject(PromoPromptFragment fragment) {
        injectPromoPromptFragment(fragment);
      }
    }
  }
}

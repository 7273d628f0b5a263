/*
 * Registers, for each activity returned below, a generated Dagger subcomponent that injects that
 * activity from the modules listed with it. The subcomponents are children of the application
 * component that includes this module, so they can also use its singleton bindings.
 */
package com.melrevia.injection.module

import com.melrevia.OpenClassOnDebug
import com.melrevia.account.LogInActivity
import com.melrevia.account.LogInModule
import com.melrevia.authentication.BiometricsModule
import com.melrevia.authentication.FingerprintPromptModule
import com.melrevia.authentication.presentation.FingerprintPromptActivity
import com.melrevia.basket.BasketModule
import com.melrevia.checkout.CheckoutActivity
import com.melrevia.checkout.CheckoutModule
import com.melrevia.cui.CUIActivity
import com.melrevia.cui.CUIModule
import com.melrevia.devconfig.DevConfigActivity
import com.melrevia.devconfig.DevConfigModule
import com.melrevia.help.HelpModule
import com.melrevia.home.HomeModule
import com.melrevia.homescreen.HomeScreenModule
import com.melrevia.injection.scope.ActivityScope
import com.melrevia.modal.ModalWebModule
import com.melrevia.modal.ModalWebViewActivity
import com.melrevia.myaccount.MyAccountModule
import com.melrevia.navigation.NavigationActivity
import com.melrevia.navigation.NavigationModule
import com.melrevia.onboarding.OnBoardingModule
import com.melrevia.products.ProductsModule
import com.melrevia.promo.PromoModule
import com.melrevia.promptmessage.PromptMessageModule
import com.melrevia.recentlyviewed.RecentlyViewedModule
import com.melrevia.saveforlater.SavedModule
import com.melrevia.search.SearchModule
import com.melrevia.shop.DepartmentsModule
import com.melrevia.updates.UpdatesModule
import com.melrevia.webview.WebModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@OpenClassOnDebug
abstract class ActivityBindingModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [
        LogInModule::class
    ])
    /**
     * The activity scope on this subcomponent lets activity-scoped bindings in LogInModule be
     * shared within one login activity's injector.
     */
    internal abstract fun logInActivity(): LogInActivity

    /**
     * Most screen modules are listed here, so all of them resolve against a single activity-scoped
     * subcomponent for the navigation activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [NavigationModule::class,
        HomeModule::class,
        HomeScreenModule::class,
        DepartmentsModule::class,
        SearchModule::class,
        RecentlyViewedModule::class,
        PromoModule::class,
        PromptMessageModule::class,
        ProductsModule::class,
        MyAccountModule::class,
        HelpModule::class,
        WebModule::class,
        UpdatesModule::class,
        OnBoardingModule::class,
        BiometricsModule::class,
        SavedModule::class,
        BasketModule::class
    ])
    internal abstract fun navigationActivity(): NavigationActivity

    /**
     * Carries no scope annotation, so the generated checkout subcomponent is unscoped;
     * BiometricsModule is also listed for the navigation activity, so each of the two activities
     * gets its own bindings from it.
     */
    @ContributesAndroidInjector(modules = [
        CheckoutModule::class, BiometricsModule::class
    ])
    internal abstract fun checkoutActivity(): CheckoutActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ModalWebModule::class])
    internal abstract fun modalWebViewActivity(): ModalWebViewActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [FingerprintPromptModule::class])
    internal abstract fun fingerprintPromptActivity(): FingerprintPromptActivity

    /**
     * Unscoped, like the checkout binding above.
     */
    @ContributesAndroidInjector(modules = [CUIModule::class])
    internal abstract fun cuiActivity(): CUIActivity

    @ContributesAndroidInjector(modules = [
        DevConfigModule::class
    ])
    /**
     * Dagger keys the generated injector by the return type, DevConfigActivity, not by this
     * method's name.
     */
    internal abstract fun amiActivity(): DevConfigActivity

}

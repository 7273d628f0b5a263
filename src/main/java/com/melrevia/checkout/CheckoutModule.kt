/*
 * Declares the Dagger bindings for the checkout activity graph. The module contributes an injector
 * for CheckoutFragment, maps interfaces to their implementations, and adds CheckoutViewModel to
 * the ViewModel map under its class key.
 */
package com.melrevia.checkout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.melrevia.basket.BasketModule
import com.melrevia.checkout.view.CheckoutFragment
import com.melrevia.checkout.viewmodel.CheckoutViewModel
import com.melrevia.coordinator.navigation.CheckoutFlowCoordinator
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.injection.ViewModelKey
import com.melrevia.injection.module.ActivityModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The bindings from ActivityModule and BasketModule become part of this graph.
 */
@Module(includes = [ActivityModule::class, BasketModule::class])
interface CheckoutModule {

    /**
     * Generates a subcomponent so CheckoutFragment is injected through the activity's dispatching
     * injector.
     */
    @ContributesAndroidInjector
    fun bind(): CheckoutFragment

    /**
     * The same CheckoutActivity instance is also bound below as INotifier and INavigator, so all
     * three types resolve to one object.
     */
    @Binds
    fun provideActivity(activity: CheckoutActivity): AppCompatActivity

    //region Coordinators

    @Binds
    fun provideCoordinator(coordinator: CheckoutFlowCoordinator): ICoordinator

    @Binds
    fun provideNotifier(activity: CheckoutActivity): INotifier

    @Binds
    fun provideNavigator(activity: CheckoutActivity): INavigator

    @Binds
    fun provideNotificationCoordinator(coordinator: NotificationCoordinator): INotificationCoordinator

    //endregion

    //region View Models

    @Binds
    @IntoMap
    @ViewModelKey(CheckoutViewModel::class)
    fun bindCheckoutViewModel(viewModel: CheckoutViewModel): ViewModel

    //endregion

}

/*
 * Dagger module for the modal web-view screen, pulling in the shared ActivityModule bindings. It
 * generates an injector for the screen's fragment and adds its view model to the view-model map.
 * The hosting ModalWebViewActivity is bound to three roles: AppCompatActivity, INavigator and
 * INotifier. The two coordinators are activity-scoped, so every injection within one activity gets
 * the same instance.
 */
package com.melrevia.modal

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.navigation.ModalWebFlowCoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.injection.ViewModelKey
import com.melrevia.injection.module.ActivityModule
import com.melrevia.injection.scope.ActivityScope
import com.melrevia.modal.view.ModalWebViewFragment
import com.melrevia.modal.viewmodel.ModalWebViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module(includes = [(ActivityModule::class)])
interface ModalWebModule
{
    // Dagger generates a subcomponent that can inject ModalWebViewFragment.
    @ContributesAndroidInjector
    fun bind(): ModalWebViewFragment

    // Registers the view model under its class key in the multibound map, which is how a factory
    // can find it.
    @Binds
    @IntoMap
    @ViewModelKey(ModalWebViewModel::class)
    fun bindModalWebViewModel(viewModel: com.melrevia.modal.viewmodel.ModalWebViewModel): ViewModel

    @Binds
    fun provideActivity(activity: ModalWebViewActivity): AppCompatActivity

    @Binds
    fun provideNavigator(activity: ModalWebViewActivity): INavigator

    // Activity scope keeps one flow coordinator per activity.
    @ActivityScope
    @Binds
    fun provideNavigationCoordinator(coordinator: ModalWebFlowCoordinator): ICoordinator

    @Binds
    fun provideNotifier(activity: ModalWebViewActivity): INotifier

    @ActivityScope
    @Binds
    fun provideNotificationCoordinator(coordinator: NotificationCoordinator): INotificationCoordinator
}

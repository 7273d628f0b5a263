/*
 * Dagger module for the login activity's graph. It generates injectors for six fragments and adds
 * six view models to a map keyed by class. It binds LogInActivity as the AppCompatActivity,
 * INavigator and INotifier. It also binds two activity-scoped coordinators, one for notifications
 * and one for the login flow. Fragments and view models come in pairs, so adding a screen means
 * adding both its injector entry and its map entry.
 */
package com.melrevia.account

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import com.melrevia.account.view.LogInFragment
import com.melrevia.account.view.RegisterFragment
import com.melrevia.account.view.SignInCredentialsFragment
import com.melrevia.account.view.SignInDOBFragment
import com.melrevia.account.view.SignInMultiFragment
import com.melrevia.account.view.SignInWebViewFragment
import com.melrevia.account.viewmodel.LogInViewModel
import com.melrevia.account.viewmodel.RegisterViewModel
import com.melrevia.account.viewmodel.SignInCredentialsViewModel
import com.melrevia.account.viewmodel.SignInDOBViewModel
import com.melrevia.account.viewmodel.SignInMultiViewModel
import com.melrevia.account.viewmodel.SignInWebViewModel
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.navigation.LoginFlowCoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.injection.ViewModelKey
import com.melrevia.injection.module.ActivityModule
import com.melrevia.injection.scope.ActivityScope

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Including ActivityModule puts its bindings into the same graph, so they are available to
 * everything bound here.
 */
@Module(includes = [ActivityModule::class])
interface LogInModule {

    /**
     * Dagger generates a subcomponent and injector factory for this fragment; a fragment with no
     * such entry cannot be member-injected through dagger.android.
     */
    @ContributesAndroidInjector
    fun bindLogInFragment(): LogInFragment

    @ContributesAndroidInjector
    fun bindRegisterFragment(): RegisterFragment

    /**
     * ActivityScope keeps one NotificationCoordinator per activity component, so every
     * INotificationCoordinator injected there is the same instance.
     */
    @ActivityScope
    @Binds
    fun provideNotificationCoordinator(coordinator: NotificationCoordinator): INotificationCoordinator

    /**
     * This binding is unscoped, but it aliases the activity, so every consumer still gets the one
     * LogInActivity instance.
     */
    @Binds
    fun provideNotifier(activity: LogInActivity): INotifier

    /**
     * IntoMap with ViewModelKey adds a LogInViewModel provider under its class key in a multibound
     * ViewModel map; two entries with the same key fail at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LogInViewModel::class)
    fun bindLogInViewModel(viewModel: LogInViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegisterViewModel::class)
    fun bindRegisterViewModel(viewModel: RegisterViewModel): ViewModel

    @Binds
    fun provideNavigator(activity: LogInActivity): INavigator

    /**
     * Like the notification coordinator, one LoginFlowCoordinator is shared by every ICoordinator
     * consumer in the activity.
     */
    @ActivityScope
    @Binds
    fun provideCoordinator(coordinator: LoginFlowCoordinator): ICoordinator

    /**
     * Lets code that asks for a plain AppCompatActivity receive the LogInActivity.
     */
    @Binds
    fun provideActivity(activity: LogInActivity): AppCompatActivity

    @Binds
    @IntoMap
    @ViewModelKey(SignInMultiViewModel::class)
    fun bindSignInMultiViewModel(viewModel: SignInMultiViewModel): ViewModel

    /**
     * Pairs with the SignInMultiViewModel map entry above, so the fragment can obtain its view
     * model from the injected map.
     */
    @ContributesAndroidInjector
    fun bindSignInMultiFragment(): SignInMultiFragment

    @Binds
    @IntoMap
    @ViewModelKey(SignInCredentialsViewModel::class)
    fun bindSignInCredentialsViewModel(viewModel: SignInCredentialsViewModel): ViewModel

    @ContributesAndroidInjector
    fun bindSignInCredentialsFragment(): SignInCredentialsFragment

    @Binds
    @IntoMap
    @ViewModelKey(SignInDOBViewModel::class)
    fun bindSignInDOBViewModel(viewModel: SignInDOBViewModel): ViewModel

    @ContributesAndroidInjector
    fun bindSignInDOBFragment(): SignInDOBFragment

    @Binds
    @IntoMap
    @ViewModelKey(SignInWebViewModel::class)
    fun bindSignInWebViewModel(viewModel: SignInWebViewModel): ViewModel

    @ContributesAndroidInjector
    fun bindSignInWebViewFragment(): SignInWebViewFragment
}

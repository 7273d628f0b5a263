/*
 * Builds the dependency graph for NavigationActivity. It binds the activity itself as the
 * AppCompatActivity, navigator and notifier, and maps the model and coordinator interfaces to
 * their implementations. It registers view models into a class-keyed map and generates injectors
 * for two fragments and a popup sheet, which the activity hands out through
 * supportFragmentInjector. The main coordinator and the notification coordinator are
 * activity-scoped, so each resolves to one instance per activity component. The nested Provide
 * module builds the one hand-constructed dependency, ConnectionSettingsUseCase.
 */
package com.melrevia.navigation

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.navigation.MainNavigationFlowCoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.injection.ViewModelKey
import com.melrevia.injection.module.ActivityModule
import com.melrevia.injection.qualifier.ActivityContext
import com.melrevia.injection.scope.ActivityScope
import com.melrevia.navigation.coordinator.ErrorStateCoordinator
import com.melrevia.navigation.coordinator.IErrorStateCoordinator
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.melrevia.navigation.model.INavigationModel
import com.melrevia.navigation.model.NavigationModel
import com.melrevia.navigation.usecase.ConnectionSettingsUseCase
import com.melrevia.navigation.view.DeviceInfoPopupSheet
import com.melrevia.navigation.view.ErrorPromptFragment
import com.melrevia.navigation.viewmodel.DrawerNavigationViewModel
import com.melrevia.navigation.viewmodel.ErrorPromptViewModel
import com.melrevia.navigation.viewmodel.NavigationViewModel
import com.melrevia.splash.view.SplashFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Including ActivityModule and Provide pulls their bindings into this component together with the
 * ones declared here.
 */
@Module(includes = [ActivityModule::class, NavigationModule.Provide::class])
interface NavigationModule {

    @ContributesAndroidInjector fun bindSplashFragment(): SplashFragment

    @ContributesAndroidInjector fun bindErrorFragment(): ErrorPromptFragment

    @ContributesAndroidInjector fun bindDeviceInfoPopupSheet(): DeviceInfoPopupSheet

    /**
     * The activity instance is reused through several interfaces, so injecting INavigator or
     * INotifier yields this same activity.
     */
    @Binds fun provideActivity(activity: NavigationActivity): AppCompatActivity

    @Binds fun provideNavigationModel(model: NavigationModel): INavigationModel

    @Binds fun provideNavigator(activity: NavigationActivity): INavigator

    @Binds fun provideNotifier(activity: NavigationActivity): INotifier

    /**
     * Both error-state interfaces resolve to ErrorStateCoordinator; whether they share one
     * instance depends on that class's own scoping, because these bindings carry none.
     */
    @Binds fun provideErrorStateReporter(coordinator: ErrorStateCoordinator): IErrorStateReporter

    @Binds fun provideErrorStateCoordinator(coordinator: ErrorStateCoordinator): IErrorStateCoordinator

    /**
     * Each ViewModelKey plus IntoMap entry adds a provider to the multibound map of ViewModel
     * providers, keyed by the view model class.
     */
    @ViewModelKey(ErrorPromptViewModel::class) @Binds @IntoMap fun bindErrorPromptViewModel(vm: ErrorPromptViewModel): ViewModel

    /**
     * Scoped so the coordinator that the activity saves and restores state through is a single
     * instance for the activity.
     */
    @ActivityScope @Binds fun provideCoordinator(coordinator: MainNavigationFlowCoordinator): ICoordinator

    @ViewModelKey(NavigationViewModel::class) @Binds @IntoMap fun bindBottomNavigationViewModel(vm: NavigationViewModel): ViewModel

    @ViewModelKey(DrawerNavigationViewModel::class)
    @Binds
    @IntoMap
    fun bindDrawerNavigationViewModel(vm: DrawerNavigationViewModel): ViewModel

    @ActivityScope @Binds fun provideNotificationCoordinator(coordinator: NotificationCoordinator): INotificationCoordinator
    @Module
    class Provide {
        @Provides
        fun provideConnectionSettingsUseCase(@ActivityContext context: Context): ConnectionSettingsUseCase {
            return ConnectionSettingsUseCase(context)
        }
    }
}

/*
 * Wires the conversation screen's graph. Because CUIActivity is bound as AppCompatActivity,
 * INavigator and INotifier, the coordinator receives that one activity in each role. Each
 * interface maps to one concrete class. The two fragments get generated injectors, reached through
 * the activity's supportFragmentInjector. CUIViewModel is put into a class-keyed ViewModel map for
 * a factory to look up.
 */
package com.melrevia.cui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.melrevia.coordinator.navigation.CUIFlowCoordinator
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.cui.repository.CUIRepository
import com.melrevia.cui.repository.ICUIRepository
import com.melrevia.cui.view.CUIFragment
import com.melrevia.cui.view.CUIInputFragment
import com.melrevia.cui.viewmodel.CUIViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.injection.module.ActivityModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module(includes = [ActivityModule::class])
interface CUIModule {

    @Binds
    fun provideActivity(activity: CUIActivity): AppCompatActivity

    @Binds
    fun provideCUIRepository(repo: CUIRepository): ICUIRepository

    /**
     * Navigator and notifier both resolve to the activity, so a coordinator holding them keeps the
     * activity alive.
     */
    @Binds
    fun provideNavigator(activity: CUIActivity): INavigator

    @Binds
    fun provideNotifier(activity: CUIActivity): INotifier

    @Binds
    fun provideNotificationCoordinator(coordinator: NotificationCoordinator):INotificationCoordinator

    @Binds
    fun provideCoordinator(coordinator: CUIFlowCoordinator): ICoordinator

    /**
     * Generates an injector subcomponent so CUIFragment can receive its injected fields once
     * attached to CUIActivity.
     */
    @ContributesAndroidInjector
    fun bind(): CUIFragment

    @ContributesAndroidInjector
    fun bindCUIInputFragment(): CUIInputFragment

    /**
     * The ViewModelKey makes CUIViewModel retrievable from the ViewModel map by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CUIViewModel::class)
    fun bindCUIViewModel(vm: CUIViewModel): ViewModel
}

/*
 * Dagger module for the fingerprint prompt activity, which also pulls in ActivityModule's
 * bindings. It generates injectors for the two fragments and exposes the activity as both
 * navigator and AppCompatActivity. It also registers the prompt view model in a class-keyed map
 * and supplies one flow coordinator per activity scope.
 */
package com.melrevia.authentication

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import com.melrevia.authentication.presentation.BiometricPromptFlowCoordinator
import com.melrevia.authentication.presentation.FingerprintPromptActivity
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptViewModel
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.injection.ViewModelKey
import com.melrevia.injection.module.ActivityModule
import com.melrevia.injection.scope.ActivityScope

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Suppress("unused")
@Module(includes = [ActivityModule::class])
interface FingerprintPromptModule {
    @ContributesAndroidInjector
    fun bindFingerprintPromptFragment(): FingerprintPromptFragment

    @ContributesAndroidInjector
    fun bindFingerprintInfoFragment(): FingerprintInfoFragment

    @Binds
    fun provideNavigator(activity: FingerprintPromptActivity): INavigator

    /**
     * Lets any binding that asks for a plain AppCompatActivity receive this activity.
     */
    @Binds
    fun provideActivity(activity: FingerprintPromptActivity): AppCompatActivity

    /**
     * Adds the view model to a map keyed by its class, so code injecting that map can look it up
     * by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FingerprintPromptViewModel::class)
    fun bindFingerprintPromptViewModel(viewModel: FingerprintPromptViewModel): ViewModel

    /**
     * ActivityScope keeps one coordinator per activity component, shared by every injection site
     * within it.
     */
    @ActivityScope
    @Binds
    fun provideCoordinator(flowCoordinator: BiometricPromptFlowCoordinator): ICoordinator
}

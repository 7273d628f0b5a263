/*
 * Dagger module that generates an Android injector for OnBoardingFragment and adds
 * OnBoardingViewModel to the ViewModel multibinding map, keyed by its class.
 */
package com.melrevia.onboarding

import androidx.lifecycle.ViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.onboarding.view.OnBoardingFragment
import com.melrevia.onboarding.viewmodel.OnBoardingViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface OnBoardingModule {

    @ContributesAndroidInjector
    fun bind(): OnBoardingFragment

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingViewModel::class)
    fun bindOnBoardingViewModel(viewModel: OnBoardingViewModel): ViewModel
}

/*
 * Declares the Dagger bindings for the home flow: Android injectors for the home and home test
 * fragments, HomeViewModel added to the view model map under its class key, and HomeRepository
 * bound as IHomeRepository. The nested Provide class holds the @Provides method, because an
 * interface module can only hold abstract bindings.
 */
package com.melrevia.home

import androidx.lifecycle.ViewModel
import com.melrevia.home.repository.HomeRepository
import com.melrevia.home.repository.IHomeRepository
import com.melrevia.home.service.HomeService
import com.melrevia.home.view.HomeFragment
import com.melrevia.home.viewmodel.HomeViewModel
import com.melrevia.hometest.view.HomeTestFragment
import com.melrevia.injection.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/**
 * Module for Home flow
 */
@Module(includes = [HomeModule.Provide::class])
interface HomeModule {

    @ContributesAndroidInjector
    fun bind(): HomeFragment

    @ContributesAndroidInjector
    fun bindTestFragment(): HomeTestFragment

    @ViewModelKey(HomeViewModel::class)
    @Binds
    @IntoMap
    fun bindViewModel(viewModel: HomeViewModel): ViewModel


    @Binds
    fun provideHomeRepository(homeRepository: HomeRepository): IHomeRepository

    @Module
    class Provide {

        @Provides
        fun provideHomeService(apiInterface: Retrofit): HomeService {
            // Retrofit generates the service implementation from the annotated HomeService
            // interface, using the shared Retrofit instance.
            return apiInterface.create(HomeService::class.java)
        }
    }
}

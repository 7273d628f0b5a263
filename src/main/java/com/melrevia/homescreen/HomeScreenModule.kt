/*
 * Wires the home screen into Dagger. It contributes an injector for HomeScreenFragment, binds the
 * concrete repository to its interface, and puts HomeScreenViewModel into the multibound ViewModel
 * map. The nested Provide module is pulled in through includes. It hands out DAOs taken from the
 * shared SystemDatabase and builds HomeScreenService from the injected Retrofit instance.
 */
package com.melrevia.homescreen

import androidx.lifecycle.ViewModel
import com.melrevia.homescreen.model.banners.BannersDao
import com.melrevia.homescreen.model.products.ProductGroupDao
import com.melrevia.homescreen.repository.HomeScreenRepository
import com.melrevia.homescreen.repository.IHomeScreenRepository
import com.melrevia.homescreen.service.HomeScreenService
import com.melrevia.homescreen.view.HomeScreenFragment
import com.melrevia.homescreen.viewmodel.HomeScreenViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.model.SystemDatabase
import com.melrevia.recentlyviewed.model.RecentlyViewedDao
import dagger.Binds
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

@dagger.Module(includes = [HomeScreenModule.Provide::class])
interface HomeScreenModule {
    @ContributesAndroidInjector
    fun bind(): HomeScreenFragment

    @Binds
    fun bindHomeScreenRepository(homeScreenRepository: HomeScreenRepository): IHomeScreenRepository

    /**
     * The key is HomeScreenViewModel's class, so anything that injects the ViewModel map can look
     * up this binding by class.
     */
    @ViewModelKey(HomeScreenViewModel::class)
    @Binds
    @IntoMap
    fun bindHomeScreenViewModel(viewModel: HomeScreenViewModel): ViewModel

    @dagger.Module
    class Provide {
        @Provides
        fun provideBannersDao(systemDatabase: SystemDatabase): BannersDao = systemDatabase.getBannersDao()

        @Provides
        fun provideProductSummaryDao(systemDatabase: SystemDatabase): ProductGroupDao = systemDatabase.getProductGroupDao()

        /**
         * Retrofit generates the HomeScreenService implementation at runtime from its annotated
         * interface.
         */
        @Provides
        fun provideHomeScreenService(apiInterface: Retrofit): HomeScreenService =
            apiInterface.create(HomeScreenService::class.java)

        @Provides
        fun provideRecentlyViewedDao(systemDatabase: SystemDatabase): RecentlyViewedDao = systemDatabase.getRecentlyViewedDao()
    }
}

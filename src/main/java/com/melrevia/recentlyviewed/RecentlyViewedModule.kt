/*
 * Dagger module that wires the recently viewed feature: an injector for RecentlyViewedFragment,
 * the view model added to the ViewModel multibinding map under its class key, and the concrete
 * repository bound to its interface.
 */
package com.melrevia.recentlyviewed

import androidx.lifecycle.ViewModel
import com.melrevia.injection.ViewModelKey
import com.melrevia.recentlyviewed.repository.IRecentlyViewedRepository
import com.melrevia.recentlyviewed.repository.RecentlyViewedRepository
import com.melrevia.recentlyviewed.view.RecentlyViewedFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * RecentlyViewed Feature Module.
 */
@Suppress("unused")
@Module
interface RecentlyViewedModule {

    @ContributesAndroidInjector
    fun bindRecentlyViewedFragment(): RecentlyViewedFragment

    @Binds
    @IntoMap
    @ViewModelKey(RecentlyViewedViewModel::class)
    fun bindRecentlyViewedViewModel(viewModel: RecentlyViewedViewModel): ViewModel

    /**
     * Any request for IRecentlyViewedRepository, such as the view model's constructor parameter,
     * receives a RecentlyViewedRepository.
     */
    @Binds
    fun provideRecentlyViewedRepository(
        recentlyViewedRepository: RecentlyViewedRepository
    ): IRecentlyViewedRepository
}

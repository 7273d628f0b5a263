/*
 * Hilt module that binds both try-on repository interfaces in the app-wide component, each as one
 * Singleton instance, so all view models share the stored data and the engine's view.
 */
package com.garbelio.modiface.module

import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.modiface.repository.IModifaceARRepository
import com.garbelio.modiface.repository.IModifaceEngineRepository
import com.garbelio.modiface.repository.ModifaceARRepository
import com.garbelio.modiface.repository.ModifaceEngineRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class OnBoardingModule {

    @Provides
    @Singleton
    fun provideModifaceRepository(): IModifaceARRepository = ModifaceARRepository()

    /**
     * The engine repository takes the navigation repository so it can place its view in the
     * current activity.
     */
    @Provides
    @Singleton
    fun provideModifaceEngineRepository(navigationRepository: INavigationRepository): IModifaceEngineRepository =
        ModifaceEngineRepository(navigationRepository)
}

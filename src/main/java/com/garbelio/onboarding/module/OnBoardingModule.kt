/*
 * Hilt module for the onboarding carousel. The repository is built from the application context
 * and the Moshi parser. The mode use case is built from the application status model. Neither
 * binding is scoped, so each injection gets a new instance.
 */
package com.garbelio.onboarding.module

import android.content.Context
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.onboarding.repository.IOnBoardingRepository
import com.garbelio.onboarding.repository.OnBoardingRepository
import com.garbelio.onboarding.usecase.OnBoardingModeUseCase
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class OnBoardingModule {

    @Provides
    fun provideOnBoardingRepository(@ApplicationContext context: Context, jsonParser: Moshi): IOnBoardingRepository =
        OnBoardingRepository(context, jsonParser)

    @Provides
    fun provideOnBoardingModeUseCase(applicationStatusModel: ApplicationStatusModel): OnBoardingModeUseCase =
        OnBoardingModeUseCase(applicationStatusModel)
}

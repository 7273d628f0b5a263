package com.garbelio.injection.module

import android.app.Activity
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.application.usecase.IInstallReferrerUseCase
import com.garbelio.application.usecase.InstallReferrerUseCase
import com.garbelio.consent.IConsentManager
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.consent.usecase.RequestUserConsentUseCase
import com.garbelio.domain.error.ConnectionSettingsUseCase
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.melrevia.injection.qualifier.AppPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The use cases that act through the activity the user sees.
 */
@Module
@InstallIn(ActivityComponent::class)
object AppModule {

    @Provides
    fun provideInstallReferrerUseCase(
        activity: Activity,
        analyticsService: AnalyticsService,
        @AppPreferences appPreferences: SharedPreferences
    ): IInstallReferrerUseCase = InstallReferrerUseCase(activity, analyticsService, appPreferences)

    @Provides
    fun provideRequestConsentUseCase(activity: Activity, consentManager: IConsentManager): IRequestUserConsentUseCase =
        RequestUserConsentUseCase(activity as FragmentActivity, consentManager)

    @Provides
    fun provideConnectionSettingsUseCase(activity: Activity): IConnectionSettingsUseCase = ConnectionSettingsUseCase(activity)
}

/*
 * Hilt object module that makes one AirshipPushNotifications for the app-wide component, built
 * from the Application and the analytics service.
 */
package com.garbelio.notifications.module

import android.app.Application
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.notifications.airship.AirshipPushNotifications
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NotificationsModule {

    /**
     * As the module is an object, it needs no instance; its factory calls it through INSTANCE.
     */
    @Provides
    @Singleton
    fun provideAirshipPushNotifications(
        application: Application,
        analyticsService: AnalyticsService
    ): AirshipPushNotifications = AirshipPushNotifications(application, analyticsService)
}

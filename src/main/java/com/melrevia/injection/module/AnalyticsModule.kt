/*
 * Builds the single analytics events engine. Each logger interface is bound to its SDK class, all
 * loggers are passed to one AnalyticsServices, and that is wrapped with a DefaultEventsEngine
 * inside an AnalyticsEngine. The same engine is then exposed again as the IEventSender that
 * screens such as the home test fragment inject.
 */
package com.melrevia.injection.module

import com.melrevia.OpenClassOnDebug
import com.melrevia.events.AnalyticsServices
import com.melrevia.events.services.AirshipSDK
import com.melrevia.events.services.AppsFlyerSDK
import com.melrevia.events.services.AwinSDK
import com.melrevia.events.services.FacebookSDK
import com.melrevia.events.services.FirebaseSDK
import com.melrevia.events.services.GoogleAnalyticsSDK
import com.melrevia.events.services.IAirshipLogger
import com.melrevia.events.services.IAppsFlyerLogger
import com.melrevia.events.services.IAwinAnalyticsLogger
import com.melrevia.events.services.IFacebookAnalyticsLogger
import com.melrevia.events.services.IFirebaseAnalyticsLogger
import com.melrevia.events.services.IGoogleAnalyticsLogger
import com.melrevia.events.services.ISpeedtrapAnalyticsLogger
import com.melrevia.events.services.ITuneAnalyticsLogger
import com.melrevia.events.services.SpeedtrapSDK
import com.melrevia.events.services.TuneSDK
import com.garbelio.events.DefaultEventsEngine
import com.garbelio.events.IEventSender
import com.garbelio.events.IEventsEngine
import com.garbelio.events.analytics.AnalyticsEngine
import com.garbelio.userinterceptsystem.IInterceptSystemLogger
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [AnalyticsModule.ProvideBind::class])
@OpenClassOnDebug
class AnalyticsModule {

    /**
     * Singleton, so every consumer of IEventsEngine, and through the last binding below every
     * IEventSender consumer, shares one engine.
     */
    @Provides
    @Singleton
    fun provideEventsEngine(
            google: IGoogleAnalyticsLogger,
            firebase: IFirebaseAnalyticsLogger,
            airship: IAirshipLogger,
            speedtrap: ISpeedtrapAnalyticsLogger,
            awinLogger: IAwinAnalyticsLogger,
            tuneLogger: ITuneAnalyticsLogger,
            afLogger: IAppsFlyerLogger,
            fblogger: IFacebookAnalyticsLogger,
            interceptLogger: IInterceptSystemLogger
    ): IEventsEngine {
        // The loggers reach AnalyticsServices by position, so their order here must match that
        // constructor's parameter order.
        return AnalyticsEngine(
                DefaultEventsEngine(),
                AnalyticsServices(
                        google, firebase, airship, speedtrap, awinLogger, tuneLogger, afLogger, fblogger, interceptLogger
                )
        )
    }

    @Module
    interface ProvideBind {

        @Binds
        @Singleton
        fun bindSpeedtrapAnalyticsLogger(sdk: SpeedtrapSDK): ISpeedtrapAnalyticsLogger

        @Binds
        @Singleton
        fun bindAirshipService(sdk: AirshipSDK): IAirshipLogger

        @Binds
        @Singleton
        fun bindFirebaseServices(sdk: FirebaseSDK): IFirebaseAnalyticsLogger

        @Binds
        @Singleton
        fun bindGoogleServices(sdk: GoogleAnalyticsSDK): IGoogleAnalyticsLogger

        @Binds
        @Singleton
        fun bindFacebookAnalyticsLogger(sdk: FacebookSDK): IFacebookAnalyticsLogger

        @Binds
        @Singleton
        fun bindAwinAnalyticsLogger(sdk: AwinSDK): IAwinAnalyticsLogger

        @Binds
        @Singleton
        fun bindTuneAnalyticsLogger(sdk: TuneSDK): ITuneAnalyticsLogger

        @Binds
        @Singleton
        fun bindAppsFlyerLogger(sdk: AppsFlyerSDK): IAppsFlyerLogger

        /**
         * Hands out the singleton engine from provideEventsEngine under the IEventSender type;
         * this compiles only while IEventsEngine is a subtype of IEventSender.
         */
        @Binds
        @Singleton
        fun provideEventSender(eventEngine: IEventsEngine): IEventSender
    }

}

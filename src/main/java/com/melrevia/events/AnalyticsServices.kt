/*
 * Fans one event stream connection out to nine analytics services. The injector supplies one
 * logger per service, and the constructor wraps each logger in its matching service. connect then
 * hands the same connection to every service in a fixed order. What each service listens for is
 * decided inside that service's own connect. This class only owns the services and keeps nothing
 * else between calls.
 */
package com.melrevia.events

import com.melrevia.events.services.AirshipService
import com.melrevia.events.services.AppsFlyerService
import com.melrevia.events.services.AwinAnalyticsService
import com.melrevia.events.services.FacebookAnalyticsService
import com.melrevia.events.services.FirebaseAnalyticsService
import com.melrevia.events.services.GoogleAnalyticsService
import com.melrevia.events.services.IAirshipLogger
import com.melrevia.events.services.IAppsFlyerLogger
import com.melrevia.events.services.IAwinAnalyticsLogger
import com.melrevia.events.services.IFacebookAnalyticsLogger
import com.melrevia.events.services.IFirebaseAnalyticsLogger
import com.melrevia.events.services.IGoogleAnalyticsLogger
import com.melrevia.events.services.ISpeedtrapAnalyticsLogger
import com.melrevia.events.services.ITuneAnalyticsLogger
import com.melrevia.events.services.InterceptSystemService
import com.melrevia.events.services.SpeedtrapAnalyticsService
import com.melrevia.events.services.TuneAnalyticsService
import com.garbelio.events.IEventStreamConnection
import com.garbelio.events.IEventStreamObserver
import com.garbelio.userinterceptsystem.IInterceptSystemLogger

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means the injector builds this object, and so each wrapped service, once per
 * component rather than once per injection point.
 */
@Singleton
class AnalyticsServices @Inject constructor(
        googleLogger: IGoogleAnalyticsLogger,
        firebaseLogger: IFirebaseAnalyticsLogger,
        airshipLogger: IAirshipLogger,
        speedtrapLogger: ISpeedtrapAnalyticsLogger,
        awinLogger: IAwinAnalyticsLogger,
        tuneLogger: ITuneAnalyticsLogger,
        afLogger: IAppsFlyerLogger,
        ifacebookLogger: IFacebookAnalyticsLogger,
        interceptLogger: IInterceptSystemLogger
) : IEventStreamObserver {
    /**
     * Each service is built once from its injected logger and lives as long as this object; the
     * logger parameters are not kept as fields of their own.
     */
    private val airshipService = AirshipService(airshipLogger)
    private val googleService = GoogleAnalyticsService(googleLogger)
    private val firebaseService = FirebaseAnalyticsService(firebaseLogger)
    private val speedtrapService = SpeedtrapAnalyticsService(speedtrapLogger)
    private val awinService = AwinAnalyticsService(awinLogger)
    private val tuneService = TuneAnalyticsService(tuneLogger)
    private val appsFlyerService = AppsFlyerService(afLogger)
    private val facebookService = FacebookAnalyticsService(ifacebookLogger)
    private val interceptSystemService = InterceptSystemService(interceptLogger)

    /**
     * Every service gets the same connection, one call after another in the order written. If one
     * connect throws, the services listed after it are never connected.
     */
    override fun connect(connection: IEventStreamConnection) {
        googleService.connect(connection)
        firebaseService.connect(connection)
        airshipService.connect(connection)
        speedtrapService.connect(connection)
        awinService.connect(connection)
        tuneService.connect(connection)
        appsFlyerService.connect(connection)
        facebookService.connect(connection)
        interceptSystemService.connect(connection)
    }
}

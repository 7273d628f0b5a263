/*
 * Backs ISecurityProvider with the bot-protection SDK's sensor monitor, as one injected instance.
 * initialise starts the monitor for the application, and secureHeader returns its current sensor
 * data.
 */
package com.garbelio.services.cybersecurity

import android.app.Application
import com.akamai.botman.CYFMonitor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Bot protection through the sensor monitor: started with the app, it gives the sensor data that
 * sign-in requests carry.
 */
@Singleton
class AkamiSecurityProvider @Inject constructor() : ISecurityProvider {

    override fun initialise(application: Application) {
        CYFMonitor.initialize(application)
    }

    override fun secureHeader(): String = CYFMonitor.getSensorData()
}

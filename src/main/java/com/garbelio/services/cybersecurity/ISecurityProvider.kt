/*
 * Callers start it once through initialise with the Application, then take secureHeader's value
 * for each sign-in request.
 */
package com.garbelio.services.cybersecurity

import android.app.Application

/**
 * Bot protection: started with the app, it gives the sensor data that sign-in requests carry.
 */
interface ISecurityProvider {
    fun initialise(application: Application)

    /** The value of the sensor-data header for the next sign-in request. */
    fun secureHeader(): String
}

/*
 * STAND-IN for the bot-protection SDK that program G's security provider wraps, which no registry
 * serves. Bot protection is not rebuilt: initialise only records that the app started it, and the
 * sensor-data header sign-in requests carry is empty, which the backend stand-in accepts.
 */
package com.garbelio.services.cybersecurity

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AkamiSecurityProvider @Inject constructor() : ISecurityProvider {
    private var initialised = false

    override fun initialise(application: Application) {
        initialised = true
    }

    override fun secureHeader(): String = ""
}

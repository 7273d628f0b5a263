/*
 * Contract for reporting launches, with referrer and deferred flag, and completed purchases to
 * Awin.
 */
package com.melrevia.events.services

import com.melrevia.basket.data.CommerceTransaction

interface IAwinAnalyticsLogger {
    fun logLaunch(referrer: String, deferred: Boolean)
    fun logCheckoutComplete(transaction: CommerceTransaction)
}

/*
 * Declares the contract for reporting a named screen visit with its activity.
 */
package com.garbelio.userinterceptsystem

import android.app.Activity

interface IInterceptSystemLogger {
    fun logNavigation(screen: String, activity: Activity)
}

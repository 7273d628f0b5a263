/*
 * Picks a settings screen by OS version and launches it inside the caller's coroutine scope,
 * returning that launch's Job.
 */
package com.garbelio.domain.error

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.garbelio.platform.utils.logging.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Opens the device's connection settings, for the offline prompt's settings button.
 */
class ConnectionSettingsUseCase(private val context: Context) : IConnectionSettingsUseCase {

    override fun invoke(scope: CoroutineScope): Job = scope.launch {
        val intent = when {
            // On Android 10 and later a connectivity panel opens over the app; older versions get
            // the full wireless settings screen.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
            else -> Intent(Settings.ACTION_WIRELESS_SETTINGS)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            logError("ConnectionSettings", e)
        }
    }
}

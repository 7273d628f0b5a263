/*
 * Opens the system connectivity screen that suits the device's Android version and reports whether
 * the launch succeeded. Any exception thrown while building or starting the intent is logged to
 * crash reporting and returned as a Failure, not thrown.
 */
package com.melrevia.navigation.usecase

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.melrevia.OpenClassOnDebug
import com.melrevia.base.usecase.AbstractUseCase
import com.melrevia.base.usecase.Failure
import com.melrevia.base.usecase.UseCaseResponse
import com.melrevia.utils.CrashReporting

@OpenClassOnDebug
class ConnectionSettingsUseCase(val context: Context) : AbstractUseCase<Any?, Boolean>() {
    override suspend fun run(params: Any?): UseCaseResponse<Failure, Boolean> =
        try {

            // Q is checked first, so Android 10 and later get the connectivity panel, 6.0 and
            // earlier get the main settings screen, and versions 7 to 9 get wireless settings.
            val intent = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                }
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M -> {
                    Intent(Settings.ACTION_SETTINGS)
                }
                else -> {
                    Intent(Settings.ACTION_WIRELESS_SETTINGS)
                }
            }

            context.startActivity(intent)

            // True only means the settings screen was started, not that the user then connected.
            UseCaseResponse.Success(true)

        } catch (e: Exception) {
            CrashReporting.logException(e)
            UseCaseResponse.Fail(Failure())
        }
}

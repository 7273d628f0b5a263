/*
 * Supplies the register tab's bullet points and starts registration. The content is parsed with
 * Moshi from the remote configuration string stored under register_content. Parsing happens the
 * first time content or getPoints is read, and the result is then kept for the ViewModel's
 * lifetime. beginRegistration records a tracking event and a crash-reporting key before telling
 * the coordinator to move on.
 */
package com.melrevia.account.viewmodel

import androidx.lifecycle.ViewModel
import com.melrevia.configuration.data.IRemoteConfigurationDataSource
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.CrashReporting
import com.squareup.moshi.Moshi
import javax.inject.Inject

class RegisterViewModel @Inject constructor(
        private val coordinator: ICoordinator,
        private val trackingController: ITrackingController,
        dataSource: IRemoteConfigurationDataSource,
        jsonParser: Moshi
) : ViewModel() {

    val analyticsTag = "Log In - Register Tab"

    // Falls back to empty content when the remote config is missing or unparsable
    val content: RegisterScreenContent by lazy {
        try {
            // fromJson returns null for a JSON null, which the elvis turns into empty content.
            jsonParser.adapter(RegisterScreenContent::class.java).fromJson(dataSource.getString(REGISTER_SCREEN_CONTENT))
                    ?: RegisterScreenContent()
        } catch (e: Exception) {
            RegisterScreenContent()
        }
    }

    fun getPoints(): List<String> = content.bulletPoints

    fun beginRegistration() {
        trackingController.trackEvent("Real Estate", analyticsTag, "register")
        // Marks later crash reports as coming after registration began.
        CrashReporting.setString("begin_registration", "true")
        coordinator.onEvent(RegisterCoordinatorEvents.SelectedBeginRegistration)
    }

    companion object {
        const val REGISTER_SCREEN_CONTENT = "register_content"
    }
}

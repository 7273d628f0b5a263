/*
 * Session event kinds: a registration with its web event, a log-in by method and id, a push
 * opt-in, and an active or background status.
 */
package com.melrevia.events

import com.melrevia.webview.model.RegistrationWebEvent

sealed class SessionEventType {
    data class Registration(val user: RegistrationWebEvent) : SessionEventType()
    data class LogIn(val method: String, val id: String) : SessionEventType()

    data class PushOptIn(
        val opt_in: Boolean
    ) : SessionEventType()

    data class SessionStatus(
        val status: StatusType
    ) : SessionEventType() {
        enum class StatusType {
            ACTIVE,
            BACKGROUND
        }
    }
}

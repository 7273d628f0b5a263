/*
 * Holds the session event name and two shared status payloads. Its factories wrap the other
 * SessionEventType cases in a new SessionPayload on each call.
 */
package com.melrevia.events

import com.melrevia.webview.model.RegistrationWebEvent
import com.garbelio.events.Event

class SessionEvents {
    companion object {
        val SESSION_EVENT = Event.Name("SessionEvent")

        /**
         * Built once in the companion and shared, so each active-status send reuses this same
         * instance instead of building a new payload.
         */
        val SESSION_ACTIVE =
            SessionPayload(SessionEventType.SessionStatus(SessionEventType.SessionStatus.StatusType.ACTIVE))
        val SESSION_BACKGROUND =
            SessionPayload(SessionEventType.SessionStatus(SessionEventType.SessionStatus.StatusType.BACKGROUND))

        fun registration(user: RegistrationWebEvent) = SessionPayload(
            SessionEventType.Registration(user)
        )


        fun logIn(method: String, id: String) = SessionPayload(
            SessionEventType.LogIn(method, id)
        )

        fun pushOptIn(opt_in: Boolean) = SessionPayload(
            SessionEventType.PushOptIn(opt_in)
        )
    }
}

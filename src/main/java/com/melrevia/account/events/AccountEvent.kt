/*
 * Constants for account analytics. A single event name is shared by every payload, and each
 * payload carries a category, a journey and a label. All payloads use the sign-in/register form
 * category. Every payload uses the account-number journey except the two device-verification
 * payloads, which use the login journey.
 */
package com.melrevia.account.events

import com.garbelio.events.Event
import com.garbelio.events.GenericPayload

internal class AccountEvent {

    companion object {

        private const val ACCOUNT_NUMBER_JOURNEY = "Account Number Journey"

        private const val SIGN_IN_REGISTER = "Form - Sign-in / Register"

        /**
         * CATEGORY aliases SIGN_IN_REGISTER, so changing it changes the category of every payload
         * below.
         */
        private const val CATEGORY = SIGN_IN_REGISTER

        private const val LOGIN_JOURNEY = "App Login Journey"

        /**
         * Every account payload is sent under this one name, so subscribers tell events apart by
         * the payload, not by the name.
         */
        val ACCOUNT_EVENT = Event.Name("AccountEvent")

        /**
         * The out-of-zone and blacklisted variants share category and journey; only the label text
         * tells them apart.
         */
        val OUT_OF_ZONE_ACCOUNT_NUMBER_PROMPT =
            GenericPayload(CATEGORY, ACCOUNT_NUMBER_JOURNEY, "Request Account Number for non uk/ireland")

        val OUT_OF_ZONE_FORGOT_ACCOUNT_NUMBER =
            GenericPayload(CATEGORY, ACCOUNT_NUMBER_JOURNEY, "Forgotten Account Number for non uk/ireland")

        val OUT_OF_ZONE_SIGN_IN_SUCCESS =
            GenericPayload(CATEGORY, ACCOUNT_NUMBER_JOURNEY, "Sign in – success for non uk/ireland")

        val OUT_OF_ZONE_SIGN_IN_FAILURE =
            GenericPayload(CATEGORY, ACCOUNT_NUMBER_JOURNEY, "Sign in - fail for non uk/ireland")

        val BLACKLISTED_ACCOUNT_NUMBER_PROMPT =
            GenericPayload(CATEGORY, ACCOUNT_NUMBER_JOURNEY, "Request Account Number for uk/ireland")

        val BLACKLISTED_FORGOT_ACCOUNT_NUMBER =
            GenericPayload(CATEGORY, ACCOUNT_NUMBER_JOURNEY, "Forgotten Account Number for uk/ireland")

        val BLACKLISTED_SIGN_IN_SUCCESS =
            GenericPayload(CATEGORY, ACCOUNT_NUMBER_JOURNEY, "Sign in – success for uk/ireland")

        val BLACKLISTED_SIGN_IN_FAILURE =
            GenericPayload(CATEGORY, ACCOUNT_NUMBER_JOURNEY, "Sign in – fail for uk/ireland")

        /**
         * Both device-verification payloads use LOGIN_JOURNEY instead of the account-number
         * journey.
         */
        val DEVICE_VERIFICATION_NEEDED =
            GenericPayload(CATEGORY, LOGIN_JOURNEY, "Verify Device Email Sent")

        val DEVICE_VERIFICATION_COMPLETE =
            GenericPayload(CATEGORY, LOGIN_JOURNEY, "Login Success Post Verify Device")
    }
}

/*
 * Static wrappers over a single Crashlytics instance for recording exceptions, breadcrumb
 * messages, custom string keys and the user id, alongside shared key-name constants.
 */
package com.melrevia.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.jvm.JvmStatic

class CrashReporting {

    companion object {

        @JvmField val REQUIRED_ACC_SELECTION = "account_selection"
        @JvmField val REQUIRED_DOB_SELECTION = "account_date_of_birth"
        @JvmField val REQUIRED_PASSWORD_UPDATE ="password_update"
        @JvmField val SIGNED_IN = "signed_in"
        @JvmField val BEGINNING_REGISTRATION = "begin_registration"
        @JvmField val REGISTRATION_COMPLETE = "registration_complete"
        @JvmField val PASSWORD_FORGOTTEN = "password_forgotten"
        @JvmField val APPLICATION_FORCED = "application_forced"

        /**
         * Fetched once when the companion is initialised; the nullable type turns every wrapper
         * into a no-op if it is null.
         */
        private val crashlytics: FirebaseCrashlytics? = FirebaseCrashlytics.getInstance()

        @JvmStatic
        fun logException(throwable: Throwable) {
            crashlytics?.recordException(throwable)
        }

        @JvmStatic
        fun log(message: String) {
            crashlytics?.log(message)
        }

        @JvmStatic
        fun setString(key: String, value: String) {
            crashlytics?.setCustomKey(key, value)
        }

        @JvmStatic
        fun setUserIdentifier(identifier: String) {
            crashlytics?.setUserId(identifier)
        }
    }
}

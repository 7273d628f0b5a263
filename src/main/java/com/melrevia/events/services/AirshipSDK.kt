/*
 * Passes experiment and push opt-in calls to the shared Airship instance. Experiments become
 * tag-group edits, and opt-in or enabling sets both the push and the user-notification flags of
 * its push manager.
 */
package com.melrevia.events.services

import com.melrevia.experimentation.ExperimentationPayload
import com.urbanairship.UAirship
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AirshipSDK @Inject constructor() : IAirshipLogger, IPushNotificationsProvider {
    private val tracker by lazy { UAirship.shared() }

    override fun logExperimentation(payload: ExperimentationPayload) {
        // The group is the action lowercased under Locale.ROOT and the tag is the ids
        // comma-joined, so ids 3 and 7 give the tag "3,7".
        tracker.pushManager.editTagGroups()
            .addTag(payload.action.lowercase(Locale.ROOT), payload.ids.joinToString(","))
            .apply()
    }

    override fun logPushOptIn(opt_in: Boolean) {
        tracker.pushManager.isPushEnabled = opt_in
        tracker.pushManager.isUserNotificationsEnabled = opt_in
    }

    override fun enableNotifications() {
        tracker.pushManager.isPushEnabled = true
        tracker.pushManager.isUserNotificationsEnabled = true
    }
}

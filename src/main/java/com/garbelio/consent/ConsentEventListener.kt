package com.garbelio.consent

import com.onetrust.otpublishers.headless.Public.OTEventListener

/**
 * The consent SDK's listener for a change of the user's choices: [event] gets the status the user
 * chose (allow all, reject all, or the mixed choice of the preference centre), and [onChanged] the
 * consent groups at each status after the change, comma-separated.
 */
fun onConsentChanged(
    event: (ConsentStatus) -> Unit,
    onChanged: (Map<ConsentStatus, String>) -> Unit
): OTEventListener = object : OTEventListener() {
    override fun onConsentSaved(interactionType: String, groupStatus: Map<String, Int>) {
        val statuses = groupStatus.values.map { ConsentStatus.fromCode(it) }.distinct()
        event(statuses.singleOrNull() ?: ConsentStatus.OTHER)
        onChanged(groupStatus.entries.groupBy({ ConsentStatus.fromCode(it.value) }, { it.key }).mapValues { it.value.joinToString(",") })
    }
}

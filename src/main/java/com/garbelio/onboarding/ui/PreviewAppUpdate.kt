/*
 * Stands in for IOnAppUpdate with fixed behaviour: the update-now and acknowledge callbacks do
 * nothing, and every message request returns the same OS update text with two button labels.
 */
package com.garbelio.onboarding.ui

import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.onboarding.viewmodel.IOnAppUpdate

class PreviewAppUpdate : IOnAppUpdate {
    override fun onUpdateNow(updateType: UpdateType) {
    }

    /**
     * updateType is ignored; each call builds a new message of type OS, whatever type was asked
     * for.
     */
    override fun getUpdateMessage(updateType: UpdateType): UpdateMessage {
        return UpdateMessage(
            UpdateType.OS,
            "System update required",
            "We can no longer support the version of Android you’re using. Please update to a newer version. \n\nIf you cannot update right now please visit our website instead.",
            "Update Android",
            "Visit website",
            0L
        )
    }

    override fun onUpdateAcknowledged(updateType: UpdateType) {
    }
}

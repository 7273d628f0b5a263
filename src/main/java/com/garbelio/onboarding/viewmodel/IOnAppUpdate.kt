/*
 * Callbacks an update prompt uses to start an update, get its message text and report that the
 * user acknowledged it.
 */
package com.garbelio.onboarding.viewmodel

import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.UpdateType

interface IOnAppUpdate {
    fun onUpdateNow(updateType: UpdateType)
    fun getUpdateMessage(updateType: UpdateType): UpdateMessage?
    fun onUpdateAcknowledged (updateType: UpdateType)
}

/*
 * The update message from configuration: an UpdateType that is NONE by default, header and message
 * texts, two button labels and a display interval.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import com.garbelio.data.externalconfig.UpdateType
import java.io.Serializable

@Keep
data class UpdateMessageDTO(
    var type: UpdateType = UpdateType.NONE,
    var header: String = "",
    var message: String = "",
    var primaryCTALabel: String = "",
    var secondaryCTALabel: String = "",
    var displayInterval: Long = 0L
) : Serializable

/*
 * Version strings from configuration: current, minimum, and the minimum OS version.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppVersionsDTO(
    var current: String = "",
    var minimum: String = "",
    var minimumOSVersion: String = ""
) : Serializable

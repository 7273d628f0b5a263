/*
 * Holds a list of bullet point strings and a find-out-more HTML string, both empty by default.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RegistrationContentDTO(
    var bulletPoints: List<String> = emptyList(),
    var findOutMoreHtml: String = ""
) : Serializable

/*
 * One footer link from configuration: a label and its URL.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FooterContentDTO(
    var label: String = "",
    var URL: String = ""
) : Serializable

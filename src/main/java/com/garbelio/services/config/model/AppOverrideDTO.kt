/*
 * Texts from configuration that override app defaults, kept from shrinking by @Keep.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AppOverrideDTO(
    var suggestionsTitle: String = "",
    var invalidatedBiometrics: String = ""
) : Serializable

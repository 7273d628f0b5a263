/*
 * Carries the content section of the remote configuration. Every field has a default, so a default
 * instance holds empty lists, empty strings and default nested DTOs.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ContentDTO(
    var advertisingSlots: List<TradingBannerDTO> = emptyList(),
    var footer: List<FooterContentDTO> = emptyList(),
    var contactNumber: String = "",
    var helpURL: String = "",
    var app_override: AppOverrideDTO = AppOverrideDTO(),
    var register_content: RegistrationContentDTO = RegistrationContentDTO(),
    var creditProvider: String = ""
) : Serializable

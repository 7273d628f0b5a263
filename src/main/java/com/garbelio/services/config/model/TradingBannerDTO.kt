/*
 * A trading banner from configuration: image and page addresses, a dimension, its accessibility
 * description and a tag.
 */
package com.garbelio.services.config.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TradingBannerDTO(
    var imageURL: String = "",
    var pageURL: String = "",
    var dimension: String = "",
    var contentDescription: String = "",
    var tag: String = ""
) : Serializable

/*
 * Holds a banner's image, link and label fields, each defaulting to an empty string.
 */
package com.melrevia.shop.model

import java.io.Serializable

data class TradingBanner(
    val imageURL: String = "",
    val pageURL: String = "",
    val dimension: String = "",
    val contentDescription: String = "",
    val tag: String = ""
) : DepartmentEntity, Serializable {
    override fun isItemTheSame(newItem: DepartmentEntity): Boolean = newItem is TradingBanner && this.pageURL == newItem.pageURL

    /**
     * Content equality ignores dimension, contentDescription and tag, so changes to only those
     * fields read as unchanged.
     */
    override fun isContentTheSame(newItem: DepartmentEntity): Boolean = newItem is TradingBanner
            && this.imageURL == newItem.imageURL
            && this.pageURL == newItem.pageURL
}

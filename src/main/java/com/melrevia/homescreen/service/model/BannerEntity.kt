/*
 * Describes one banner from the service; id is mutable, and every attribute defaults to an empty
 * string when not supplied.
 */
package com.melrevia.homescreen.service.model

data class BannerEntity(var id: String = "", val attributes: Attributes) {
    class Attributes(
        val tracking: String = "",
        val imageUrl: String = "",
        val videoUrl: String = "",
        val linkUrl: String = "",
        val title: String = "",
        val subtitle: String = "",
        val copy: String = ""
    )
}

package com.garbelio.domain.model.banners

/**
 * A home banner: its picture or video, the page it opens and its text.
 */
data class BannerContent(
    val id: String = "",
    val tracking: String = "",
    val imageUrl: String = "",
    val videoUrl: String = "",
    val linkUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val copy: String = ""
) {
    /** The banner's place on screen, for analytics. */
    var screenPosition: String = ""
}

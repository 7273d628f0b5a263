package com.garbelio.fuse.components

/**
 * badge_count and currentlySelected can change; the ids, route and tag are fixed.
 */
open class NavigationItem(
    val title_id: Int,
    val nav_image_id: Int,
    val screen_route: String,
    var badge_count: Int = 0,
    val test_tag: String,
    var currentlySelected: Boolean = false,
)

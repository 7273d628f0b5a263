package com.garbelio.fuse.components

/**
 * badgeCount and selected can change; the ids, route and tag are fixed.
 */
open class NavigationItem(
    val title: Int,
    val icon: Int,
    val route: String,
    var badgeCount: Int = 0,
    val testTag: String,
    var selected: Boolean = false,
)

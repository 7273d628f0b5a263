/*
 * Holds a route string plus isModal and changeTabBuilder flags; the defaults give an empty route.
 */
package com.garbelio.domain.utils

data class RouteInto(
    val route: String = "",
    val isModal: Boolean = false,
    val changeTabBuilder: Boolean = false
)

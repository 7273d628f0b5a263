/*
 * One home screen section entry, identified by id, switched on by default and Serializable.
 */
package com.garbelio.domain.model.home

import java.io.Serializable

data class HomeScreenSingleElement(
    val id: String = "",
    val isOn: Boolean = true
) : Serializable

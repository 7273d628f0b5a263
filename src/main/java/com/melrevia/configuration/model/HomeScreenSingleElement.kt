/*
 * One section entry: a string id and a flag, on by default.
 */
package com.melrevia.configuration.model

class HomeScreenSingleElement(
    var id: String = "",
    var isOn: Boolean = true
)

/*
 * Registration details, each field defaulting to an empty string.
 */
package com.melrevia.webview.model

class RegistrationWebEvent(
    val email: String = "",
    val customerType: String = "",
    val accountType: String = ""
)

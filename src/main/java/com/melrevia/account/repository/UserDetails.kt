/*
 * Holds one user's identity and token data; locked defaults to false when omitted.
 */
package com.melrevia.account.repository

import com.melrevia.OpenClassOnDebug

@OpenClassOnDebug
class UserDetails(
    val name: String,
    val id: String,
    val token: String,
    val account: String,
    val locked: Boolean = false,
)

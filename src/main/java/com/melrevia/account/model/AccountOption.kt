/*
 * Details of one account option; every field defaults to an empty string.
 */
package com.melrevia.account.model

data class AccountOption(
    val accountNo: String = "",
    val userProfileId: String = "",
    val userFirstName: String = "",
    val brand: String = "",
    val lastSignedIn: String = ""
)

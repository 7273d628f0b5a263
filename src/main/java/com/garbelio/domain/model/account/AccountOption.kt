/*
 * Describes one selectable account; the check treats an empty or "-" last login as absent.
 */
package com.garbelio.domain.model.account

data class AccountOption(
    val number: String,
    val profile: String,
    val name: String,
    val brand: String,
    val lastLogin: String
){
    fun containsLastLoginDate(): Boolean {
        return (lastLogin.isNotEmpty() && lastLogin.trim() != "-")
    }
}

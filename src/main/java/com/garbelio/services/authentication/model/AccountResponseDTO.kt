/*
 * One reply shape serves every sign-in service. It implements IRemoteError so its error fields can
 * be handled like other services' errors. Every field has a default: empty strings, a zero count
 * and null users.
 */
package com.garbelio.services.authentication.model

import com.garbelio.data.internalconfig.IRemoteError

/**
 * The sign-in services' reply: the account (or accounts to choose from), the tokens, and the error
 * fields when sign-in needs another step or failed.
 */
data class AccountResponseDTO(
    val accountType: String = "",
    val users: List<User>? = null,
    val redirectPage: String = "",
    val currentBasketCount: Int = 0,
    val access_token: String = "",
    val refresh_token: String = "",
    val userFirstName: String = "",
    val userLastName: String = "",
    val userProfileId: String = "",
    override val errorCode: String = "",
    override val errorMessage: String = "",
    override val errorTitle: String = "",
    override val errorImage: String = "",
    override val errorButtonLabel: String = ""
) : IRemoteError {

    /**
     * One account in users, with its number, profile, first name, brand and last sign-in held as
     * strings.
     */
    data class User(
        val accountNo: String = "",
        val userProfileId: String = "",
        val userFirstName: String = "",
        val brand: String = "",
        val lastSignedIn: String = ""
    )
}

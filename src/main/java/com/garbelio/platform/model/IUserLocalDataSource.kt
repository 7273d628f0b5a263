/*
 * Declares the signed-in user's stored details as read-write properties, with the remembered
 * sign-in credentials as one pair and a clear that keeps the token.
 */
package com.garbelio.platform.model

/**
 * The signed-in user's details kept on the device between runs.
 */
interface IUserLocalDataSource {
    var profileID: String
    var firstName: String
    var accountNumber: String
    var encryptedToken: String

    /** Identification and postcode remembered for the next sign-in; empty when none. */
    var rememberedCredentials: Pair<String, String>

    /** Forgets the user's details; the remembered credentials and token stay. */
    fun clear()
}

/*
 * Holds sign-in input with null turned into an empty string and whitespace trimmed, and checks
 * each field and all three together for being non-empty.
 */
package com.melrevia.account.viewmodel

class SignInCredentials(identification: String?, password: String?, postcode: String?) {
    val identification = identification?.trim() ?: ""
    val password = password?.trim() ?: ""
    val postcode = postcode?.trim() ?: ""

    fun isIdentificationValid(): Boolean = identification.isNotEmpty()

    fun isPasswordValid(): Boolean = password.isNotEmpty()

    fun isPostcodeValid(): Boolean = postcode.isNotEmpty()

    /**
     * A password of only spaces trims to empty, so this is false.
     */
    val validCredentials: Boolean
        get() = isIdentificationValid() &&
            isPasswordValid() &&
            isPostcodeValid()
}

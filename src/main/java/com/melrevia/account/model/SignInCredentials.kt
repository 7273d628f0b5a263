/*
 * Parcelable sign-in form values with emptiness checks. Every field defaults to empty, so a
 * default instance fails every check.
 */
package com.melrevia.account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SignInCredentials(
    val identification: String = "",
    val password: String = "",
    val postcode: String = ""
) : Parcelable {

    val isIdentificationValid: Boolean
        get() = identification.isNotEmpty()

    val isPasswordValid: Boolean
        get() = password.isNotEmpty()

    val isPostcodeValid: Boolean
        get() = postcode.isNotEmpty()

    /**
     * Requires all three fields to be non-empty; whitespace-only text still passes, because only
     * length is checked.
     */
    val validCredentials: Boolean
        get() = isIdentificationValid && isPasswordValid && isPostcodeValid
}

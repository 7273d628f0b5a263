/*
 * Holds sign-in input as a Parcelable whose three fields default to empty and each count as valid
 * once non-empty.
 */
package com.garbelio.domain.model.signin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInCredentials(
    val identification: String = "",
    val password: String = "",
    val postcode: String = ""
) : Parcelable {

    /**
     * True only when all three fields are non-empty; no trimming happens, so a single space counts
     * as filled.
     */
    val validCredentials: Boolean
        get() = isIdentificationValid() && isPasswordValid() && isPostcodeValid()

    fun isIdentificationValid(): Boolean = identification.isNotEmpty()

    fun isPasswordValid(): Boolean = password.isNotEmpty()

    fun isPostcodeValid(): Boolean = postcode.isNotEmpty()
}

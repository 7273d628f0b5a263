/*
 * Bundles three strings into one Parcelable value to pass through Android Bundles.
 */
package com.garbelio.domain.model.signin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
 data class LoginRedirectModel(
    val reason: String,
    val accountType: String,
    val lastDate: String
) : Parcelable

/*
 * Parcelable login redirect details, so they can travel inside an Intent or Bundle.
 */
package com.melrevia.account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginRedirectModel(val reason: String, val accountType: String, val lastDate: String) : Parcelable

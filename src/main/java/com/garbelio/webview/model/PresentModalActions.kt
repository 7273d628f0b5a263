/*
 * One modal action as a Parcelable; Parcelize generates its parcel code.
 */
package com.garbelio.webview.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PresentModalActions(
    var title: String = "",
    var type: String = "",
    var data: String = ""
) : Parcelable

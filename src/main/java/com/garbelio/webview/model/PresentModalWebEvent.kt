/*
 * Parcelable modal content with title, body and action list, all empty by default.
 */
package com.garbelio.webview.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PresentModalWebEvent(
    var title: String = "",
    var body: String = "",
    var actions: List<PresentModalActions> = listOf()
) : Parcelable

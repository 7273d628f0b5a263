/*
 * Pairs each error prompt state with an icon and a message resource; ErrorPromptViewModel looks
 * entries up by ordinal, so their order matters.
 */
package com.melrevia.navigation.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrevia.R

enum class ErrorContent(@DrawableRes val icon: Int, @StringRes val message: Int) {
    NONE(android.R.color.transparent, R.string.empty),
    NO_CONNECTION(R.drawable.no_connection, R.string.no_connection),
    FAILED_TO_LOAD(R.drawable.ic_refresh, R.string.content_failed)
}

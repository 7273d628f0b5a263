/*
 * Keeps one shared composable lambda that draws the filled search icon, tinted with the theme icon
 * tint over a white background.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.garbelio.fuse.theme.ColorIconTint

/**
 * As an object, its lambda is built once and reused, and the null content description leaves the
 * icon unlabelled for accessibility services.
 */
internal object AccountSettingsItemComponentSingletons {
    // Search icon shown by the account settings item
    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.background(Color.White),
            tint = ColorIconTint
        )
    }
}

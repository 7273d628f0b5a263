package com.garbelio.fuse.utils

import androidx.annotation.StringRes
import com.garbelio.fuse.components.FuseButton

/**
 * A dialog or alert button: its label (a string resource, else [text]), style, action and test tag.
 */
data class ButtonConfig(
    @StringRes val textRes: Int? = null,
    val text: String = "",
    val button: FuseButton = FuseButton.PRIMARY,
    val onClick: (() -> Unit)? = null,
    val testTag: String = "",
)

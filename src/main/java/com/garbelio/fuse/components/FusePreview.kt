package com.garbelio.fuse.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Design-time preview of a component on a white background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class FusePreview

/**
 * Design-time previews of a component in the light and the dark system theme.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews

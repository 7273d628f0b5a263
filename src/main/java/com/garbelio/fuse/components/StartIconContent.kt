/*
 * Composable that draws the toolbar's start icon from the state's startIcon: a tinted back arrow,
 * the brand logo, or a tinted info icon.
 */
package com.garbelio.fuse.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.R
import com.garbelio.fuse.commonui.BrandLogo
import com.garbelio.fuse.theme.ToolbarIconColor

internal class StartIconContent(private val state: ToolbarState) {
    @Composable
    operator fun invoke() {
        // Any other value, NONE included, falls through to the empty branch and emits nothing;
        // ConstrainStartIcon also marks that slot Gone.
        when (state.startIcon) {
            ToolbarStartIcon.BACK_ARROW -> Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(id = R.string.toolbar_icon_content_description),
                tint = ToolbarIconColor
            )
            // The logo takes no tint or description here.
            ToolbarStartIcon.BRAND_LOGO -> BrandLogo()
            ToolbarStartIcon.INFO -> Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = stringResource(id = R.string.toolbar_icon_content_description),
                tint = ToolbarIconColor
            )
            else -> {}
        }
    }
}

/*
 * Holds five composable lambdas that draw the toolbar's icons and logo, each created once as a
 * property of a single object so callers can pass the same instance into a slot. Icon tints come
 * from theme colours. The search and close icons have no content description, while both add icons
 * read theirs from string resources.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.R
import com.garbelio.fuse.commonui.BrandLogo
import com.garbelio.fuse.theme.gray2
import com.garbelio.fuse.theme.lightGray
import com.garbelio.fuse.theme.magicBlue

internal object ComposableSingletonsFuseToolbarComponent {
    /**
     * The white background is drawn behind the glyph and fills the icon's bounds.
     */
    val searchIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.background(Color.White),
            tint = lightGray
        )
    }

    /**
     * Fixed at 24 dp, while the other icons keep Icon's default size.
     */
    val closeIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = gray2
        )
    }

    val brandLogo: @Composable () -> Unit = @Composable {
        BrandLogo()
    }

    /**
     * Same glyph and tint as addIconWithLabel; only the string resource used for the content
     * description differs.
     */
    val addIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.toolbar_add_description),
            tint = magicBlue
        )
    }

    val addIconWithLabel: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.toolbar_add_alt_description),
            tint = magicBlue
        )
    }
}

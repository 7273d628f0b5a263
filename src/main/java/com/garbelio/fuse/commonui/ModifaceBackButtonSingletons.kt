/*
 * Provides the shared row content of the back button: the back drawable shown as an icon, labelled
 * with the back string for accessibility.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garbelio.fuse.R

internal object ModifaceBackButtonSingletons {
    // Content of the outlined back button
    val backButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.back)
        )
    }
}

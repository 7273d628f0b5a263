/*
 * Two small composables: an icon button and a plain drawable image.
 */
package com.garbelio.fuse.commonui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Search icon button, as an account settings row's action.
 */
@Composable
fun SearchIconButton(clickable: () -> Unit) {
    // The button's content is the shared searchIcon lambda, and clickable runs on each tap.
    IconButton(onClick = clickable, content = AccountSettingsItemComponentSingletons.searchIcon)
}

/**
 * A drawable shown as the content of a previewed component.
 */
@Composable
fun PreviewImageButton(@DrawableRes imageRes: Int) {
    // With a null contentDescription, accessibility services treat the image as decorative.
    Image(painter = painterResource(id = imageRes), contentDescription = null)
}

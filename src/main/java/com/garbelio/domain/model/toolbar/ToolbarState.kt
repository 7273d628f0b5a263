/*
 * Holds the values and callbacks that describe one toolbar: its title, its start and end icons, an
 * optional search bar with its text and focus handlers, and whether the toolbar is shown.
 */
package com.garbelio.domain.model.toolbar

import androidx.compose.ui.graphics.Color

/**
 * Every parameter has a default, so callers pass only what differs; callbacks default to empty
 * lambdas and both colors default to null.
 */
class ToolbarState(
    val endIcon: ToolbarEndIcon = ToolbarEndIcon.NONE,
    val title: String = "",
    val titleColor: Color? = null,
    val startActionCallBack: () -> Unit = {},
    val endActionCallBack: () -> Unit = {},
    val endActionTextColor: Color? = null,
    val startIcon: ToolbarStartIcon = ToolbarStartIcon.NONE,
    val shouldHaveSearchBar: Boolean = false,
    val isSearchScreen: Boolean = false,
    val placeholderText: String = "",
    val onSearchTextChanged: (value: String) -> Unit = {},
    val onClearClick: () -> Unit = {},
    val onSearchClick: (searchInput: String) -> Unit = {},
    val showToolbar: Boolean = true,
    val onFocusChanged: (Boolean) -> Unit = {},
    val forceFocus: Boolean = false,
    val defaultValue: String = "",
    val setValue: String? = null,
    val enableCancelClick: Boolean = false
)

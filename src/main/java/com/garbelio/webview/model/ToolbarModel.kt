/*
 * Toolbar state: a fixed back flag plus start and end icons that can be reassigned.
 */
package com.garbelio.webview.model

import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon

data class ToolbarModel(
    val canBack: Boolean,
    var toolbarEndIcon: ToolbarEndIcon,
    var toolbarStartIcon: ToolbarStartIcon
)

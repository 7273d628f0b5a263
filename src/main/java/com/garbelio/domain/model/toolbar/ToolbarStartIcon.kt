/*
 * Lists the icons the toolbar can show at its start, including NONE.
 */
package com.garbelio.domain.model.toolbar

enum class ToolbarStartIcon {
    NONE,
    BACK_ARROW,
    BRAND_LOGO,
    INFO
}

/*
 * Click handler that forwards a tap to the toolbar state's end-action callback.
 */
package com.garbelio.fuse.components

import com.garbelio.domain.model.toolbar.ToolbarState

internal class EndActionClick(private val state: ToolbarState) : () -> Unit {
    override fun invoke() {
        state.endActionCallBack()
    }
}

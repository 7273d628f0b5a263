/*
 * Write side of toolbar state: callers push each new ToolbarState through setToolbarState.
 */
package com.garbelio.domain.model.toolbar

interface IToolbarDispatcher {
    fun setToolbarState(value: ToolbarState)
}

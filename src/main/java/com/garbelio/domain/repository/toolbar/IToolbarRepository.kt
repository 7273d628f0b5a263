/*
 * Exposes toolbar contents and visibility as mutable state flows, with a setter for the contents.
 */
package com.garbelio.domain.repository.toolbar

import com.garbelio.domain.model.toolbar.ToolbarState

import kotlinx.coroutines.flow.MutableStateFlow

interface IToolbarRepository {
    val toolbarStateFlow: MutableStateFlow<ToolbarState>
    val shouldShowToolbarFlow: MutableStateFlow<Boolean>
    fun setToolbarState(value: ToolbarState)
}

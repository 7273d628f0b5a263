/*
 * Keeps toolbar visibility, starting true, and contents, starting as a default ToolbarState, in
 * state flows; setting contents equal to the current value emits nothing to collectors.
 */
package com.garbelio.domain.repository.toolbar

import com.garbelio.domain.model.toolbar.ToolbarState

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class ToolbarRepository : IToolbarRepository {
    override val shouldShowToolbarFlow = MutableStateFlow(true)
    override val toolbarStateFlow = MutableStateFlow(ToolbarState())

    override fun setToolbarState(value: ToolbarState) {
        toolbarStateFlow.value = value
    }
}

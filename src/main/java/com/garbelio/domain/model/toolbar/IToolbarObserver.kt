/*
 * Read-only LiveData view of the toolbar state and whether the toolbar shows.
 */
package com.garbelio.domain.model.toolbar

import androidx.lifecycle.LiveData

interface IToolbarObserver {
    fun getToolbarState(): LiveData<ToolbarState>

    fun getShouldShowToolbar(): LiveData<Boolean>
}

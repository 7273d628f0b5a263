/*
 * Holds the screen's update mode and maps user choices to coordinator events. Update sends
 * SelectedUpdate, while dismiss and an accepted back press both send Complete.
 */
package com.melrevia.updates.viewmodel

import androidx.lifecycle.ViewModel

import com.melrevia.OpenClassOnDebug
import com.melrevia.coordinator.navigation.ICoordinator

import javax.inject.Inject

@OpenClassOnDebug
class UpdatesViewModel @Inject constructor(val coordinator: ICoordinator) : ViewModel() {

    /**
     * Reading this before setUpdateMode throws, so selectedBack depends on an earlier call.
     */
    lateinit var mode: UpdateMode

    val analyticsTag = "Update"

    fun setUpdateMode(updateMode: UpdateMode) {
        mode = updateMode
    }

    fun selectedUpdate() = coordinator.onEvent(UpdateCoordinatorEvent.SelectedUpdate)

    fun selectedDismiss() = coordinator.onEvent(UpdateCoordinatorEvent.Complete)

    fun selectedBack(): Boolean = (mode == UpdateMode.OPTIONAL_UPDATE).also {
        if (it) selectedDismiss()
    }
}

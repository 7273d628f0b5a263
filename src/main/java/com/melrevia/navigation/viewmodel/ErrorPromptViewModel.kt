/*
 * Turns the error state reported by IErrorStateCoordinator into an ErrorContent value for the view
 * and handles taps on the error prompt. Connection monitoring starts in init, tied to
 * viewModelScope. Depending on the current state, a tap opens connection settings or asks the
 * coordinator to refresh content.
 */
package com.melrevia.navigation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrevia.OpenClassOnDebug
import com.melrevia.navigation.coordinator.IErrorStateCoordinator
import com.melrevia.navigation.usecase.ConnectionSettingsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.lifecycle.asLiveData

@OpenClassOnDebug
class ErrorPromptViewModel @Inject constructor(
        private val errorStateCoordinator: IErrorStateCoordinator,
        private val connectionSettingsUseCase: ConnectionSettingsUseCase
) : ViewModel() {

    init {
        errorStateCoordinator.monitorConnection(viewModelScope)
    }

    /**
     * Entries are matched by ordinal position, so ErrorContent order must line up with the
     * coordinator's state enum; an ordinal of 3 or more falls back to FAILED_TO_LOAD.
     */
    val state: LiveData<ErrorContent> = errorStateCoordinator.getStateFlow().map { state ->
        ErrorContent.values().getOrElse(state.ordinal) { ErrorContent.FAILED_TO_LOAD }
    }.asLiveData()

    fun userInteracted() {
        // state.value stays null until the LiveData has an active observer and has received a
        // value; in that case, as for NONE, the tap does nothing.
        when (state.value) {
            ErrorContent.NO_CONNECTION -> connectionSettingsUseCase(viewModelScope, null)
            ErrorContent.FAILED_TO_LOAD -> viewModelScope.launch {
                errorStateCoordinator.refreshContent()
            }
            else -> { }
        }
    }

}

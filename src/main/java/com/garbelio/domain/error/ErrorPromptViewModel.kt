/*
 * Exposes the coordinator's error state to the prompt and turns a user interaction into a recovery
 * action chosen by the current state. Connection monitoring starts as soon as the view model is
 * created and is tied to viewModelScope.
 */
package com.garbelio.domain.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrevia.navigation.coordinator.ErrorState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class ErrorPromptViewModel @Inject constructor(
    val errorStateCoordinator: IErrorStateCoordinator,
) : ViewModel(), ErrorPromptUserInteractionInterface {

    val state = errorStateCoordinator.stateFlow

    /**
     * Must be assigned before userInteracted runs while the state is NO_CONNECTION, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var connectionSettingsUseCase: IConnectionSettingsUseCase

    init {
        monitorConnection()
    }

    override fun monitorConnection() {
        errorStateCoordinator.monitorConnection(viewModelScope)
    }

    override fun userInteracted() {
        viewModelScope.launch {
            // take(1) reads only the first emitted value, which is the current one for a state
            // flow, and then ends collection, so later state changes trigger no further actions.
            state.take(1).collect {
                when (it) {
                    ErrorState.NO_CONNECTION ->
                        viewModelScope.launch { connectionSettingsUseCase.invoke(viewModelScope) }
                    ErrorState.FAILED_TO_LOAD ->
                        viewModelScope.launch { errorStateCoordinator.refreshContent() }
                    else -> {}
                }
            }
        }
    }
}

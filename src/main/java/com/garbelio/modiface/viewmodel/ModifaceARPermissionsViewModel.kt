/*
 * Drives the camera permission step of the try-on flow. The route must set useCase before
 * getCameraPermission runs; an unset lateinit throws on access. navigateToTryOnScreen and
 * navigateBack work on the modal nav controller. Toolbar states go straight to the toolbar
 * repository.
 */
package com.garbelio.modiface.viewmodel

import android.Manifest
import androidx.lifecycle.ViewModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ModifaceARPermissionsViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository
) : ViewModel(), IToolbarDispatcher {

    /**
     * Set by the route from the activity's permission requester.
     */
    lateinit var useCase: IPermissionRequestUseCase

    /**
     * The camera permission; promptOnRequest asks the user when the system allows it, otherwise
     * the state is only read. With launchAppSettingsOnClick the request waits for the user's tap
     * after an earlier refusal.
     */
    suspend fun getCameraPermission(promptOnRequest: Boolean, launchAppSettingsOnClick: Boolean): PermissionState =
        useCase.invoke(Manifest.permission.CAMERA, promptOnRequest, launchAppSettingsOnClick)

    /**
     * Replaces the permission screen with the try-on screen.
     */
    fun navigateToTryOnScreen() {
        // With no modal nav controller the call does nothing.
        navigationRepository.modalNavController?.navigate("modiface_try_on_screen") {
            // The modiface_screen entry and all entries above it are popped before the try-on
            // screen is pushed, so back from the try-on screen does not return to them.
            popUpTo("modiface_screen") { inclusive = true }
        }
    }

    fun navigateBack() {
        // Pops one entry off the modal back stack; with no controller nothing happens.
        navigationRepository.modalNavController?.popBackStack()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}

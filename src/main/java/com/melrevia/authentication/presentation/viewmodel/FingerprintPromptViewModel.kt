/*
 * Turns the opt-in screens' taps into coordinator events, saving an opt-out along the way. It
 * keeps no state of its own: the coordinator decides what shows next, and the session repository
 * holds the per-user fingerprint flag.
 */
package com.melrevia.authentication.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.melrevia.account.repository.SessionRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.tracking.ITrackingController
import javax.inject.Inject

/**
 * Shared by the prompt and information screens of the biometric opt-in flow.
 */
class FingerprintPromptViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    private val sessionRepository: SessionRepository,
    private val trackingController: ITrackingController
) : ViewModel() {

    /**
     * The flow returns RESULT_OK, and the caller then enrols the fingerprint.
     */
    fun selectedEnable() {
        coordinator.onEvent(FingerprintPromptCoordinatorEvents.SelectedEnable)
    }

    /**
     * The signed-in user opts out, so the prompt is not offered again at the next sign-in, and the
     * information screen says where to turn it on later.
     */
    fun selectedNotNow() {
        // With no signed-in user nothing is saved, but the event below is still sent.
        sessionRepository.getUser()?.let { sessionRepository.setUserTouchID(it.id, false) }
        coordinator.onEvent(FingerprintPromptCoordinatorEvents.SelectedSkip)
    }

    fun selectedDone() {
        // Only this choice is tracked here; the prompt fragment sends its own events for the other
        // two.
        trackingController.trackEvent("app - touch ID", "touch id not now", "Ok")
        coordinator.onEvent(FingerprintPromptCoordinatorEvents.SelectedNotNow)
    }
}

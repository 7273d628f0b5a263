/*
 * Drives the biometric opt-in flow. Start shows the prompt screen, and the prompt's choices then
 * arrive through onEvent. Each choice either closes the host's activity or moves on to the info
 * screen. Stopping always finishes the host's activity rather than popping fragments.
 */
package com.melrevia.authentication.presentation

import android.app.Activity
import com.melrevia.authentication.presentation.fragments.FingerprintInfoFragment
import com.melrevia.authentication.presentation.fragments.FingerprintPromptFragment
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptCoordinatorEvents
import com.melrevia.coordinator.navigation.CoordinatorEvent
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.injection.scope.ActivityScope
import javax.inject.Inject

@ActivityScope
class BiometricPromptFlowCoordinator
@Inject constructor(override val host: INavigator) : ICoordinator {

    override fun start(args: Any?) {
        super.start(args)
        navigateToPrompt()
    }

    private fun navigateToPrompt() =
        host.addPrimaryFragment(FingerprintPromptFragment.newInstance(), "Biometric Prompt", true)

    private fun navigateToInfo() =
        host.addPrimaryFragment(FingerprintInfoFragment.newInstance(), "Biometric Info", true)

    override fun stop(args: Any?) {
        host.ctx.finish()
    }

    // Events of any other type are ignored.
    override fun onEvent(event: CoordinatorEvent) {
        when (event) {
            is FingerprintPromptCoordinatorEvents.SelectedEnable -> {
                // The OK result is set before stop finishes the activity so that the caller
                // receives it; Not Now leaves Android's default cancelled result.
                host.ctx.setResult(Activity.RESULT_OK)
                stop()
            }
            is FingerprintPromptCoordinatorEvents.SelectedNotNow -> stop()
            is FingerprintPromptCoordinatorEvents.SelectedSkip -> navigateToInfo()
        }
    }

}

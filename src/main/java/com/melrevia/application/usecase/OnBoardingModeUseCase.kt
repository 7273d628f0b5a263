package com.melrevia.application.usecase

import com.melrevia.onboarding.repository.IOnBoardingRepository
import com.melrevia.onboarding.viewmodel.OnBoardingMode

import javax.inject.Inject

/**
 * Decides onborading mode
 */
class OnBoardingModeUseCase @Inject constructor(private val onBoardingRepository: IOnBoardingRepository) {
    /**
     * The repository is told onboarding was shown on every call, whatever mode is returned, so a
     * second call may decide differently.
     */
    fun execute(appLaunchedWithLink: Boolean): OnBoardingMode = onBoardingRepository.checkOnBoardingConditions(appLaunchedWithLink).apply{
        // Update that onboarding was shown or not e.g. for login dialog
        onBoardingRepository.onBoardingShown()
    }
}

/*
 * A pure decision over two flags; it keeps no state besides the injected status model.
 */
package com.garbelio.onboarding.usecase

import com.garbelio.domain.model.session.ApplicationStatusModel
import com.melrevia.onboarding.viewmodel.OnBoardingMode

/**
 * Decides whether the welcome carousel is shown: on the app's first run, unless it was opened
 * from a link.
 */
class OnBoardingModeUseCase(
    private val applicationStatusModel: ApplicationStatusModel
) {
    /**
     * Example: a first run opened normally gives WELCOME_MODE; a first run from a link, or any
     * later run, gives NONE.
     */
    fun resolveOnBoardingMode(appLaunchedWithLink: Boolean): OnBoardingMode =
        if (!appLaunchedWithLink && applicationStatusModel.isAppFirstRun) OnBoardingMode.WELCOME_MODE else OnBoardingMode.NONE
}

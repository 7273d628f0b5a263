/*
 * Implements IOnBoardingInterface with empty bodies, so every permission answer, push-card advance
 * and finish callback is accepted and has no effect.
 */
package com.garbelio.onboarding.ui

import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.onboarding.viewmodel.IOnBoardingInterface

class PreviewOnBoardingInterface : IOnBoardingInterface {
    override fun onPermissionGranted(item: OnBoardingItem) {
    }

    override fun onPermissionDenied(item: OnBoardingItem) {
    }

    override fun onPushItemAdvanced(item: OnBoardingItem) {
    }

    override fun onOnboardingFinished() {
    }
}

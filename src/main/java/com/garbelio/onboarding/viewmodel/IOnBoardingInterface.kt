/*
 * Callbacks the onboarding cards use to report a permission answer, a push card moving on and the
 * end of onboarding.
 */
package com.garbelio.onboarding.viewmodel

import com.garbelio.data.externalconfig.OnBoardingItem

interface IOnBoardingInterface {
    fun onPermissionGranted(item: OnBoardingItem)
    fun onPermissionDenied(item: OnBoardingItem)
    fun onPushItemAdvanced(item: OnBoardingItem)
    fun onOnboardingFinished()
}

/*
 * A contract for choosing which onboarding mode to show and for supplying the item lists for it.
 * It also records accepted permissions and that onboarding was shown.
 */
package com.melrevia.onboarding.repository

import com.melrevia.onboarding.model.OnBoardingItem
import com.melrevia.onboarding.viewmodel.OnBoardingMode

interface IOnBoardingRepository{
    /**
     * Callers that omit deferred get false, and overriding functions cannot declare a different
     * default.
     */
    fun checkOnBoardingConditions(deferred: Boolean = false): OnBoardingMode
    fun getWelcomeOnBoarding(): OnBoardingItem?
    fun getInstallOnBoardingItems(): List<OnBoardingItem>
    fun getAppUpdateOnBoardingItems(): List<OnBoardingItem>
    fun getPermissionOnBoardingItems():List<OnBoardingItem>
    fun setPermissionAccepted(key:String)
    fun onBoardingShown()
    fun checkForInstallOnBoarding(): Boolean
    fun checkForAppUpdateOnBoarding():Boolean
}

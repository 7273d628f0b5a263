/*
 * One-method contract for reading the carousel cards; OnBoardingModule binds it to
 * OnBoardingRepository.
 */
package com.garbelio.onboarding.repository

import com.garbelio.data.externalconfig.OnBoardingItem

interface IOnBoardingRepository {
    /**
     * The welcome carousel's cards; null when they can't be read.
     */
    fun loadCards(): List<OnBoardingItem>?
}

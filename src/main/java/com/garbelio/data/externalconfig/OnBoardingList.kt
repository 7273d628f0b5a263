package com.garbelio.data.externalconfig

/**
 * The bundled onboarding cards file: {"cards": [...]}.
 */
data class OnBoardingList(
    val cards: List<OnBoardingItem>
)

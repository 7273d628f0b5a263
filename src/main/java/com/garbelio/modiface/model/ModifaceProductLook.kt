package com.garbelio.modiface.model

/**
 * A shade button of the try-on screen: the name shown under the buttons and the look applied to
 * the camera view.
 */
data class ModifaceProductLook(
    val shadeName: String = "",
    val look: ModifaceShade = ModifaceShade()
)

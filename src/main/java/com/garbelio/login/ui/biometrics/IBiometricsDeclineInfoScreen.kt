/*
 * Callbacks BiometricsDeclineInfoScreen invokes for display, confirm and close, extending
 * IToolbarDispatcher.
 */
package com.garbelio.login.ui.biometrics

import com.garbelio.domain.model.toolbar.IToolbarDispatcher

interface IBiometricsDeclineInfoScreen : IToolbarDispatcher {
    fun onScreenShown()
    fun onConfirm()
    fun onClose()
}

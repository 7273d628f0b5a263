/*
 * All four members return at once; the setToolbarState override shows the interface also demands
 * toolbar control.
 */
package com.garbelio.login.ui.biometrics

import com.garbelio.domain.model.toolbar.ToolbarState

/**
 * This no-op implementation lets the decline information previews render without a view model.
 */
class PreviewDeclineInfoScreen : IBiometricsDeclineInfoScreen {
    override fun onScreenShown() {}
    override fun onConfirm() {}
    override fun onClose() {}
    override fun setToolbarState(value: ToolbarState) {}
}

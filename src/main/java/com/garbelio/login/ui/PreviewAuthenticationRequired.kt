/*
 * Stub implementation for previews: every required member does nothing, and the two defaulted
 * methods keep their empty defaults.
 */
package com.garbelio.login.ui

import com.garbelio.domain.model.toolbar.ToolbarState

class PreviewAuthenticationRequired : IAuthenticationRequired {
    override fun onSignInClicked() {}
    override fun onHelpClicked() {}
    override fun trackScreen(screen: String) {}

    override fun setSecureScreenState(value: Boolean) {}
    override fun setToolbarState(value: ToolbarState) {}
}

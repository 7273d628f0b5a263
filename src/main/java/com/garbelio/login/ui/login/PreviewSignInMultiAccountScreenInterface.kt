/*
 * Selecting an account, going back, screen-shown events and toolbar changes are all ignored, so a
 * preview stays put when any of them fires.
 */
package com.garbelio.login.ui.login

import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.login.viewmodel.ISignInMultiAccountScreen

/**
 * This no-op implementation lets the multiple-accounts preview render without a view model.
 */
class PreviewSignInMultiAccountScreenInterface : ISignInMultiAccountScreen {
    override fun selectAccount(accountOption: AccountOption) {}
    override fun onScreenShown() {}
    override fun onBack() {}
    override fun setToolbarState(value: ToolbarState) {}
}

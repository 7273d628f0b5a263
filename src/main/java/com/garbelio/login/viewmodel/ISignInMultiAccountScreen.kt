package com.garbelio.login.viewmodel

import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.toolbar.IToolbarDispatcher

interface ISignInMultiAccountScreen : IToolbarDispatcher {
    /**
     * Takes the account the user picked; onScreenShown sends the screen view as the screen shows.
     */
    fun selectAccount(accountOption: AccountOption)
    fun onScreenShown()
    fun onBack()
}

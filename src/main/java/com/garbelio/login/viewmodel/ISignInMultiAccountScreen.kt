package com.garbelio.login.viewmodel

import com.garbelio.domain.model.account.AccountOption
import com.garbelio.domain.model.toolbar.IToolbarDispatcher

interface ISignInMultiAccountScreen : IToolbarDispatcher {
    /**
     * Takes the account the user picked; onNext continues with the current choice.
     */
    fun selectAccount(accountOption: AccountOption)
    fun onNext()
    fun onBack()
}

/*
 * Pairs the modal base view model, built on the navigation repository, with toolbar dispatching
 * that forwards every state to the injected toolbar repository.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Backs the login pager (sign-in and register tabs): its close button leaves the modal.
 */
@HiltViewModel
class LoginPagerViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    navigationRepository: INavigationRepository
) : BaseModalViewModel(navigationRepository), IToolbarDispatcher {

    /**
     * Nothing is kept here; each state is passed on as is, so the toolbar repository is the only
     * place the pager's toolbar state lives.
     */
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}

/*
 * Supplies the find-out-more text taken from the configuration's register content and forwards
 * toolbar state to the toolbar repository. Navigation is handled by `BaseModalViewModel`.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.viewmodel.BaseModalViewModel
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FindMoreViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    navigationRepository: INavigationRepository,
    configurationStatusModel: IConfigurationStatusModel
) : BaseModalViewModel(navigationRepository), IToolbarDispatcher {

    /**
     * Read once when the view model is built; a later change to the configuration's register
     * content is not reflected here.
     */
    private val findOutMore: String = configurationStatusModel.registerContent.findOutMore

    fun getFindOutMore() = findOutMore

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}

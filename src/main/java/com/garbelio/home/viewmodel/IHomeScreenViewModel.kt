package com.garbelio.home.viewmodel

import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Home screen operations that do not depend on the view model implementation.
 */
interface IHomeScreenViewModel {

    // Configuration model flow
    fun getConfigurationModelFlow(): StateFlow<IConfigurationStatusModel>

    /**
     * Navigates to the product screen for the given URL
     */
    fun openProductScreen(url: String)
}

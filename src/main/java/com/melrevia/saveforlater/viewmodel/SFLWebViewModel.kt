/*
 * Drives the saved-items web page. On creation it marks the page as loading, points it at the
 * configured saved-list address and sets the title. Product links are passed to the coordinator as
 * navigation events built from the link's path and parameters.
 */
package com.melrevia.saveforlater.viewmodel

import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.extensions.pathAndParameters
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel

import javax.inject.Inject

class SFLWebViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    notification: INotificationCoordinator,
    downloadFileUseCase: DownloadFileUseCase,
    permissionRequestUseCase: PermissionRequestUseCase,
    configurationRepository: IConfigurationRepository,
    departmentsRepository: IDepartmentsRepository,
    pageRequestNavigationEventUseCase: PageRequestNavigationEventUseCase
) : WebViewModel(coordinator, notification, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository) {

    private val analyticsTag = "SFL"

    init {
        // postValue queues the update for the main thread, so the flag is raised even when the
        // view model is built off it.
        loading.postValue(true)
        setUrl(configurationRepository.savedListUrl)
        changeTitle("Saved")
    }

    override fun processProductLink(url: String): Boolean {
        // Returns true for every link after forwarding it as a SelectedProduct event.
        coordinator.onEvent(SavedForLaterCoordinatorEvent.SelectedProduct(url.pathAndParameters()))
        return true
    }
}

/*
 * Specializes the shared web view model for a modal screen. It blocks galleries and nested modals,
 * and sends account links to sign-in through the coordinator. It posts a toolbar whose action is
 * DONE on endpoint paths and CLOSE elsewhere. selectedBack reads that toolbar to decide whether to
 * stop the coordinator, so it relies on setWebState having posted one.
 */
package com.melrevia.modal.viewmodel

import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.extensions.ToolbarModel
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel
import javax.inject.Inject

open class ModalWebViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    notification: INotificationCoordinator,
    downloadFileUseCase: DownloadFileUseCase,
    permissionRequestUseCase: PermissionRequestUseCase,
    configurationRepository: IConfigurationRepository,
    departmentsRepository: IDepartmentsRepository,
    pageRequestNavigationEventUseCase: PageRequestNavigationEventUseCase
) : WebViewModel(coordinator, notification, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository) {

    //region WebViewModel
    override fun setWebState(url: String, root: Boolean) {
        // An empty URL leaves the toolbar as it was.
        if (url.length > 0) {
            val action = when(configurationRepository.isEndPointPath(url)) {
                true -> ToolbarModel.Action.DONE
                false -> ToolbarModel.Action.CLOSE
            }
            // The back arrow shows only off the root page; for example, root=false gives
            // ToolbarModel(true, action).
            _toolbarState.postValue(ToolbarModel(!root, action))
        }
    }

    override fun processGalleryLink(link: String) {
        //Never a gallery here
    }

    override fun processModalLink(url: String): Boolean {
        //Never a modal here
        return false
    }

    override fun processProductLink(link: String): Boolean {
        // Returns true for any link without acting on it.
        return true
    }

    override fun requiresSignIn(redirect: String) {
        coordinator.onEvent(ModalWebCoordinatorEvents.RequiresSignIn(redirect))
    }

    override fun processAccountModalLink(url: String): Boolean {
        // Account links always go to sign-in, with the link itself as the redirect.
        requiresSignIn(url)
        return true
    }
    //endregion

    fun selectedMenuItem() {
        coordinator.onEvent(ModalWebCoordinatorEvents.SelectedClose)
    }

    fun selectedBack() {
        // Only a DONE toolbar stops the coordinator; a CLOSE toolbar, or none posted yet (null),
        // does nothing here.
        if (_toolbarState.value?.action == ToolbarModel.Action.DONE) {
            coordinator.stop()
        }
    }
}

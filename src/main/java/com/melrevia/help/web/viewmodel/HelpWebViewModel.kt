/*
 * Adapts the shared web view model for help pages. It passes the injected coordinator,
 * notification, download, permission, configuration and departments dependencies to the
 * WebViewModel constructor. It also overrides four link handlers so that product, account modal,
 * modal and gallery links get no special handling here.
 */
package com.melrevia.help.web.viewmodel

import com.melrevia.account.repository.SessionRepository
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel
import javax.inject.Inject

/**
 * View model for the Help web view
 */
class HelpWebViewModel @Inject constructor(
    coordinator : ICoordinator,
    notification : INotificationCoordinator,
    downloadFileUseCase: DownloadFileUseCase,
    permissionRequestUseCase: PermissionRequestUseCase,
    sessionRepository: SessionRepository,
    configurationRepository: IConfigurationRepository,
    departmentsRepository: IDepartmentsRepository,
    pageRequestNavigationEventUseCase: PageRequestNavigationEventUseCase
) : WebViewModel(
    coordinator = coordinator,
    notification = notification,
    downloadFileUseCase = downloadFileUseCase,
    permissionRequestUseCase = permissionRequestUseCase,
    configurationRepository = configurationRepository,
    departmentsRepository = departmentsRepository
) {
    /**
     * Each boolean handler returns false for every input, so the parent sees these product,
     * account modal and modal links as not processed by this view model.
     */
    override fun processProductLink(link: String) = false
    override fun processAccountModalLink(url: String) = false
    override fun processModalLink(url: String) = false
    /**
     * The gallery handler returns nothing and has an empty body, so gallery links are ignored.
     */
    override fun processGalleryLink(link: String) {}
}

/*
 * Drives the checkout web view. It starts loading with a hidden toolbar, loads the path of each
 * pending web redirect from the session repository, and stops the coordinator when the session
 * times out. Each non-empty page URL resets the toolbar's back flag and picks a Done or Close
 * action. Any menu selection sends a close event. It returns false for basket links and true for
 * product links, and does nothing for gallery links.
 */
package com.melrevia.checkout.viewmodel

import androidx.lifecycle.Observer
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.extensions.ToolbarModel
import com.melrevia.extensions.ToolbarModel.Action
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.utils.LiveEvent
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel
import javax.inject.Inject

class CheckoutViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    notification: INotificationCoordinator,
    downloadFileUseCase: DownloadFileUseCase,
    permissionRequestUseCase: PermissionRequestUseCase,
    sessionRepository: SessionRepository,
    configurationRepository: IConfigurationRepository,
    departmentsRepository: IDepartmentsRepository,
    pageRequestNavigationEventUseCase: PageRequestNavigationEventUseCase
) : WebViewModel(
    coordinator,
    notification,
    downloadFileUseCase,
    permissionRequestUseCase,
    configurationRepository,
    departmentsRepository
) {
    init {
        loading.postValue(true)

        // Drop any redirect that is still pending from before
        sessionRepository.webRedirect.value?.consumeContent()

        // Each redirect event is consumed on delivery, so it sets the path at most once; an
        // already consumed event yields null and is skipped.
        webViewState.addSource(sessionRepository.webRedirect,
            Observer<LiveEvent<String>>{ p ->
                p.consumeContent()?.let { setPath(it) }
            })

        // Only TimedOut acts here; every other status is ignored.
        webViewState.addSource(sessionRepository.sessionStatus,
            Observer<SessionStatus> { p ->
               when(p) {
                   is SessionStatus.TimedOut -> coordinator.stop()
                   else -> {}
               }
            })

        // Starting toolbar: flag off and no action, until a page URL arrives.
        _toolbarState.postValue(ToolbarModel(false, Action.NONE))
    }

    override fun setWebState(
        url: String,
        root: Boolean
    ) {
        // Empty URLs leave the toolbar as it was.
        if (url.isNotEmpty()) {
            // End-point pages get a Done button, all other pages a Close button.
            val action: Action =
                if (configurationRepository.isEndPointPath(url)) Action.DONE else Action.CLOSE
            // Example: a non-root end-point URL gives ToolbarModel(true, DONE), while a root page
            // that is not an end point gives ToolbarModel(false, CLOSE).
            _toolbarState.postValue(
                ToolbarModel(
                    !root,
                    action
                )
            )
        }
    }

    fun selectedMenuItem() {
        // Sent whatever item was picked, since the fragment passes no item along.
        coordinator.onEvent(CheckoutCoordinatorEvent.SelectedClose)
    }

    override fun processBasketLink(): Boolean = false

    override fun processGalleryLink(link: String) { }

    override fun processProductLink(link: String): Boolean = true
}

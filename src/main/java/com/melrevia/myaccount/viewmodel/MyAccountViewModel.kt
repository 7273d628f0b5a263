/*
 * Drives the web-based My Account page on top of WebViewModel and reacts to each session status
 * change. On login it loads the account URL, tracks the page and opens any pending secure path;
 * any other status locks the web view. openURLIfLoggedIn stores a secure path in navigationModel,
 * and triggerSecureNavigationPath uses it once: at once if already logged in, otherwise on the
 * next login. Sign-in, account settings, the chat bot and help are reached by sending coordinator
 * events. A feature flag read at construction sets whether a help link is shown when signed out.
 */
package com.melrevia.myaccount.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.usecase.SignOutUseCase
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.experimentation.model.ExperimentationData
import com.melrevia.injection.module.NetModule
import com.melrevia.navigation.model.INavigationModel
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.LiveEvent
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebCoordinatorEvent
import com.melrevia.webview.viewmodel.WebViewModel

import javax.inject.Inject

import kotlin.Pair

import kotlinx.coroutines.launch

@OpenClassOnDebug
class MyAccountViewModel @Inject constructor(
    private val experimentationModel: IExperimentationModel,
    private val signOutUseCase: SignOutUseCase,
    private val coordinator: ICoordinator,
    notification: INotificationCoordinator,
    private val sessionRepository: SessionRepository,
    private val trackingController: ITrackingController,
    private val navigationModel: INavigationModel,
    downloadFileUseCase: DownloadFileUseCase,
    permissionRequestUseCase: PermissionRequestUseCase,
    configurationRepository: IConfigurationRepository,
    departmentsRepository: IDepartmentsRepository,
    pageRequestNavigationEventUseCase : PageRequestNavigationEventUseCase
): WebViewModel(coordinator, notification, downloadFileUseCase, permissionRequestUseCase, configurationRepository, departmentsRepository) {

    val analyticsTag = "My Account"

    init {
        // addSource ties this handler to sessionStatus, so under MediatorLiveData rules it runs
        // only while webViewState has an active observer.
        webViewState.addSource(sessionRepository.sessionStatus) {
            when (it) {
                is SessionStatus.LoggedIn -> {
                    // Loading is raised before the URL is set. The secure path is triggered last,
                    // so a pending modal journey is sent after the account page has been
                    // requested.
                    loading.postValue(true)
                    setUrl(configurationRepository.myAccountUrl)
                    trackingController.trackPageNavigation(analyticsTag, "Summary")
                    triggerSecureNavigationPath()
                }
                is SessionStatus.TimedOut -> {
                    webViewState.postValue(LiveEvent(WebViewState.Locked))
                }
                else -> {
                    // Any status other than LoggedIn or TimedOut locks the view the same way.
                    webViewState.postValue(LiveEvent(WebViewState.Locked))
                }
            }
        }
    }

    val screenTitle = "Account"

    // Extra vertical offset added to the chat bot position
    var cuiOffset = 0

    /**
     * Parsed once, at construction, from the raw "bottom_navigation" data. Both a null parse
     * result and a thrown exception fall back to a no-arg ExperimentationData, so the flag then
     * takes whatever isOn that default holds.
     */
    val displayHelpLinkOnSignedOut = experimentationModel.getRawFeatureData("bottom_navigation").let { rawFeatureData ->
        try {
            NetModule().provideJsonParser().adapter(ExperimentationData::class.java).fromJson(rawFeatureData)
                ?: ExperimentationData::class.java.newInstance()
        } catch (e: Exception) {
            // Logs the raw string so a bad configuration can be spotted.
            Log.e("toDataObject", "String misconfiguration, STRING: $rawFeatureData")
            ExperimentationData::class.java.newInstance()
        }
    }.isOn

    /**
     * Only the "security" name is handled, and it opens account settings; every other name is
     * ignored.
     */
    override fun loadAppScreen(screenName: String) {
        when (screenName) {
            "security" -> coordinator.onEvent(AccountSummaryCoordinatorEvent.SelectedAccountSettings)
        }
    }

    /**
     * Title changes coming from the page are ignored.
     */
    override fun changeTitle(title: String) {}

    fun presentSignIn(force: Boolean) {
        // Sign-in is offered when forced or when biometric login is in use, and never while logged
        // in. For example, force false with no biometrics does nothing. The redirect is empty and
        // the originator is analyticsTag.
        if ((force || sessionRepository.biometricLoginInUse()) && sessionRepository.sessionStatus.value !is SessionStatus.LoggedIn) {
            coordinator.onEvent(AccountSummaryCoordinatorEvent.SelectedSignIn("", analyticsTag))
        }
    }

    fun launchCUI(top: Int, left: Int) {
        // The order becomes (left, top), and only the vertical value gets cuiOffset. For example,
        // top 100, left 20 and offset 30 give Pair(20, 130).
        coordinator.onEvent(AccountSummaryCoordinatorEvent.SelectedChatBot(Pair(left, top + cuiOffset)))
    }

    override fun processAccountLink(): Boolean = false

    fun clearSecureNavigationPath() {
        // Clearing the path keeps a later login from opening it.
        navigationModel.secureNavigationPath = ""
    }

    private fun triggerSecureNavigationPath() {
        // Blank paths are skipped. A path that is sent is cleared right after, so it opens as a
        // modal journey at most once.
        if (navigationModel.secureNavigationPath.isNotBlank()) {
            coordinator.onEvent(WebCoordinatorEvent.SelectedModalJourney(navigationModel.secureNavigationPath))
            navigationModel.secureNavigationPath = ""
        }
    }

    fun signOutUser(){
        viewModelScope.launch {
            // Only failure is shown, as a nudge; on success this method sends no event.
            val success = signOutUseCase.execute()

            if(!success)
                notification.notify(NotificationDetail.Nudge(R.string.sign_out_error))
        }
    }


    fun navigateToHelp() {
        coordinator.onEvent(NavigationCoordinatorEvent.SelectedNavigation(R.id.help))
    }

    fun openURLIfLoggedIn(path: String) {
        if(path.isNotEmpty()){
            // The path is stored before the login check, so if the user is not logged in, the
            // LoggedIn branch in init opens it later. An empty path changes nothing, not even the
            // fingerprint flag.
            navigationModel.secureNavigationPath = path
            navigationModel.shouldPresentFingerprintOption = false
            if (sessionRepository.sessionStatus.value is SessionStatus.LoggedIn) {
                triggerSecureNavigationPath()
            }
        }
    }
}

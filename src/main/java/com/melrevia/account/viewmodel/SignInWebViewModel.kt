/*
 * Runs the sign-in and registration web screen on top of WebViewModel, turning loaded URLs into
 * toolbar state and coordinator navigation. As pages load, setWebState sorts each URL into a
 * toolbar action through the configuration repository. selectedMenuItem later reads that posted
 * state to decide whether to close at once or go through menuClose, which checks the current page
 * URL again and may ask for confirmation. Separately, checkConfiguredURLResponse watches URLs for
 * registration success, login redirects and finished sign-in, and sends the matching
 * SignInWebCoordinatorEvents.
 */
package com.melrevia.account.viewmodel

import androidx.lifecycle.viewModelScope

import com.melrevia.R
import com.melrevia.account.model.LoginRedirectModel
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.usecase.CompleteRegistrationUseCase
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.events.SessionEvents
import com.melrevia.events.sendSessionEvent
import com.melrevia.extensions.ToolbarModel
import com.melrevia.extensions.getValueFromQueryString
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.utils.CrashReporting
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel
import com.garbelio.events.IEventSender

import java.net.MalformedURLException

import javax.inject.Inject

import kotlinx.coroutines.launch

class SignInWebViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    notification: INotificationCoordinator,
    private val eventSender: IEventSender,
    private val completeRegistrationUseCase: CompleteRegistrationUseCase,
    private val sessionRepository: SessionRepository,
    downloadFileUseCase: DownloadFileUseCase,
    permissionRequestUseCase: PermissionRequestUseCase,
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
    /**
     * Empty URLs are ignored, so the previous toolbar stays. Branch order matters: a locked user
     * hides every action, and the DONE checks run before the CLOSE checks, so a URL that matches
     * both a registration path and the successful-registration path gets DONE.
     */
    override fun setWebState(url: String, root: Boolean) {
        if (url.isNotEmpty()) {
            val user = sessionRepository.getUser()
            val action = when {
                user?.locked == true -> ToolbarModel.Action.NONE
                configurationRepository.isDoneAction(url) -> ToolbarModel.Action.DONE
                configurationRepository.isSuccessfulRegistrationPath(url) -> ToolbarModel.Action.DONE
                configurationRepository.isPasswordLinkSent(url) -> ToolbarModel.Action.DONE
                configurationRepository.isRegistrationPath(url) -> ToolbarModel.Action.CLOSE
                configurationRepository.isApplicationCancelPath(url) -> ToolbarModel.Action.CLOSE
                configurationRepository.isPasswordURL(url) -> ToolbarModel.Action.CLOSE
                configurationRepository.isEndPointPath(url) -> ToolbarModel.Action.DONE
                else -> ToolbarModel.Action.NONE
            }

            // Back is offered only off the root page and never with DONE; for example, root=false
            // with CLOSE gives canBack=true, while root=false with DONE gives false. postValue
            // lets this run off the main thread.
            _toolbarState.postValue(ToolbarModel(!root && action != ToolbarModel.Action.DONE, action))
        }
    }

    fun selectedMenuItem() {
        // Reads the last posted toolbar; a NONE action, or no posted state, does nothing. CLOSE
        // goes through menuClose only when back was allowed, and otherwise closes directly.
        when (toolbarState.value?.action) {
            ToolbarModel.Action.DONE -> coordinator.onEvent(SignInWebCoordinatorEvents.SelectedClose)
            ToolbarModel.Action.CLOSE -> if (toolbarState.value?.canBack == true) menuClose() else coordinator.onEvent(
                SignInWebCoordinatorEvents.SelectedClose
            )
            else -> Unit
        }
    }

    private fun menuClose() {
        // Only a Content state yields a URL; any other state, or none, falls through to the plain
        // SelectedClose at the end.
        val url = (webViewState.value?.peek() as? WebViewModel.WebViewState.Content)?.url

        url?.let {
            when {
                // Leaving registration asks first; only the confirm button sends
                // AbortRegistration, and cancel dismisses the dialog with no event.
                configurationRepository.isRegistrationPath(url) -> {
                    notification.notify(

                        NotificationDetail.Dialog(
                            titleId = R.string.exit_registration,
                            messageId = R.string.progress_lost,
                            positiveConfig = NotificationDetail.ButtonConfig(
                                labelId = R.string.confirm,
                                action = {
                                    coordinator.onEvent(SignInWebCoordinatorEvents.AbortRegistration)
                                }
                            ),
                            negativeConfig = NotificationDetail.ButtonConfig(labelId = R.string.cancel)
                        )
                    )
                }

                // Same confirmation for a cancelled application, but confirming sends
                // SelectedClose instead.
                configurationRepository.isApplicationCancelPath(url) -> {
                    notification.notify(
                        NotificationDetail.Dialog(
                            titleId = R.string.exit_registration,
                            messageId = R.string.exit_credit_application,
                            positiveConfig = NotificationDetail.ButtonConfig(
                                labelId = R.string.confirm,
                                action = {
                                    coordinator.onEvent(SignInWebCoordinatorEvents.SelectedClose)
                                }
                            ),
                            negativeConfig = NotificationDetail.ButtonConfig(labelId = R.string.cancel)
                        )
                    )
                }

                // These finished or password pages return to login with no reason attached.
                configurationRepository.isSuccessfulRegistrationPath(url) ||
                        configurationRepository.isPasswordLinkSent(url) ||
                        configurationRepository.isPasswordURL(url) -> {
                    coordinator.onEvent(SignInWebCoordinatorEvents.RedirectToLogin(null))
                }

                else -> coordinator.onEvent(SignInWebCoordinatorEvents.SelectedClose)
            }
        } ?: kotlin.run { coordinator.onEvent(SignInWebCoordinatorEvents.SelectedClose) }
    }

    /**
     * Returns true only after acting on the URL. The checks run in this order: a
     * successful-registration URL that is not an allowed login path, then a login-redirect URL,
     * then any other URL outside the allowed login paths, which counts as a finished sign-in. A
     * successful-registration URL that is also an allowed login path still starts registration
     * completion but returns false, and so do other allowed login paths.
     */
    override fun checkConfiguredURLResponse(url: String): Boolean {
        try {
            if (configurationRepository.isSuccessfulRegistrationPath(url)) {
                registrationComplete(url)
                // Completion runs in a coroutine, so loading is switched on while its result is
                // pending.
                if (!configurationRepository.isWebUrlAllowedLoginPath(url)) return true.also {
                    loading.postValue(true)
                }
            } else if (configurationRepository.isWebUrlLoginRedirectPath(url)) {
                redirectToLogin(url)
                return true
            } else if (!configurationRepository.isWebUrlAllowedLoginPath(url)) {
                signInComplete(url)
                return true
            }
        } catch (e: MalformedURLException) {
            CrashReporting.logException(e)
        }
        return false
    }

    private fun redirectToLogin(url: String) {
        // Copies three query parameters of the URL into the model carried by RedirectToLogin.
        val loginInfo = LoginRedirectModel(
            url.getValueFromQueryString("redirectReason"),
            url.getValueFromQueryString("redirectAccountType"),
            url.getValueFromQueryString("originationsLastOrderDate")
        )
        coordinator.onEvent(SignInWebCoordinatorEvents.RedirectToLogin(loginInfo))
    }

    private fun registrationComplete(redirect: String) {
        // viewModelScope ties the work to this view model, so clearing it cancels a pending
        // completion and no RegistrationComplete is sent. Otherwise the event carries the use
        // case's sign-in flag and the original URL.
        viewModelScope.launch {
            val signIn = completeRegistrationUseCase.execute(redirect)
            coordinator.onEvent(
                SignInWebCoordinatorEvents.RegistrationComplete(
                    signIn,
                    redirect
                )
            )
        }
    }

    private fun signInComplete(redirect: String) {
        // With no stored user, the session event is sent with an empty id, and it always goes out
        // before the navigation event.
        val userId = sessionRepository.getUser()?.id ?: ""
        eventSender.sendSessionEvent(SessionEvents.logIn("credentials", userId))
        coordinator.onEvent(SignInWebCoordinatorEvents.SignInComplete(redirect = redirect))
    }
}

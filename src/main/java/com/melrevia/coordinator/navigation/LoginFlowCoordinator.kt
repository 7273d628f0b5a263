/*
 * Runs the sign-in flow inside one host activity, choosing the first screen from the start
 * argument and moving between screens as coordinator events arrive. start records the "from" query
 * value in SessionRepository, then opens either the native log-in screen or a web form. onEvent
 * sends each sign-in status change through respondToStatusChange, which picks the date-of-birth,
 * multi-account or password screen, or finishes. Web sign-in and registration results post any
 * redirect to sessionRepository.webRedirect before stop finishes the activity, so the redirect is
 * set before the activity closes.
 */
package com.melrevia.coordinator.navigation

import com.melrevia.account.model.LoginRedirectModel
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SignInStatus
import com.melrevia.account.view.LogInFragment
import com.melrevia.account.view.SignInDOBFragment
import com.melrevia.account.view.SignInMultiFragment
import com.melrevia.account.view.SignInWebViewFragment
import com.melrevia.account.viewmodel.LoginCoordinatorEvent
import com.melrevia.account.viewmodel.RegisterCoordinatorEvents
import com.melrevia.account.viewmodel.SignInCredentialsCoordinatorEvent
import com.melrevia.account.viewmodel.SignInDOBCoordinatorEvent
import com.melrevia.account.viewmodel.SignInMultiCoordinatorEvent
import com.melrevia.account.viewmodel.SignInWebCoordinatorEvents
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.extensions.getAllDeepLinkSubParts
import com.melrevia.extensions.getValueFromQueryString
import com.melrevia.extensions.matchesSignInCondition
import com.melrevia.extensions.pathAndParameters
import com.melrevia.injection.scope.ActivityScope
import com.melrevia.utils.LiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Job

@ActivityScope
class LoginFlowCoordinator @Inject constructor(
    override val host: INavigator,
    private val sessionRepository: SessionRepository,
    private val configRepository: IConfigurationRepository
) : ICoordinator {

    override fun start(args: Any?) {
        super.start(args)

        // The cast gives null for non-String arguments, and that null is passed on as the
        // requesting path.
        val fromPath = (args as? String).getValueFromQueryString("from")
        sessionRepository.setRequestingPath(fromPath)

        // The branches are checked in order, so the app-URL test only runs for strings that
        // isWebLink accepts.
        when {
            // Any non-String argument, including null, opens the native log-in screen.
            args !is String || !isWebLink(args) -> navigateToLogIn()
            configRepository.isAppUrl(args) -> {
                // For app URLs only the deep-link sub-parts are kept and joined with slashes:
                // parts ["a", "b"] become "a/b".
                val path = args.getAllDeepLinkSubParts()
                    .joinToString("/")
                navigateToWebForm(path)
            }
            else -> navigateToWebForm(args.pathAndParameters())
        }
    }

    /**
     * Returns true only for a non-null path that is a registration path, a credit application path
     * or matches the sign-in condition. The checks short-circuit in that order.
     */
    private fun isWebLink(path: String?): Boolean = path != null && (configRepository.isRegistrationPath(path) || configRepository.isCreditApplicationPath(path) || path.matchesSignInCondition())

    /**
     * Stopping finishes the host activity outright; args are ignored.
     */
    override fun stop(args: Any?) = host.ctx.finish()

    override fun onEvent(event: CoordinatorEvent) {
        when (event) {
            is RegisterCoordinatorEvents.SelectedBeginRegistration -> navigateToRegister()

            is SignInCredentialsCoordinatorEvent.SelectedForgotPassword -> navigateToForgottenPassword()
            is SignInCredentialsCoordinatorEvent.SelectedForgotAccountNumber -> navigateToWebForm(configRepository.forgottenAccountNumberURL)
            is SignInCredentialsCoordinatorEvent.SignInStatusChanged -> respondToStatusChange(event.status)

            is SignInDOBCoordinatorEvent.SignInStatusChanged -> respondToStatusChange(event.status)
            is SignInMultiCoordinatorEvent.SignInStatusChanged -> respondToStatusChange(event.status)

            is SignInWebCoordinatorEvents.RegistrationComplete -> {
                // The redirect is posted and the flow closed only when the redirect is not an
                // allowed login path. Otherwise this event is ignored and the current screen
                // stays.
                if(!configRepository.isWebUrlAllowedLoginPath(event.redirect)) {
                    sessionRepository.webRedirect.postValue(LiveEvent(event.redirect.pathAndParameters()))
                    stop()
                }
            }
            is SignInWebCoordinatorEvents.SignInComplete -> {
                // An empty redirect is not posted, but the flow still closes.
                if(event.redirect.isNotEmpty()) sessionRepository.webRedirect.postValue(LiveEvent(event.redirect))
                stop()
            }
            is SignInWebCoordinatorEvents.RedirectToLogin -> navigateToLogIn(event.reason)
            is SignInWebCoordinatorEvents.AbortRegistration -> host.emptyBackStack(false)

            is SignInWebCoordinatorEvents.SelectedClose,
            is LoginCoordinatorEvent.SelectedClose -> stop()
        }
    }

    /**
     * Statuses other than these four are ignored and leave the current screen in place.
     */
    private fun respondToStatusChange(status: SignInStatus) {
        when (status) {
            is SignInStatus.DOBRequired -> navigateToDateOfBirth()
            is SignInStatus.MultipleAccounts -> navigateToMultiAccount()
            is SignInStatus.PasswordUpdate -> navigateToForgottenPassword(status.redirect)
            is SignInStatus.Complete -> stop()
            else -> Unit
        }
    }

    /**
     * Empties the back stack first, so the log-in screen replaces everything before it. reason is
     * null unless a web screen asked to return to log-in.
     */
    private fun navigateToLogIn(reason: LoginRedirectModel? = null): Job {
        host.emptyBackStack()
        return host.addPrimaryFragment(
            LogInFragment.newInstance(reason),
            "Log In"
        )
    }

    /**
     * Defaults to the configured password URL. A PasswordUpdate status supplies its own redirect
     * instead.
     */
    private fun navigateToForgottenPassword(path: String = configRepository.passwordURL) =
        host.addPrimaryFragment(
            SignInWebViewFragment.newInstance(path, true),
            "Forgotten Password",
            true
        )

    private fun navigateToRegister() = host.addPrimaryFragment(
        SignInWebViewFragment.newInstance(configRepository.registerURL, true),
        "Register",
        true
    )

    /**
     * Unlike navigateToLogIn, this and the other web and step screens keep the back stack and pass
     * true to addPrimaryFragment.
     */
    private fun navigateToWebForm(path: String) = host.addPrimaryFragment(
        SignInWebViewFragment.newInstance(path, true),
        "Sign In Web Form",
        true
    )

    private fun navigateToDateOfBirth() =
        host.addPrimaryFragment(
            SignInDOBFragment.newInstance(),
            "Sign In DOB",
            true
        )

    private fun navigateToMultiAccount() = host.addPrimaryFragment(
        SignInMultiFragment.newInstance(),
        "Sign In Multi Account",
        true
    )

    companion object {
        private const val SAVED_FROM_PATH = "LOGIN_FLOW_COORDINATOR_FROM_PATH"
    }
}

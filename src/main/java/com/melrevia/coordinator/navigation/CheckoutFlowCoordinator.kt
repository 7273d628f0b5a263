/*
 * Runs the basket and checkout screens. Start reads the bottom_navigation experiment and opens
 * either checkout directly or the basket. After that, onEvent maps basket, checkout and web events
 * to fragment changes, product pages, sign-in or closing. Sign-in picks a session timeout, a
 * biometric dialog or the login activity, depending on session and device state.
 */
package com.melrevia.coordinator.navigation

import android.content.Intent
import android.util.Log

import androidx.core.net.toUri

import com.melrevia.R
import com.melrevia.account.LogInActivity
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.authentication.domain.IAuthenticationStatusModel
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog
import com.melrevia.basket.view.BasketFragment
import com.melrevia.basket.viewmodel.BasketCoordinatorEvent
import com.melrevia.checkout.view.CheckoutFragment
import com.melrevia.checkout.viewmodel.CheckoutCoordinatorEvent
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.experimentation.model.ExperimentationData
import com.melrevia.injection.module.NetModule
import com.melrevia.navigation.NavigationActivity
import com.melrevia.webview.viewmodel.WebCoordinatorEvent

import javax.inject.Inject

class CheckoutFlowCoordinator @Inject constructor(
        override val host: INavigator,
        private val configRepository: IConfigurationRepository,
        private val sessionRepository: SessionRepository,
        private val authenticationStatusModel: IAuthenticationStatusModel,
        private val experimentationModel: IExperimentationModel
) : ICoordinator {

    override fun start(args: Any?) {
        // Keeps the shared fragment lifecycle callbacks from ICoordinator; without this call,
        // fragment logging, keyboard dismissal and error-fragment removal would be lost.
        super.start(args)

        val rawData : String = experimentationModel.getRawFeatureData("bottom_navigation")
        // Null or unparseable JSON falls back to a default ExperimentationData built by
        // reflection, which needs a no-argument constructor; a parse error is only logged.
        val data= try {
            NetModule().provideJsonParser().adapter(ExperimentationData::class.java).fromJson(rawData) ?:
            ExperimentationData::class.java.newInstance()
        } catch (e: Exception) {
            Log.e("toDataObject", "String misconfiguration, STRING: $rawData")
            ExperimentationData::class.java.newInstance()
        }
        // For example, isOn true with args "a/b" opens checkout for "a/b", and a non-String args
        // gives an empty path; any other isOn value shows the basket.
        when (data.isOn) {
            true -> navigateToCheckoutFragment(args as? String ?: "", false)
            else -> navigateToBasketFragment()
        }
    }

    override fun stop(args: Any?) {
        host.ctx.finish()
    }

    /**
     * Events not listed here are ignored.
     */
    override fun onEvent(event: CoordinatorEvent) {
        when (event) {
            is BasketCoordinatorEvent.SelectedCheckout -> {
                navigateToCheckoutFragment(event.path, true)
            }
            is BasketCoordinatorEvent.RequiresSignIn -> {
                requiresSignIn(event.redirect, event.originator)
            }
            is BasketCoordinatorEvent.SelectedProduct -> {
                navigateToProduct(event.path)
            }
            is BasketCoordinatorEvent.SelectedAmendProduct -> {
                navigateToProduct(event.path)
            }
            is WebCoordinatorEvent.SelectedSignIn -> {
                presentAccountModal(event.redirect)
            }
            is CheckoutCoordinatorEvent.SelectedClose,
            is WebCoordinatorEvent.SelectedHome,
            is BasketCoordinatorEvent.SelectedClose -> {
                // Calls stop with null args, which finishes the host activity.
                stop()
            }
        }
    }

    /**
     * Resolves the path to a full web URL and opens NavigationActivity as a new task, clearing the
     * current one so this flow is not left behind it.
     */
    private fun navigateToProduct(path: String) = host.processIntent(
            Intent(Intent.ACTION_VIEW, configRepository.getWebUrlForPath(path).toUri(),
                    host.ctx, NavigationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })

    /**
     * The tag is the decimal string of the resource id, not its name.
     */
    private fun navigateToBasketFragment() = host.addPrimaryFragment(BasketFragment.newInstance(), R.id.basket.toString())

    private fun navigateToCheckoutFragment(path: String, back: Boolean) = host.addPrimaryFragment(CheckoutFragment.newInstance(path), "Checkout", back)

    /**
     * Checks run in order. A logged-in session is only marked timed out, and redirect and
     * originator are dropped. Otherwise, biometric sign-in needs both the touch feature and
     * biometric login in use. Any other state opens the login activity.
     */
    private fun requiresSignIn(redirect: String, originator: String) = when {
        sessionRepository.sessionStatus.value is SessionStatus.LoggedIn -> sessionRepository.timedOut()
        // The sign-in mode is passed to the dialog unchanged.
        authenticationStatusModel.touchFeatureAvailable && sessionRepository.biometricLoginInUse() -> presentBiometricAuthentication(SessionRepository.SIGN_IN_MODE, redirect, originator)
        else -> presentLoginFlow(redirect)
    }

    private fun presentLoginFlow(redirect: String) = host.processIntent(LogInActivity.createIntent(host.ctx, redirect))

    private fun presentBiometricAuthentication(presentationMode: Int, redirect: String, originator: String) = host.presentDialog(
            FingerprintAuthenticationDialog.newInstance(presentationMode, redirect, originator), "SIGN_IN_FRAGMENT")

    /**
     * Starts the login activity straight from the host context rather than through
     * host.processIntent.
     */
    private fun presentAccountModal(redirect: String) {
        host.ctx.startActivity(LogInActivity.createIntent(host.ctx, redirect))
    }
}

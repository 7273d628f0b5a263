/*
 * Builds the dialog shown when a user lands on login through a redirect, and passes the close-menu
 * action to the navigation coordinator. wasRedirected reads the "loginRedirect" message map from
 * configuration. It chooses a text by the redirect reason, and for a previous registration also by
 * account type. It may append the last order date, then hands the finished dialog to the
 * notification coordinator. selectedMenuItem only sends SelectedClose and shares no state with
 * wasRedirected.
 */
package com.melrevia.account.viewmodel

import androidx.lifecycle.ViewModel
import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.account.model.LoginRedirectModel
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import javax.inject.Inject

@OpenClassOnDebug
class LogInViewModel @Inject constructor(
        private val coordinator: ICoordinator,
        private val notification: INotificationCoordinator,
        private val configRepository: IConfigurationRepository) : ViewModel() {

    val analyticsTag = "Sign In"

    fun wasRedirected(redirectReason: LoginRedirectModel) {

        val redirectMessage = configRepository.getAlertMessages("loginRedirect")
        // A reason matching neither constant appends nothing, so the dialog shows an empty
        // message; a key absent from the map appends the text "null".
        val alertMessage = buildString {
            when (redirectReason.reason) {
                LOGIN_REDIRECT_IN_FLIGHT -> append(redirectMessage["inflightApp"])
                LOGIN_REDIRECT_PREV_REG -> {
                    append(
                            if (redirectReason.accountType == "CREDIT") {
                                redirectMessage["knownCustomerCredit"]
                            } else {
                                redirectMessage["knownCustomerCash"]
                            }
                    )
                    // A non-empty date is added after a blank line, in parentheses.
                    if (redirectReason.lastDate.isNotEmpty()) append("\n\n(last order on ${redirectReason.lastDate})")
                }
            }
        }

        // The dialog has a single positive button and no negative one.
        notification.notify(
                NotificationDetail.Dialog(
                        message = alertMessage,
                        titleId = R.string.already_registered,
                        positiveConfig = NotificationDetail.ButtonConfig(R.string.okay_got_it)
                )
        )
    }

    fun selectedMenuItem() {
        coordinator.onEvent(LoginCoordinatorEvent.SelectedClose)
    }

    companion object {
        private const val LOGIN_REDIRECT_IN_FLIGHT = "originationsInFlightApp"
        private const val LOGIN_REDIRECT_PREV_REG = "prevReg"
        const val AMOUNT_OF_YEARS_BEFORE_NOW = 120
    }
}

/*
 * Backs the navigation drawer: while it is constructed it picks the header banner from the
 * configured advertising slots and publishes it through navHeaderBanner, and it turns drawer
 * actions into coordinator events. A header-link tap sends an analytics banner event and then
 * navigates to the banner's page URL. Sign-out goes through a confirmation dialog whose positive
 * button runs the sign-out use case in viewModelScope and reports the outcome as a nudge. The
 * coordinator and notification members come from the NavigationViewModel base, which receives most
 * of the constructor dependencies.
 */
package com.melrevia.navigation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.usecase.SignOutUseCase
import com.melrevia.application.usecase.AppUpdateModeUseCase
import com.melrevia.application.usecase.LaunchReferrerUseCase
import com.melrevia.application.usecase.OnBoardingModeUseCase
import com.melrevia.application.usecase.UpdateRemoteConfigurationUseCase
import com.melrevia.basket.usecase.BasketCountUseCase
import com.melrevia.configuration.ConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.promo.usecase.PromotionCheckUseCase
import com.melrevia.promptmessage.events.AppBannerEvent
import com.melrevia.promptmessage.events.sendAppBannerEvent
import com.melrevia.shop.model.TradingBanner
import com.melrevia.utils.datetime.DateUtils
import com.garbelio.events.IEventSender
import com.garbelio.userinterceptsystem.InterceptSystemInitUseCase
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Only eventSender and signOutUseCase are kept as private properties here, while
 * configurationRepository and sessionRepository are also exposed publicly; everything else is only
 * forwarded to NavigationViewModel.
 */
class DrawerNavigationViewModel @Inject constructor(
        private val eventSender: IEventSender,
        private val signOutUseCase: SignOutUseCase,
        basketCountUseCase: BasketCountUseCase,
        promotionCheckUseCase: PromotionCheckUseCase,
        coordinator: ICoordinator,
        notification: INotificationCoordinator,
        val configurationRepository: ConfigurationRepository,
        val sessionRepository: SessionRepository,
        launchReferrerUseCase: LaunchReferrerUseCase,
        onBoardingModeUseCase: OnBoardingModeUseCase,
        updateRemoteConfigurationUseCase: UpdateRemoteConfigurationUseCase,
        appUpdateModeUseCase: AppUpdateModeUseCase,
        interceptSystemInitUseCase: InterceptSystemInitUseCase
) : NavigationViewModel(
        coordinator,
        notification,
        configurationRepository,
        sessionRepository,
        basketCountUseCase,
        promotionCheckUseCase,
        launchReferrerUseCase,
        onBoardingModeUseCase,
        updateRemoteConfigurationUseCase,
        appUpdateModeUseCase,
        interceptSystemInitUseCase
) {

    val analyticsTag: String = ""

    /**
     * Holds null until the banner is posted, and stays null when no advertising slot matches, so
     * observers must handle a null value.
     */
    val navHeaderBanner = MutableLiveData<TradingBanner>()

    /**
     * Computed on first access and then cached for the life of the view model, so a drawer kept
     * alive past midnight still shows the earlier date. The day-of-month number comes from the
     * same Calendar instance as the formatted text, so the suffix matches the date shown.
     */
    val date: String by lazy {
        val cal = Calendar.getInstance()
        val calDay = cal.get(Calendar.DAY_OF_MONTH)
        DateUtils.menuFormatter.format(cal.time) + DateUtils.getDayOfMonthSuffix(calDay)
    }

    /**
     * Runs during construction, so the banner lookup happens once; later changes to
     * advertisingSlots are not reflected.
     */
    init {
        setNavBarHeaderImage()
    }

    private fun setNavBarHeaderImage() {
        // postValue delivers the value later on the main thread. If no slot's dimension equals
        // NAV_BANNER_DIMENSION, firstOrNull yields null and null is posted; with several matching
        // slots only the first in list order is used.
        navHeaderBanner.postValue(
                configurationRepository.advertisingSlots.firstOrNull { it.dimension == NAV_BANNER_DIMENSION }
        )
    }

    fun navigateToHeaderLink(banner: TradingBanner) {
        // The analytics event carrying the banner's tag is sent before the navigation event, and
        // the coordinator receives only the banner's pageURL.
        eventSender.sendAppBannerEvent(AppBannerEvent.appBannerEventWithTag(banner.tag))
        coordinator.onEvent(DrawerNavigationCoordinatorEvent.SelectedHeaderLink(banner.pageURL))
    }

    fun signOut() {
        // Touch ID users get different sign-out wording
        val showTouchMessage = sessionRepository.checkShowTouchIDSignOutMessage()
        // Nothing is signed out at this point: the dialog only offers the choice, the cancel
        // button has no action, and only the positive button starts the work below.
        notification.notify(
                NotificationDetail.Dialog(
                        titleId = if (showTouchMessage) R.string.confirm_sign_out_title_touch else R.string.confirm_sign_out_title,
                        messageId = if (showTouchMessage) R.string.confirm_sign_out_message_touch else R.string.confirm_sign_out_message,
                        negativeConfig = NotificationDetail.ButtonConfig(android.R.string.cancel),
                        positiveConfig = NotificationDetail.ButtonConfig(
                                if (showTouchMessage) R.string.touch_continue else R.string.yes,
                                action = {
                                    viewModelScope.launch {
                                        // Launched in viewModelScope, so the use case is cancelled
                                        // if the view model is cleared before it finishes; its
                                        // Boolean result chooses between success and error
                                        // feedback.
                                        if (signOutUseCase.execute()) {
                                            // Use Sign Out events to notify any components interested in this event
                                            coordinator.onEvent(DrawerNavigationCoordinatorEvent.SignedOut)
                                            // Issued after the SignedOut event, so listeners are
                                            // told before the success nudge is requested.
                                            notification.notify(
                                                    NotificationDetail.Nudge(labelId = R.string.sign_out_success)
                                            )
                                        } else {
                                            // On a false result no coordinator event is sent; only
                                            // the error nudge appears.
                                            notification.notify(
                                                    NotificationDetail.Nudge(labelId = R.string.sign_out_error)
                                            )
                                        }
                                    }
                                }
                        )
                )
        )
    }

    fun signIn() {
        // Passes analyticsTag along with the sign-in selection event.
        coordinator.onEvent(DrawerNavigationCoordinatorEvent.SelectedSignIn("", analyticsTag))
    }

    companion object {
        const val NAV_CATEGORY = "navigation menu"
        /**
         * Compared with each advertising slot's dimension in setNavBarHeaderImage.
         */
        private const val NAV_BANNER_DIMENSION = "nav"
    }
}

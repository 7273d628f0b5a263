/*
 * Builds the onboarding card list for a chosen mode, publishes it through onboardingItems, and
 * reacts to confirmations and completion. setOnBoardingMode should run first, because it stores
 * the mode that complete checks later. NONE completes straight away and posts no list.
 * itemConfirmed records and enables push notifications when the push-preference card is confirmed,
 * then tracks the tap. complete tells the coordinator that onboarding is over, and shows a hint
 * only in welcome mode.
 */
package com.melrevia.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.events.SessionEvents
import com.melrevia.events.sendSessionEvent
import com.melrevia.events.services.IPushNotificationsProvider
import com.melrevia.onboarding.model.OnBoardingItem
import com.melrevia.onboarding.repository.IOnBoardingRepository
import com.melrevia.tracking.ITrackingController
import com.garbelio.events.IEventSender

import javax.inject.Inject

@OpenClassOnDebug
class OnBoardingViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    private val notification: INotificationCoordinator,
    private val eventSender: IEventSender,
    private val onBoardingRepository: IOnBoardingRepository,
    private val pushProvider: IPushNotificationsProvider,
    private val trackingController: ITrackingController) : ViewModel() {

    companion object {
        /**
         * This permission value marks the push-preference card, and the same string is stored as
         * the accepted permission.
         */
        private const val PUSH_SET = "PUSH_PREF_SET"
    }

    /**
     * Holds the confirmed push card; this class writes it but never clears it.
     */
    var removeItem: OnBoardingItem? = null
    val analyticsTag = "On Boarding"
    /**
     * Updated with postValue, so observers receive the list later on the main thread, and quick
     * successive posts may deliver only the last one.
     */
    val onboardingItems = MutableLiveData<List<OnBoardingItem>>()

    private var mode: OnBoardingMode = OnBoardingMode.NONE

    fun setOnBoardingMode(onBoardingMode: OnBoardingMode) {
        mode = onBoardingMode
        val onBoarding = mutableListOf<OnBoardingItem>()
        // The order of the additions sets the card order: WELCOME puts the welcome card first
        // (when the repository returns one), then the permission cards, then the install cards.
        when (mode) {
            OnBoardingMode.MINIMAL_MODE -> {
                onBoarding.addAll(onBoardingRepository.getPermissionOnBoardingItems())
            }
            OnBoardingMode.WELCOME_MODE -> {
                onBoardingRepository.getWelcomeOnBoarding()?.let {
                    onBoarding.add(it)
                }
                onBoarding.addAll(onBoardingRepository.getPermissionOnBoardingItems())
                onBoarding.addAll(onBoardingRepository.getInstallOnBoardingItems())
            }
            OnBoardingMode.UPDATE_MODE -> {
                onBoarding.addAll(onBoardingRepository.getPermissionOnBoardingItems())
                onBoarding.addAll(onBoardingRepository.getAppUpdateOnBoardingItems())
            }
            OnBoardingMode.NONE -> {
                complete()
                // Returning here skips posting, so observers keep whatever value they had before.
                return
            }
        }
        onboardingItems.postValue(onBoarding)
    }

    fun itemConfirmed(item: OnBoardingItem) {
        // Items with an empty permission, or with any permission other than the push key, are only
        // tracked.
        if (item.permission.isNotEmpty()) {
            if (PUSH_SET == item.permission) {
                registerPushPrefChosen() // we've chosen something for push notifications
                eventSender.sendSessionEvent(SessionEvents.pushOptIn(true))
                removeItem = item
            }
        }
        // The index comes from the currently posted list, so an item missing from it gives -1, and
        // an empty index shows when nothing has been posted, e.g. "Screen 2 - Title".
        trackingController.trackEvent("on boarding","Screen ${this.onboardingItems.value?.indexOf(item) ?: ""} - ${item.title}",item.primaryButtonTitle ?: "")
    }

    private fun registerPushPrefChosen() {
        onBoardingRepository.setPermissionAccepted(PUSH_SET)
        pushProvider.enableNotifications()
    }

    fun complete() {
        coordinator.onEvent(OnBoardingCoordinatorEvent.Complete)
        // If setOnBoardingMode was never called, mode is still NONE and no hint is shown.
        when(mode){
            OnBoardingMode.WELCOME_MODE -> {
                notification.notify(
                    NotificationDetail.Hint("", R.string.item_prompted, R.integer.hint_view_standard_delay, R.integer.hint_view_standard_display_time, R.id.menu_save_for_later, false, 4)
                )
            }
            else -> {}
        }
    }
}

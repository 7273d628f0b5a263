/*
 * Runs the app's launch sequence and forwards navigation input to the coordinator as
 * NavigationCoordinatorEvent values. At construction it refreshes remote configuration while
 * reading any launch referrer link, then picks an update screen, an onboarding screen, or
 * intercept-system setup. Session status changes are mirrored into the user LiveData. The signedIn
 * flag is shared by that session observer and signedIn(), so the sign-in nudge fires once per
 * transition into LoggedIn.
 */
package com.melrevia.navigation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.UserDetails
import com.melrevia.application.usecase.AppUpdateModeUseCase
import com.melrevia.application.usecase.LaunchReferrerUseCase
import com.melrevia.application.usecase.OnBoardingModeUseCase
import com.melrevia.application.usecase.UpdateRemoteConfigurationUseCase
import com.melrevia.basket.usecase.BasketCountUseCase
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.model.BuildType
import com.melrevia.onboarding.viewmodel.OnBoardingMode
import com.melrevia.promo.usecase.PromotionCheckUseCase
import com.melrevia.updates.viewmodel.UpdateMode
import com.melrevia.utils.isVery
import com.garbelio.userinterceptsystem.InterceptSystemInitUseCase

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OpenClassOnDebug
open class NavigationViewModel @Inject constructor(
    val coordinator: ICoordinator,
    val notification: INotificationCoordinator,

    private val configurationRepository: IConfigurationRepository,
    private val sessionRepository: SessionRepository,
    private val basketCountUseCase: BasketCountUseCase,
    private val promotionCheckUseCase: PromotionCheckUseCase,
    private val launchReferrerUseCase: LaunchReferrerUseCase,
    private val onBoardingModeUseCase: OnBoardingModeUseCase,
    private val updateRemoteConfigurationUseCase: UpdateRemoteConfigurationUseCase,
    private val appUpdateModeUseCase: AppUpdateModeUseCase,
    private val interceptSystemInitUseCase: InterceptSystemInitUseCase
) : ViewModel() {

    /**
     * True after a LoggedIn status has been handled; only an Anonymous status resets it.
     */
    private var signedIn = false

    val buildData = MutableLiveData<String>()

    /**
     * SoftLoggedIn exposes the user without the sign-in nudge or event. Statuses not matched here
     * leave the last posted user unchanged.
     */
    private val _user = MediatorLiveData<UserDetails>().also {
        it.addSource(sessionRepository.sessionStatus) { status ->
            when (status) {
                is SessionStatus.SoftLoggedIn -> it.postValue(status.user)
                is SessionStatus.LoggedIn -> {
                    signedIn(status.user)
                    it.postValue(status.user)
                }
                is SessionStatus.Anonymous -> {
                    signedIn = false
                    // Observers receive null here, which is how they see the signed-out state.
                    it.postValue(null)
                }
                else -> Unit
            }
        }
    }
    val user: LiveData<UserDetails> = _user

    val basketCount: LiveData<Int>

    init {
        // Assigned in init because the use case needs viewModelScope to build the count.
        basketCount = basketCountUseCase.execute(viewModelScope)

        // Non-release builds show the configured web URL followed by a newline. Release builds get
        // an empty string.
        buildData.value = if (BuildType.fromBuildConfig() != BuildType.RELEASE) {
            "${configurationRepository.webUrl} \n "
        } else ""

        viewModelScope.launch {
            // Started with async so the configuration refresh runs while the referrer link is
            // fetched.
            val remote = async { updateRemoteConfigurationUseCase.execute() }
            val link = launchReferrerUseCase.execute()
            if (link.isNotEmpty()) {
                coordinator.onEvent(NavigationCoordinatorEvent.LaunchingLink(link))
                checkPromoLink(link)
            }
            // The refresh must finish before the update mode is read below, even when a link has
            // already been dispatched.
            remote.await()
            if (isVery()) {
                // When isVery() is true, the mode decision waits a further 3000 ms.
                delay(3000L)
            }
            // Onboarding is only considered when no app update is required
            val mode = appUpdateModeUseCase.execute()
            when(mode) {
                UpdateMode.NONE -> {
                    // Tells the onboarding check whether the app was opened from a link.
                    val onBoarding = onBoardingModeUseCase.execute(link.isNotEmpty())
                    when(onBoarding) {
                        // Reached only when neither an app update nor onboarding is needed.
                        OnBoardingMode.NONE -> interceptSystemInitUseCase.execute(R.drawable.notification_icon)
                        else -> coordinator.onEvent(NavigationCoordinatorEvent.LaunchingOnBoarding(onBoarding))
                    }
                }
                else -> coordinator.onEvent(NavigationCoordinatorEvent.LaunchingUpdate(mode))
            }
        }
    }

    /**
     * Runs in its own coroutine, so the caller and the launch sequence do not wait for the
     * promotion check.
     */
    private fun checkPromoLink(link: String) {
        viewModelScope.launch { promotionCheckUseCase.execute(link) }
    }

    /**
     * Runs the use case again in viewModelScope. The LiveData it returns is discarded, so
     * basketCount still refers to the one created in init.
     */
    fun checkBasketCount() {
        basketCountUseCase.execute(viewModelScope)
    }

    /**
     * Example: with the sequence Anonymous, LoggedIn, LoggedIn, the nudge and the SessionSignedIn
     * event fire only on the first LoggedIn.
     */
    private fun signedIn(user: UserDetails) {
        if (!signedIn) {
            notification.notify(NotificationDetail.Nudge(R.string.sign_in_success))
            coordinator.onEvent(NavigationCoordinatorEvent.SessionSignedIn(user))
        }
        signedIn = true
    }

    fun selectedNavigation(itemId: Int) {
        coordinator.onEvent(NavigationCoordinatorEvent.SelectedNavigation(itemId))
    }

    /**
     * An incoming intent link takes the same route as a launch referrer link: a navigation event,
     * then a promotion check.
     */
    fun receivedIntent(link: String) {
        coordinator.onEvent(NavigationCoordinatorEvent.LaunchingLink(link))
        checkPromoLink(link)
    }

    fun selectedSearch() {
        coordinator.onEvent(NavigationCoordinatorEvent.SelectedSearch)
    }

    fun dismissSearch() {
        coordinator.onEvent(NavigationCoordinatorEvent.DismissedSearch)
    }

    companion object {
        const val SKIP_LAUNCH_TESTS = "SKIP_LAUNCH_TESTS"
    }
}

/*
 * Runs the startup flow: onStart checks for an update prompt first, and only when none is needed
 * moves on to the welcome cards or the main screen. State reaches the screen through items,
 * welcomeMode and updateTypeState as flows, plus mainVisible as LiveData. The screen calls back
 * through IOnBoardingInterface and IOnAppUpdate. pushPreferenceSet is shared by the permission
 * callbacks, onPushItemAdvanced and onOnboardingFinished, so the push answer is sent and the push
 * card is rebuilt after an answer. Settings, app store and website screens are started from the
 * injected Context.
 */
package com.garbelio.onboarding.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.data.externalconfig.UpdateMessage
import com.garbelio.data.externalconfig.UpdateType
import com.melrevia.onboarding.viewmodel.OnBoardingMode
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.notifications.airship.AirshipPushNotifications
import com.garbelio.onboarding.repository.IOnBoardingRepository
import com.garbelio.onboarding.usecase.AppUpdateModeUseCase
import com.garbelio.onboarding.usecase.OnBoardingModeUseCase
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val onBoardingRepository: IOnBoardingRepository,
    private val analyticsService: AnalyticsService,
    private val airshipPushNotifications: AirshipPushNotifications,
    private val onBoardingModeUseCase: OnBoardingModeUseCase,
    private val appUpdateModeUseCase: AppUpdateModeUseCase,
    private val applicationStatusModel: ApplicationStatusModel,
    private val localConfiguration: ILocalConfiguration,
    private val context: Context,
    private val configurationStatusModel: IConfigurationStatusModel
) : IOnBoardingInterface, IOnAppUpdate, ViewModel() {

    /**
     * Set by every push answer sent; it gates rebuilding the push card and stops
     * onOnboardingFinished from sending a decline after an answer.
     */
    private var pushPreferenceSet: Boolean = false

    private val mutableItems = MutableStateFlow<List<OnBoardingItem>>(mutableListOf())
    val items: StateFlow<List<OnBoardingItem>> = mutableItems.asStateFlow()

    private val mutableWelcomeMode = MutableStateFlow(false)
    val welcomeMode: StateFlow<Boolean> = mutableWelcomeMode.asStateFlow()

    private val mutableMainVisible = MutableStateFlow(false)
    /**
     * Converted once and kept, so every observer of mainVisible shares the same LiveData instance.
     */
    private val mainVisibleLiveData: LiveData<Boolean> = mutableMainVisible.asLiveData()
    val mainVisible: LiveData<Boolean>
        get() = mainVisibleLiveData

    private val mutableUpdateType = MutableStateFlow(UpdateType.NONE)
    val updateTypeState: StateFlow<UpdateType> = mutableUpdateType.asStateFlow()

    private fun createSystemUpdateIntent(): Intent {
       // Samsung devices get an explicit settings component for their software update screen, and
       // other makers get the generic system update action. If starting it throws, onUpdateNow
       // falls back to general settings.
       return if(Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
           Intent(Intent.ACTION_VIEW).apply {
               addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               setClassName (
                   "com.android.settings",
                   "com.android.settings.Settings\$SoftwareUpdateSettingLaunchActivity")
           }
       } else {
           Intent(Settings.ACTION_SYSTEM_UPDATE_SETTINGS)
       }
    }

    private fun launchIntent(intent: Intent) {
        // The new-task flag is added before every start, as Android requires when the Context is
        // not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun setPushPermission(isEnabled: Boolean) {
        pushPreferenceSet = true
        airshipPushNotifications.trackPushOptIn(isEnabled)
    }

    private fun trackItemViewed(item: OnBoardingItem) {
        // Positions are 1-based, so the third card is reported as "Screen 3 - <title>". An item
        // missing from the list gets indexOf -1 and is reported as Screen 0.
        val position = mutableItems.value.indexOf(item).plus(1)
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "Screen $position - ${item.title}",
                "on boarding", item.primaryLabel
            )
        )
    }

    private fun checkForUpdates() {
        // A non-NONE type is published to show the prompt, and showNextScreen is held back. Only
        // acknowledging an Optional prompt later moves the flow on.
        when (val type = appUpdateModeUseCase.resolveUpdateType()) {
            UpdateType.NONE -> {
                showNextScreen()
            }
            else -> {
                mutableUpdateType.value = type
            }
        }
    }

    private fun showNextScreen() {
        // In welcome mode the cards are loaded, with a null result becoming an empty list, and the
        // status model is told onboarding was displayed. Otherwise the main screen is shown at
        // once.
        if (onBoardingModeUseCase.resolveOnBoardingMode(false) == OnBoardingMode.WELCOME_MODE) {
            mutableItems.value =  onBoardingRepository.loadCards().orEmpty()
            mutableWelcomeMode.value = true
            applicationStatusModel.onBoardingDisplayed()
        } else {
            mutableWelcomeMode.value = false
            mutableMainVisible.value = true
        }
    }
    override fun onPermissionGranted(item: OnBoardingItem) {
        // Only PUSH_PREF_SET is acted on; any other permission, including an empty one, only
        // records analytics.
        if (item.permission.isNotEmpty()) {
            when (item.permission) {
                "PUSH_PREF_SET" -> setPushPermission(true)
            }
        }

        trackItemViewed(item)
    }

    fun onStart(){
        checkForUpdates()
    }

    override fun onUpdateNow(updateType: UpdateType) {
        when (updateType) {
            UpdateType.OS -> {
                try {
                    launchIntent(createSystemUpdateIntent())
                } catch (ex: Exception) {
                    // unable to deep link, so change intent and send user to
                    // the general settings
                    launchIntent(Intent(Settings.ACTION_SETTINGS))
                }
            }
            else -> {
                // Every type other than OS opens the configured app store URL.
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(localConfiguration.appStoreURL)))
            }
        }
    }

    override fun onPermissionDenied(item: OnBoardingItem) {
        if (item.permission.isNotEmpty()) {
            when (item.permission) {
                "PUSH_PREF_SET" -> setPushPermission(false)
            }
        }

        trackItemViewed(item)
    }

    override fun getUpdateMessage(updateType: UpdateType): UpdateMessage? {
        // updateType is ignored; the current message from the configuration status model is
        // returned, and it may be null.
        return configurationStatusModel.updateMessage
    }

    override fun onUpdateAcknowledged(updateType: UpdateType) {
        when (updateType) {
            UpdateType.Optional -> {
                // Optional alone lets the user continue: the next screen is chosen, then the type
                // is reset to NONE so the prompt closes.
                showNextScreen(); mutableUpdateType.value = UpdateType.NONE
            }
            else -> {
                // other update types open the website
                launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(localConfiguration.webUrl)))
            }
        }
    }

    override fun onPushItemAdvanced(item: OnBoardingItem) {
        // Acts only after a push answer has been sent. Each PUSH_PREF_SET card is rebuilt with the
        // same title, description, resource and minSdk, the text Next and two empty fields, and
        // other cards are kept as they are.
        if (item.permission == "PUSH_PREF_SET" && pushPreferenceSet) {
            val newPushItem = OnBoardingItem(
                item.title,
                item.description,
                item.resource,
                item.minSdk,
                "Next",
                "",
                ""
            )

            val newOnBoardingList = mutableListOf<OnBoardingItem>()

            mutableItems.value.forEach {
                if (it.permission == "PUSH_PREF_SET") {
                    newOnBoardingList.add(newPushItem)
                } else {
                    newOnBoardingList.add(it)
                }
            }

            // A new list is assigned so the StateFlow emits a value unequal to the old one.
            mutableItems.value = newOnBoardingList.toList()
        }
    }

    override fun onOnboardingFinished(){
        // The cards are cleared and welcome mode is left before the main screen is made visible.
        mutableItems.value = listOf()
        mutableWelcomeMode.value = false

        // record push as declined when the user never answered the push screen
        if (!pushPreferenceSet) {
            setPushPermission(false)
        }

        mutableMainVisible.value = true
    }
}

/*
 * Decides which onboarding flow to run and supplies its items from the configuration repository.
 * Items are filtered by device SDK version and by permissions already accepted in app preferences.
 * checkOnBoardingConditions drives the install, update and permission checks, and these call the
 * item getters afresh each time. Accepted permissions are stored as true booleans keyed by
 * permission string. onBoardingShown sets the status flag that suppresses the install flow, and
 * detecting a first run after an update also resets the remote configuration.
 */
package com.melrevia.onboarding.repository

import android.content.SharedPreferences
import com.melrevia.OpenClassOnDebug
import com.melrevia.application.domain.IApplicationStatusModel
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.injection.qualifier.AppPreferences
import com.melrevia.onboarding.model.OnBoardingItem
import com.melrevia.onboarding.viewmodel.OnBoardingMode
import javax.inject.Inject

@OpenClassOnDebug
class OnBoardingRepository @Inject constructor(
                                            val applicationStatusModel: IApplicationStatusModel,
	                                        @AppPreferences val appPreferences: SharedPreferences,
                                            val configurationRepository: IConfigurationRepository)
: IOnBoardingRepository
{
    // Branch order matters: welcome wins over update when both hold, and deferred calls can only
    // reach MINIMAL_MODE. For example, deferred=false, onboarding not shown, no install items and
    // one unaccepted permission gives WELCOME_MODE. With deferred=true, isUpdateFirstRun runs
    // before the permission check, so its reset happens even when no permission items remain.
    override fun checkOnBoardingConditions(deferred:Boolean):OnBoardingMode {
        return when {

            (!deferred) && this.checkForInstallOnBoarding()        -> OnBoardingMode.WELCOME_MODE
            (!deferred) && this.checkForAppUpdateOnBoarding()       -> OnBoardingMode.UPDATE_MODE
            deferred && this.isUpdateFirstRun() && (this.getPermissionOnBoardingItems().isNotEmpty()) -> OnBoardingMode.MINIMAL_MODE
            else -> OnBoardingMode.NONE
        }
    }

    override fun getWelcomeOnBoarding(): OnBoardingItem? = configurationRepository.welcomeOnBoarding
    override fun getInstallOnBoardingItems() = filterOnBoardingItemsByMinSDK(configurationRepository.installOnBoarding, applicationStatusModel.sdkVersion)
    override  fun getAppUpdateOnBoardingItems() = filterOnBoardingItemsByMinSDK(configurationRepository.appUpdateOnBoarding, applicationStatusModel.sdkVersion)

    /**
     *  Check if the permission has been granted already then do not display the item in the list of permission requests
     */
    override fun getPermissionOnBoardingItems():List<OnBoardingItem>{
        val filteredOnBoardingItems = mutableListOf<OnBoardingItem>()
        configurationRepository.permissionsOnBoarding.forEach {
            // Keeps an item unless its permission key is stored as true, and keys never written
            // read as false.
            if(!appPreferences.getBoolean(it.permission, false))
                filteredOnBoardingItems.add(it)
        }
        return filteredOnBoardingItems
    }

    // apply updates the in-memory preferences at once and writes to disk asynchronously, so an
    // immediate getPermissionOnBoardingItems call already drops items with this key.
    override fun setPermissionAccepted(key:String) {
        with(appPreferences.edit()) {
            putBoolean(key,true)
            apply()
        }
    }

    override fun onBoardingShown(){
        applicationStatusModel.onBoardingShown = true
        applicationStatusModel.registerLatestVersion()

    }

    override fun checkForInstallOnBoarding(): Boolean =
            (!applicationStatusModel.onBoardingShown) &&
                    (this.getInstallOnBoardingItems().isNotEmpty()
                            || this.getPermissionOnBoardingItems().isNotEmpty())


    override fun checkForAppUpdateOnBoarding():Boolean {
        return (this.isUpdateFirstRun()) && (this.getAppUpdateOnBoardingItems().isNotEmpty()
                || this.getPermissionOnBoardingItems().isNotEmpty())
    }

    // Returns false when latestRegisteredVersion compared with installedVersionNumber (with
    // argument 2) gives zero or more. Otherwise it resets the remote configuration on every call
    // and returns true.
    private fun isUpdateFirstRun() = when {
        applicationStatusModel.latestRegisteredVersion.compareTo(applicationStatusModel.installedVersionNumber, 2)>=0-> false
        else ->{
            configurationRepository.resetRemoteConfiguration()
            true
        }
    }

    private fun filterOnBoardingItemsByMinSDK(onBoardingItems:List<OnBoardingItem>, SDKVersion:Int): List<OnBoardingItem> {
        val onBoardingFilteredItems = mutableListOf<OnBoardingItem>()

        onBoardingItems.forEach {
            // keep items without a minimum SDK version or whose minimum the device meets
            if(onBoardingItemConditionalTest(it,SDKVersion))
                onBoardingFilteredItems.add(it)
        }
        return onBoardingFilteredItems
    }

    // A minSdkVersion of 0 means no minimum. With minSdkVersion 26, SDK 24 drops the item and SDK
    // 26 keeps it.
    private fun onBoardingItemConditionalTest(it: OnBoardingItem, SDKVersion: Int): Boolean =
            it.minSdkVersion == 0 || SDKVersion >= it.minSdkVersion
}

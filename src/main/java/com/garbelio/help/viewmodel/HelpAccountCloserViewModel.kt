/*
 * Handles the actions of the account-closing help screen. A close tap opens the phone dialer with
 * the number from the configuration status model. A cancel tap opens the customer-care contact
 * numbers page in the modal navigation controller. navigateBack pops the main navigation
 * controller, and toolbar state is passed straight to the toolbar repository.
 */
package com.garbelio.help.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.help.ui.IAccountCloserInteractionInterface
import com.garbelio.platform.navigation.buildModalUrl
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class HelpAccountCloserViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val configurationStatusModel: IConfigurationStatusModel,
    @ApplicationContext private val context: Context
) : ViewModel(), IAccountCloserInteractionInterface, IToolbarDispatcher {



    fun navigateBack() {
        val mainNav = navigationRepository.mainNavigationController
        // If no main navigation controller is set, the safe call makes this do nothing.
        mainNav?.popBackStack()
    }

    override fun onCloseAccountClicked() {

        try {
            // ACTION_DIAL only fills the number into the dialer; the user still has to start the
            // call.
            val myIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", configurationStatusModel.phoneNumber, null))
            // This flag is needed because the activity is started from the application context
            // rather than from an Activity.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If starting the dialer throws, the exception is caught below and the tap has no
            // visible effect.
            context.startActivity(myIntent)
        } catch (e: Exception) {

        }

    }

    override fun onCancelAccountClosure() {
        val modalNav = navigationRepository.modalNavController
        // If no modal navigation controller is set, nothing is shown.
        modalNav?.navigate(buildModalUrl("customer-care-contact-numbers.page"))
    }



    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}

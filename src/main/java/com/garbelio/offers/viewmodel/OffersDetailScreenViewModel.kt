/*
 * Backs the offer detail screen by reading the offer chosen on the list screen from the shared
 * ISelectedOffer holder, setting a back-arrow toolbar and routing an offer's action to a product
 * or account screen. Going back clears that shared selection before navigating up. The account
 * seen at creation is kept so a later call can restart the activity when the signed-in account has
 * changed.
 */
package com.garbelio.offers.viewmodel

import androidx.lifecycle.ViewModel
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OfferType
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.platform.navigation.buildProductScreenUrl
import com.garbelio.platform.utils.navigation.changeTabBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OffersDetailScreenViewModel @Inject constructor(
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val selectedOffer: ISelectedOffer,
    private val sessionRepository: SessionRepository,
) : ViewModel(), IToolbarDispatcher {
    private var offerDismissed = false
    /**
     * Empties the shared selection, which the list view model fills in selectOffer.
     */
    private fun clearCurrentOffer() {
        selectedOffer.setCurrentOffer(null)
        offerDismissed = false
    }
    /**
     * Stays empty when no user is signed in at creation.
     */
    private var accountId: String = ""
    init {
        sessionRepository.getUser()?.let {
            accountId = it.account
        }
    }
    private fun goBack() {
            clearCurrentOffer()
            navigationRepository.mainNavigationController?.navigateUp()
    }
    fun handleOfferAction(offer: OfferContent) {
        when (offer.type) {
            // Exclusive offers open the product screen for the offer's deep link; launchSingleTop
            // stops a second copy from stacking when that screen is already on top.
            OfferType.EXCLUSIVE -> {
                val deepLink = offer.detail.action.deepLink
                navigationRepository.mainNavigationController?.navigate(
                    route = buildProductScreenUrl(productUrl = deepLink),
                ) {
                    launchSingleTop = true
                }
            }
            // Account offers switch to the account screen with changeTabBuilder's options; any
            // other type is ignored.
            OfferType.ACCOUNT -> {
                navigationRepository.mainNavigationController?.let { controller ->
                    controller.navigate(
                        "account_screen",
                        changeTabBuilder(controller),
                    )
                }
            }
            else -> return
        }
    }
    fun restartIfAccountChanged() {
        sessionRepository.getUser()?.let {
            // For example, with no user at creation accountId is empty, so any later signed-in
            // account differs and triggers a restart; with no user now, nothing happens.
            if (it.account != accountId) {
                setToolbarState(ToolbarState())
                navigationRepository.restartActivity()
            }

        }
    }
    fun getCurrentOffer(): OfferContent? {
        return selectedOffer.currentOffer
    }
    fun setOffersToolbarState(title: String) {
        setToolbarState(
            ToolbarState(
                title = title,
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = { goBack() }
            )
        )
    }
    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }
}

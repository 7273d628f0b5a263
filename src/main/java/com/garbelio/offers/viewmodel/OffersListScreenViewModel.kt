/*
 * Backs the offers list screen: on creation it loads the offers type and then the offer list,
 * exposing both as state flows for the screen to observe. Selecting an offer stores it in the
 * shared ISelectedOffer holder, which the detail view model reads, and navigates to the detail
 * screen. Like the detail view model, it remembers the account at creation and restarts the
 * activity when the signed-in account differs.
 */
package com.garbelio.offers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.offer.ISelectedOffer
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.offers.ui.IOffersListScreenInteractionInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OffersListScreenViewModel @Inject constructor(
    private val getOffersUseCase: GetOffersUseCase,
    private val getOffersTypeUseCase: GetOffersTypeUseCase,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val selectedOffer: ISelectedOffer,
    private val sessionRepository: SessionRepository,

) : ViewModel(), IOffersListScreenInteractionInterface, IToolbarDispatcher {

    /**
     * Starts as None and stays None if the type use case returns null.
     */
    private val offersTypeState = MutableStateFlow<OffersTypeModel>(OffersTypeModel.None)
    override val offersState: StateFlow<OffersTypeModel>
        get() = offersTypeState

    private val offersListState = MutableStateFlow<List<OfferContent>>(emptyList())
    override val screenState: StateFlow<List<OfferContent>>
        get() = offersListState
    private var accountId: String = ""

    init {
        // Both loads run in one coroutine, so the list is requested only after the type has been
        // returned; forceReload is passed as true for both.
        viewModelScope.launch {
            getOffersTypeUseCase(forceReload = true).also { model ->
                offersTypeState.value = model ?: OffersTypeModel.None
            }
            getOffersUseCase(forceReload = true).also { list ->
                offersListState.value = list
            }
        }
        sessionRepository.getUser()?.let {
            accountId = it.account
        }
    }
    fun restartIfAccountChanged() {
        sessionRepository.getUser()?.let {
            if (it.account != accountId) {
                setToolbarState(ToolbarState())
                navigationRepository.restartActivity()
            }
        }
    }

    /**
     * Unlike the detail view model's back action, this leaves the shared selection untouched.
     */
    fun goBack() {
        navigationRepository.mainNavigationController?.navigateUp()
    }

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    /**
     * The offer is stored before navigating so the detail screen can read it through
     * getCurrentOffer; the toolbar is then reset to its default state.
     */
    override fun selectOffer(data: OfferContent) {
        selectedOffer.setCurrentOffer(data)
        navigationRepository.mainNavigationController?.navigate(
            route = "offers_detail_screen"
        )
        setToolbarState(ToolbarState())
        selectedOffer.currentOffer
    }
}

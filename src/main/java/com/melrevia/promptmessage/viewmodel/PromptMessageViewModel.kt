/*
 * Picks the prompt banner once, when the view model is built, and forwards a tapped banner to the
 * coordinator only when it has a page to open.
 */
package com.melrevia.promptmessage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrevia.OpenClassOnDebug
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.shop.model.TradingBanner
import javax.inject.Inject

@OpenClassOnDebug
class PromptMessageViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    configRepo : IConfigurationRepository,
) : ViewModel(){

    private val _message = MutableLiveData<TradingBanner?>()
    val message : LiveData<TradingBanner?> = _message

    init {
        // Uses the first advertising slot whose dimension is "home"; with none, null is posted and
        // the fragment hides the banner. postValue sets the value later on the main thread.
        _message.postValue(
            configRepo
                .advertisingSlots
                .firstOrNull { slot -> slot.dimension == HOME_PROMPT_DIMENSION }
        )
    }

    fun selectedPrompt(tb: TradingBanner){
        // A banner with a blank pageURL is ignored here, so tapping it only sends the fragment's
        // tag event.
        if(tb.pageURL.isNotBlank()) {
            coordinator.onEvent(
                PromptMessageCoordinatorEvent
                    .SelectedPromptMessage(tb)
            )
        }
    }

    companion object {
        const val HOME_PROMPT_DIMENSION = "home"
    }
}

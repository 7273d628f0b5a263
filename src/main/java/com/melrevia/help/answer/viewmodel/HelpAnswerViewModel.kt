/*
 * Backs a help answer screen. getQuestion loads one question from the help repository into
 * observable LiveData, or reports an error through the coordinator. parseWebRequest maps a URL
 * tapped in the answer to exactly one coordinator navigation event.
 */
package com.melrevia.help.answer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.help.model.HelpQuestion
import com.melrevia.help.repository.IHelpRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class HelpAnswerViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    private val repository: IHelpRepository,
    private val configurationRepository: IConfigurationRepository
) : ViewModel() {

    val question: MutableLiveData<HelpQuestion> = MutableLiveData()
    val analyticsTag: String = "Help"

    /**
     * Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. A null
     * result leaves question unchanged and calls onError with a null first argument and the
     * analytics tag.
     */
    fun getQuestion(key: String, id: String) {
        viewModelScope.launch {
            val helpQuestion = repository.getHelpQuestion(key, id)
            if (helpQuestion != null) {
                question.value = helpQuestion
            } else {
                coordinator.onError(null, analyticsTag)
            }
        }
    }

    fun parseWebRequest(url: String): Unit {

        // matches needs the whole URL to fit, so any URL containing "/account/" qualifies.
        val matchMyOrdersPageRegex = Regex(".*/account/.*")
        when {
            configurationRepository.isWebUrlBlacklisted(url) -> coordinator.onEvent(
                HelpAnswerCoordinatorEvents.SelectedExternalLink(url)
            )
            // replace is case-sensitive and swaps every occurrence of "sdgapp" in the URL, not
            // only a leading one.
            configurationRepository.isAppUrl(url) -> coordinator.onEvent(
                HelpAnswerCoordinatorEvents.SelectedAppLink(
                    url.replace(
                        "sdgapp",
                        configurationRepository.urlScheme,
                        ignoreCase = false
                    )
                )
            )
            matchMyOrdersPageRegex.matches(url) -> coordinator.onEvent(HelpAnswerCoordinatorEvents.SelectedAccount)
            url.startsWith("tel:") -> coordinator.onEvent(HelpAnswerCoordinatorEvents.SelectedPhoneLink(url))
            url.startsWith("mailto:") -> coordinator.onEvent(HelpAnswerCoordinatorEvents.SelectedMailToLink(url))
            configurationRepository.isWebUrlHomePath(url) -> coordinator.onEvent(HelpAnswerCoordinatorEvents.SelectedHome)
            configurationRepository.isWebUrlAllowedModalPath(url) -> coordinator.onEvent(
                HelpAnswerCoordinatorEvents.SelectedModalJourney(url)
            )
            else -> coordinator.onEvent(HelpAnswerCoordinatorEvents.SelectedWebJourney(url))
        }

    }

}

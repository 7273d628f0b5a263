/*
 * Loads help sections from the repository into observable LiveData for the screen, and passes
 * failures and section taps to the coordinator. getSections launches a coroutine in viewModelScope
 * that collects the repository's resource flow. Success fills sections, and errors go to
 * coordinator.onError with the analytics tag. Loading emissions are ignored.
 * sectionNavigationOptions wraps a tapped section in a SelectedSection event.
 */
package com.melrevia.help.sections.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.help.model.HelpSection
import com.melrevia.help.repository.IHelpRepository
import com.melrevia.utils.networking.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HelpSectionsViewModel @Inject constructor(
    val coordinator: ICoordinator,
    val repository: IHelpRepository
) : ViewModel() {

    val screenTitle: String = "Help"

    //region Setup

    val sections: MutableLiveData<List<HelpSection>> = MutableLiveData()
    val analyticsTag = "Help"

    // Loads the sections only when none have been loaded yet
    fun getSections() {
        // A null value or an empty list both fall through, so an empty earlier result causes
        // another request.
        sections.value?.let { if (it.isNotEmpty()) return }
        viewModelScope.launch {
            repository.requestContent().collect { result ->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Error -> coordinator.onError(
                        result.error,
                        analyticsTag
                    )
                    is Resource.Success -> {
                        // A Success with null data is reported as an error with no cause, and
                        // sections is left unchanged.
                        result.data?.let { sections.value = it } ?: run {
                            coordinator.onError(
                                null,
                                analyticsTag
                            )
                        }
                    }
                }
            }
        }
    }
    //endregion

    fun sectionNavigationOptions(section: HelpSection) =
        coordinator.onEvent(HelpSectionsCoordinatorEvent.SelectedSection(section))
}

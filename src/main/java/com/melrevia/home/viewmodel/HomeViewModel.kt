package com.melrevia.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrevia.OpenClassOnDebug
import com.melrevia.configuration.data.IRemoteConfigurationDataSource
import com.melrevia.configuration.model.AppOverrideConfiguration
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.home.model.Card
import com.melrevia.home.model.HomeContent
import com.melrevia.home.repository.IHomeRepository
import com.melrevia.model.FooterData
import com.melrevia.utils.networking.Resource

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The ViewModel presenting the current state and all possible action for the home screen.
 */
@OpenClassOnDebug
class HomeViewModel @Inject constructor(
    var coordinator: ICoordinator,
    private val repository: IHomeRepository,
    remoteConfigurationDataSource: IRemoteConfigurationDataSource,
    configurationRepository: IConfigurationRepository
) : ViewModel() {
    /**
     * At most the first three footer entries are kept, read once when the ViewModel is built.
     */
    val footerData: List<FooterData> = configurationRepository.footer.take(3)
    val state = MutableLiveData<State>()

    val analyticsTag = "Home"
    val screenTitle = "Home"

    /** @see IRemoteConfigurationDataSource.getApplicationOverrides */
    val overrides: AppOverrideConfiguration = remoteConfigurationDataSource.getApplicationOverrides()

    /**
     * Start the refresh content process
     */
    fun refreshContent() {
        // Loading is posted before the coroutine starts so the screen leaves any previous content
        // straight away.
        state.postValue(State.Loading)
        // Collection is tied to viewModelScope, so it stops when the ViewModel is cleared; each
        // call starts another collection alongside any still running.
        viewModelScope.launch {
            repository.requestContent()
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            state.postValue(State.Loading)
                        }
                        is Resource.Error -> {
                            // Errors are passed to the coordinator and the state is left
                            // unchanged, so the screen keeps showing Loading or the previous
                            // content.
                            coordinator.onError(it.error, analyticsTag)
                        }
                        is Resource.Success -> {
                            // A success without data is treated as an error with no cause and
                            // posts no new state.
                            if (it.data == null) {
                                coordinator.onError(null, analyticsTag)
                            } else {
                                // postValue is used because collection may run off the main
                                // thread; only the latest of several quick posts is delivered.
                                state.postValue(State.Content(it.data))
                            }
                        }
                    }
                }
        }
    }

    /**
     * The banner selected on the home screen
     */
    fun selectedBanner(banner: Card) {
        coordinator.onEvent(HomeCoordinatorEvent.SelectedBanner(banner))
    }

    /**
     * The product selected from the list of products
     */
    fun selectedProduct(product: Card) {
        coordinator.onEvent(HomeCoordinatorEvent.SelectedProduct(product))
    }

    /**
     * The feature link selected from the list of feature links
     */
    fun selectedFeature(feature: Card) {
        coordinator.onEvent(HomeCoordinatorEvent.SelectedFeatureLink(feature))
    }

    /**
     * The footer option selected
     */
    fun selectedFooter(option: FooterData) {
        coordinator.onEvent(HomeCoordinatorEvent.SelectedFooter(option))
    }

    /**
     * The screen has two possible states:
     * - [Loading] while data is being retrieved
     * - [Content] with the retrieved data
     */
    sealed class State {
        object Loading : State()
        data class Content(val viewData: HomeContent) : State()
    }
}

/*
 * Turns a department dimension string into screen content and routes user choices to the
 * coordinator. Calling setDepartment feeds the dimension LiveData, and departmentContent switches
 * to the repository's flow for that dimension, mapping each resource into a title and a list of
 * section items with an optional banner. A failed load starts a one-shot retry job that waits for
 * the error reporter and then reposts the same dimension. The selection handlers send tracking and
 * content events before passing navigation events to the coordinator.
 */
package com.melrevia.shop.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.melrevia.OpenClassOnDebug
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.events.ContentEvents
import com.melrevia.events.sendContentEvent
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.promptmessage.events.AppBannerEvent
import com.melrevia.promptmessage.events.sendAppBannerEvent
import com.melrevia.shop.model.Category
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.TradingBanner
import com.melrevia.shop.model.expand
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.networking.Resource
import com.garbelio.events.IEventSender

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@OpenClassOnDebug
class SubDepartmentsViewModel @Inject constructor(
        private var coordinator: ICoordinator,
        private val repository: IDepartmentsRepository,
        private val eventSender: IEventSender,
        private val errorReporter: IErrorStateReporter,
        private val trackingController: ITrackingController,
        configurationRepository: IConfigurationRepository
) : ViewModel() {

    /**
     * Holds the pending retry started by a failed load, so setDepartment can cancel it before a
     * new dimension is posted.
     */
    private var refreshJob: Job? = null

    fun setDepartment(dim: String) {
        refreshJob?.cancel()
        // Each posted value, including the same dimension again, makes switchMap drop the old flow
        // and collect a new one from the repository, which reloads the department.
        dimension.postValue(dim)
    }

    private val dimension = MutableLiveData<String>()
    val analyticsTag = "Shop"
    val departmentContent: LiveData<DepartmentContent> = dimension.switchMap { dim ->
        // a load still under way without the department is no content yet (empty content closes the screen)
        repository.getDepartment(dim).filter { it !is Resource.Loading || it.data != null }.map {
            if (it is Resource.Error) {
                // retry once the error state reports that content failed to load
                refreshJob = viewModelScope.launch {
                    errorReporter.contentFailedToLoad().take(1).collect { setDepartment(dim) }
                }
            }
            val department: Department? = it.data

            if (department != null) {
                // locate banner
                var departmentBanner: TradingBanner? = null
                // The first advertising slot whose dimension matches wins. configurationRepository
                // is a constructor parameter, readable here only because this code runs in a
                // property initializer.
                for (banner in configurationRepository.advertisingSlots) {
                    if (banner.dimension == department.dimension) {
                        departmentBanner = banner
                        break
                    }
                }

                // For example, sections that expand to [A, B] with a matching banner X become [X,
                // A, B]. Null sections give an empty list, and the banner is then left out.
                val sections = department.sections?.expand()?.also { list ->
                    if (departmentBanner != null) {
                        list.add(0, departmentBanner)
                    }
                }?.toList()
                        ?: listOf()

                DepartmentContent(title = department.name, categories = sections)

            } else {
                // A failed resource without data maps to empty content rather than keeping the
                // previous value.
                DepartmentContent()
            }
        }.asLiveData()
    }

    fun selectedCategory(category: Category) {
        trackingController.trackPageNavigation("Zone", category.name)
        // This is null until the first content has been emitted, and the event then gets an empty
        // title.
        val currentContent = departmentContent.value
        eventSender.sendContentEvent(ContentEvents.categoryViewed(
                currentContent?.title ?: "", category.name))
        coordinator.onEvent(SubDepartmentsCoordinatorEvent.SelectedCategory(category))
    }

    fun selectedBanner(banner: TradingBanner) {
        // A blank tag sends no banner event, but navigation still happens.
        if (banner.tag.isNotBlank()) {
            eventSender.sendAppBannerEvent(AppBannerEvent.appBannerEventWithTag(banner.tag))
        }
        coordinator.onEvent(SubDepartmentsCoordinatorEvent.SelectedBanner(banner))
    }

    /**
     * Pops the back stack to the entry named "Department".
     */
    fun errorInSubDepartments() = coordinator.onEvent(NavigationCoordinatorEvent
            .PopOffBackStack("Department"))
}

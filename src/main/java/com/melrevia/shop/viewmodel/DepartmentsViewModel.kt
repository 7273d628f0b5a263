/*
 * Loads the shop's department list and turns taps into analytics and coordinator events.
 * requestDepartments posts to a trigger LiveData, and switchMap builds a new LiveData from the
 * repository flow, mapping each Resource through the mapper, which may prepend an advertising
 * slot. On an error the mapper waits for the error reporter's first reload signal, then calls
 * requestDepartments again. The nested helpers read and write requestBanners and refreshJob.
 */
package com.melrevia.shop.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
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
import com.melrevia.promptmessage.events.AppBannerEvent
import com.melrevia.promptmessage.events.sendAppBannerEvent
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.DepartmentEntity
import com.melrevia.shop.model.TradingBanner
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.networking.Resource
import com.garbelio.events.IEventSender

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@OpenClassOnDebug
class DepartmentsViewModel @Inject constructor(
    private var coordinator: ICoordinator,
    private val eventSender: IEventSender,
    internal val errorReporter: IErrorStateReporter,
    internal val repository: IDepartmentsRepository,
    private val trackingController: ITrackingController,
    private val configurationRepository: IConfigurationRepository
) : ViewModel() {

    /**
     * Pending wait for a reload signal after an error; cancelled by the next requestDepartments
     * call.
     */
    internal var refreshJob: Job? = null
    /**
     * Read when each resource is mapped, so the latest requestDepartments argument applies.
     */
    internal var requestBanners: Boolean = true

    /**
     * Trigger only: its value is ignored, and each post starts a new repository load.
     */
    private val dimension = MutableLiveData<Any>()
    /**
     * Emits nothing until requestDepartments has posted once; each new trigger drops the previous
     * source.
     */
    val departments: LiveData<List<DepartmentEntity>> = dimension.switchMap(DepartmentsLoader(this)::apply)
    val screenTitle = "Shop"
    val analyticsTag = "Departments"

    fun requestDepartments(withBanners: Boolean) {
        requestBanners = withBanners

        refreshJob?.cancel()
        // postValue delivers later on the main thread; null is enough because the loader ignores
        // its input.
        dimension.postValue(null)
    }

    private class DepartmentsLoader(private val viewModel: DepartmentsViewModel) :
        Function<Any?, LiveData<List<DepartmentEntity>>> {
        /**
         * Each trigger collects a new repository flow, and every Resource it emits is mapped.
         */
        override fun apply(input: Any?): LiveData<List<DepartmentEntity>> = viewModel.repository.getAllDepartments().asLiveData().map(
            DepartmentsResourceMapper(viewModel)::apply
        )
    }

    private class DepartmentsResourceMapper(private val viewModel: DepartmentsViewModel) :
        Function<Resource<List<Department>>, List<DepartmentEntity>> {
        override fun apply(resource: Resource<List<Department>>): List<DepartmentEntity> {
            // on failure, reload once the error state asks for it
            if (resource is Resource.Error) {
                // After launching the wait, errors still fall through to the mapping below.
                viewModel.refreshJob = viewModel.viewModelScope.launch {
                    viewModel
                        .errorReporter
                        .contentFailedToLoad()
                        .take(1)
                        .collect {
                            // Repeats the load with the banner flag current when the signal
                            // arrives.
                            viewModel.requestDepartments(viewModel.requestBanners)
                        }
                }
            }
            return when {
                // Null or empty data yields an empty list, with no slot added.
                resource.data.isNullOrEmpty() -> emptyList()
                else -> viewModel.addTradingBanners(resource.data)
            }
        }
    }

    /**
     * Example: list [A, B] with a slot S whose dimension is "DEP" gives [S, A, B]; with no
     * matching slot, or with banners off, the list comes back unchanged.
     */
    private fun addTradingBanners(list: List<DepartmentEntity>): List<DepartmentEntity> {
        if (!requestBanners) {
            return list
        }
        //get any advertising slots for the department page
        val slot = configurationRepository.advertisingSlots.firstOrNull {
            it.dimension.equals("dep", ignoreCase = true)
        }
        //put it to the top of the list
        return slot?.let {
            mutableListOf<DepartmentEntity>().also { result ->
                result.add(it)
                result.addAll(list)
            }.toList()
        } ?: list
    }

    /**
     * The analytics event is sent before the coordinator is asked to navigate.
     */
    fun departmentNavigationOptions(department: Department) {
        eventSender.sendContentEvent(ContentEvents.departmentViewed(department.name))
        coordinator.onEvent(DepartmentsCoordinatorEvent.SelectedDepartment(department))
    }

    fun bannerNavigationOptions(banner: TradingBanner) {
        // A blank tag skips the analytics event, but navigation still happens.
        if (banner.tag.isNotBlank()) {
            eventSender.sendAppBannerEvent(AppBannerEvent.appBannerEventWithTag(banner.tag))
        }
        coordinator.onEvent(DepartmentsCoordinatorEvent.SelectedBanner(banner))
    }
}

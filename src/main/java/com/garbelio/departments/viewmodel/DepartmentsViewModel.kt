/*
 * Loads departments from a use-case flow, copies each result into loading and data state flows
 * exposed as LiveData, and sends analytics for department views and clicks. getContent runs once
 * from init. On an Error result it waits for one retry signal from the error reporter, and then
 * reloadContent cancels the running job and starts a fresh load. remoteErrorState carries an
 * "SD999" service error across that reload, so the next use-case call receives true. Clicks
 * navigate through the repository's main navigation controller and then send four analytics events
 * in a fixed order.
 */
package com.garbelio.departments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garbelio.analytics.data.CriteoAnalyticsEvent
import com.garbelio.analytics.data.DepartmentViewedAnalyticsEvent
import com.garbelio.analytics.data.GenericAnalyticsEvent
import com.garbelio.analytics.data.NativeNavigationAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.departments.usecase.GetDepartmentsUseCase
import com.garbelio.domain.ServiceException
import com.garbelio.domain.analytics.CriteoEvent
import com.garbelio.domain.constructor.IConstructorSdk
import com.melrevia.navigation.coordinator.IErrorStateReporter
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.melrevia.utils.networking.Resource
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.fuse.model.LoadingState
import com.garbelio.platform.navigation.buildCategoryScreenUrl
import com.garbelio.platform.navigation.buildProductScreenUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class DepartmentsViewModel @Inject constructor(
    private val departmentsUseCase: GetDepartmentsUseCase,
    private val errorReporter: IErrorStateReporter,
    private val toolbarRepository: IToolbarRepository,
    private val navigationRepository: INavigationRepository,
    private val analyticsService: AnalyticsService,
    private val constructorSdk: IConstructorSdk
) : ViewModel(), IDepartmentsInteractionInterface, IToolbarDispatcher {

    /**
     * Kept so reloadContent can cancel the current load before it launches another.
     */
    private var contentJob: Job? = null

    /**
     * Holds the names already reported by trackDepartmentViewed, so each name gets one Criteo view
     * event per ViewModel. A second department with the same name is never reported.
     */
    val departmentsByName = mutableMapOf<String, Department>()

    /**
     * Nullable because each result's data is copied in as it is; it starts as an empty list until
     * the first emission.
     */
    private val departmentsState = MutableStateFlow<List<Department>?>(listOf())

    override val departments = departmentsState.asLiveData()

    /**
     * Starts at LOADING so observers see progress before the use case emits.
     */
    private val loadingState = MutableStateFlow(LoadingState.LOADING)

    override val loadingStates = loadingState.asLiveData()

    /**
     * Set only for a ServiceException with error code "SD999" and cleared on every emission, so a
     * non-null value means the latest result was that error.
     */
    val remoteErrorState = MutableStateFlow<IRemoteError?>(null)
    /**
     * Private and not reassigned here, so both Criteo events send this initial value.
     */
    private var location: String = ""

    init {
        getContent()
    }

    private fun getContent() {
        // The flag is true only when the previous load ended with the stored remote error. For
        // example, after an SD999 failure the retry load asks with true.
        contentJob = viewModelScope.launch {
            departmentsUseCase
                .getDepartments(remoteErrorState.value != null)
                .collect { result ->
                    remoteErrorState.value = null
                    when (result) {
                        is Resource.Error -> {
                            loadingState.value = LoadingState.FAILED
                            val error = result.error
                            if (error is ServiceException) {
                                if (error.response.errorCode == "SD999") {
                                    remoteErrorState.value = error.response
                                }
                            }

                            // reload once the error reporter signals a retry
                            errorReporter
                                .contentFailedToLoad()
                                .take(1)
                                .collect { reloadContent() }
                        }
                        is Resource.Loading -> loadingState.value = LoadingState.LOADING
                        is Resource.Success -> loadingState.value = LoadingState.LOADED
                    }

                    // For an Error this line is not reached before the retry signal arrives,
                    // because the nested collect above suspends the outer collector until then.
                    departmentsState.value = result.data
                }
        }
    }

    private fun reloadContent() {
        // Cancelling first stops the old collector from writing to the shared state flows. When
        // called from the retry collect, this also cancels the coroutine that made the call.
        contentJob?.cancel()
        getContent()
    }

    /**
     * Read from the repository on every access. When it is null, onDepartmentClicked skips
     * navigation.
     */
    val mainNavController: NavHostController?
        get() = navigationRepository.mainNavigationController

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }

    override fun trackDepartmentViewed(department: Department) {
        if (!departmentsByName.containsKey(department.name)) {
            departmentsByName[department.name] = department

            analyticsService.sendAnalyticsEvent(
                CriteoAnalyticsEvent(
                    CriteoEvent.departmentItemViewed(
                        location,
                        department.name,
                        "location_home"
                    )
                )
            )
        }
    }

    /**
     * Even when navigation is skipped, all four analytics events below are still sent.
     */
    override fun onDepartmentClicked(department: Department) {
        // departments without sections open the product screen, others the category screen
        mainNavController?.navigate(
            when (department.sections.isEmpty()) {
                true -> buildProductScreenUrl(productUrl = department.url)
                else -> buildCategoryScreenUrl(
                    department.name,
                    department.dimension
                )
            }
        )

        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                "tap_interaction",
                "Home",
                "dept_carousel_${department.name}"
            )
        )
        analyticsService.sendAnalyticsEvent(DepartmentViewedAnalyticsEvent(department.name))

        // The first field is the department's screenPosition here, where the tap event above used
        // a fixed action name.
        analyticsService.sendAnalyticsEvent(
            GenericAnalyticsEvent(
                department.screenPosition,
                "Home",
                "dept_carousel"
            )
        )

        analyticsService.sendAnalyticsEvent(
            CriteoAnalyticsEvent(
                CriteoEvent.departmentItemClicked(
                    location,
                    department.name,
                    "location_home"
                )
            )
        )
    }

    /**
     * Not part of the interaction interface, so callers need the concrete ViewModel to use it.
     */
    fun trackNavigation(screen: String) {
        analyticsService.sendAnalyticsEvent(
            NativeNavigationAnalyticsEvent(
                screen
            )
        )
    }

    fun onSearchFocused() {
        constructorSdk.searchFocused()
    }
}

/*
 * Shows DepartmentsViewModel's department list in a RecyclerView and turns taps into navigation
 * requests to the view model. The view model lives with the fragment, while the adapter and its
 * callbacks are rebuilt with each view. The list starts with submitList(null) and is replaced each
 * time the departments LiveData changes. On resume, it sets the title and reports a screen view
 * only when it is not nested in another fragment, and it requests departments whenever none are
 * loaded.
 */
package com.melrevia.shop.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.extensions.setTitle
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.shop.events.DepartmentEvent
import com.melrevia.shop.events.sendDepartmentEvent
import com.melrevia.shop.view.adapter.DepartmentsAdapter
import com.melrevia.shop.viewmodel.DepartmentsViewModel
import com.melrevia.utils.DividerDecoration
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender
import kotlinx.android.synthetic.main.fragment_departments.view.*
import javax.inject.Inject

/**
 * The Shop tab: the list of departments (with the "dep" trading banner on top), placeholder rows
 * until they arrive. A department opens its sections and categories, a banner its page.
 */
class DepartmentsFragment : Fragment(), Injectable, IFragmentControls {
    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DepartmentsViewModel

    /**
     * Public and lateinit, so reading it before onCreateView has run throws.
     */
    lateinit var departmentsAdapter: DepartmentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(DepartmentsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_departments, container, false)

        // Built anew with each view, so the callbacks below are assigned again each time.
        departmentsAdapter = DepartmentsAdapter(requireContext(), assetLoader)

        with(view.content_view) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = departmentsAdapter

            // Draw a divider only between two consecutive department rows
            addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(context, R.drawable.left_inset_list_view_divider)!!, 2.toPx
                ) { position: Int -> (
                    departmentsAdapter.getItemViewType(position) == DepartmentsAdapter.DEPARTMENT &&
                            departmentsAdapter.getItemViewType(position + 1) == DepartmentsAdapter.DEPARTMENT)
                }
            )
        }

        // The department's name is sent to analytics first, then the view model is asked how to
        // navigate.
        departmentsAdapter.departmentCallback = { department ->
            eventSender.sendDepartmentEvent(DepartmentEvent.selectDepartment(department.name))
            viewModel.departmentNavigationOptions(department)
        }

        // Banner taps go straight to the view model, with no analytics event sent from here.
        departmentsAdapter.bannerCallback = { banner ->
            viewModel.bannerNavigationOptions(banner)
        }

        // placeholder rows until the departments arrive
        departmentsAdapter.submitList(null)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so a rebuilt view does not leave the old view's observer
        // feeding a discarded adapter.
        viewModel.departments.observe(viewLifecycleOwner, Observer {
            departmentsAdapter.submitList(it)
        })
    }

    override fun onResume() {
        super.onResume()

        // Embedded in home (its departments quick links), home keeps its own title and screen view
        if (parentFragment == null) {
            // Both the title and the analytics tag come from the view model.
            setTitle(viewModel.screenTitle)
            eventSender.sendNavigationEvent(NavigationEvents.screenView(viewModel.analyticsTag, requireActivity()))
        }

        // This is also true after a load that returned nothing. Every resume then asks again until
        // departments exist.
        if (viewModel.departments.value.isNullOrEmpty()) {
            refreshContent()
        }
    }

    override fun refreshContent() {
        // Also the IFragmentControls entry point, so the host triggers the same request.
        viewModel.requestDepartments(true)
    }

    companion object {
        fun newInstance(): Fragment = DepartmentsFragment()
    }
}

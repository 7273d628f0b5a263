/*
 * Shows one sub-department's categories and banners in a vertical list. The dimension code given
 * to newInstance is read in onCreate and passed to the view model by refreshContent, which
 * onResume calls only while no content is loaded yet. The view model's departmentContent then sets
 * the title, logs a screen view and fills the adapter, or reports an error when there are no
 * categories. Category and banner taps go back to the view model through adapter callbacks, and
 * category taps are also sent as department events.
 */
package com.melrevia.shop.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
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
import com.melrevia.shop.viewmodel.SubDepartmentsViewModel
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.DividerDecoration
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender
import kotlinx.android.synthetic.main.fragment_departments.view.*
import javax.inject.Inject

class SubDepartmentsFragment : Fragment(), Injectable, IFragmentControls {
    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var trackingController: ITrackingController

    private lateinit var viewModel: SubDepartmentsViewModel

    lateinit var departmentsAdapter: DepartmentsAdapter

    /**
     * Set in onCreate from the arguments, and empty when the DIMENSION key is missing; newInstance
     * always supplies it.
     */
    lateinit var dim: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the loaded content survives configuration changes but not
        // the fragment's removal.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SubDepartmentsViewModel::class.java)

        arguments?.let {
            dim = it.getString(DIMENSION, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_departments, container, false)

        // The adapter and its callbacks are built only when a context is attached, and
        // onViewCreated relies on departmentsAdapter having been set here.
        context?.let {
            departmentsAdapter = DepartmentsAdapter(it, assetLoader)

            with(view.content_view) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = departmentsAdapter

                // Draw a divider only between two consecutive category rows
                addItemDecoration(
                    DividerDecoration(
                        ContextCompat.getDrawable(context, R.drawable.left_inset_list_view_divider)!!, 2.toPx
                    ) { position: Int -> (
                        departmentsAdapter.getItemViewType(position) == DepartmentsAdapter.CATEGORIES &&
                                departmentsAdapter.getItemViewType(position + 1) == DepartmentsAdapter.CATEGORIES)
                    }
                )
            }

            // Pairs the category name with the current department title, or an empty title if
            // nothing has loaded yet, and sends the event before the view model handles the
            // selection.
            departmentsAdapter.categoryCallback = { category ->
                eventSender.sendDepartmentEvent(DepartmentEvent.selectCategory(
                    viewModel.departmentContent.value?.title ?: "",
                    category.name))
                viewModel.selectedCategory(category)
            }

            // Banner taps go only to the view model and send no department event.
            departmentsAdapter.bannerCallback = { banner ->
                viewModel.selectedBanner(banner)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // view model keeps its value, so a re-created view gets the last content again.
        viewModel.departmentContent.observe(viewLifecycleOwner, Observer {
            this.setTitle(it.title)
            logScreenView(it.title)

            // The view becomes visible again only here, after refreshContent hid it, so an empty
            // category list leaves it hidden while the view model is told of the error.
            if (it.categories.isNotEmpty()) {
                departmentsAdapter.submitList(it.categories)
                view.visibility = View.VISIBLE
            } else {
                Log.d("BK", "Empty sub department should never be")
                viewModel.errorInSubDepartments()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Content is requested only when none is held; on later resumes the existing title is just
        // logged again as a screen view.
        val department = viewModel.departmentContent.value
        if (department == null) {
            refreshContent()
        } else {
            logScreenView(department.title)
        }
    }

    override fun refreshContent() {
        super.refreshContent()

        // Hides the list until the observer receives non-empty categories; while the view does not
        // exist yet, nothing is hidden.
        view?.visibility = View.INVISIBLE
        viewModel.setDepartment(dim)
    }

    /**
     * These overrides only delegate to the IFragmentControls defaults and add no behavior.
     */
    override fun resetFragment() {
        super.resetFragment()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun selectedMenuItem(item: MenuItem): Boolean {
        return super.selectedMenuItem(item)
    }

    /**
     * Update the analytics to show what page is being viewed
     */
    private fun logScreenView(subDepartment: String) {
        // Each call records a page navigation and a screen view named from the view model's
        // analyticsTag and the title, so tag Shop and title Shoes give "Shop - Shoes".
        trackingController.trackPageNavigation("Zone", subDepartment)
        eventSender.sendNavigationEvent(
            NavigationEvents.screenView("${viewModel.analyticsTag} - $subDepartment",
            requireActivity()))
    }

    companion object {
        const val TAG = "Department"

        /**
         * Bundle key under which newInstance stores the dimension and onCreate reads it back.
         */
        private const val DIMENSION = "DIMENSION"

        /**
         * Use this factory method to specify which subdepartment to load.
         *
         * @param dimension The dimension code of the subdepartment to load.
         * @return A new instance of SubDepartmentsFragment.
         */
        fun newInstance(dimension: String): Fragment {
            // The dimension goes into the arguments Bundle rather than a field, so the system
            // keeps it when it re-creates the fragment.
            return SubDepartmentsFragment().apply {
                arguments = bundleOf(
                    DIMENSION to dimension
                )
            }
        }
    }
}

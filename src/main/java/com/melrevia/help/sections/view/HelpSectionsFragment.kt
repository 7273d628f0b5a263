/*
 * Lists help sections from a view model and sends taps on them back to it. onCreate gets the view
 * model, onCreateView builds the list and its adapter, and onViewCreated wires up the tap callback
 * and the sections observer. onResume sets the title, sends screen-view and tracking events, and
 * loads sections only when none are held yet. The root view is hidden during a load and shown
 * again when the observer delivers a list. refreshContent and resetFragment are the reload hooks
 * from IFragmentControls.
 */
package com.melrevia.help.sections.view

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
import com.melrevia.help.events.HelpEvent
import com.melrevia.help.events.sendHelpEvent
import com.melrevia.help.sections.viewmodel.HelpSectionsViewModel
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.DividerDecoration
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender

import kotlinx.android.synthetic.main.fragment_help_sections.view.*

import javax.inject.Inject

class HelpSectionsFragment : Fragment(), IFragmentControls, Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var assetLoader: INetworkAssetLoader
    @Inject
    lateinit var trackingController: ITrackingController
    @Inject
    lateinit var eventSender: IEventSender
    /**
     * Created in onCreateView, and read later by onViewCreated and the divider check, so those
     * must run after the view is built.
     */
    private lateinit var sectionsAdapter: HelpSectionsAdapter

    private lateinit var viewModel: HelpSectionsViewModel

    companion object {
        fun newInstance() = HelpSectionsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(HelpSectionsViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_help_sections, container, false)

        sectionsAdapter = HelpSectionsAdapter(resources, assetLoader)
        view.content_view.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = sectionsAdapter
            val divider = ContextCompat.getDrawable(context, R.drawable.large_left_inset_list_view_divider)!!
            // The divider check skips the last row: with 5 items, position 4 gives 4 + 1 == 5, so
            // no divider is drawn under it.
            addItemDecoration(DividerDecoration(divider, 2.toPx, shouldDraw = { pos -> sectionsAdapter.itemCount != pos + 1 }))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends a selection event named after the section, then lets the view model decide where
        // that section leads.
        sectionsAdapter.callback = { section ->
            eventSender.sendHelpEvent(HelpEvent.sectionSelected(section.displayName))
            viewModel.sectionNavigationOptions(section)
        }

        // Binding to viewLifecycleOwner stops these updates when the view is destroyed, even while
        // the fragment itself lives on.
        viewModel.sections.observe(viewLifecycleOwner, Observer {
            sectionsAdapter.setData(it)
            view.visibility = View.VISIBLE
        })

    }

    override fun onResume() {
        super.onResume()
        setTitle(viewModel.screenTitle)
        eventSender.sendNavigationEvent(NavigationEvents.screenView(viewModel.analyticsTag, requireActivity()))
        trackingController.trackPageNavigation("Zone", viewModel.analyticsTag)

        // A held value means the sections were already loaded, so coming back to the screen does
        // not fetch them again.
        if (viewModel.sections.value == null) {
            refreshContent()
        }
    }

    override fun refreshContent() {
        view?.visibility = View.GONE
        // Asks the view model to load the sections again
        viewModel.getSections()
    }

    override fun resetFragment() {
        super.resetFragment()
        refreshContent()
        view?.findViewById<RecyclerView>(uk.co.very.myvery.R.id.content_view)?.scrollTo(0, 0)
    }

}

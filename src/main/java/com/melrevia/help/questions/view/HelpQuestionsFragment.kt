/*
 * Hosts the help question list for a single section. The section key comes from the arguments set
 * by newInstance and is handed to the view model, whose section LiveData fills the adapter when it
 * arrives. onCreate builds the view model, onCreateView wires the RecyclerView, and onViewCreated
 * sets the row callback and the observer. On the first resume with no section loaded, onResume
 * hides the view and requests content; on later resumes it only logs the screen view again.
 * Tapping a question sends a help event and asks the view model for navigation options, but only
 * once a section is loaded.
 */
package com.melrevia.help.questions.view

import android.os.Bundle
import android.view.LayoutInflater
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
import com.melrevia.help.events.HelpEvent
import com.melrevia.help.events.sendHelpEvent
import com.melrevia.help.questions.viewmodel.HelpQuestionsViewModel
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.DividerDecoration
import com.garbelio.events.IEventSender
import javax.inject.Inject

class HelpQuestionsFragment : Fragment(), IFragmentControls, Injectable {

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var trackingController: ITrackingController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: HelpQuestionsViewModel

    private val questionsAdapter = HelpQuestionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(HelpQuestionsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_help_questions, container, false)
        val content = root.findViewById<RecyclerView>(R.id.content_view)
        content.layoutManager = LinearLayoutManager(content.context, RecyclerView.VERTICAL, false)
        content.adapter = questionsAdapter
        // No divider below the header row or below the last row
        content.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(
                content.context, R.drawable.left_inset_list_view_divider
        )!!, 2.toPx, {
            // Decides per position whether a divider is drawn. For example, with itemCount 5,
            // positions 1 to 3 return true, while positions 0 and 4 return false.
            return@DividerDecoration it != 0 && questionsAdapter.itemCount != it + 1
        }))

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no section has arrived yet, a tap does nothing: no event is sent and no navigation
        // happens.
        questionsAdapter.callback = {
            viewModel.section.value?.displayName?.let { displayName ->
                eventSender.sendHelpEvent(HelpEvent.questionSelected(
                        displayName, it.question
                ))
                viewModel.questionNavigationOptions(it)
            }
        }

        // Bound to the view lifecycle, so it detaches when the view is destroyed. Each new section
        // value logs a screen view, rebinds all rows, and makes visible again the view that
        // onResume hid.
        viewModel.section.observe(this.viewLifecycleOwner, Observer {
            logScreenView(it.displayName)
            questionsAdapter.setData(it.displayName, it.questions)
            view.visibility = View.VISIBLE
        })
    }

    override fun onResume() {
        super.onResume()

        setTitle("Help")
        if (viewModel.section.value == null) {
            // The view stays hidden until the observer receives a section.
            view?.visibility = View.GONE
            refreshContent()
        } else {
            // When a section is already loaded, for example on returning to this screen, nothing
            // is reloaded and only the screen view is logged again.
            viewModel.section.value?.let { logScreenView(it.displayName) }
        }
    }

    private fun logScreenView(name: String) {
        // The screen view goes to two places: the tracking controller, and the event sender with a
        // name built from analyticsTag and the section name.
        trackingController.trackPageNavigation("Zone", name)
        eventSender.sendNavigationEvent(NavigationEvents.screenView(
                "${viewModel.analyticsTag} - $name",
                requireActivity()
        ))
    }

    /**
     * With no arguments, nothing is requested. If the SECTION key is absent, an empty string is
     * passed to getSection.
     */
    override fun refreshContent(): Unit = arguments?.getString(SECTION, "")
            ?.let(viewModel::getSection) ?: Unit

    companion object {

        private const val SECTION = "SECTION"
        /**
         * The section key is stored in the arguments so that refreshContent can read it back
         * later.
         */
        fun newInstance(section: String): Fragment =
                HelpQuestionsFragment().apply {
                    arguments = bundleOf(
                            SECTION to section
                    )
                }
    }
}

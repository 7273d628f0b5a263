/*
 * Hosts a two-tab screen, sign-in and register, in a FragmentTabHost whose tabs are child
 * fragments created from their classes. An optional redirect reason travels through the fragment
 * arguments into the activity-scoped LogInViewModel during onCreate. Menu selections are forwarded
 * to the same view model. Each tab switch clears the activity's focused view and sends a
 * screen-view navigation event named after the new tab's tag.
 */
package com.melrevia.account.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTabHost
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.account.model.LoginRedirectModel
import com.melrevia.account.viewmodel.LogInViewModel
import com.melrevia.base.view.IFragmentControls
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.injection.Injectable
import com.garbelio.events.IEventSender
import javax.inject.Inject

class LogInFragment : Fragment(),
        IFragmentControls,
        Injectable,
        TabHost.OnTabChangeListener {

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LogInViewModel
    private lateinit var tabHost: FragmentTabHost

    companion object {
        private const val REDIRECTED = "REDIRECTED_TO_LOGIN"
        /**
         * Stores the reason under REDIRECTED even when it is null; onCreate forwards it to the
         * view model only when a non-null parcelable comes back.
         */
        fun newInstance(reason: LoginRedirectModel?) = LogInFragment().apply {
            arguments = bundleOf(REDIRECTED to reason)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares one LogInViewModel instance with
        // anything else in the same activity that requests it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(LogInViewModel::class.java)
        arguments?.getParcelable<LoginRedirectModel>(REDIRECTED)?.let {
            viewModel.wasRedirected(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_log_in, container, false)
        tabHost = view.findViewById(android.R.id.tabhost)
        // setup must run before any addTab call; the tab fragments are managed by
        // childFragmentManager and shown in the tabcontent container.
        tabHost.setup(requireContext(), childFragmentManager, android.R.id.tabcontent)
        tabHost.setOnTabChangedListener(this)

        val tabWidget = tabHost.tabWidget
        tabWidget.dividerDrawable = null

        // The localized title is both the tab tag and the indicator text, so onTabChanged reports,
        // for example, the sign-in title followed by " Tab".
        var tabHostSpecification = tabHost.newTabSpec(getString(R.string.sign_in_tab))
        tabHostSpecification.setIndicator(getTabIndicator(requireContext(), getString(R.string.sign_in_tab)))
        tabHost.addTab(tabHostSpecification, SignInCredentialsFragment::class.java, null)

        tabHostSpecification = tabHost.newTabSpec(getString(R.string.register_tab))
        tabHostSpecification.setIndicator(getTabIndicator(requireContext(), getString(R.string.register_tab)))
        tabHost.addTab(tabHostSpecification, RegisterFragment::class.java, null)

        return view
    }

    private fun getTabIndicator(context: Context, title: String): View {
        val tabLayout = LayoutInflater.from(context).inflate(R.layout.tab_layout, null, false)
        val textView = tabLayout.findViewById<TextView>(R.id.textView)
        textView.text = title
        return tabLayout
    }

    override fun onTabChanged(tabId: String) {
        activity?.currentFocus?.clearFocus()
        eventSender.sendNavigationEvent(NavigationEvents.screenView("%s Tab".format(tabHost.currentTabTag), requireActivity()))
    }

    override fun selectedMenuItem(item: MenuItem): Boolean {
        viewModel.selectedMenuItem()
        return true
    }
}

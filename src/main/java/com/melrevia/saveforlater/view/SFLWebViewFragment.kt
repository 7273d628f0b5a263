/*
 * Shows the saved-items page in the shared web view screen. It swaps in the saved-list view model
 * and reports a screen view on every resume.
 */
package com.melrevia.saveforlater.view

import android.os.Bundle
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.saveforlater.viewmodel.SFLWebViewModel
import com.melrevia.webview.view.WebViewFragment
import com.melrevia.webview.viewmodel.WebViewModel

import uk.co.very.myvery.R

class SFLWebViewFragment : WebViewFragment<WebViewModel>() {

    companion object {
        fun newInstance(): Fragment {
            return SFLWebViewFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with this fragment as owner and assigned after super.onCreate, so this view model
        // replaces whatever the base class set up.
        this.viewModel = (
            ViewModelProvider(this, viewModelFactory)
                .get(SFLWebViewModel::class.java)
        )
    }

    override fun resetFragment() {
        super.resetFragment()
        this.refreshContent()
        // Returns the page to the top after refreshing; the safe calls skip the scroll when there
        // is no view yet.
        view?.findViewById<WebView>(R.id.web_view)?.scrollTo(0,0)
    }

    override fun onResume() {
        super.onResume()
        eventSender.sendNavigationEvent(NavigationEvents.screenView("Saved Items", requireActivity()))
    }
}

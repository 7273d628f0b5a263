/*
 * Shows the basket inside the shared web view screen. The view model is created in onCreate,
 * before onResume reads its title. Each resume sets that title and reports a screen view, while a
 * reset reloads the content and scrolls back to the top.
 */
package com.melrevia.basket.view

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.basket.viewmodel.BasketViewModel
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.extensions.setTitle
import com.melrevia.webview.view.WebViewFragment
import uk.co.very.myvery.R

class BasketFragment : WebViewFragment<BasketViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(BasketViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        setTitle(viewModel.screenTitle)
        eventSender.sendNavigationEvent(NavigationEvents.screenView("Basket", requireActivity()))
    }

    override fun resetFragment() {
        super.resetFragment()
        refreshContent()
        // Both lookups are null-checked, so a reset with no view or no web view skips the scroll.
        view?.findViewById<WebView?>(R.id.web_view)?.scrollTo(0, 0)
    }

    @Deprecated("Can be removed after drawer navigation")
    override fun selectedMenuItem(item: MenuItem): Boolean {
        viewModel.selectedMenuItem()
        // Returning true marks the item as handled once the view model is told.
        return true
    }

    companion object {
        fun newInstance(): Fragment {
            return BasketFragment()
        }
    }
}

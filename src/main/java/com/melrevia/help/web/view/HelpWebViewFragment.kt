/*
 * Hosts help pages in the shared web view screen. newInstance stores the page path in the
 * arguments, onCreate gets HelpWebViewModel from the injected factory, and onViewCreated turns on
 * external links and then hands the path to the view model. The view model must be set in onCreate
 * before onViewCreated uses it.
 */
package com.melrevia.help.web.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.help.web.viewmodel.HelpWebViewModel
import com.melrevia.webview.view.WebViewFragment

/**
 * Web view fragment for help pages. The page path is passed in the arguments
 * and links are always opened externally.
 */
class HelpWebViewFragment : WebViewFragment<HelpWebViewModel>() {

    companion object {

        fun newInstance(path: String): Fragment {
            return HelpWebViewFragment().apply {
                arguments = bundleOf("PATH" to path)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(HelpWebViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            viewModel.forceLinksExternal = true
            // A missing PATH entry gives an empty path; with no arguments at all, neither the flag
            // nor the path is set.
            viewModel.setPath(it.getString("PATH", ""))
        }
    }
}

/*
 * A web view fragment that gets its WebViewModel in onCreate and, once its view exists, passes the
 * model the path and external-links flag that newInstance stored in its arguments.
 */
package com.melrevia.webview.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.webview.viewmodel.WebViewModel

class GenericWebViewFragment : WebViewFragment<WebViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same model instance is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(WebViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            viewModel.forceLinksExternal = getBoolean(EXTERNAL, false)
            viewModel.setPath(getString(PATH, ""))
        }
    }

    companion object {

        /**
         * A null path is stored as an empty string, and force defaults to false, the same default
         * onViewCreated reads back.
         */
        fun newInstance(path: String?, force: Boolean = false): Fragment {
            return GenericWebViewFragment().apply {
                arguments = bundleOf(
                    PATH to ( path ?: "" ),
                    EXTERNAL to force
                )
            }
        }
    }
}

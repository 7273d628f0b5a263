/*
 * Opens a sign-in page in the shared web view screen, configured by a path and a force-external
 * flag passed in the fragment arguments. newInstance stores both values, and onCreate creates the
 * SignInWebViewModel. onViewCreated then hands the values to the view model after the base class
 * has set up the view.
 */
package com.melrevia.account.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.melrevia.account.viewmodel.SignInWebViewModel
import com.melrevia.utils.CrashReporting
import com.melrevia.webview.view.WebViewFragment

class SignInWebViewFragment : WebViewFragment<SignInWebViewModel>() {

    companion object {
        private const val PATH = "PATH"
        private const val EXTERNAL = "EXTERNAL"

        /**
         * Storing the values in arguments lets them survive fragment recreation, which constructor
         * parameters would not.
         */
        fun newInstance(path:String, forceExternal:Boolean) : SignInWebViewFragment {
            val fragment = SignInWebViewFragment()
            fragment.arguments = bundleOf(PATH to path, EXTERNAL to forceExternal)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignInWebViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            arguments?.let { bundle ->
                viewModel.forceLinksExternal = bundle.getBoolean(EXTERNAL, true)
                viewModel.setPath(bundle.getString(PATH, ""))
            }
        } catch (ae:IllegalArgumentException) {
            CrashReporting.logException(ae) // Report without crashing
        }
    }

    /**
     * Forwards to the view model without checking which item was chosen, and reports every item as
     * handled.
     */
    override fun selectedMenuItem(item: MenuItem):Boolean {
        viewModel.selectedMenuItem()
        return true
    }
}

/*
 * Shows a checkout page inside the shared web-view screen. newInstance stores the page path in the
 * fragment arguments, and onCreate fetches a CheckoutViewModel. onViewCreated then hands the
 * stored path to that view model. Every menu selection goes to the view model and is reported as
 * handled.
 */
package com.melrevia.checkout.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.checkout.viewmodel.CheckoutViewModel
import com.melrevia.injection.Injectable
import com.melrevia.webview.view.WebViewFragment

class CheckoutFragment : WebViewFragment<CheckoutViewModel>(), Injectable {

    companion object {
        private const val PATH = "PATH"

        fun newInstance(path: String): Fragment {
            return CheckoutFragment().apply {
                arguments = bundleOf(PATH to path)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so the same instance outlives this fragment's recreation
        // and is shared with anything else in that activity asking for it.
        viewModel = (
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                CheckoutViewModel::class.java
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing PATH entry gives an empty string, and null arguments skip the call
            // entirely.
            viewModel.setPath(it.getString(PATH, ""))
        }
    }

    override fun selectedMenuItem(item: MenuItem): Boolean {
        viewModel.selectedMenuItem()
        return true
    }
}

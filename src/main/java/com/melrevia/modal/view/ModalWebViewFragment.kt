/*
 * Hosts a web page inside a modal screen. newInstance packs a path and an external-links flag into
 * the arguments, and onViewCreated hands both to ModalWebViewModel. Back presses and menu
 * selections are also forwarded to that view model.
 */
package com.melrevia.modal.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.melrevia.modal.viewmodel.ModalWebViewModel
import com.melrevia.webview.view.WebViewFragment

class ModalWebViewFragment : WebViewFragment<ModalWebViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here because onCreate runs before onViewCreated, which reads viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ModalWebViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Check if external
        arguments?.let { args ->
            viewModel.forceLinksExternal = args.getBoolean("EXTERNAL", false)
            // A missing PATH falls back to an empty string, and a missing EXTERNAL falls back to
            // false.
            viewModel.setPath(args.getString("PATH", ""))
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.selectedBack()
        // The view model reacts first, then the base class decides whether the press was consumed.
        return super.onBackPressed()
    }

    override fun selectedMenuItem(item: MenuItem): Boolean {
        viewModel.selectedMenuItem()
        // Always reports the item as handled, after the view model raises the close event.
        return true
    }

    companion object {
        fun newInstance(path: String): ModalWebViewFragment {
            return ModalWebViewFragment().apply {
                // Fragments built through this factory always force links external.
                arguments = bundleOf(
                    "PATH" to path,
                    "EXTERNAL" to true
                )
            }
        }
    }
}

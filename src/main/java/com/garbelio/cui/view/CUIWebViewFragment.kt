/*
 * Hosts a modal web screen inside a Compose view. onCreateView reads the "url" argument, then the
 * composition obtains the view model, passes it the URL and calls onError before drawing
 * ModalWebScreen with it.
 */
package com.garbelio.cui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.webview.ui.ModalWebScreen
import com.garbelio.webview.viewmodel.ModalWebViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment for handling Web View's
 */
@AndroidEntryPoint
class CUIWebViewFragment : Hilt_CUIWebViewFragment() {

    /**
     * The empty body writes nothing into outState and does not call super.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // no-op
    }

    /**
     * Assigned only inside the composition below, so reading it before the content first composes
     * throws.
     */
    lateinit var viewModel: ModalWebViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps its default when the fragment has no arguments bundle.
        var url = ""

        // Retrieve the URL argument
        arguments?.apply {
            url = getString("url", "")
        }

        return requireContext()
            .let { context ->
                ComposeView(context).apply {
                    // Disposes the composition when the view tree's lifecycle is destroyed, which
                    // ties it to the fragment's view.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent {
                        MaterialTheme {
                            // Use the injected ViewModel
                            viewModel = hiltViewModel()
                            viewModel.loadInitialUrl(url)
                            viewModel.onError()
                            ModalWebScreen(
                                viewModel = viewModel,
                            )
                        }
                    }
                }
            }
    }
}

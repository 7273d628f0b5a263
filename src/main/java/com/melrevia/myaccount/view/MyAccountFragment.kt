/*
 * Shows the account area in a web view, with a sign-in overlay and a locked state on top of
 * WebViewFragment. onCreate reads the factory arguments. On first creation it asks the view model
 * to present sign-in, picks the layout, and passes on any redirect path; onStop clears that path.
 * onViewCreated connects the overlay, help link and sign-in button, and observes webViewState and
 * loading. A Locked state hides the web view behind the overlay, and any other state reveals it.
 * Between onResume and onPause the screen is reported as secure to the recording controller.
 */
package com.melrevia.myaccount.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.extensions.pathAndParameters
import com.melrevia.extensions.setTitle
import com.melrevia.injection.Injectable
import com.melrevia.myaccount.viewmodel.MyAccountViewModel
import com.melrevia.ui.components.PrimaryCTAButton
import com.melrevia.webview.view.WebViewFragment
import com.melrevia.webview.viewmodel.WebViewModel
import com.garbelio.userinterceptsystem.IInterceptSystemRecordingController
import javax.inject.Inject

class MyAccountFragment : WebViewFragment<MyAccountViewModel>(), Injectable {

    @Inject
    lateinit var interceptSystemRecordingController: IInterceptSystemRecordingController
    private lateinit var signInButton: PrimaryCTAButton
    private lateinit var signInOverlay: View
    @LayoutRes private var viewToInflate = R.layout.fragment_my_account_legacy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is assigned after super.onCreate into the inherited viewModel property, and
        // everything below reads it.
        viewModel = ViewModelProvider(this, viewModelFactory)[MyAccountViewModel::class.java]
        // A null bundle means first creation, so a restore after rotation does not present sign-in
        // again.
        if (savedInstanceState == null) {
            viewModel.presentSignIn(arguments?.getBoolean(FORCE_PRESENT_SIGN_IN, false) ?: false)
        }
        // The layout is chosen here because onCreateView runs after onCreate and inflates
        // viewToInflate. Otherwise the legacy layout stays.
        if (viewModel.displayHelpLinkOnSignedOut) {
            viewToInflate = R.layout.fragment_my_account
        }
        // The empty default together with isNotBlank skips a missing or blank URL. Only its path
        // and parameters reach the view model.
        arguments?.getString(SECURE_NAVIGATION_ADDITIONAL_URL, "")?.let {
            if (it.isNotBlank()) {
                viewModel.openURLIfLoggedIn(it.pathAndParameters())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.clearSecureNavigationPath()
    }

    override fun refreshContent() {
        // A Locked state shows the overlay again instead of reloading, and a Content state hands
        // off to the base refresh. A null state, or any other state, does nothing.
        viewModel.webViewState.value?.peek()
            .let { webViewState ->
                if (webViewState is WebViewModel.WebViewState.Locked) {
                    showAccountLockedFeedback(true)
                } else if (webViewState is WebViewModel.WebViewState.Content) {
                    super.refreshContent()
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            viewToInflate,
            container,
            false,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The overlay starts hidden and is shown only by showAccountLockedFeedback.
        signInOverlay = view.findViewById<View>(R.id.sign_in_overlay).apply { visibility = View.GONE }
        // The ?. call lets a layout without this id skip the help link.
        view.findViewById<TextView>(R.id.my_account_help_link)?.setOnClickListener {
            viewModel.navigateToHelp()
        }
        signInButton = view.findViewById<PrimaryCTAButton>(R.id.sign_in_button).also {
            it.setOnClickListener { viewModel.presentSignIn(true) }
            // INVISIBLE hides the button but keeps its layout space until the locked feedback
            // shows it.
            it.visibility = View.INVISIBLE
        }
        viewModel.webViewState.observe(viewLifecycleOwner) { webViewState ->
            val state = webViewState.peek()
            if (state is WebViewModel.WebViewState.Locked) {
                showAccountLockedFeedback(true)
            }
        }
        // The emitted loading value is ignored. Each emission reveals the web view and hides the
        // overlay unless the current state is Locked, and that includes a null state.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            viewModel.webViewState.value?.peek()
                .let { webViewState ->
                    if (webViewState !is WebViewModel.WebViewState.Locked) {
                        webView.visibility = View.VISIBLE
                        signInOverlay.visibility = View.GONE
                    }
                }
        }
        super.onViewCreated(view, savedInstanceState)

        // This runs on every layout pass. For example, a web view at screen y 300 with a visible
        // frame top of 80 gives a cuiOffset of 220.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val location = IntArray(2)
            webView.getLocationOnScreen(location)

            val rect = Rect()
            activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)

            // y position of webview on screen
            val myWebViewTopPosition = location[1] - rect.top
            viewModel.cuiOffset = myWebViewTopPosition
        }
    }

    override fun onResume() {
        super.onResume()
        setTitle(viewModel.screenTitle)
        // The screen is flagged as secure only while resumed, and onPause clears the flag.
        interceptSystemRecordingController.viewingSecureScreen(true)
        eventSender.sendNavigationEvent(
            NavigationEvents.screenView(viewModel.analyticsTag, requireActivity())
        )
    }

    override fun onPause() {
        super.onPause()
        interceptSystemRecordingController.viewingSecureScreen(false)
    }

    /**
     * Any load in progress is stopped before the web view is hidden, so the content underneath the
     * overlay stops updating.
     */
    private fun showAccountLockedFeedback(showButton: Boolean) {
        view?.visibility = View.VISIBLE
        webView.stopLoading()
        webView.visibility = View.INVISIBLE
        signInButton.visibility = if (showButton) View.VISIBLE else View.INVISIBLE
        signInOverlay.visibility = View.VISIBLE
    }

    override fun resetFragment() {
        // After the base reset, refreshContent reapplies the locked or content state, and then the
        // web view is scrolled back to the top.
        super.resetFragment()
        refreshContent()
        view
            ?.findViewById<WebView>(uk.co.very.myvery.R.id.web_view)
            ?.scrollTo(0, 0)
    }

    fun clearSessionStorage() {
        // This runs as a javascript: URL inside the current page, clearing that page's
        // sessionStorage.
        webView.loadUrl("javascript:sessionStorage.clear();")
    }

    companion object {
        private const val FORCE_PRESENT_SIGN_IN = "FORCE_PRESENT_SIGN_IN"
        private const val SECURE_NAVIGATION_ADDITIONAL_URL = "SECURE_NAVIGATION_ADDITIONAL_URL"

        /**
         * onCreate reads present as the force flag for presentSignIn. The URL, if not blank, is
         * opened through openURLIfLoggedIn.
         */
        fun newInstance(present: Boolean, urlToRedirectToAfterSignIn: String): Fragment =
            MyAccountFragment()
                .apply {
                    arguments = bundleOf(
                        FORCE_PRESENT_SIGN_IN to present,
                        SECURE_NAVIGATION_ADDITIONAL_URL to urlToRedirectToAfterSignIn
                    )
                }
    }
}

package com.melrevia.webview.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.extensions.setTitle
import com.melrevia.extensions.setToolbarAction
import com.melrevia.extensions.webNavigation
import com.melrevia.injection.Injectable
import com.melrevia.tracking.ITrackingController
import com.melrevia.webview.WebViewJSInterface
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel
import com.squareup.moshi.Moshi
import com.garbelio.events.IEventSender
import javax.inject.Inject

/**
 * Shows the shop's web pages in a WebView driven by its view model: the model says what to load,
 * and each page the WebView is asked to open goes to the model first, which may handle it in the
 * app instead. Subclasses create the model in onCreate and set [viewModel].
 */
abstract class WebViewFragment<VM : WebViewModel> : Fragment(), IFragmentControls, Injectable {

    @Inject
    lateinit var trackingController: ITrackingController

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var jsonParser: Moshi

    @Inject
    lateinit var jsInterface: WebViewJSInterface

    @Inject
    lateinit var pageRequestNavigationEventUseCase: PageRequestNavigationEventUseCase

    lateinit var viewModel: VM

    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            userAgentString = viewModel.userAgent
        }
        // The pages call the app through this bridge ("Android" in their scripts).
        jsInterface.bindWebViewModel(viewModel)
        webView.addJavascriptInterface(jsInterface, JS_INTERFACE)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                viewModel.changeTitle(title)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                viewModel.processRequest(request.url.toString())

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                viewModel.pageChanging(url)
                viewModel.checkEndPointPath(url)
                pageRequestNavigationEventUseCase.execute(url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (viewModel.getClearHistory()) view.clearHistory()
                viewModel.setWebState(url, !view.canGoBack())
                viewModel.pageLoadingComplete()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) viewModel.pageError(Throwable(error.description.toString()))
            }
        }

        viewModel.webViewState.observe(viewLifecycleOwner) { event ->
            (event.consumeContent() as? WebViewModel.WebViewState.Content)?.let {
                webView.loadUrl(it.url, viewModel.extraHeaders)
            }
        }
        viewModel.title.observe(viewLifecycleOwner) { setTitle(it) }
        viewModel.toolbarState.observe(viewLifecycleOwner) {
            webNavigation(it.canBack)
            setToolbarAction(it.action)
        }
    }

    /**
     * Goes back through the page history, passing over pages that can't be shown again (sign-in
     * redirects, added-to-basket results, the current page); false when none is left.
     */
    override fun onBackPressed(): Boolean {
        val history = webView.copyBackForwardList()
        val current = history.currentItem?.url
        var steps = -1
        while (history.currentIndex + steps >= 0) {
            if (!viewModel.isInvalidPage(history.getItemAtIndex(history.currentIndex + steps)?.url, current)) {
                webView.goBackOrForward(steps)
                return true
            }
            steps--
        }
        return false
    }

    override fun refreshContent() {
        if (viewModel.refreshPage) webView.reload()
    }

    companion object {
        const val PATH = "PATH"
        const val EXTERNAL = "EXTERNAL"
        private const val JS_INTERFACE = "Android"
    }
}

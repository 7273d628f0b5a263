/*
 * The subclass must assign viewModel before onViewCreated, because that method binds the script
 * bridge, the user agent and every observer to it. webView exists only from onViewCreated on,
 * which is why back and refresh check it first. When the view is recreated, the page history comes
 * back from a Bundle the fragment keeps, and a pending file request is held until the picker
 * returns.
 */
package com.melrevia.webview.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.extensions.setTitle
import com.melrevia.extensions.setToolbarAction
import com.melrevia.extensions.webNavigation
import com.melrevia.injection.Injectable
import com.melrevia.tracking.ITrackingController
import com.melrevia.webview.SDWebChromeClient
import com.melrevia.webview.WebViewJSInterface
import com.melrevia.webview.usecase.PageRequestNavigationEventUseCase
import com.melrevia.webview.viewmodel.WebViewModel
import com.squareup.moshi.Moshi
import com.garbelio.events.IEventSender
import javax.inject.Inject

/**
 * Base of the screens that show a page of the web site: the subclass picks its view model in
 * onCreate, and this class joins that model to the host's WebView. Every link the page follows is
 * offered to the model first, the page's script calls reach the model through the JavaScript
 * bridge, and the model's state drives the page loaded, the toolbar and the loading indicator.
 */
abstract class WebViewFragment<VM : WebViewModel> : Fragment(), IFragmentControls, Injectable,
    SDWebChromeClient.WebChromeInterface {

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

    /**
     * Must be set by the subclass before onViewCreated; reading it earlier throws, since it is
     * lateinit.
     */
    lateinit var viewModel: VM

    lateinit var webView: WebView

    /**
     * Null until the view exists, or if the layout has no progress_bar; the loading observer then
     * does nothing.
     */
    private var loadingView: View? = null

    /** The page's history, kept while the view is gone (for example under another screen). */
    private val webState = Bundle()

    /**
     * Holds the callback from createImageDialog until the picker returns, and is cleared after one
     * result.
     */
    private var fileCallback: ValueCallback<*>? = null

    private val fileChooser = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        @Suppress("UNCHECKED_CAST")
        (fileCallback as? ValueCallback<Array<Uri>?>)?.onReceiveValue(uri?.let { arrayOf(it) })
        fileCallback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        loadingView = view.findViewById(R.id.progress_bar)

        // Binds the bridge to this screen's model before the bridge is exposed to pages.
        jsInterface.bindWebViewModel(viewModel)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            userAgentString = viewModel.userAgent
        }
        webView.addJavascriptInterface(jsInterface, JS_INTERFACE)
        webView.webViewClient = PageClient()
        webView.webChromeClient = SDWebChromeClient(this)
        // The bundle is filled only by onDestroyView, so a first view starts with an empty
        // history.
        if (!webState.isEmpty) {
            webView.restoreState(webState)
        }

        viewModel.webViewState.observe(viewLifecycleOwner) { event ->
            (event.consumeContent() as? WebViewModel.WebViewState.Content)?.let {
                webView.loadUrl(it.url, viewModel.extraHeaders)
            }
        }
        viewModel.title.observe(viewLifecycleOwner) { setTitle(it) }
        viewModel.toolbarState.observe(viewLifecycleOwner) {
            setToolbarAction(it.action)
            webNavigation(it.canBack)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Cleared first so the saved state holds only this view's history, with nothing left over
        // from an earlier save.
        webState.clear()
        webView.saveState(webState)
        super.onDestroyView()
    }

    /**
     * Back steps through the page's history, passing over the entries the model calls invalid
     * (sign-in redirects, add-to-basket results, the sorry page, the page shown). Nothing left to
     * go back to leaves back to the host.
     */
    override fun onBackPressed(): Boolean {
        // Before the first view is created, back is left to the host.
        if (!::webView.isInitialized) return false
        val history = webView.copyBackForwardList()
        // Walks back one step at a time. With history A, Login, B (current), Login is tested
        // first; if it is invalid, A is tested and goBackOrForward(-2) jumps straight to it. When
        // currentIndex is 0 the loop is skipped and false is returned.
        for (steps in 1..history.currentIndex) {
            val entry = history.getItemAtIndex(history.currentIndex - steps)?.url
            if (!viewModel.isInvalidPage(entry, webView.url)) {
                webView.goBackOrForward(-steps)
                return true
            }
        }
        return false
    }

    /** Reloads the page, unless the page asked not to be reloaded. */
    override fun refreshContent() {
        if (::webView.isInitialized && viewModel.refreshPage) {
            webView.reload()
        }
    }

    //region WebChromeInterface

    override fun createImageDialog(callback: ValueCallback<*>) {
        // A second request that arrives before the result replaces the held callback.
        fileCallback = callback
        fileChooser.launch("image/*")
    }

    override fun updatePageTitle(title: String) {
        // The page's title becomes both the shown title and the tracked screen name.
        viewModel.changeTitle(title)
        viewModel.changeTrackingTitle(title)
    }

    //endregion

    private inner class PageClient : WebViewClient() {

        /**
         * Returning true stops the WebView's own load, so the model decides for each URL whether
         * it handles the link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            viewModel.processRequest(request.url.toString())

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The home page is the app's own home screen, even when the site redirects to it.
            if (viewModel.checkHomePath(url)) {
                view.stopLoading()
                return
            }
            viewModel.checkEndPointPath(url)
            viewModel.pageChanging(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The model decides when the history is cut; after a cut, canGoBack below is false.
            if (viewModel.getClearHistory()) {
                view.clearHistory()
            }
            // The second argument is true when there is no page to go back to, such as right after
            // clearHistory.
            viewModel.setWebState(url, !view.canGoBack())
            viewModel.pageLoadingComplete()
            pageRequestNavigationEventUseCase.execute(url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only the page itself failing counts, not one of its images or scripts.
            if (request.isForMainFrame) {
                viewModel.pageError(Throwable(error.description.toString()))
            }
        }
    }

    companion object {
        const val PATH = "PATH"
        const val EXTERNAL = "EXTERNAL"

        /** The name the site's pages call the app by (`window.Android`). */
        const val JS_INTERFACE = "Android"
    }
}

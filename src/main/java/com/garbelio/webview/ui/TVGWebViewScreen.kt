/*
 * Shows a view model's WebView inside a Compose screen, or an error screen when the view model
 * reports any state other than Healthy. One WebView owned by the view model is reused: each time
 * the AndroidView factory runs, the WebView is detached from its old container and added to a
 * fresh LinearLayout, so the loaded page survives when the view is rebuilt. createWebView builds
 * and configures that WebView. It wires the JavaScript bridge, the page and chrome clients and
 * downloads to the view model, then loads either a URL with extra headers or inline HTML.
 */
package com.garbelio.webview.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.keyboard.keyboardAsState
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.theme.progressIndicatorColor
import com.garbelio.fuse.theme.screenBackgroundColor
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.web.R
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.interactors.TVGWebChromeClient
import com.garbelio.webview.interactors.TVGWebViewClient
import com.garbelio.webview.model.WebViewErrorState
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel

@Composable
fun TVGWebView(
    viewModel: TVGWebViewInterface,
    isLoading: Boolean,
    padding: Dp = 0.dp
) {
    // Pan mode keeps a focused web field in view when the keyboard opens instead of resizing the
    // window; it is set only when the composition's context is itself an Activity.
    val context = LocalContext.current
    if (context is Activity)
        context.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    // A missing toolbar state counts as unable to go back, which keeps the back handler below
    // disabled.
    val isToolbarCanBack = viewModel.toolbarState.observeAsState().value?.canBack ?: false
    // Healthy is the starting value until the view model emits, so the WebView is shown first.
    val errorState = viewModel.errorState.observeAsState(WebViewErrorState.Healthy).value
    // Any other state replaces the whole screen with ErrorScreen, which gets the view model as its
    // callback and is disabled while a load is in progress.
    if (errorState == WebViewErrorState.Healthy) {
        val isSoftKeyboardOpen by keyboardAsState()
        ConstraintLayout(
            modifier = Modifier
                .background(screenBackgroundColor)
                .fillMaxSize()
                .padding(isSoftKeyboardOpen.getPadding(padding))
        ) {
            // Both children are linked to all four parent edges, so the progress bar sits centred
            // over the full-size WebView.
            val (webview, progressBar) = createRefs()
            // The factory calls attachContext only when the view model reports no back history,
            // then moves the shared WebView into the new wrapper.
            AndroidView(
                factory = {
                    val wrapper = LinearLayout(it).apply {
                        // The old container is found through the WebView's parent, which is cast
                        // to LinearLayout, so the wrapper must stay a LinearLayout.
                        id = R.id.web_view_container
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    }
                    if (!viewModel.canGoBack())
                        viewModel.attachContext(wrapper.context)
                    // Detach the WebView from its previous parent before adding it to the new wrapper.
                    (viewModel.getWebView()?.parent as LinearLayout?)?.removeAllViews()
                    wrapper.addView(viewModel.getWebView())
                    wrapper
                }, modifier = Modifier.constrainAs(webview) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }.fillMaxSize()
            )
            // It is declared after the WebView, so it draws on top of the page while isLoading is
            // true.
            CircularIndeterminateProgressBar(
                enabled = isLoading,
                color = progressIndicatorColor,
                modifier = Modifier.constrainAs(progressBar) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                })
        }
        // Back presses go to the view model only while the toolbar can go back; otherwise the
        // system handles back as usual.
        BackHandler(
            enabled = isToolbarCanBack
        ) {
            viewModel.navigateBack()
        }
    } else ErrorScreen(
        state = errorState,
        callBack = viewModel,
        enabled = !isLoading
    )
}

@SuppressLint("SetJavaScriptEnabled")
fun createWebView(
    jsInterface: WebViewJSInterface,
    context: Context,
    viewModel: TVGBaseWebViewModel,
    webViewInterface: TVGWebViewInterface,
    url: String = viewModel.sanitizedInitUrl,
    content: String? = null
): WebView {
    // The view model is bound to the bridge before any page is loaded, so calls from the first
    // page already reach it.
    jsInterface.bindWebViewModel(viewModel)
    viewModel.resetSessionTimer()
    val webView = WebView(context).apply {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        clearFormData()
        // This enables third-party cookies for this WebView through the process-wide
        // CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        // Page scripts reach jsInterface as the global Android object.
        addJavascriptInterface(jsInterface, "Android")
        webChromeClient = TVGWebChromeClient(viewModel)
        // Page navigation events go to webViewInterface, while chrome events go to the view model.
        webViewClient = TVGWebViewClient(webViewInterface)
        // A file the page offers for download (a statement or an invoice) goes to the downloads.
        setDownloadListener { source, _, contentDisposition, mimeType, _ ->
            val file = URLUtil.guessFileName(source, contentDisposition, mimeType)
            // The guessed file name is passed as both the first and third parameter, and the
            // source URL as the second.
            viewModel.downloadFile(IDownloadFileUseCase.DownloadParams(file, source, file))
        }
        settings.apply {
            userAgentString = viewModel.getUserAgent()
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            // Text zoom is fixed at 100 percent, so the system font size does not rescale page
            // text.
            textZoom = 100
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setSaveFormData(false)
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_DOWN)
            // Compatibility mode lets a secure page load some insecure subresources, as the
            // platform decides.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        setBackgroundColor(resources.getColor(com.garbelio.fuse.R.color.web_view_background))
    }
    logDebug(webView.logTag(), "WebView init with URL: $url")
    // Without content, the URL is loaded with the view model's extra headers. With content, that
    // HTML is rendered as UTF-8 with no base URL, and url is only logged.
    if(content == null)
        webView.loadUrl(url, viewModel.extraHeaders)
    else
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
    return webView
}

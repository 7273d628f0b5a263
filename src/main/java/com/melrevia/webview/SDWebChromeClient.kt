/*
 * Forwards WebView file-chooser requests and page-title changes to a WebChromeInterface, and
 * refuses new windows. onShowFileChooser and every openFileChooser variant hand their callback to
 * createImageDialog. The implementer therefore receives either a single-Uri or a Uri-array
 * callback and must answer it in the matching form.
 */
package com.melrevia.webview

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class SDWebChromeClient(private val mInterface: WebChromeInterface) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        mInterface.createImageDialog(filePathCallback)
        // Returning true tells the WebView the callback will be answered, so createImageDialog
        // must eventually invoke it, even with null to cancel.
        return true
    }

    // openFileChooser is a hidden API
    override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, capture: String) {
        mInterface.createImageDialog(uploadFile)
    }

    fun openFileChooser(uploadFile: ValueCallback<*>, acceptType: String) {
        mInterface.createImageDialog(uploadFile)
    }

    fun openFileChooser(uploadFile: ValueCallback<Uri>) {
        mInterface.createImageDialog(uploadFile)
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        mInterface.updatePageTitle(title)
    }

    interface WebChromeInterface {
        fun createImageDialog(callback: ValueCallback<*>)
        fun updatePageTitle(title: String)
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        return false
    }
}

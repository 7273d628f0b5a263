/*
 * Contract for opening a URL in an external viewer, with no result returned.
 */
package com.melrevia.webview

interface IExternalWebContentHandler {
    fun openExternalWebContent(url: String)
}

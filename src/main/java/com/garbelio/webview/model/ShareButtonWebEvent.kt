package com.garbelio.webview.model

import android.net.Uri

class ShareButtonWebEvent(val image: String, private val link: String) {
    // Moves the link to the shop host, keeping only its last path segment and no query
    val shareLink: Uri by lazy {
        var uri = Uri.parse(link)
        // The path is read from the parsed link before rebuilding, so only its last segment
        // survives; a link with no path gives no path.
        uri = uri.buildUpon()
            .authority("www.shop.example")
            .build()
            .buildUpon()
            .path(uri.lastPathSegment)
            .clearQuery()
            .build()
        uri
    }
}

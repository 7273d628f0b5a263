/*
 * Holds a share image and a link; shareLink rewrites the link's host, path and query, computed
 * once on first access.
 */
package com.melrevia.webview.model

import android.net.Uri
import android.util.Log

class ShareButtonWebEvent(val image:String, private val link:String) {

    /**
     * Lazy, so the parse and rebuild happen on first read only.
     */
    val shareLink:Uri by lazy {
        Uri.parse(link).let{ uri ->
            uri.buildUpon().apply {
                authority(if ("very" == "very") "www.very.co.uk"
                                        else "www.littlewoods.com")
                build()
                // Replaces the whole path with its last segment, e.g. /a/b/item keeps only item.
                path(uri.lastPathSegment)
                // Drops all query parameters from the shared link.
                clearQuery()
            }.build().also { Log.d("Share", uri.toString()) }
        }
    }
}

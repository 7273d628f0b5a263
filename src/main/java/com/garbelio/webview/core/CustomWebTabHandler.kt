/*
 * Opens a URL in a browser Custom Tab whose toolbar, secondary toolbar and navigation bar all use
 * one app color. Any failure, from parsing to launching, is logged and swallowed, so callers never
 * see an exception.
 */
package com.garbelio.webview.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntent.COLOR_SCHEME_DARK
import androidx.browser.customtabs.CustomTabsIntent.COLOR_SCHEME_LIGHT
import androidx.core.content.ContextCompat
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.web.R

class CustomWebTabHandler(private val context: Context) : IExternalWebContentHandler {
    override fun openExternalWebContent(url: String) {
        try {
            val uri = Uri.parse(url)
            // The same color parameters are passed for both the light and the dark scheme, so the
            // tab keeps one look whatever the system theme.
            val colorParams = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.custom_tab_color))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.custom_tab_color))
                .setNavigationBarColor(ContextCompat.getColor(context, R.color.custom_tab_color))
                .build()

            val intent = CustomTabsIntent.Builder()
                .setColorSchemeParams(COLOR_SCHEME_LIGHT, colorParams)
                .setColorSchemeParams(COLOR_SCHEME_DARK, colorParams)
                .setShowTitle(true)
                .build()

            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            // Assigning the value replaces any flags the builder had already set.
            intent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.launchUrl(context, uri)
        } catch (error: Throwable) {
            // A failed launch is only logged; nothing tells the caller that no tab opened.
            logError(logTag(), error)
        }
    }
}

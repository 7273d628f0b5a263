/*
 * Opens a URL in a Custom Tab when an installed app can host one, and otherwise falls back to a
 * plain view intent. openExternalWebContent builds a tab intent with the primary toolbar colour
 * and page titles shown, then asks getPackageNameToUse which package should host it. That lookup
 * keeps the URL's view handlers that also expose the Custom Tabs service and picks one, consulting
 * hasSpecializedHandlerIntents when several qualify. The choice is kept in a companion field
 * shared by every instance for the life of the process.
 */
package com.melrevia.webview

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.melrevia.R
import com.melrevia.injection.qualifier.ActivityContext
import javax.inject.Inject

class CustomWebTabHandler @Inject constructor(@ActivityContext val context: Context) : IExternalWebContentHandler {

    companion object {

        /**
         * Once non-null, every later lookup returns it without querying the package manager,
         * whatever URL is passed; a null result is recomputed on the next call.
         */
        private var sPackageNameToUse: String? = null

        /**
         * Fallbacks tried in the order stable, beta, dev, local when several packages qualify and
         * the default handler cannot be used.
         */
        private const val STABLE_PACKAGE = "com.android.chrome"
        private const val BETA_PACKAGE = "com.chrome.beta"
        private const val DEV_PACKAGE = "com.chrome.dev"
        private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
    }

    override fun openExternalWebContent(url: String) {
        try {
            val uri = Uri.parse(url)
            val builder = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.primary))
                .setShowTitle(true)

            val packageName = getPackageNameToUse(context, uri.toString())
            val customTabsIntent = builder.build()
            // With no Custom Tabs host, the built tab intent is discarded and the system picks a
            // viewer for the URI.
            if (packageName == null) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } else {
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(context, uri)
            }

        } catch (e: Throwable) {
            // Any failure, such as no activity able to open the URI, is logged at debug level and
            // nothing is opened.
            Log.d(this::class.java.name, e.localizedMessage)
        }
    }

    private fun getPackageNameToUse(context: Context, url: String): String? {
        if (sPackageNameToUse != null) return sPackageNameToUse
        val pm = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = mutableListOf<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        // With two candidates, such as the default handler and the stable package, the default
        // wins only if it is one of them and the URL has no specialized handler; otherwise the
        // constants are walked in order, and if none match the field stays null.
        if (packagesSupportingCustomTabs.isEmpty()) {
            sPackageNameToUse = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            sPackageNameToUse = packagesSupportingCustomTabs[0]
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
            && !hasSpecializedHandlerIntents(context, activityIntent)
            && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
        ) {
            sPackageNameToUse = defaultViewHandlerPackageName
        } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
            sPackageNameToUse = STABLE_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
            sPackageNameToUse = BETA_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
            sPackageNameToUse = DEV_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
            sPackageNameToUse = LOCAL_PACKAGE
        }
        return sPackageNameToUse
    }

    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.isEmpty()) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A filter counts as specialized only when it names at least one data authority
                // and at least one data path.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
        }
        // Reached when no filter qualifies or when the package manager throws a RuntimeException,
        // which is swallowed.
        return false
    }
}

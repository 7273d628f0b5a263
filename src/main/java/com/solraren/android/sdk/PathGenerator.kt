package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solraren.android.api.CsAnalyticsUrlAdapter
import com.solraren.android.common.features.logging.Logger

/**
 * Path generator from [Activity] and [Fragment] objects.
 */
internal class PathGenerator(private val application: Application, private val viewUtil: FabHelper) {

    internal val logger = Logger("PathGenerator")

    fun appendScreenPath(uri: Uri, tree: ViewGroup?, activity: Activity): Uri.Builder {
        val builder = uri.buildUpon()

        // Every occurrence is removed, not only a suffix, so "MainActivity" becomes "Main".
        val activityName = activity.javaClass.simpleName.replace("Activity", "")
        builder.appendPath(activityName);
        // With no tree, only the activity segment is appended.
        tree?.let { group ->
            val rootView = viewUtil.getBiggestViewInHierarchy(group)
            // Views without a resource name fall back to their class name, such as
            // "id_FrameLayout".
            val resourceName = ViewUtils.getResourceNameOrDefault(rootView, "id_" + rootView.javaClass.simpleName)
            builder.appendPath(resourceName)
        }
        return builder;
    }

    fun getAppUri(): Uri {
        return Uri.parse("app-and://${application.packageName}")
    }

    fun generatePath(uri: Uri, activity: Activity, fragment: Fragment, tree: ViewGroup?): String {

        val activityName = activity.javaClass.simpleName.replace("Activity", "")
        val fragmentName = fragment.javaClass.simpleName.replace("Fragment", "")

        val builder = uri.buildUpon()

        if (tree != null) {
            val rootView = viewUtil.getBiggestViewInHierarchy(tree)
            val resourceName = ViewUtils.getResourceNameOrDefault(rootView, "id_" + rootView.javaClass.simpleName)
            // Fragment and view names share one segment, such as "Main/Home_content".
            builder.appendPath(activityName).appendPath("$fragmentName" + "_" + resourceName)
        } else {
            builder.appendPath(activityName).appendPath(fragmentName)
        }
        // The title query parameter is added after the path segments, so it never becomes part of
        // the path.
        appendTitleParameter(builder, activity)

        return builder.toString()
    }

    companion object {

        /**
         * A title can be retrieved in three ways.
         * Either from the customer using the [CsAnalyticsUrlAdapter] interface,
         * or set using the activity's toolbar title, or using the activity's own title.
         *
         * If the activity is a [CsAnalyticsUrlAdapter] returning a non-null title, only that title is used.
         * Otherwise the order of retrieval is :
         *  - From toolbar title if the activity is a [AppCompatActivity]
         *  - From action bar title otherwise
         *  - From activity title if the previous one is missing or empty
         *
         * If none of these titles is set or the title is empty, no title parameter is appended.
         */
        @JvmStatic
        fun appendTitleParameter(builder: Uri.Builder, activity: Activity) {
            val adapterTitle = (activity as? CsAnalyticsUrlAdapter)?.getScreenTitle()
            val title: CharSequence? = if (adapterTitle != null) {
                // A non-null but empty adapter title yields no title at all, without falling back
                // to the bar or the activity.
                adapterTitle.takeIf { it.isNotEmpty() }
            } else {
                val barTitle = if (activity is AppCompatActivity) {
                    activity.supportActionBar?.title
                } else {
                    activity.actionBar?.title
                }
                if (barTitle.isNullOrEmpty()) {
                    activity.title
                } else {
                    barTitle
                }
            }

            title?.toString()?.takeIf { it.isNotEmpty() }?.let { builder.appendQueryParameter("title", it) }
        }
    }
}

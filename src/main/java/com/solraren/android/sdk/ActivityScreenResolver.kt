/*
 * Builds a screen path string for an activity: the path helper combines the app URI, content root
 * and activity, and the result is logged before it is returned.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.view.ViewGroup

internal class ActivityScreenResolver(
    private val activity: Activity,
    private val pageTitle: String,
    private val pathHelper: PathGenerator,
) : (ViewGroup) -> String {
    override fun invoke(contentRoot: ViewGroup): String {
        val path = pathHelper.appendScreenPath(pathHelper.getAppUri(), contentRoot, activity)
        // An empty title adds no title parameter at all.
        if (pageTitle.isNotEmpty()) {
            path.appendQueryParameter("title", pageTitle)
        }
        val generatedPath = path.toString()
        pathHelper.logger.log("Complete Path: %s", generatedPath)
        return generatedPath
    }
}

/*
 * Turns a root view into a screen path string: appends the screen path to the app URI, adds the
 * activity's title parameter, then logs and returns the result.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.view.ViewGroup

internal class ActivityNoNameResolver(
    private val activity: Activity,
    private val uriBuilder: PathGenerator
) : (ViewGroup) -> String {

    override fun invoke(rootView: ViewGroup): String {
        val path = uriBuilder.appendScreenPath(uriBuilder.getAppUri(), rootView, activity)
        PathGenerator.appendTitleParameter(path, activity)
        val completePath = path.toString()
        uriBuilder.logger.debugFormat("Complete Path: %s", completePath)
        return completePath
    }
}

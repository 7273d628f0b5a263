/*
 * Builds a fragment's screen path string by passing the app URI, activity, fragment and content
 * root to the path helper and returning its result unchanged.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

internal class FragmentScreenResolver(
    private val activity: Activity,
    private val fragment: Fragment,
    private val pathHelper: PathGenerator,
) : (ViewGroup) -> String {
    override fun invoke(contentRoot: ViewGroup): String =
        pathHelper.generatePath(
            pathHelper.getAppUri(),
            activity,
            fragment,
            contentRoot
        )
}

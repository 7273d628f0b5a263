package com.garbelio.domain.permissions

import androidx.fragment.app.FragmentActivity

/**
 * An activity that can ask the user for runtime permissions.
 */
interface IPermissionRequester {
    /** Registers the request launcher; call while the activity is being created. */
    fun prepareRequester(activity: FragmentActivity)

    /** Asks for the permissions; callback gets, once, whether all were granted. */
    fun requestPermissionResult(permissions: Array<String>, callback: (Boolean) -> Unit)
}

/*
 * A host, usually an activity, implements this to prepare its requester and request runtime
 * permissions.
 */
package com.melrevia.platform.permissions

import androidx.appcompat.app.AppCompatActivity

interface IPermissionRequester {

    fun prepareRequester(activity: AppCompatActivity)
    fun requestPermissionResult(permissions: Array<String>, callback: (Boolean) -> Unit)
}

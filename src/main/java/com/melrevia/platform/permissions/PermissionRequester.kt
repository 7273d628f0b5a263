/*
 * Runs permission requests through a single activity-result launcher and fans the results out to
 * callbacks, which are queued per permission name. prepareRequester has to be called first, while
 * the activity can still register for results. Later requests add callbacks to the shared map and
 * then launch. When results arrive, each permission's queued callbacks run once and are cleared.
 */
package com.melrevia.platform.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class PermissionRequester : IPermissionRequester {

    /**
     * This stays null until prepareRequester runs. Until then, requests are queued but nothing is
     * launched.
     */
    private var requestPermissionLauncher : ActivityResultLauncher<Array<String>>? = null
    private val permissionRequestMap = mutableMapOf<String, MutableList<(Boolean) -> Unit>>()

    override fun prepareRequester(activity: AppCompatActivity) {
        requestPermissionLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                permissions.forEach { (permission, granted) ->
                    permissionRequestMap[permission]?.let { callbackList ->
                        callbackList.forEach { callback ->
                            callback(granted)
                        }
                        // Clearing the list means each callback fires at most once, and later
                        // results for this permission do not call it again.
                        callbackList.clear()
                    }
                }
            }
    }

    /**
     * A callback passed with several permissions is called once, when all of them are answered,
     * with whether all were granted.
     */
    override fun requestPermissionResult(permissions: Array<String>, callback: (Boolean) -> Unit) {
        // The set removes duplicates, so a repeated name adds two per-permission callbacks. The
        // second one's remove returns false, so the caller's callback still runs only once.
        val pending = permissions.toMutableSet()
        var allGranted = true
        permissions.forEach { permission ->
            val perPermission: (Boolean) -> Unit = { granted ->
                allGranted = allGranted && granted
                if (pending.remove(permission) && pending.isEmpty()) callback(allGranted)
            }
            permissionRequestMap[permission]?.add(perPermission)
                ?: kotlin.run { permissionRequestMap[permission] = mutableListOf(perPermission) }
        }
        requestPermissionLauncher?.launch(permissions)
    }
}

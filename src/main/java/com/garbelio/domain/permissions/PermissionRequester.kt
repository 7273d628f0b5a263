/*
 * Lets many callers share one activity-result launcher for permission requests. prepareRequester
 * must run while the activity is being set up, so that registration succeeds before the activity
 * starts. After that, requestPermissionResult queues callbacks per permission and launches the
 * system dialog. When results arrive, each permission's queued callbacks run with its grant flag
 * and its queue is cleared, so later requests begin with an empty list.
 */
package com.garbelio.domain.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag

class PermissionRequester : IPermissionRequester {

    private var requestPermissionLauncher : ActivityResultLauncher<Array<String>>? = null
    /**
     * Pending callbacks keyed by permission name; separate requests for the same permission wait
     * in one shared list.
     */
    private val permissionRequestMap = mutableMapOf<String, MutableList<(Boolean) -> Unit>>()

    override fun prepareRequester(activity: FragmentActivity) {
        logDebug(logTag(), "activity is ComponentActivity")
        requestPermissionLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
                resultMap.forEach { (permission, isGranted) ->
                    permissionRequestMap[permission]?.let { priorRequestList ->
                        priorRequestList.forEach { it(isGranted) }
                        priorRequestList.clear()
                    }
                }
            }
    }

    override fun requestPermissionResult(permissions: Array<String>, callback: (Boolean) -> Unit) {
        // Duplicates collapse here: for [A, A], pending is {A} and two callbacks are queued, but
        // only the first remove returns true, so the callback fires once.
        val pending = permissions.toMutableSet()
        // Combines the results across this request; for [A, B] with true then false, the callback
        // receives false once both have reported.
        var allGranted = true
        permissions.forEach { permission ->
            val perPermission: (Boolean) -> Unit = { isGranted ->
                allGranted = allGranted && isGranted
                if (pending.remove(permission) && pending.isEmpty()) callback(allGranted)
            }

            permissionRequestMap[permission].let { callbacks ->
                if (callbacks != null) {
                    callbacks.add(perPermission)
                } else {
                    permissionRequestMap[permission] = mutableListOf(perPermission)
                }
            }
        }
        // Without a prior prepareRequester call there is no launcher, and this throws
        // IllegalStateException.
        requestPermissionLauncher?.let { it.launch(permissions) } ?: throw IllegalStateException("Call prepareRequester(this) from activity init block")
    }

}

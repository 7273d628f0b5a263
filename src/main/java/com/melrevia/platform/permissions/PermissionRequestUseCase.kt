/*
 * Suspends until a single runtime permission is known to be granted or denied. It returns at once
 * if the permission is already held. Otherwise it forwards the request to the activity, which must
 * implement IPermissionRequester, and resumes with the answer that comes back. If the activity
 * does not implement the interface, the result is false and the problem is reported.
 */
package com.melrevia.platform.permissions

import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melrevia.OpenClassOnDebug
import com.melrevia.utils.CrashReporting

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@OpenClassOnDebug
class PermissionRequestUseCase @Inject constructor(val activity: AppCompatActivity) {

    suspend fun execute(permission: String): Boolean {
        return suspendCoroutine { continuation ->
            if (activity is IPermissionRequester) {
                // This is a smart cast: inside this branch the activity is used as both a Context
                // and an IPermissionRequester.
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    // Permission already granted
                    continuation.resume(true)
                } else {
                    // Whether or not a rationale should be shown, the same single-permission
                    // request is made through the activity's requester.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        activity.shouldShowRequestPermissionRationale(permission)) {
                        activity.requestPermissionResult(arrayOf(permission)) {
                            continuation.resume(it)
                        }
                    } else {
                        // Request permission
                        activity.requestPermissionResult(arrayOf(permission)) {
                            continuation.resume(it)
                        }
                    }
                }
            } else {
                // The coroutine resumes with false right away, so callers treat an unsupported
                // activity as a denial.
                continuation.resume(false)
                CrashReporting.logException(Throwable("Current activity does not support permission requests"))
            }
        }
    }

}

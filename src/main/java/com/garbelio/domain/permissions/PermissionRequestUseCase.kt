/*
 * Suspends the caller until one runtime permission resolves to Granted, Denied or Unknown, working
 * through the injected activity context. A permission that is already held returns Granted at
 * once. Otherwise, whether the platform wants a rationale, together with the two flags, decides
 * between asking through the activity's IPermissionRequester and returning Unknown without asking.
 * When a request is launched, the coroutine resumes inside the requester's callback.
 */
package com.garbelio.domain.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionRequestUseCase @Inject constructor(
    @ActivityContext private val context: Context
) : IPermissionRequestUseCase {

    /**
     * The cast is re-evaluated on each access and throws ClassCastException if the injected
     * context is not a FragmentActivity.
     */
    private val activity: FragmentActivity
        get() = context as FragmentActivity

    override suspend operator fun invoke(permission: String, shouldAsk: Boolean, delayRequest: Boolean): PermissionState {
        return suspendCoroutine {
            if (activity is IPermissionRequester) {
                val requester = activity as IPermissionRequester
                if(ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    it.resume(PermissionState.Granted)
                } else {
                    // A rationale is due when the user has denied this permission before without
                    // blocking further prompts.
                    if (activity.shouldShowRequestPermissionRationale(permission)) {
                        // With a rationale due, delayRequest returns Unknown instead of launching
                        // the request.
                        if (delayRequest) {
                            it.resume(PermissionState.Unknown)
                        } else {
                            requester.requestPermissionResult(arrayOf(permission)) { isGranted ->
                                it.resume(if (isGranted) PermissionState.Granted else PermissionState.Denied)
                            }
                        }
                    } else {
                        // With no rationale due (never asked, or prompts blocked), the request is
                        // launched only when shouldAsk is true; otherwise the result is Unknown.
                        if (shouldAsk) {
                            requester.requestPermissionResult(arrayOf(permission)) { isGranted ->
                                it.resume(if (isGranted) PermissionState.Granted else PermissionState.Denied)
                            }
                        } else {
                            it.resume(PermissionState.Unknown)
                        }
                    }
                }
            } else {
                // Activities that do not implement IPermissionRequester get Denied, and the error
                // is logged after resuming.
                it.resume(PermissionState.Denied)
                logError(logTag(), Throwable("${activity.javaClass.simpleName} does not support permission requests"))
            }
        }
    }

}

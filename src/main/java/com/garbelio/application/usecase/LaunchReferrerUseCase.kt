/*
 * Works out which link opened or installed the app, reports it as a referrer analytics event and
 * returns it. The launch intent's data URI is the starting value. The Facebook deferred app link
 * and the Firebase dynamic link are fetched in parallel. A Firebase link wins over a Facebook
 * link, and a Facebook link wins over the intent URI. The event type is INSTALL on the app's first
 * run and LAUNCH otherwise.
 */
package com.garbelio.application.usecase

import android.content.Context
import android.content.Intent
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.garbelio.MainActivity
import com.garbelio.analytics.data.ReferrerAnalyticsEvent
import com.garbelio.analytics.data.ReferrerType
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.interceptor.IApplicationStatusModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.suspendCoroutine

class LaunchReferrerUseCase(private val context : Context, private val analyticsService: AnalyticsService, private val statusModel: IApplicationStatusModel) {

    /**
     * The constructor casts the context, so any context that is not a MainActivity throws
     * ClassCastException here.
     */
    private val activity = context as MainActivity

    private suspend fun facebookDeferredLink() : String? {
        // The coroutine resumes once, when the fetch callback fires. If the callback never fires,
        // invoke stays suspended.
        return suspendCoroutine { continuation ->
            AppLinkData.fetchDeferredAppLinkData(activity.applicationContext) { appLinkData ->
                continuation.resumeWith(Result.success(appLinkData?.targetUri?.toString()))
            }
        }
    }

    private suspend fun firebaseDeferredLink(launchIntent: Intent) : String? {
        return suspendCoroutine { continuation ->
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(launchIntent)
                .addOnSuccessListener { pendingDynamicLinkData ->
                    continuation.resumeWith(Result.success(pendingDynamicLinkData?.link?.toString()))
                }.addOnFailureListener { exception ->
                    logError(this.logTag(), exception)
                    // A failure resumes with null instead of an exception, so the result falls
                    // back to the other sources rather than failing invoke.
                    continuation.resumeWith(Result.success(null))
                }
        }
    }

    suspend fun invoke() : String = coroutineScope {
        // With no intent, invoke returns "" and sends no event.
        val launchIntent = activity.intent ?: return@coroutineScope ""

        var deferredLaunchReferrer: String = launchIntent.data?.toString() ?: ""

        val facebookLink = async { facebookDeferredLink() }
        val firebaseLink = async { firebaseDeferredLink(launchIntent) }

        // The Firebase link takes precedence over the Facebook one
        firebaseLink.await()?.let { link ->
            deferredLaunchReferrer = link
        } ?: facebookLink.await()?.let { link ->
            deferredLaunchReferrer = link
        }

        analyticsService.sendAnalyticsEvent(
            ReferrerAnalyticsEvent(
                deferredLaunchReferrer,
                when(statusModel.isAppFirstRun){
                        true -> { ReferrerType.INSTALL }
                        else -> {  ReferrerType.LAUNCH }
                }

            )
        )

        // This is the same string that was sent in the event. It is "" when the intent has no data
        // URI and both lookups give null.
        deferredLaunchReferrer
    }
}

/*
 * Finds the URL that launched the app. It prefers a Firebase dynamic link, then a Facebook
 * deferred app link, then the intent's own data URI. Both link lookups run at the same time in one
 * coroutine scope, and each turns a callback API into a suspend call that gives null on failure.
 * The chosen URL is sent as a campaign app-launch event with the first-run flag and then returned.
 */
package com.melrevia.application.usecase

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.melrevia.OpenClassOnDebug
import com.melrevia.application.domain.IApplicationStatusModel
import com.melrevia.events.CampaignEvents
import com.melrevia.events.sendCampaignEvent
import com.melrevia.utils.CrashReporting
import com.garbelio.events.IEventSender

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 *  Found source campaign responsible for app launch
 */
@OpenClassOnDebug
class LaunchReferrerUseCase @Inject constructor(val activity: AppCompatActivity,
                                                    private val eventSender: IEventSender,
                                                    private val applicationStatusModel: IApplicationStatusModel) {
    suspend fun execute(): String = coroutineScope {
        // With no intent, neither lookup starts, no event is sent and the result is an empty
        // string.
        val intent: Intent = activity.intent ?: return@coroutineScope ""
        val initialUrl: String = intent.data?.toString() ?: ""

        // Both lookups start before either is awaited, so the wait is set by the slower one and
        // not by their sum.
        val facebookDeferredLink: Deferred<String?> = async { facebookDeferredLink() }
        val firebaseDeferredLink: Deferred<String?> = async { firebaseDeferredLink(intent) }


        // Firebase wins whenever it gives a link. For example, Firebase null and Facebook "x"
        // gives "x", and both null falls through to the intent URI.
        val deferredLink = firebaseDeferredLink.await() ?: facebookDeferredLink.await()

        val launchedUrl = deferredLink ?: initialUrl

        // See if any campaign was responsible for app launch
        eventSender.sendCampaignEvent(CampaignEvents.appLaunch(launchedUrl,
            applicationStatusModel.isAppFirstRun()))

        launchedUrl
    }

    /**
     * See if app was launched from firebase deferred link
     */
    private suspend fun firebaseDeferredLink(intent: Intent): String? = suspendCoroutine { continuation ->

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { data -> continuation.resume(data?.link?.toString()) }
            .addOnFailureListener { continuation.resume(null) }
    }

    /**
     * See if app was launched from facebook deferred link
     */
    private suspend fun facebookDeferredLink(): String? = suspendCoroutine {
        // The SDK replies through a callback, which must resume the suspended call exactly once.
        AppLinkData.fetchDeferredAppLinkData(activity.applicationContext, AppLinkData.CompletionHandler { data ->
            try {
                it.resume(data?.targetUri?.toString())
            } catch (e: IllegalArgumentException) {
                CrashReporting.logException(e)
                it.resume(null)
            }
        })
    }

}

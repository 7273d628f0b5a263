/*
 * Shares a product through the system share sheet. The use case reads the link prefix and the iOS
 * app id from resources, then builds a link. That link is a Firebase short dynamic link when
 * configuration enables dynamic links, and otherwise the plain shareLink. The link goes into a
 * text/plain ACTION_SEND chooser, and the share is then tracked. Success yields Success(true), and
 * any exception is logged and turned into a Fail.
 */
package com.melrevia.products.usecase

import android.content.Context
import android.content.Intent
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.base.usecase.AbstractUseCase
import com.melrevia.base.usecase.Failure
import com.melrevia.base.usecase.UseCaseResponse
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.CrashReporting
import com.melrevia.webview.model.ShareButtonWebEvent
import kotlin.coroutines.suspendCoroutine

@OpenClassOnDebug
class ShareProductUseCase constructor(
    val context: Context,
    val configurationRepository: IConfigurationRepository,
    val trackingController: ITrackingController
) : AbstractUseCase<ShareButtonWebEvent, Boolean>() {

    companion object {
        const val ANSWER_TITLE = "FirebaseDynamicLink"
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun run(params: ShareButtonWebEvent): UseCaseResponse<Failure, Boolean> {
        return try {
            val domainPrefix = context.resources.getString(R.string.firebase_dynamic_link_prefix)
            val iosAppName = context.resources.getString(R.string.ios_app_id)

            // The Android package name is passed explicitly, and it is the app the dynamic link
            // tries to open on Android.
            val shareLink =
                generateShareLink(params, domainPrefix, "uk.co.very.myvery", iosAppName)

            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareLink)

            // Wrapping the intent in a chooser makes the user pick the target app each time, with
            // the title from the share_via resource.
            val chooser = Intent.createChooser(intent, context.resources.getString(R.string.share_via))
            context.startActivity(chooser)

            // This runs only when startActivity has returned without throwing.
            trackingController.trackProductShare(params)

            UseCaseResponse.Success(true)
        } catch (e: Exception) {
            CrashReporting.logException(e)
            UseCaseResponse.Fail(Failure())
        }
    }

    private suspend fun generateShareLink(
        params: ShareButtonWebEvent,
        domainPrefix: String,
        androidPkg: String,
        iosApp: String
    ): String {
        // The with block lets useDynamicLinks be read directly from the configuration repository.
        with(configurationRepository) {
            if (useDynamicLinks) {
                // suspendCoroutine suspends run until the completion listener resumes it. Because
                // the listener always resumes with success, a Firebase failure becomes the plain
                // link rather than an exception.
                return suspendCoroutine {
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .apply {
                            setLink(params.shareLink)
                            setDomainUriPrefix(domainPrefix)

                            // On Android the fallback URL is the original shareLink, so users who
                            // cannot open the app still reach the same page.
                            setAndroidParameters(
                                DynamicLink.AndroidParameters.Builder(androidPkg)
                                    .setFallbackUrl(params.shareLink)
                                    .build()
                            )

                            // iOS uses the same fallback, keyed by the app id read from resources.
                            setIosParameters(
                                DynamicLink.IosParameters.Builder(iosApp)
                                    .setFallbackUrl(params.shareLink)
                                    .build()
                            )

                            // These analytics tags mark traffic that arrives through this link as
                            // a native social share from products.
                            setGoogleAnalyticsParameters(
                                DynamicLink.GoogleAnalyticsParameters.Builder()
                                    .setSource("native_share")
                                    .setMedium("social")
                                    .setCampaign("products")
                                    .build()
                            )
                        }
                        .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                        .addOnCompleteListener { task ->
                            // Fall back to the plain share link when no short link could be built
                            it.resumeWith(
                                kotlin.Result.success(
                                    if (task.isSuccessful && task.result != null) {
                                        // The !! cannot throw here, because the same condition has
                                        // already checked that result is not null.
                                        task.result!!.shortLink.toString()
                                    } else {
                                        params.shareLink.toString()
                                    }
                                )
                            )
                        }
                }
            } else {
                // With dynamic links disabled, no Firebase call is made and the shared text is
                // just the original link.
                return params.shareLink.toString()
            }
        }
    }
}

/*
 * A use case that takes a share-button web event and answers true once the chooser has started and
 * the share is reported. Any exception along the way is logged and becomes a Fail.
 */
package com.garbelio.product.usecase

import android.content.Context
import android.content.Intent
import com.garbelio.analytics.data.ShareAnalyticsEvent
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.platform.base.AbstractUseCase
import com.garbelio.platform.base.Failure
import com.garbelio.platform.base.UseCaseResponse
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.webview.model.ShareButtonWebEvent

/**
 * Opens the share chooser with the product page's share link and reports the share; a failure to
 * start the chooser is returned as a Failure.
 */
class ShareProductUseCase(
    private val context: Context,
    private val analyticsService: AnalyticsService
) : AbstractUseCase<Boolean, ShareButtonWebEvent>() {

    override suspend fun run(params: ShareButtonWebEvent): UseCaseResponse<Failure, Boolean> =
        try {
            val link = params.shareLink.toString()
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, link)
            }
            // The context may not be an activity, and starting an activity from a non-activity
            // context needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(
                Intent.createChooser(intent, context.getString(com.garbelio.product.R.string.share_via))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // Sent only after startActivity returns. If this call throws, the share sheet is
            // already open but the use case still fails.
            analyticsService.sendAnalyticsEvent(ShareAnalyticsEvent("Product", link))
            UseCaseResponse.Success(true)
        } catch (e: Exception) {
            logError(logTag(), e)
            UseCaseResponse.Fail(Failure())
        }
}

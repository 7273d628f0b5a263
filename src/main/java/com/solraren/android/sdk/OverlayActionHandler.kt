/*
 * Routes overlay button callbacks to the overlay service: capture goes to its view model, and the
 * settings action opens SettingsActivity using the navigator's context.
 */
package com.solraren.android.sdk

import android.content.Intent
import com.solraren.android.internal.features.clientmode.ui.overlay.OverlayService
import com.solraren.android.internal.features.clientmode.ui.settings.SettingsActivity

internal class OverlayActionHandler(private val service: OverlayService) : FabLayoutHolder.OverlayListener {
    override fun onCaptureClicked() {
        service.viewModel.captureSnapshot()
    }

    override fun openSettings() {
        val context = service.viewModel.navigator.context
        val intent = Intent(context, SettingsActivity::class.java)
        // The context is not known to be an Activity, and starting an activity from a non-Activity
        // context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/*
 * Opens a product page from a deep link, then plays the page's script by calling presentAR on the
 * WebViewJSInterface the page registered under the name Android. With no camera permission the
 * try-on modal first shows its permission screen; after the shadow application grants CAMERA,
 * Start now leads to the try-on screen, whose makeup view must carry a shade's colour.
 */
package com.garbelio.modiface

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garbelio.ProgramGTest
import com.garbelio.webview.script.WebViewJSInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** G17 from program G's start: the try-on a product page asks for. */
class TryOnTest : ProgramGTest() {

    /**
     * Every WebView under this view, depth first; the wait below needs at least one, and single()
     * then requires exactly one.
     */
    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    // G17: the product page's script asks for the try-on (presentAR on the page's bridge): without
    // the camera the permission screen opens; once the camera may be used, "Start now" leads to
    // the try-on screen with the product's shades on the camera view
    @Test
    fun aProductPageOpensThePermissionScreenThenTheTryOn() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://shop/p1001.prd")))
        advanceUntil { route?.startsWith("product_screen") == true && activity.window.decorView.webViews().isNotEmpty() }
        val page = shadowOf(activity.window.decorView.webViews().single()).getJavascriptInterface("Android") as WebViewJSInterface
        // The shades come in a different order from the eans.
        page.presentAR(
            """{"data": {"cmsVersion": "3"}, "productData": {"eans": ["501", "502"], "shades": [
                {"ean": "502", "name": "Coral_glow", "colour": "#FF7F50"},
                {"ean": "501", "name": "Ruby_red", "colour": "#9B111E"}]}}"""
        )
        advanceUntil { has(hasText("Start now")) }
        assertEquals("modiface_screen", modalRoute)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        rule.onNodeWithText("Start now").performClick()
        advanceUntil { has(hasText("Select a shade")) }
        assertEquals("modiface_try_on_screen", modalRoute)
        // The underscore in a shade's name shows as a space.
        rule.onNodeWithText("Ruby red").assertExists()
        // The colour is compared as the int Color.parseColor gives for Ruby red's hex.
        assertEquals(Color.parseColor("#9B111E"), activity.modifaceRepository.makeupView!!.lookColour)
    }
}

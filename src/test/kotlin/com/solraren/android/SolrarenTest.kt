/*
 * Robolectric tests of the SDK's calls as an app makes them. They cover screen views and a
 * transaction collected in Solraren.eventSink, session replay frames written as batches under the
 * files directory, and JavaScript errors passed through the bridge set on a WebView. FormActivity
 * gives replay a plain label and a filled edit field to find in its frames.
 */
package com.solraren.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solraren.android.api.CsWebViewManager
import com.solraren.android.api.model.Transaction
import com.solraren.android.sdk.BatchWriterReader
import com.solraren.android.sdk.FeatureFlags
import com.solraren.android.sdk.JavascriptErrorEvent
import com.solraren.android.sdk.ScreenViewEvent
import com.solraren.android.sdk.SessionReplay
import com.solraren.android.sdk.TransactionEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// S1: the SDK's app-facing calls (as program G's SolraRenAnalyticsSDK makes them) and session replay
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolrarenTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    /**
     * A vertical layout with a label and a filled edit field; the replay test finds both by their
     * text.
     */
    class FormActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = "Total" })
                addView(EditText(context).apply { setText("4111 1111") })
            })
        }
    }

    @Test
    fun optedInCallsRecordScreenViewsAndTransactionsUntilOptOut() {
        Solraren.j(application)
        Robolectric.buildActivity(FormActivity::class.java).setup()
        // The test expects Solraren.i() and the replay bootstrap to exist here and both to be null
        // after Solraren.k below.
        assertNotNull(Solraren.i())
        assertNotNull(SessionReplay.Bootstrap.getInstance())

        Solraren.m("Home")
        Solraren.l(Transaction.a(49.5f, "GBP").e("ORD-1").d())
        // The sink is kept in a local, so after Solraren.k the same list can still be checked for
        // new events.
        val sink = Solraren.eventSink!!
        assertEquals("Home", sink.events.filterIsInstance<ScreenViewEvent>().single().screenName)
        val transaction = sink.events.filterIsInstance<TransactionEvent>().single().transaction
        assertEquals("ORD-1", transaction.getString("id"))
        // 49.5 is exact as a float and as a double, so the value read back as a double matches
        // with zero tolerance.
        assertEquals(49.5, transaction.getDouble("vl"), 0.0)

        Solraren.k(application)
        assertNull(Solraren.i())
        assertNull(SessionReplay.Bootstrap.getInstance())
        Solraren.m("Basket")
        // Still one screen view: Home was recorded, and Basket, named after Solraren.k, was not.
        assertEquals(1, sink.events.filterIsInstance<ScreenViewEvent>().size)
    }

    @Test
    fun sessionReplayStoresMaskedFramesBetweenStartAndStop() {
        FeatureFlags.getInstance(application)
        SessionReplay.Bootstrap.start(application, true)
        Robolectric.buildActivity(FormActivity::class.java).setup()
        // Replay stops between the two activities, so only the first one's frame is stored, which
        // is why listStoredFiles must hold a single batch.
        SessionReplay.Bootstrap.stop()
        Robolectric.buildActivity(FormActivity::class.java).setup()

        val batches = BatchWriterReader(application.filesDir.absolutePath)
        val frame = JSONObject(String(batches.readBatch(batches.listStoredFiles().single()).toByteArray()))
        // Walks the frame tree level by level: each level is the children of the nodes in the one
        // before, and the walk ends at the first empty level. flatten then gives every node, and
        // each node's view object is collected.
        val views = generateSequence(listOf(frame)) { level ->
            level.flatMap { node -> node.optJSONArray("children")?.let { a -> List(a.length()) { a.getJSONObject(it) } }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().map { it.getJSONObject("view") }.toList()
        assertTrue(views.any { it.optString("text") == "Total" && it.getInt("width") > 0 })
        // The label's node keeps its text and a positive width, while the edit field's node
        // carries isReplaceByMaskView set to true.
        assertTrue(views.any { it.optString("text") == "4111 1111" && it.getBoolean("isReplaceByMaskView") })
    }

    @Test
    fun webViewBridgeReportsPageErrorsAsWebViewJavascriptErrors() {
        Solraren.j(application)
        val webView = WebView(application)
        CsWebViewManager.a(webView)

        // The bridge is reached through the interface registered on the WebView under the name
        // CSJavascriptBridge, the name page script would call it by.
        val bridge = shadowOf(webView).getJavascriptInterface("CSJavascriptBridge") as CsWebViewManager.Bridge
        bridge.jsError("total is undefined", "basket.js", 12, 5)

        val error = Solraren.eventSink!!.events.filterIsInstance<JavascriptErrorEvent>().single()
        assertEquals("webview", error.origin)
        assertEquals(12, error.line)
        Solraren.k(application)
    }
}

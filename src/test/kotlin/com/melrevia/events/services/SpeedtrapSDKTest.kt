/*
 * Checks that SpeedtrapSDK, built on the application context, and the AndroidCSA calls around it
 * produce the expected sequence of events for one started activity. A replaced logger turns each
 * logged API call into a JSONObject. The test then reads each event's type, the search term and
 * the sessionKey every event carries, and compares that key with getSessionID.
 */
package com.melrevia.events.services

import android.app.Activity
import android.content.Context
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.ixmefen.android.AndroidCSA
import com.ixmefen.android.Logger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// S3, M21: program M's calls reach the web-analytics SDK, which wraps the started activity's
// listeners and keeps the visitor's ids where program M reads its session id
@RunWith(RobolectricTestRunner::class)
class SpeedtrapSDKTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<JSONObject>()

    @Test
    fun startedActivityClicksAndSearchesAreQueuedUnderThePersistedSession() {
        val speedtrap = SpeedtrapSDK(context)
        AndroidCSA.setLogger(object : Logger() {
            override fun logApiCall(message: String?) {
                // Each logged message is parsed as JSON, and a null message makes the test fail
                // here.
                events += JSONObject(message!!)
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicks = 0
        val button = Button(activity).apply { setOnClickListener { clicks++ } }
        activity.setContentView(button)

        // as MelreViaApplication.onActivityStarted does
        AndroidCSA.startActivity(activity)
        // The click must still reach the button's own listener exactly once.
        button.performClick()
        speedtrap.logSearchQuery("sofa")

        assertEquals(1, clicks)
        // The single search yields both a formValues event and a buttonClick event, after the
        // activity start and the click.
        assertEquals(listOf("activityStart", "click", "formValues", "buttonClick"), events.map { it.getString("type") })
        assertEquals("sofa", events[2].getJSONObject("values").getString("term"))
        val sessionId = speedtrap.getSessionID()
        assertNotNull(sessionId)
        // Every queued event carries the session id the SDK reports.
        events.forEach { assertEquals(sessionId, it.getString("sessionKey")) }
    }
}

/*
 * Drives the user-research SDK through the host's intercept path and through its own screens,
 * under Robolectric. Setup registers a callback that appends study events to `events`, builds a
 * plain activity and runs both init use cases. It then finalizes any leftover study and clears
 * stored answers, so each test starts with no study and an empty list. `answer` logs a navigation,
 * expects the intercept activity to be started, and builds it from the captured intent. It then
 * feeds commands to its WebView client, as the page would. The other tests build the SDK's bar,
 * tooltip and showcase activities directly and check how they react to broadcasts, touches or
 * keys.
 */
package com.garbelio.userinterceptsystem

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.melrevia.application.usecase.ZalviRiaInitUseCase
import com.zalviria.sdk.browser.InnerBrowserActivity
import com.zalviria.sdk.coordinator.Coordinator
import com.zalviria.sdk.facade.ZalviriaSDK
import com.zalviria.sdk.facade.ZalviriaSDKCallback
import com.zalviria.sdk.intercept.InterceptActivity
import com.zalviria.sdk.intercept.InvitationLinkActivity
import com.zalviria.sdk.task.TaskBarActivity
import com.zalviria.sdk.task.TooltipActivity
import com.zalviria.sdk.template.ShowcaseActivity
import com.zalviria.sdk.uploadbar.UploadBarActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// S2, M22: both programs' intercept calls through the user-research SDK's facade, and its screens
@RunWith(RobolectricTestRunner::class)
class InterceptSystemTest {

    /**
     * Only three callbacks append here ("started", "finalized", "task ended"), so a test can
     * compare the exact sequence of study events.
     */
    private val events = mutableListOf<String>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun startBothPrograms() {
        // The callback is set before either init use case runs, so anything reported during init
        // or by the finalize below also lands in `events` until the clear.
        ZalviriaSDK.setCallback(object : ZalviriaSDKCallback {
            override fun onStudyStarted() { events += "started" }
            override fun onStudyFinalized() { events += "finalized" }
            override fun onNavigationTaskStart() {}
            override fun onNavigationTaskEnd() { events += "task ended" }
            override fun onDeviceNotValid(reason: String) {}
        })
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The SDK's own init must report success before the intercept system is set up with its
        // notification icon.
        assertTrue(ZalviRiaInitUseCase(activity).execute())
        InterceptSystemInitUseCase(activity).execute(R.drawable.notification_icon)
        // the engine outlives a test: end any study and forget the answers of an earlier one
        ZalviriaSDK.finalizeStudy()
        ZalviriaSDK.clearExpirationData()
        // Cleared after the finalize, so a "finalized" from an earlier test's study never shows in
        // this test's sequence.
        events.clear()
    }

    /**
     * Returns the intercept activity so the caller can check whether the given commands closed it.
     */
    private fun answer(screen: String, vararg commands: String): InterceptActivity {
        InterceptSystemManager().logNavigation(screen, activity)
        // nextStartedActivity removes the intent from the shadow's queue, so a second navigation
        // is checked against a fresh queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InterceptActivity::class.java.name, started.component!!.className)
        val intercept = Robolectric.buildActivity(InterceptActivity::class.java, started).setup().get()
        // Relies on the intercept's layout: the content's first child is a ViewGroup whose first
        // child is the WebView; another layout makes these casts throw.
        val page = intercept.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val webView = page.getChildAt(0) as WebView
        commands.forEach { shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "command://$it") }
        return intercept
    }

    @Test
    fun yesStartsTheStudyAndAnAnsweredInterceptIsNotOfferedAgain() {
        // "yes" closes the intercept and reports the study start exactly once.
        assertTrue(answer("Basket", "yes").isFinishing)
        assertEquals(listOf("started"), events)

        // After the study ends, the answered "Basket" intercept is not offered again, and an
        // unregistered screen offers nothing either.
        ZalviriaSDK.finalizeStudy()
        InterceptSystemManager().logNavigation("Basket", activity)
        assertNull(shadowOf(activity).nextStartedActivity)
        InterceptSystemManager().logNavigation("Unknown screen", activity)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf("started", "finalized"), events)
    }

    @Test
    fun privacyPolicyKeepsTheInterceptOpenAndNoStartsNothing() {
        // The privacy policy command leaves the intercept running.
        val intercept = answer("Help", "privacypolicy")
        assertFalse(intercept.isFinishing)

        // A second intercept is offered for the same screen, so viewing the policy did not count
        // as an answer; "no" then closes it with no study event.
        answer("Help", "no").let { assertTrue(it.isFinishing) }
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun invitationStudyRecordsItsPageUntilASecureScreenBlocksRecording() {
        // The link's query values are URL-encoded, as a system hand-off would deliver them.
        val link = "zalviria://invitation?dt=1&wu=https%3A%2F%2Fstudy.example%2Ftask" +
            "&vl=%7B%22task%22%3A%22Find%20a%20sofa%22%7D"
        Robolectric.buildActivity(InvitationLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // With the invitation in place, the next navigation log starts the study without any
        // intercept being answered.
        InterceptSystemManager().logNavigation("Product Page", activity)
        assertEquals(listOf("started"), events)

        // The browser is started from the application context, so its intent is read from the
        // application's shadow rather than the activity's.
        val browserIntent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(InnerBrowserActivity::class.java.name, browserIntent.component!!.className)
        val browser = Robolectric.buildActivity(InnerBrowserActivity::class.java, browserIntent).setup()
        // The same session state object is checked after each step below.
        val state = Coordinator.instance.session.state
        assertTrue(state.isRecording)

        // Marking a secure screen stops recording at once, and a pause-resume cycle does not
        // restart it while the flag is set.
        InterceptSystemRecordingController().viewingSecureScreen(true)
        assertFalse(state.isRecording)
        browser.pause().resume()
        assertFalse(state.isRecording)

        // Clearing the flag does not resume recording by itself; the assertion only follows
        // another pause-resume cycle.
        InterceptSystemRecordingController().viewingSecureScreen(false)
        browser.pause().resume()
        assertTrue(state.isRecording)
    }

    @Test
    fun taskBarCompletesTheTaskAndClosingTheAppEndsTheStudy() {
        answer("Saved Items", "yes")
        val taskBar = Robolectric.buildActivity(TaskBarActivity::class.java).setup().get()
        // The click's effect is posted, so the main looper is idled before the events are read.
        taskBar.findViewById<Button>(3).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("started", "task ended"), events)

        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The broadcast is limited to this package; once the looper runs it, the study is
        // finalized after the task end.
        context.sendBroadcast(Intent("com.zalviria.sdk.CLOSED_APP").setPackage(context.packageName))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("started", "task ended", "finalized"), events)
    }

    @Test
    fun uploadBarShowsLostDataAndClosesOnTheLostDataBroadcast() {
        val uploadBar = Robolectric.buildActivity(UploadBarActivity::class.java).setup().get()
        assertFalse(uploadBar.isFinishing)

        ApplicationProvider.getApplicationContext<android.app.Application>()
            .sendBroadcast(Intent("com.zalviria.surveyapp.LOST_DATA"))
        ShadowLooper.idleMainLooper()
        assertTrue(uploadBar.isFinishing)
    }

    @Test
    fun tooltipClosesOnATouch() {
        val tooltip = Robolectric.buildActivity(TooltipActivity::class.java).setup().get()
        val view = tooltip.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (10, 10) is enough to close the tooltip; no ACTION_UP is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ShadowLooper.idleMainLooper()
        assertTrue(tooltip.isFinishing)
    }

    @Test
    fun showcaseStepsThroughTheChecklistAndUploadScreensWithTheVolumeKeys() {
        val showcase = Robolectric.buildActivity(ShowcaseActivity::class.java).setup().get()
        fun shows(text: String) =
            ArrayList<View>().also { showcase.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        assertTrue(shows("You are all set"))
        // each step settles before the next, as the upload bar's progress animates for a while
        repeat(16) {
            // Sixteen volume-up presses, each followed by 3 seconds of looper time (48 seconds in
            // all), step from the checklist screen to the out-of-space upload screen.
            showcase.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        }
        assertTrue(shows("Not enough space"))
    }
}

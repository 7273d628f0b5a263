/*
 * Checks that a screen view reaches the consented analytics wrappers only after consent, and that
 * an opened push records its referrer and opens its link. Each test starts as a returning user, so
 * the consent dialog is the latest AlertDialog when answer is first called. answer clicks one of
 * its buttons and idles the main looper so the choice is applied before the test goes on. Screen
 * views are counted from the session-replay wrapper's event sink, so the tests compare counts
 * before and after rather than absolute numbers.
 */
package com.garbelio.analytics

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import com.garbelio.ProgramGTest
import com.garbelio.platform.injection.PlatformModule
import com.solraren.android.Solraren
import com.solraren.android.sdk.ScreenViewEvent
import com.urbanairship.push.NotificationProxyActivity
import com.urbanairship.push.PushMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * G18 from program G's start: the analytics fan-out behind the consent banner (which MainActivity
 * asks for as it resumes) and the preference centre, and an opened push.
 */
class ConsentAndPushTest : ProgramGTest() {

    private fun answer(button: Int) {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** How many of the shop screen's views the session-replay SDK's wrapper recorded. */
    private fun shopScreenViews() =
        Solraren.eventSink?.events.orEmpty().filterIsInstance<ScreenViewEvent>().count { it.screenName == "Shop Screen" }

    private fun openShop() {
        // Going to home first makes the shop click a real navigation each time, so a second
        // openShop still records a new shop screen view.
        rule.onNodeWithTag("bottom_nav_home").performClick()
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithTag("bottom_nav_shop").performClick()
        rule.mainClock.advanceTimeBy(1_000)
    }

    // G18: refused on the banner, the shop's screen view does not reach the consented SDK
    // wrappers; allowed in the preference centre, it does
    @Test
    fun aScreenViewReachesTheSdkWrappersOnlyWithConsent() {
        start()
        answer(DialogInterface.BUTTON_NEGATIVE)
        // The count is taken after the refusal, so views recorded before the answer do not affect
        // the comparison.
        val before = shopScreenViews()
        openShop()
        assertEquals("shop_screen", route)
        assertEquals(before, shopScreenViews())

        // the preference centre, as a web page's privacy link opens it
        assertTrue(activity.requestUserConsentUseCase.execute(showPrivacyOptions = true))
        // execute has opened the preference centre as a new AlertDialog, which is now the latest
        // one.
        val preferences = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Checks the dialog's first three list items; the positive button then saves them.
        repeat(3) { shadowOf(preferences).clickOnItem(it) }
        answer(DialogInterface.BUTTON_POSITIVE)
        openShop()
        // Exactly one new view is expected, and it is waited for rather than asserted at once, so
        // work off the main thread has time to record it.
        advanceUntil { shopScreenViews() == before + 1 }
    }

    // G18: with consent an opened push sends its referrer to the affiliate tracker and opens its
    // link, which the program opens
    @Test
    fun anOpenedPushSendsItsEventsAndOpensItsLink() {
        start()
        answer(DialogInterface.BUTTON_POSITIVE)
        // The awc value on the link is the referrer expected in the app preferences afterwards.
        val link = "shopapp://savedforlater?awc=push7"
        val push = bundleOf(
            PushMessage.EXTRA_ALERT to "Saved items are on offer",
            PushMessage.EXTRA_ACTIONS to JSONObject(mapOf("^d" to link)).toString()
        )
        // Clears the starts left over from launching, so the next started activity read below is
        // the one the push opens.
        shadowOf(activity.application).clearNextStartedActivities()

        // create alone is enough for the proxy activity to handle the push bundle.
        Robolectric.buildActivity(NotificationProxyActivity::class.java, Intent().putExtra(NotificationProxyActivity.EXTRA_PUSH_BUNDLE, push)).create()

        // The empty default makes the assert fail, not throw, when nothing was stored.
        assertEquals("push7", PlatformModule.provideAppPreferences(activity).getString("awc", ""))
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
        // the running program (single task) receives it
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, opened) }
        // The link reaches the running program through onNewIntent rather than a second launch,
        // and the route must become saved_screen.
        advanceUntil { route == "saved_screen" }

        // a push without alert text opens its link the same way
        val silent = bundleOf(PushMessage.EXTRA_ACTIONS to JSONObject(mapOf("^d" to link)).toString())
        // The same link without alert text; the next started intent's data must equal the link.
        Robolectric.buildActivity(NotificationProxyActivity::class.java, Intent().putExtra(NotificationProxyActivity.EXTRA_PUSH_BUNDLE, silent)).create()
        assertEquals(link, shadowOf(activity.application).nextStartedActivity.dataString)
    }
}

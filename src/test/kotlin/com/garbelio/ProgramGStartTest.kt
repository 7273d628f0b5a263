package com.garbelio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.zalviria.sdk.intercept.InvitationLinkActivity
import hoststandin.NativeGraphics
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.experimental.categories.Category
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Program G's start: TVGApp builds its Hilt graph, MainActivity (the launcher) starts the session
 * against the backend stand-in and, on the first run after the welcome carousel, shows home with
 * the bottom bar. Also the README's start command for program G: it prints what the first screen
 * and home show and writes target/program-g-start.png.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Category(NativeGraphics::class)
class ProgramGStartTest : ProgramGTest() {

    /** The first run: the welcome carousel leads to home. */
    private fun firstRun() {
        start(returning = false)
        waitFor(hasText("Let's go"))
        println("Program G first screen: " + texts().joinToString(" | "))
        for (label in listOf("Let's go", "Not now", "Next")) {
            waitFor(hasText(label))
            // the pager also holds the page before (the push card is relabelled Next once answered)
            rule.onAllNodesWithText(label).onLast().performClick()
        }
        home()
    }

    // G1: the Hilt graph builds MainActivity, the session starts and home shows with the bottom
    // bar; each tab opens its screen
    @Test
    fun homeShowsWithTheBottomBarAndEachTabOpens() {
        firstRun()
        // home's content arrives from the backend stand-in
        rule.mainClock.advanceTimeBy(3_000)
        println("Program G home: " + texts().joinToString(" | "))
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/program-g-start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("home_screen", route)

        for ((tag, tab) in listOf(
            "bottom_nav_shop" to "shop_screen",
            "bottom_nav_save" to "saved_screen",
            "bottom_nav_basket" to "basket_screen",
            "bottom_nav_home" to "home_screen",
            // last: signed out, the account screen asks for sign-in over the main screen
            "bottom_nav_my_account" to "account_screen"
        )) {
            rule.onNodeWithTag(tag).performClick()
            rule.mainClock.advanceTimeBy(1_000)
            assertEquals(tab, route)
        }
    }

    // G16: the link the program is opened with goes through the launch referrer and
    // MainViewModel.processDeepLink, and opens its screen once home is there; S2: a user-research
    // invitation link opened while it runs relaunches MainActivity (program M's launcher is in the manifest too)
    @Test
    fun theLaunchLinkOpensItsScreen() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://savedforlater")))
        advanceUntil { route == "saved_screen" }

        val link = "zalviria://invitation?dt=1&wu=https%3A%2F%2Fstudy.example%2Ftask&vl=%7B%22task%22%3A%22Find%20a%20lamp%22%7D"
        Robolectric.buildActivity(InvitationLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val relaunched = generateSequence { shadowOf(activity.application).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), relaunched)
    }
}

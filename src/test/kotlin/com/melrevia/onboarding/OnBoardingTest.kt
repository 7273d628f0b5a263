/*
 * Starts the program as a first run and walks the on-boarding pager: it reads the card titles from
 * the adapter, taps the opt-in card's primary button and moves past the last card. Push state is
 * read from UAirship, and the remembered choice from default shared preferences under
 * PUSH_PREF_SET.
 */
package com.melrevia.onboarding

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.onboarding.view.OnBoardingFragment
import com.urbanairship.UAirship
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OnBoardingTest : ProgramMTest() {

    // M16: the program's first start shows the welcome cards from configuration (welcome, push
    // opt-in, install); the opt-in card turns push on and is remembered; the last card completes the run
    @Test
    fun welcomeCardsFromConfigurationAndPushOptIn() {
        // returning = false makes this a first start.
        val program = ProgramM(returning = false)
        val screen = program.shown<OnBoardingFragment>("on_boarding_fragment")
        val pager = screen.requireView().findViewById<ViewPager>(R.id.on_boarding_viewpager)
        assertEquals(listOf("Welcome", "Stay in the loop", "Shop your way"), (0 until pager.adapter!!.count).map { screen.pagerAdapter.getItem(it)!!.title })

        pager.currentItem = 1
        // The main looper is idled so the pager lays out the page it moved to before its child is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val optIn = pager.getChildAt(1)
        assertEquals("Stay in the loop", optIn.findViewById<TextView>(R.id.on_boarding_title_text).text)
        optIn.findViewById<View>(R.id.primary_button).performClick()
        assertTrue(UAirship.shared().pushManager.isPushEnabled && UAirship.shared().pushManager.isUserNotificationsEnabled)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(program.app).getBoolean("PUSH_PREF_SET", false))

        screen.moveToNextCard()
        // Two seconds of looper time let delayed work after the last card run before the wait for
        // the fragment's removal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        program.settle { program.activity.supportFragmentManager.findFragmentByTag("on_boarding_fragment") == null }
    }
}

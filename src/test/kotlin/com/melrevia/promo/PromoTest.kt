/*
 * Tests the promotion screen, found by its promo_fragment tag, through a deep link, a coordinator
 * event and the home prompt card. Time is controlled by a Clock the test sets and by a Scheduler
 * that records each one-off task with its date instead of running it. The test then fires the
 * last-day and expiry tasks itself after moving the clock, while fixed-rate countdown ticks still
 * run on a real timer. Both are handed to the fragment from a lifecycle callback before it
 * attaches. The last test stops the backend so the promotion cannot load.
 */
package com.melrevia.promo

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.Backend
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.UserDetails
import com.melrevia.promo.view.PromoFragment
import com.melrevia.promo.view.PromoPromptFragment
import com.melrevia.promo.viewmodel.PromoPromptCoordinatorEvent
import com.melrevia.utils.datetime.DateUtils
import com.melrevia.utils.datetime.ISystemDateTime
import com.melrevia.utils.scheduler.IScheduledTask
import com.melrevia.utils.scheduler.IScheduler
import com.melrevia.utils.scheduler.TimerTaskScheduler
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// M15: from the start, the running promotion (SPRING20 at the backend stand-in, ending 2099-05-31
// 23:59:59 UTC) with its code, terms and expiry; copying the code; the home prompt card; the
// promotion deep link
class PromoTest : ProgramMTest() {

    private val program = ProgramM()
    /**
     * The string carries a UTC offset, so the expiry instant does not depend on the device's time
     * zone.
     */
    private val expires = DateUtils.iso8601Formatter.parse("2099-05-31T23:59:59+0000")!!

    /** The device's clock, set by the test. */
    class Clock(var time: Date) : ISystemDateTime {
        override fun now() = time
        /**
         * Returns a new Calendar set to the test's time, so date arithmetic follows the same clock
         * as now.
         */
        override fun calendar(): Calendar = Calendar.getInstance().also { it.time = time }
    }

    /** Runs countdowns for real and keeps the one-off tasks for the test to run. */
    class Scheduler : IScheduler {
        val once = mutableListOf<Pair<Date, () -> Unit>>()
        override fun scheduleAtFixedRate(name: String, tickRate: Long, task: () -> Unit) = TimerTaskScheduler().scheduleAtFixedRate(name, tickRate, task)
        override fun schedule(name: String, date: Date, task: () -> Unit): IScheduledTask {
            // Tasks are appended in the order they are scheduled, so last() is the newest one.
            // cancel does nothing, so a cancelled task stays in the list.
            once += date to task
            return object : IScheduledTask { override fun cancel() {} }
        }
    }

    private fun promo(): PromoFragment? = program.activity.supportFragmentManager.findFragmentByTag("promo_fragment") as PromoFragment?
    private fun closed() = promo()?.isAdded == false
    private fun PromoFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun PromoFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun thePromotionLinkShowsItsCodeAndExpiryAndCopiesTheCode() {
        program.link("shopapp://promotion/SPRING20")
        val screen = program.shown<PromoFragment>("promo_fragment")
        program.settle { screen.text(R.id.promo_code) == "SPRING20" }
        assertEquals("20% off spring fashion", screen.text(R.id.promo_title))
        assertEquals("One use per customer. Applies to full price women's and men's clothing only.", screen.text(R.id.promo_long_terms_text))
        // Far from the end, the status shows the end date and no countdown.
        assertEquals("Ends 31 May", screen.text(R.id.promo_code_status_text))
        assertFalse(screen.shown(R.id.count_down_time_remaining))

        val copy = screen.requireView().findViewById<Button>(R.id.promo_copy_code_button)
        copy.performClick()
        val clipboard = program.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPRING20", clipboard.primaryClip!!.getItemAt(0).text)
        // The first click copies the code and relabels the button, and the second click only
        // closes the screen.
        assertEquals("Code copied", copy.text)
        copy.performClick()
        program.settle { closed() }
    }

    @Test
    fun aDayBeforeTheEndTheCountdownRunsThenTheCodeExpires() {
        // Three days before the end: 3 × 24 × 3600 × 1000 ms before expires.
        val clock = Clock(Date(expires.time - 3 * 24 * 3600 * 1000L))
        val scheduler = Scheduler()
        // the device's clock and timer, handed to the screen after the program has injected it
        program.activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is PromoFragment) { f.systemDateTime = clock; f.scheduler = scheduler }
            }
        }, true)
        program.open(PromoPromptCoordinatorEvent.SelectedPromo)
        val screen = program.shown<PromoFragment>("promo_fragment")
        program.settle { screen.text(R.id.promo_code) == "SPRING20" }
        assertFalse(screen.shown(R.id.count_down_time_remaining))
        // the screen re-checks itself when the last day begins
        val (lastDay, enterLastDay) = scheduler.once.last()
        // The last-day task is due exactly 24 hours before expiry, which is expires minus
        // 86,400,000 ms.
        assertEquals(expires.time - 24 * 3600 * 1000L, lastDay.time)

        // Two hours before the end falls inside the last day, so running the task starts the
        // countdown.
        clock.time = Date(expires.time - 2 * 3600 * 1000L)
        enterLastDay()
        program.settle { screen.shown(R.id.count_down_time_remaining) }
        assertEquals("Code expires in", screen.text(R.id.promo_code_status_text))
        // two hours left, less the seconds the countdown may have ticked while the screen settled
        val left = screen.text(R.id.count_down_time_remaining).split(":").map { it.toInt() }.let { (h, m, s) -> h * 3600 + m * 60 + s }
        assertTrue(left in 7140..7200)

        // Entering the last day scheduled the expiry task at exactly expires.
        val (end, expire) = scheduler.once.last()
        assertEquals(expires, end)
        // One second past the end makes the expiry task see the code as expired.
        clock.time = Date(expires.time + 1000)
        expire()
        program.settle { !screen.shown(R.id.count_down_time_remaining) }
        assertEquals("This code has expired", screen.text(R.id.promo_code_status_text))
        assertFalse(screen.requireView().findViewById<View>(R.id.promo_code).isEnabled)
        // an expired code is not copied: the button only closes the screen
        screen.requireView().findViewById<Button>(R.id.promo_copy_code_button).apply {
            assertEquals("Continue shopping", text)
            performClick()
        }
        program.settle { closed() }
    }

    @Test
    fun theHomePromptShowsTheRunningPromotionToASignedInCustomerAndOpensIt() {
        val session = program.session
        val prompt = program.show(PromoPromptFragment())
        val card = prompt.requireView().findViewById<View>(R.id.promo_summary_component)
        program.settle { session.sessionStatus.value != null }
        assertEquals(SessionStatus.Anonymous, session.sessionStatus.value)
        assertFalse(card.visibility == View.VISIBLE)

        // Changing the session to logged in is enough to show the card, with no reload by the
        // test.
        session.sessionStatus.value = SessionStatus.LoggedIn(UserDetails("Ada", "p-ada", "token", "1000001"))
        program.settle { card.visibility == View.VISIBLE }
        assertEquals("Spring is here", card.findViewById<TextView>(R.id.promo_summary_discount_text).text)
        assertEquals("Take 20% off spring fashion with code SPRING20.", card.findViewById<TextView>(R.id.promo_summary_body_text).text)
        // Tapping the card's top container opens the promotion screen.
        card.findViewById<View>(R.id.promo_summary_top_container).performClick()
        program.shown<PromoFragment>("promo_fragment")
    }

    @Test
    fun withoutTheServerThereIsNoPromotionToShowOrOpen() {
        Backend.stop()
        try {
            // the screen opens and, with nothing to show, closes
            program.open(PromoPromptCoordinatorEvent.SelectedPromo)
            program.settle { closed() }

            // the link opens nothing
            program.link("shopapp://promotion/SPRING20")
            program.settle { true }
            // A fragment that was created but is no longer added counts as nothing opened.
            assertEquals(null, promo()?.takeIf { it.isAdded })
        } finally {
            // Backend.start in finally brings the server back even when an assertion fails, so
            // later tests have it.
            Backend.start()
        }
    }
}

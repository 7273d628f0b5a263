package com.melrevia.promo

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import backend.Backend
import com.melrevia.ProgramMScreens
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.UserDetails
import com.melrevia.account.service.AccountService
import com.melrevia.authentication.domain.util.CipherUtils
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.basket.service.BasketService
import com.melrevia.promo.repository.PromoRepository
import com.melrevia.promo.service.IPromoService
import com.melrevia.promo.usecase.PromotionCheckUseCase
import com.melrevia.promo.usecase.PromotionCheckUseCaseCoordinatorEvent
import com.melrevia.promo.view.PromoFragment
import com.melrevia.promo.view.PromoPromptFragment
import com.melrevia.promo.viewmodel.PromoPromptCoordinatorEvent
import com.melrevia.promo.viewmodel.PromoPromptViewModel
import com.melrevia.promo.viewmodel.PromoScreenCoordinatorEvent
import com.melrevia.promo.viewmodel.PromoViewModel
import com.melrevia.utils.datetime.DateUtils
import com.melrevia.utils.datetime.ISystemDateTime
import com.melrevia.utils.scheduler.IScheduledTask
import com.melrevia.utils.scheduler.IScheduler
import com.melrevia.utils.scheduler.TimerTaskScheduler
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

// M15: the running promotion (SPRING20 at the backend stand-in, ending 2099-05-31 23:59:59 UTC)
// with its code, terms and expiry; copying the code; the home prompt card; the promotion deep link
@RunWith(RobolectricTestRunner::class)
class PromoTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val program = ProgramMScreens()
    private val expires = DateUtils.iso8601Formatter.parse("2099-05-31T23:59:59+0000")!!
    private val clock = Clock(Date())
    private val scheduler = Scheduler()
    private val repository = PromoRepository(program.service())

    class Clock(var time: Date) : ISystemDateTime {
        override fun now() = time
        override fun calendar(): Calendar = Calendar.getInstance().also { it.time = time }
    }

    /** Runs countdowns for real and keeps the one-off tasks for the test to run. */
    class Scheduler : IScheduler {
        val once = mutableListOf<Pair<Date, () -> Unit>>()
        override fun scheduleAtFixedRate(name: String, tickRate: Long, task: () -> Unit) = TimerTaskScheduler().scheduleAtFixedRate(name, tickRate, task)
        override fun schedule(name: String, date: Date, task: () -> Unit): IScheduledTask {
            once += date to task
            return object : IScheduledTask { override fun cancel() {} }
        }
    }

    private fun promo(repository: PromoRepository = this.repository) = program.show(PromoFragment.newInstance().apply {
        systemDateTime = clock; scheduler = this@PromoTest.scheduler; eventSender = program.eventSender
        viewModelFactory = viewModelFactory { initializer { PromoViewModel(program.coordinator, repository) } }
    })

    private fun PromoFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun PromoFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun thePromotionShowsItsCodeAndExpiryAndCopiesTheCode() {
        clock.time = DateUtils.iso8601Formatter.parse("2026-06-01T10:00:00+0000")!!
        val screen = promo()
        program.settle { screen.text(R.id.promo_code) == "SPRING20" }
        assertEquals("20% off spring fashion", screen.text(R.id.promo_title))
        assertEquals("One use per customer. Applies to full price women's and men's clothing only.", screen.text(R.id.promo_long_terms_text))
        assertEquals("Ends 31 May", screen.text(R.id.promo_code_status_text))
        assertFalse(screen.shown(R.id.count_down_time_remaining))

        val copy = screen.requireView().findViewById<Button>(R.id.promo_copy_code_button)
        copy.performClick()
        val clipboard = program.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPRING20", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Code copied", copy.text)
        copy.performClick()
        assertEquals(PromoScreenCoordinatorEvent.ClosePromo, program.coordinator.events.single())

        // the promotion deep link opens it; another host does nothing
        runBlocking {
            PromotionCheckUseCase(program.coordinator, repository).execute("shopapp://promotion/SPRING20")
            PromotionCheckUseCase(program.coordinator, repository).execute("shopapp://basket")
        }
        assertEquals(PromotionCheckUseCaseCoordinatorEvent.LaunchPromo("SPRING20"), program.coordinator.events.last())
        assertEquals(2, program.coordinator.events.size)
    }

    @Test
    fun aDayBeforeTheEndTheCountdownRunsThenTheCodeExpires() {
        clock.time = Date(expires.time - 3 * 24 * 3600 * 1000L)
        val screen = promo()
        program.settle { screen.text(R.id.promo_code) == "SPRING20" }
        assertFalse(screen.shown(R.id.count_down_time_remaining))
        // the screen re-checks itself when the last day begins
        val (lastDay, enterLastDay) = scheduler.once.last()
        assertEquals(expires.time - 24 * 3600 * 1000L, lastDay.time)

        clock.time = Date(expires.time - 2 * 3600 * 1000L)
        enterLastDay()
        program.settle { screen.shown(R.id.count_down_time_remaining) }
        assertEquals("Code expires in", screen.text(R.id.promo_code_status_text))
        assertEquals("02:00:00", screen.text(R.id.count_down_time_remaining))

        val (end, expire) = scheduler.once.last()
        assertEquals(expires, end)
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
        assertEquals(PromoScreenCoordinatorEvent.ClosePromo, program.coordinator.events.single())
    }

    @Test
    fun theHomePromptShowsTheRunningPromotionToASignedInCustomerAndOpensIt() {
        val userPrefs = program.context.getSharedPreferences("user", Context.MODE_PRIVATE)
        val session = SessionRepository(program.service<AccountService>(), program.configuration, userPrefs, program.preferences,
            BasketRepository(program.service<BasketService>(), userPrefs), { CipherUtils(false) })
        val prompt = program.show(PromoPromptFragment().apply {
            eventSender = program.eventSender
            viewModelFactory = viewModelFactory { initializer { PromoPromptViewModel(program.coordinator, clock, repository, session) } }
        })
        val card = prompt.requireView().findViewById<View>(R.id.promo_summary_component)
        program.settle { session.sessionStatus.value != null }
        assertEquals(SessionStatus.Anonymous, session.sessionStatus.value)
        assertFalse(card.visibility == View.VISIBLE)

        session.sessionStatus.value = SessionStatus.LoggedIn(UserDetails("Ada", "p-ada", "token", "1000001"))
        program.settle { card.visibility == View.VISIBLE }
        assertEquals("Spring is here", card.findViewById<TextView>(R.id.promo_summary_discount_text).text)
        assertEquals("Take 20% off spring fashion with code SPRING20.", card.findViewById<TextView>(R.id.promo_summary_body_text).text)
        card.findViewById<View>(R.id.promo_summary_top_container).performClick()
        assertEquals(PromoPromptCoordinatorEvent.SelectedPromo, program.coordinator.events.single())

        // once the promotion has ended the card goes on the next check
        clock.time = Date(expires.time + 1000)
        prompt.onResume()
        program.settle { card.visibility != View.VISIBLE }
    }

    @Test
    fun withoutTheServerThereIsNoPromotionToShowOrOpen() {
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
            .addConverterFactory(MoshiConverterFactory.create(program.moshi)).build().create(IPromoService::class.java)
        val offline = PromoRepository(unreachable)
        promo(offline)
        program.settle { program.coordinator.events.isNotEmpty() }
        assertEquals(PromoScreenCoordinatorEvent.ClosePromo, program.coordinator.events.single())

        runBlocking { PromotionCheckUseCase(program.coordinator, offline).execute("shopapp://promotion/SPRING20") }
        assertEquals(1, program.coordinator.events.size)
        assertTrue(runBlocking { offline.getPromotionPromptData().let { flow -> var value: Any? = 1; flow.collect { value = it }; value == null } })
    }
}

package com.melrevia.onboarding

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager.widget.ViewPager
import com.melrevia.ProgramMScreens
import com.melrevia.R
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.events.services.AirshipSDK
import com.melrevia.onboarding.repository.OnBoardingRepository
import com.melrevia.onboarding.view.OnBoardingFragment
import com.melrevia.onboarding.viewmodel.OnBoardingCoordinatorEvent
import com.melrevia.onboarding.viewmodel.OnBoardingMode
import com.melrevia.onboarding.viewmodel.OnBoardingViewModel
import com.urbanairship.UAirship
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    private val program = ProgramMScreens()
    private val notified = mutableListOf<NotificationDetail>()
    private val notifications = object : INotificationCoordinator {
        override fun dismissHints() {}
        override fun notify(details: NotificationDetail) { notified += details }
    }

    // M16: the welcome run shows the configuration's cards (welcome, push opt-in, install); the
    // opt-in card turns push on and is remembered; the last card completes the run
    @Test
    fun welcomeCardsFromConfigurationAndPushOptIn() {
        val repository = OnBoardingRepository(program.status, program.preferences, program.configuration)
        val screen = program.show(OnBoardingFragment.newInstance(OnBoardingMode.WELCOME_MODE).apply {
            assetLoader = program.assetLoader
            eventSender = program.eventSender
            viewModelFactory = viewModelFactory {
                initializer { OnBoardingViewModel(program.coordinator, notifications, program.eventSender, repository, AirshipSDK(), program.tracking) }
            }
        })
        val pager = screen.requireView().findViewById<ViewPager>(R.id.on_boarding_viewpager)
        assertEquals(listOf("Welcome", "Stay in the loop", "Shop your way"), (0 until pager.adapter!!.count).map { screen.pagerAdapter.getItem(it)!!.title })

        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val optIn = pager.getChildAt(1)
        assertEquals("Stay in the loop", optIn.findViewById<TextView>(R.id.on_boarding_title_text).text)
        optIn.findViewById<View>(R.id.primary_button).performClick()
        assertTrue(UAirship.shared().pushManager.isPushEnabled && UAirship.shared().pushManager.isUserNotificationsEnabled)
        assertTrue(program.preferences.getBoolean("PUSH_PREF_SET", false))
        assertEquals(emptyList<Any>(), repository.getPermissionOnBoardingItems())

        screen.moveToNextCard()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(OnBoardingCoordinatorEvent.Complete, program.coordinator.events.last())
        assertEquals(View.GONE, screen.requireView().visibility)
        assertEquals(1, notified.size)
    }
}

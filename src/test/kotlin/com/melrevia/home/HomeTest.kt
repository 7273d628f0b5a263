package com.melrevia.home

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.home.view.HomeFragment
import com.melrevia.homescreen.view.HomeScreenFragment
import com.melrevia.hometest.view.HomeTestFragment
import com.melrevia.promptmessage.view.PromptMessageFragment
import com.melrevia.shop.view.DepartmentsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// M2: from the start, home shows the backend's banners and products under either value of the
// home_screen experiment: the older home page, or the home screen in the sections its layout lists,
// the "home" slot's prompt banner among them once its image from the backend has loaded
class HomeTest : ProgramMTest() {

    @After
    fun olderHomeAgain() = ProgramM.flag("home_screen", false)

    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    /** What home shows once the backend's banner and products are in. */
    private fun home(program: ProgramM, shown: Class<*>): List<String> {
        val home = program.shown<HomeTestFragment>().childFragmentManager.findFragmentByTag("HOME")!!
        assertTrue(shown.isInstance(home))
        program.settle { texts(home.requireView()).containsAll(listOf("Spring sale", "Floral wrap dress")) }
        return texts(home.requireView())
    }

    @Test
    fun theOlderHomePage() {
        assertTrue("Women" in home(ProgramM("home_screen" to false), HomeFragment::class.java))
    }

    @Test
    fun theHomeScreenInItsLayoutsSections() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("home_screen" to
            """{"experimentationId":"home_screen","isOn":true,"sections":[{"id":"prompt"},{"id":"welcome_message"},{"id":"departments_quick_links"},{"id":"trading_banners"},{"id":"top_picks"}]}"""))
        val earlierPlayers = players()
        val program = ProgramM()
        assertTrue("Top picks for you" in home(program, HomeScreenFragment::class.java))
        val prompt = program.shown<PromptMessageFragment>().requireView().findViewById<View>(R.id.prompt_message_container)
        program.settle { prompt.visibility == View.VISIBLE }
        assertTrue(prompt.findViewById<ImageView>(R.id.prompt_message_image).drawable is BitmapDrawable)
        // the departments quick links, resumed inside home, leave home's title alone
        program.settle { program.shown<DepartmentsFragment>().isResumed }
        assertEquals("Home", program.activity.findViewById<Toolbar>(R.id.toolbar).title)

        // the banners' video player is released with the home screen
        val bannerPlayers = players() - earlierPlayers
        assertTrue(bannerPlayers.isNotEmpty())
        program.controller.pause().stop().destroy()
        bannerPlayers.forEach { it.join(5000) }
        assertTrue(bannerPlayers.none { it.isAlive })
    }

    private fun players() = Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" && it.isAlive }.toSet()
}

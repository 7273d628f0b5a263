/*
 * Works the developer configuration screen against a program built by ProgramM. One test clicks
 * through the feature-toggle page, the server page and the launch button. It then builds a second
 * program from the restart intent to see both choices take effect. The other test calls
 * DevConfigViewModel directly. The view model comes from the activity's own viewModelFactory and
 * store, so it is the instance the pages use. The pages sit in a ViewPager2 and are created only
 * when selected, which is why page() selects a page and then waits for its fragment.
 */
package com.melrevia.devconfig

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.devconfig.view.AMIFragment
import com.melrevia.devconfig.view.FeatureToggleFragment
import com.melrevia.devconfig.viewmodel.DevConfigViewModel
import com.melrevia.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// M20: the developer configuration, opened from its launcher entry: the stand-in server chosen
// and a feature toggle overridden, the restarted program uses both
class DevConfigTest : ProgramMTest() {

    private val program = ProgramM()
    private val controller = Robolectric.buildActivity(DevConfigActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
    private val screen = controller.get()
    private val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[DevConfigViewModel::class.java]

    private inline fun <reified F> page(index: Int): F {
        // Selecting the page makes the pager create its fragment, and the wait then takes the
        // first fragment of type F from the activity's fragment manager.
        screen.findViewById<ViewPager2>(R.id.dev_configuration_pager).currentItem = index
        var page: F? = null
        program.settle { page = screen.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull(); page != null }
        return page!!
    }

    @Test
    fun pickTheStandInServerAndOverrideAToggleThenRestart() {
        // Before any override, the running program shows no bottom navigation.
        assertTrue(program.activity.findViewById<View>(R.id.bottom_nav) == null)
        val list = page<FeatureToggleFragment>(0).requireView().findViewById<RecyclerView>(R.id.feature_toggle_recycler_view)
        // Waits until both available toggles have reached the adapter.
        program.settle { list.adapter!!.itemCount == 2 }
        // Measured and laid out by hand at 480 by 800, so the recycler creates its view holders
        // without waiting for a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView

        // the bottom-navigation card: override on, then the switch on
        card.findViewById<View>(R.id.single_feature_toggle_text_area).performClick()
        card.findViewById<Switch>(R.id.single_feature_toggle_toggle).performClick()

        // the server page lists the stand-in
        val servers = page<AMIFragment>(1).requireView().findViewById<RadioGroup>(R.id.radio_group)
        program.settle { servers.childCount == 1 }
        // Exactly one server is offered, and its radio button carries this label.
        assertEquals("Backend stand-in (this machine)", (servers.getChildAt(0) as RadioButton).text)
        (servers.getChildAt(0) as RadioButton).performClick()
        // Applying the choice is asynchronous, and instance is set once it completes.
        program.settle { viewModel.instance.value != null }

        // launch: the program restarts on a new graph and uses both
        screen.findViewById<View>(R.id.dev_config_launch_button).performClick()
        // The restart intent appears only after the launch click has been handled.
        program.settle { shadowOf(screen).peekNextStartedActivity() != null }
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, restart.component!!.className)
        assertTrue(screen.isFinishing)
        // The restarted program is built from the captured intent and must carry its own new
        // configuration object, not the first program's.
        val restarted = ProgramM(intent = restart)
        assertTrue(restarted.activity.findViewById<View>(R.id.bottom_nav) != null)
        assertEquals("http://127.0.0.1:8765/", restarted.configuration.apiUrl)
        assertTrue(restarted.configuration !== program.configuration)
    }

    @Test
    fun overridesAndCustomServers() {
        // The second available toggle, keyed home_screen as the maps below show.
        val toggle = viewModel.repository.getAvailableFeatureToggles()!!.availableFeatureToggles[1]

        // an override switched off still counts as an override, and removing it leaves none
        viewModel.addOrChangeToFeatureOverride(toggle, false)
        // Asking for two keys returns only the one that has an override, together with its false
        // value.
        assertEquals(mapOf("home_screen" to false), program.experiments.getSpecificPreferenceValues(listOf("home_screen", "bottom_navigation")))
        viewModel.removeFromFeatureOverride(toggle.key)
        assertEquals(emptyMap<String, Boolean>(), program.experiments.getSpecificPreferenceValues(listOf("home_screen")))

        // a custom server is the template with the entered number; nothing entered, or no number,
        // no server
        assertFalse(viewModel.customAMI(""))
        // A non-numeric entry is refused just like an empty one, and only a number fills the
        // template.
        assertFalse(viewModel.customAMI("87a6"))
        assertTrue(viewModel.customAMI("8766"))
        program.settle { viewModel.instance.value != null }
        // The entered number ends up as the port in the chosen server's API address.
        assertEquals("http://127.0.0.1:8766/", viewModel.instance.value!!.apiUrl)
        // the configured server is the stand-in entry
        assertEquals(0, viewModel.currentSelectedIndex())
    }
}

package com.melrevia.devconfig

import android.content.Context
import android.view.View
import android.widget.Switch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melrevia.ProgramM
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.authentication.domain.util.CipherUtils
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.configuration.data.FirebaseRemoteConfigurationDataSource
import com.melrevia.devconfig.repository.DevConfigRepository
import com.melrevia.devconfig.view.FeatureToggleAdapter
import com.melrevia.devconfig.view.FeatureToggleFragment
import com.melrevia.devconfig.viewmodel.DevConfigViewModel
import com.melrevia.experimentation.ExperimentationModel
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// M20: the developer configuration's server list and feature-toggle overrides
@RunWith(RobolectricTestRunner::class)
class DevConfigTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val program = ProgramM()
    private val context: Context = program.context
    private val appPrefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
    private val userPrefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    private val session = SessionRepository(
        program.service(), program.configuration, userPrefs, appPrefs,
        BasketRepository(program.service(), userPrefs), { CipherUtils(true) }
    )

    private fun raw(name: String) = context.resources.openRawResource(
        context.resources.getIdentifier(name, "raw", context.packageName)
    ).bufferedReader().use { it.readText() }

    /** As DevConfigModule.ProvideRepo and the view-model factory join them. */
    private fun viewModel() = DevConfigViewModel(
        ExperimentationModel(FirebaseRemoteConfigurationDataSource(), appPrefs), appPrefs,
        DevConfigRepository(program.moshi, raw("ami_data"), raw("feature_toggle_data")),
        session, program.configuration, program.tracking
    )

    @Test
    fun pickTheStandInServerAndOverrideAToggle() {
        val viewModel = viewModel()
        val fragment = program.show(FeatureToggleFragment().apply {
            viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
            }
            featureToggleAdapter = FeatureToggleAdapter()
        })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.feature_toggle_recycler_view)
        program.settle { list.adapter!!.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView

        // the bottom-navigation card: override on, then the switch on
        card.findViewById<View>(R.id.single_feature_toggle_text_area).performClick()
        card.findViewById<Switch>(R.id.single_feature_toggle_toggle).performClick()
        viewModel.instanceLabels.observeForever {}
        program.settle { viewModel.instanceLabels.value != null }
        assertEquals(listOf("Backend stand-in (this machine)"), viewModel.instanceLabels.value)
        viewModel.selectedAMI(0)
        program.settle { viewModel.instance.value != null }
        assertEquals("http://127.0.0.1:8765/", viewModel.instance.value!!.apiUrl)

        // the restarted program reads the override where it reads feature data
        val restarted = ExperimentationModel(FirebaseRemoteConfigurationDataSource(), appPrefs)
        assertTrue(JSONObject(restarted.getRawFeatureData("bottom_navigation")).getBoolean("isOn"))
        assertTrue(viewModel().featureToggles.let { program.settle { it.value != null }; it.value!![0].isOverridden })
    }

    @Test
    fun overridesAndCustomServers() {
        val viewModel = viewModel()
        val toggle = viewModel.repository.getAvailableFeatureToggles()!!.availableFeatureToggles[1]
        val experimentation = ExperimentationModel(FirebaseRemoteConfigurationDataSource(), appPrefs)

        // an override switched off still counts as an override, and removing it leaves none
        viewModel.addOrChangeToFeatureOverride(toggle, false)
        assertEquals(mapOf("home_screen" to false), experimentation.getSpecificPreferenceValues(listOf("home_screen", "bottom_navigation")))
        viewModel.removeFromFeatureOverride(toggle.key)
        assertEquals(emptyMap<String, Boolean>(), experimentation.getSpecificPreferenceValues(listOf("home_screen")))

        // a custom server is the template with the entered number; nothing entered, no server
        assertFalse(viewModel.customAMI(""))
        assertTrue(viewModel.customAMI("8766"))
        program.settle { viewModel.instance.value != null }
        assertEquals("http://127.0.0.1:8766/", viewModel.instance.value!!.apiUrl)
        // the configured server is the stand-in entry
        assertEquals(0, viewModel.currentSelectedIndex())
    }
}

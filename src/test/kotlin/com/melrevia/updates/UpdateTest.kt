package com.melrevia.updates

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.melrevia.ProgramMScreens
import com.melrevia.R
import com.melrevia.application.usecase.AppUpdateModeUseCase
import com.melrevia.updates.view.UpdateFragment
import com.melrevia.updates.viewmodel.UpdateCoordinatorEvent
import com.melrevia.updates.viewmodel.UpdateMode
import com.melrevia.updates.viewmodel.UpdatesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// M17: the update prompt, optional, forced or for the OS, as AppUpdateModeUseCase picks it from the
// configuration's versions (the app is 2.8.0 on Android 35)
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val program = ProgramMScreens()
    private val useCase = AppUpdateModeUseCase(program.status, program.configuration, program.preferences)

    private fun versions(current: String = "2.8.0", minimum: String = "2.0.0", minimumOS: String = "23") =
        program.configuration.remoteConfiguration.run { currentVersion = current; minimumVersion = minimum; minimumOSVersion = minimumOS }

    private fun screen(mode: UpdateMode) = program.show(UpdateFragment.newInstance(mode).apply {
        viewModelFactory = viewModelFactory { initializer { UpdatesViewModel(program.coordinator) } }
    })

    private fun UpdateFragment.texts() = (requireView() as android.view.ViewGroup).let { root ->
        (0 until root.childCount).mapNotNull { (root.getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun eachVariantAppearsWhenTheConfigurationAsksForIt() {
        versions()
        assertEquals(UpdateMode.NONE, useCase.execute())

        versions(current = "2.9.0")
        val optional = screen(useCase.execute())
        assertEquals("A new version is available", optional.texts().first())
        optional.requireView().findViewById<View>(R.id.update_update_button).performClick()
        assertEquals(UpdateCoordinatorEvent.SelectedUpdate, program.coordinator.events.last())
        optional.requireView().findViewById<View>(R.id.update_later_button).performClick()
        assertEquals(UpdateCoordinatorEvent.Complete, program.coordinator.events.last())

        versions(minimum = "3.0")
        val forced = screen(useCase.execute())
        assertEquals("Time to update", forced.texts().first())
        assertNull(forced.requireView().findViewById(R.id.update_later_button))

        versions(minimumOS = "36")
        val os = screen(useCase.execute())
        assertEquals("Your phone needs an update", os.texts().first())
    }

    @Test
    fun theOSLockOutranksAForcedUpdateWhichOutranksAnOptionalOne() {
        versions(current = "9.0", minimum = "9.0", minimumOS = "36")
        assertEquals(UpdateMode.OS_UPDATE, useCase.execute())
        // a minimum OS that is not a number locks nothing
        versions(current = "9.0", minimum = "9.0", minimumOS = "Q")
        assertEquals(UpdateMode.FORCE_UPDATE, useCase.execute())
        versions(current = "9.0", minimum = "2.8.0")
        assertEquals(UpdateMode.OPTIONAL_UPDATE, useCase.execute())
    }

    @Test
    fun theOptionalPromptComesBackOnlyADayLater() {
        versions(current = "2.9.0")
        assertEquals(UpdateMode.OPTIONAL_UPDATE, useCase.execute())
        assertEquals(UpdateMode.NONE, AppUpdateModeUseCase(program.status, program.configuration, program.preferences).execute())

        program.preferences.edit().putLong("PREF_KEY_LAST_OPTIONAL_UPDATE_TIME", System.currentTimeMillis() - 25 * 3600 * 1000L).commit()
        assertEquals(UpdateMode.OPTIONAL_UPDATE, AppUpdateModeUseCase(program.status, program.configuration, program.preferences).execute())
    }

    @Test
    fun backLeavesOnlyTheOptionalPrompt() {
        assertTrue(screen(UpdateMode.OPTIONAL_UPDATE).onBackPressed())
        assertEquals(UpdateCoordinatorEvent.Complete, program.coordinator.events.single())
        assertFalse(screen(UpdateMode.FORCE_UPDATE).onBackPressed())
        assertFalse(screen(UpdateMode.OS_UPDATE).onBackPressed())
        assertEquals(1, program.coordinator.events.size)
    }
}

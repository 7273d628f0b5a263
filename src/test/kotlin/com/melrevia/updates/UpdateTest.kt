package com.melrevia.updates

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.application.usecase.AppUpdateModeUseCase
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.updates.view.UpdateFragment
import com.melrevia.updates.viewmodel.UpdateMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// M17: the update prompt, optional, forced or for the OS, as AppUpdateModeUseCase picks it from the
// configuration's versions, as the program's start hands it to its coordinator (the app is 2.8.0 on Android 35)
class UpdateTest : ProgramMTest() {
    private val program = ProgramM()
    // the program's application preferences (AppModule)
    private val preferences = PreferenceManager.getDefaultSharedPreferences(program.app)
    private val useCase = AppUpdateModeUseCase(ApplicationStatusModel(program.app, preferences), program.configuration, preferences)

    private fun versions(current: String = "2.8.0", minimum: String = "2.0.0", minimumOS: String = "23") =
        program.configuration.remoteConfiguration.run { currentVersion = current; minimumVersion = minimum; minimumOSVersion = minimumOS }

    /** The prompt the program shows for the mode its start picks with AppUpdateModeUseCase. */
    private fun prompt(mode: UpdateMode = useCase.execute()): UpdateFragment {
        program.open(NavigationCoordinatorEvent.LaunchingUpdate(mode))
        return program.shown("update_fragment")
    }

    private fun UpdateFragment.texts() = (requireView() as android.view.ViewGroup).let { root ->
        (0 until root.childCount).mapNotNull { (root.getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun eachVariantAppearsWhenTheConfigurationAsksForIt() {
        versions(current = "2.9.0")
        val optional = prompt()
        assertEquals("A new version is available", optional.texts().first())
        optional.requireView().findViewById<View>(R.id.update_update_button).performClick()
        assertTrue(program.started()!!.dataString!!.startsWith(program.configuration.appStoreURL))
        optional.requireView().findViewById<View>(R.id.update_later_button).performClick()
        program.settle { program.activity.supportFragmentManager.findFragmentByTag("update_fragment")?.isAdded != true }

        versions(minimum = "3.0")
        val forced = prompt()
        assertEquals("Time to update", forced.texts().first())
        assertNull(forced.requireView().findViewById(R.id.update_later_button))

        versions(minimumOS = "36")
        assertEquals("Your phone needs an update", prompt().texts().first())
    }

    @Test
    fun theOSLockOutranksAForcedUpdateWhichOutranksAnOptionalOne() {
        versions()
        assertEquals(UpdateMode.NONE, useCase.execute())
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
        assertEquals(UpdateMode.NONE, useCase.execute())

        preferences.edit().putLong("PREF_KEY_LAST_OPTIONAL_UPDATE_TIME", System.currentTimeMillis() - 25 * 3600 * 1000L).commit()
        assertEquals(UpdateMode.OPTIONAL_UPDATE, useCase.execute())
    }

    @Test
    fun backLeavesOnlyTheOptionalPrompt() {
        assertTrue(prompt(UpdateMode.OPTIONAL_UPDATE).onBackPressed())
        program.settle { program.activity.supportFragmentManager.findFragmentByTag("update_fragment")?.isAdded != true }
        assertFalse(prompt(UpdateMode.FORCE_UPDATE).onBackPressed())
        program.settle { true }
        assertTrue(program.activity.supportFragmentManager.findFragmentByTag("update_fragment")!!.isAdded)
    }
}

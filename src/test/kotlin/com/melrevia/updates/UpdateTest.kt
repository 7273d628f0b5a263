/*
 * Exercises the update prompt both through a restarted ProgramM and through AppUpdateModeUseCase
 * directly. startServing sets the Backend's configuration server to the given versions with a zero
 * fetch interval. It then tears down the previous program and starts a new one, whose start shows
 * the fragment tagged update_fragment. The After hook restores the default configuration so later
 * tests never see these versions. The second test builds the use case over the program's default
 * shared preferences, where the time of the last optional prompt is kept.
 */
package com.melrevia.updates

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import backend.Backend
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.application.usecase.AppUpdateModeUseCase
import com.melrevia.updates.view.UpdateFragment
import com.melrevia.updates.viewmodel.UpdateMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdateTest : ProgramMTest() {
    @After fun serveTheDefaultConfiguration() = Backend.configure(emptyMap<String, Any>())

    private var program: ProgramM? = null

    /**
     * Program M started (again, in the same process) while the configuration server serves these
     * versions, which the configuration asks to fetch at every start; the update prompt its start shows.
     */
    private fun startServing(vararg versions: Pair<String, String>): UpdateFragment {
        Backend.configure(mapOf(*versions, "hoursIntervalToFetchAppConfig" to 0))
        // Each start happens again in the same process, so the earlier program's controller is
        // paused, stopped and destroyed first. On the first call there is no program, and this
        // step is skipped.
        program?.controller?.pause()?.stop()?.destroy()
        return ProgramM().also { program = it }.shown("update_fragment")
    }

    /**
     * Reads only the root's direct TextView children in layout order; first() is the prompt's
     * title.
     */
    private fun UpdateFragment.texts() = (requireView() as android.view.ViewGroup).let { root ->
        (0 until root.childCount).mapNotNull { (root.getChildAt(it) as? TextView)?.text?.toString() }
    }

    // M17: program M's start shows the update prompt AppUpdateModeUseCase picks from the versions the
    // configuration server serves (the app is 2.8.0 on Android 35): optional for a newer version,
    // forced below the minimum version, the OS's below the minimum OS, each outranking the one before;
    // a minimum OS that is not a number locks nothing; back leaves only the optional prompt
    @Test
    fun eachVariantAppearsWhenTheServedConfigurationAsksForIt() {
        val optional = startServing("currentVersion" to "2.9.0")
        assertEquals("A new version is available", optional.texts().first())
        optional.requireView().findViewById<View>(R.id.update_update_button).performClick()
        // The update button starts an activity whose data begins with the configured app store
        // URL.
        assertTrue(program!!.started()!!.dataString!!.startsWith(program!!.configuration.appStoreURL))
        assertTrue(optional.requireView().findViewById<View>(R.id.update_later_button).isShown)
        // The optional prompt consumes back and then leaves. The forced prompt returns false and
        // has no later button.
        assertTrue(optional.onBackPressed())
        program!!.settle { program!!.activity.supportFragmentManager.findFragmentByTag("update_fragment")?.isAdded != true }

        // "Q" is not a number, so the minimum OS locks nothing and the forced prompt wins. In the
        // next start, 36 is above the app's OS level of 35 and outranks it.
        val forced = startServing("currentVersion" to "9.0", "minimumVersion" to "9.0", "minimumOSVersion" to "Q")
        assertEquals("Time to update", forced.texts().first())
        assertNull(forced.requireView().findViewById(R.id.update_later_button))
        assertFalse(forced.onBackPressed())

        val os = startServing("currentVersion" to "9.0", "minimumVersion" to "9.0", "minimumOSVersion" to "36")
        assertEquals("Your phone needs an update", os.texts().first())
    }

    @Test
    fun theOptionalPromptComesBackOnlyADayLater() {
        val program = ProgramM()
        // the program's application preferences (AppModule)
        val preferences = PreferenceManager.getDefaultSharedPreferences(program.app)
        val useCase = AppUpdateModeUseCase(ApplicationStatusModel(program.app, preferences), program.configuration, preferences)
        program.configuration.remoteConfiguration.currentVersion = "2.9.0"
        // The first call gives the optional prompt. An immediate second call gives NONE because
        // one was just shown.
        assertEquals(UpdateMode.OPTIONAL_UPDATE, useCase.execute())
        assertEquals(UpdateMode.NONE, useCase.execute())

        // Backdating the stored time by 25 hours, more than a day, makes the optional prompt due
        // again.
        preferences.edit().putLong("PREF_KEY_LAST_OPTIONAL_UPDATE_TIME", System.currentTimeMillis() - 25 * 3600 * 1000L).commit()
        assertEquals(UpdateMode.OPTIONAL_UPDATE, useCase.execute())
    }
}

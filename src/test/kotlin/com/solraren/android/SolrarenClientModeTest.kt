/*
 * Robolectric tests of the SDK's client-mode tools. The first covers a floating overlay from
 * OverlayService, whose capture button must write one snapshot file and show a summary with the
 * screen name given to Solraren.m. The second covers a code-locked SettingsActivity, whose
 * switches must write to the FeatureFlags preference store. The views are found by walking the
 * window and decor view trees with all().
 */
package com.solraren.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.internal.features.clientmode.ui.overlay.OverlayService
import com.solraren.android.internal.features.clientmode.ui.settings.SettingsActivity
import com.solraren.android.sdk.FeatureFlags
import com.solraren.android.sdk.OverlayActionHandler
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

// S1: the client-mode overlay (capture of the current screen) and the settings behind their code
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolrarenClientModeTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    /**
     * Yields the view itself and then, depth first, every descendant of a ViewGroup; a plain view
     * yields only itself. The sequence is lazy, so each use walks the tree as it is at that
     * moment.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    @Test
    fun overlayCapturesTheNamedScreenAndOpensTheSettings() {
        Solraren.j(application)
        // setup takes the activity through create, start and resume before the screen name is set
        // and the service is created.
        Robolectric.buildActivity(Activity::class.java).setup()
        Solraren.m("Checkout")
        val service = Robolectric.buildService(OverlayService::class.java).create().get()
        // Robolectric's window manager shadow keeps the views the service added as windows, and
        // that is how the test reaches the overlay's buttons and summary.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        val buttons = windows.views.flatMap { it.all().toList() }.filterIsInstance<Button>().map { it.text.toString() }
        assertTrue(buttons.containsAll(listOf("Capture", "Settings")))

        OverlayActionHandler(service).onCaptureClicked()
        // Idling the main looper runs any work the capture queued on the main thread, so the
        // snapshot file and the summary text exist before the checks.
        shadowOf(application.mainLooper).idle()

        // The directory is expected to hold exactly one file after one capture in this test's
        // files directory.
        assertEquals(1, File(application.filesDir, "cs/snapshots").list()!!.size)
        val summary = windows.views.flatMap { it.all().toList() }.filterIsInstance<TextView>()
            .single { it.id == R.id.summary }
        // The summary must equal string resource y formatted with "Checkout", the name given to
        // Solraren.m above.
        assertEquals(application.getString(R.string.y, "Checkout"), summary.text.toString())

        OverlayActionHandler(service).openSettings()
        assertEquals(SettingsActivity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
        Solraren.k(application)
    }

    @Test
    fun settingsOpenOnlyWithTheCodeAndTheirSwitchesSetSdkPreferences() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val views = activity.window.decorView.all().toList()
        // single fails the test unless the screen has exactly one edit text and exactly one button
        // labelled Unlock.
        val code = views.filterIsInstance<EditText>().single()
        val unlock = views.filterIsInstance<Button>().single { it.text == "Unlock" }

        code.setText("1234")
        unlock.performClick()
        // A refused code leaves an error on the field and adds no fragment; only after 3310 is
        // there exactly one fragment, the preferences.
        assertNotNull(code.error)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        code.setText("3310")
        unlock.performClick()
        val settings = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        val masking = settings.findPreference<SwitchPreferenceCompat>(PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING.name)!!
        // The switch starts checked, and the store is read with a default of true, so only a
        // stored false makes the last assertion pass.
        assertTrue(masking.isChecked)
        masking.isChecked = false
        assertFalse(FeatureFlags.getInstance(activity).preferencesStore.getBoolean(PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING, true))
    }
}

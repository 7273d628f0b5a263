/*
 * Checks ApplicationStatusModel built on the app context and its private "app" preferences: the
 * version it reads from the installed package, and a first-run flag that holds for the first call
 * only.
 */
package com.melrevia.application.domain

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.melrevia.utils.VersionNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// M1, M17: the installed version and the first-run flag that start-up and the update prompt read
@RunWith(RobolectricTestRunner::class)
class ApplicationStatusModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    @Test
    fun installedVersionComesFromThePackage() {
        val model = ApplicationStatusModel(context, preferences)

        assertEquals("2.8.0", model.installedVersionNumber.toString())
        // Compared as numbers: 2.8.0 is lower than 2.10 because 8 < 10, even though "2.8" sorts
        // after "2.10" as text.
        assertTrue(model.installedVersionNumber < VersionNumber.fromString("2.10"))
    }

    @Test
    fun onlyTheFirstCallIsTheFirstRun() {
        val model = ApplicationStatusModel(context, preferences)

        // The first call gives true, and after it the second call gives false.
        assertTrue(model.isAppFirstRun())
        assertFalse(model.isAppFirstRun())
    }
}

/*
 * Checks under Robolectric how ConfigurationRepository picks, merges and keeps its remote
 * configuration. The repository runs over a real ConfigurationFile, LocalConfiguration and shared
 * preferences, a fake ConfigurationService that counts its calls, and a flag source that always
 * answers false or an empty string. Every repository a test builds shares one application context
 * and one preferences file. A second repository therefore reads what the first one saved, and that
 * is how the tests see persistence across starts and the fetch throttle.
 */
package com.melrevia.configuration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.melrevia.R
import com.melrevia.application.domain.ApplicationStatusModel
import com.melrevia.configuration.data.IRemoteConfigurationDataSource
import com.melrevia.configuration.model.LocalConfiguration
import com.melrevia.configuration.model.RemoteConfiguration
import com.melrevia.configuration.service.ConfigurationFile
import com.melrevia.configuration.service.ConfigurationService
import com.melrevia.injection.module.NetModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

// M1: configuration comes from R.raw.default_configuration, then from the configuration server
@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This one preferences file goes to both LocalConfiguration and the status model, and every
     * repository built in a test uses it.
     */
    private val preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)
    private val status = ApplicationStatusModel(context, preferences)
    private val moshi = NetModule().provideJsonParser()

    private val remoteFlags = object : IRemoteConfigurationDataSource {
        override fun getBoolean(key: String) = false
        override fun getString(key: String) = ""
    }

    private class Server(val answer: RemoteConfiguration) : ConfigurationService {
        var calls = 0
        /**
         * Ignores url and application and always succeeds with the fixed answer, so calls shows
         * whether a fetch reached the server at all.
         */
        override suspend fun getLatestConfiguration(url: String, application: String): Response<RemoteConfiguration> {
            calls++
            return Response.success(answer)
        }
    }

    /**
     * The service is passed as a lambda that returns the given server, so repositories built on
     * the same Server share its counter.
     */
    private fun repository(server: Server) = ConfigurationRepository(
        remoteFlags, { server }, ConfigurationFile(context),
        LocalConfiguration(context, preferences, status), status, moshi
    )

    @Test
    fun withoutASavedFileTheBundledDefaultIsUsed() {
        val bundled = context.resources.openRawResource(R.raw.default_configuration).bufferedReader().readText()
        // The expected default is parsed with the same Moshi parser the repository receives.
        val expected = moshi.adapter(RemoteConfiguration::class.java).fromJson(bundled)

        assertEquals(expected, repository(Server(RemoteConfiguration())).remoteConfiguration)
    }

    @Test
    fun fetchedFieldsAreMergedKeptAndThrottled() = runBlocking {
        // The empty contactNumber probes the merge rule, and the single feature flag checks that
        // features are carried over.
        val server = Server(RemoteConfiguration(helpUrl = "/mobile/help-centre", contactNumber = "", features = mapOf("touchID" to true)))
        val first = repository(server)
        val numberBefore = first.remoteConfiguration.contactNumber

        assertTrue(first.updateConfiguration())
        assertEquals("/mobile/help-centre", first.remoteConfiguration.helpUrl)
        // an empty string in the answer keeps the value already held
        assertEquals(numberBefore, first.remoteConfiguration.contactNumber)
        assertTrue(first.isFeatureEnabled("touchID"))

        // the merged configuration is what the next start reads, and it is not fetched again yet
        val next = repository(server)
        assertEquals("/mobile/help-centre", next.remoteConfiguration.helpUrl)
        // Right after a successful fetch, a second update returns false without calling the
        // server, so calls stays at 1.
        assertFalse(next.updateConfiguration())
        assertEquals(1, server.calls)

        // a reset drops the saved file and goes back to the bundled default
        next.resetRemoteConfiguration()
        // A fresh repository with no saved file loads the bundled default, as the first test
        // shows, so it serves as the expected value.
        assertEquals(repository(Server(RemoteConfiguration())).remoteConfiguration, next.remoteConfiguration)
    }
}

/*
 * Checks how ConfigurationStatusModel reads its configuration: the bundled JSON default below,
 * overlaid by what ConfigRepository fetches from a scripted Server and saves through
 * ConfigurationFile. Each model() call builds a fresh status model over the same file, so a value
 * read after an update shows it was persisted and not just held in memory. LocalConfiguration
 * keeps the last update time in the shared preferences. UpdateRemoteConfigurationUseCase compares
 * that time with the default's refresh interval before it calls ConfigRepository.
 * forgetSavedConfiguration runs before each test so that every test starts from the default.
 */
package com.garbelio.domain.repository

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.domain.model.configuration.ConfigurationStatusModel
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.config.ConfigRepository
import com.garbelio.domain.storage.ConfigurationFile
import com.garbelio.services.config.IConfigurationRemoteDataSource
import com.garbelio.services.config.model.RemoteConfigurationDTO
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.module.ServicesModule
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

// G1: the configuration program G starts with: the bundled default, then the configuration server's
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences("configuration-test", Context.MODE_PRIVATE)
    private val settings = LocalConfiguration(
        context, false, preferences, ApplicationStatusModel(context, preferences, DeviceStatusModel(context))
    )
    /**
     * Delegates everything to the real LocalConfiguration but pins the default JSON and the web
     * URL. webURIBuilder is a getter, so each read parses a fresh Uri.Builder; a builder is
     * mutable, and a shared one would carry one caller's appended paths into the next.
     */
    private val local = object : ILocalConfiguration by settings {
        override val defaultConfiguration = DEFAULT
        override val webUrl = "http://shop.test/"
        override val webURIBuilder: Uri.Builder get() = Uri.parse(webUrl).buildUpon()
    }

    /**
     * Scripted configuration server. reply runs before the request is recorded, so a reply that
     * throws leaves requests empty.
     */
    private class Server(val reply: () -> Response<RemoteConfigurationDTO>) : IConfigurationRemoteDataSource {
        val requests = mutableListOf<Pair<String, String>>()
        override suspend fun getLatestConfiguration(url: String, apiKey: String) = reply().also { requests.add(url to apiKey) }
    }

    private fun model() = ConfigurationStatusModel(local, ConfigurationFile(context), ServicesModule.provideJsonParser())

    @Before
    fun forgetSavedConfiguration() {
        model().deleteConfig()
    }

    @Test
    fun theServersConfigurationIsMergedIntoTheDefaultAndKept() = runBlocking {
        // Before any update, the basket URL is the default's basket path joined to webUrl.
        assertEquals("http://shop.test/basket.page", model().basketUrl)

        val server = Server { Response.success(RemoteConfigurationDTO(webViewPaths = mapOf("basket" to "/bag.page"), updateMessage = null)) }
        // Only the basket path is sent, so the other defaults, such as the update message, must
        // survive the merge.
        assertTrue(ConfigRepository(server, local, model()).updateConfiguration())

        // Exactly one request was made, and it went to the local configuration's server with its
        // API key.
        assertEquals(local.configServer to local.apiKey, server.requests.single())
        val updated = model()
        assertEquals("http://shop.test/bag.page", updated.basketUrl)
        // The server sent no update message, so the default's stays
        assertEquals(UpdateType.Optional, updated.updateMessage?.type)
    }

    @Test
    fun anUnreachableServerLeavesTheConfigurationAsItWas() = runBlocking {
        val server = Server { throw IOException("unreachable") }

        // The IOException thrown by the reply must not escape updateConfiguration, and the default
        // basket URL is still read afterwards.
        ConfigRepository(server, local, model()).updateConfiguration()

        assertEquals("http://shop.test/basket.page", model().basketUrl)
    }

    @Test
    fun theConfigurationIsFetchedAgainOnlyOnceItsRefreshIntervalHasPassed() = runBlocking {
        val server = Server { Response.success(RemoteConfigurationDTO(updateMessage = null)) }
        val update = UpdateRemoteConfigurationUseCase(ConfigRepository(server, local, model()), local)

        // Just updated: update() still reports true but makes no request.
        local.timeLastConfigUpdate = System.currentTimeMillis()
        assertTrue(update())
        assertTrue(server.requests.isEmpty())

        // 3_601_000 ms is 3601 s, one second past the default's configCacheRefreshInterval of
        // 3600, so this time one request is made.
        local.timeLastConfigUpdate = System.currentTimeMillis() - 3_601_000
        assertTrue(update())
        assertEquals(1, server.requests.size)
    }

    @Test
    fun pathRulesApplyOnlyToTheShopsHost() {
        val model = model()

        // The transaction path matches despite the query string, but only on webUrl's host; the
        // block list, by contrast, matches its path on another host.
        assertTrue(model.isTransactionUrl("http://shop.test/checkout/orderConfirmation.page?id=1"))
        assertFalse(model.isTransactionUrl("http://other.test/checkout/orderConfirmation.page"))
        assertTrue(model.isWebUrlBlockListed("https://other.test/external/offer"))
        // The bare root of the host is not the basket path.
        assertFalse(model.isBasketUrlPath("http://shop.test/"))
        assertTrue(model.isBasketUrlPath("http://shop.test/basket.page"))
    }

    companion object {
        /**
         * The refresh test treats refreshSettings as seconds, and updateMessage supplies the
         * Optional type that the merge test expects to outlive a null reply.
         */
        private const val DEFAULT = """{
            "webViewPaths": {"basket": "/basket.page", "sorryPage": "/sorry.page"},
            "transactionPaths": ["/checkout/orderConfirmation.page"],
            "blockListedUrls": ["/external/"],
            "refreshSettings": {"configCacheRefreshInterval": 3600},
            "updateMessage": {"type": "Optional", "header": "New version", "displayInterval": 60}
        }"""
    }
}

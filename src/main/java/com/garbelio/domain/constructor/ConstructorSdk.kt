/*
 * Reports search activity to the Constructor.io SDK and exposes that SDK's client and session
 * identifiers. As a singleton, it initialises the SDK once in its constructor from two string
 * resources and records the time of that setup. Each tracking method logs a debug line and then
 * forwards its arguments to the shared ConstructorIo instance, so every call relies on the
 * initialisation having already run.
 */
package com.garbelio.domain.constructor

import android.content.Context
import com.melrevia.injection.qualifier.AppContext
import com.garbelio.domain.R
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import io.constructor.core.ConstructorIo
import io.constructor.core.ConstructorIoConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConstructorSdk @Inject constructor(@AppContext val context: Context) : IConstructorSdk {

    /**
     * Holds the epoch-millisecond time of SDK setup as text; the "0" default is overwritten before
     * construction finishes.
     */
    private var initTime: String = "0"

    init {

        val key = context.resources.getString(R.string.constructor_key)
        val serviceUrl = context.resources.getString(R.string.constructor_service_url)

        val config = ConstructorIoConfig(
                key = key,
                serviceUrl = serviceUrl
        )

        // Must run before any tracking call or identifier read, since those all go through the
        // same ConstructorIo.instance.
        ConstructorIo.instance.init(context, config)

        initTime = System.currentTimeMillis().toString()
    }


    override val clientId: String
        get() = ConstructorIo.instance.clientId

    override val session: String
        get() = "{\"sessionId\":${sessionId},\"lastTime\":${initTime}}"

    override fun searchFocused(searchTerm: String) {
        logDebug(logTag(), "searchFocused()")

        ConstructorIo.instance.searchFocused(searchTerm)
    }

    override fun searchSubmit(searchTerm: String, originalQuery: String) {
        logDebug(logTag(), "searchSubmit($searchTerm, $originalQuery)")

        ConstructorIo.instance.searchSubmit(
                searchTerm = searchTerm,
                originalQuery = originalQuery
        )
    }

    override fun suggestionSelected(searchTerm: String, originalQuery: String) {

        logDebug(logTag(), "suggestionSelected($searchTerm, $originalQuery)")

        // Autocomplete selections are always reported under the fixed SECTION_NAME.
        ConstructorIo.instance.trackAutocompleteSelect(
                term = searchTerm,
                originalQuery = originalQuery,
                section = SECTION_NAME
        )

    }

    override val sessionId: String
        get() = ConstructorIo.instance.getSessionId().toString()

    companion object {

        const val SECTION_NAME = "Search Suggestions"
    }


}

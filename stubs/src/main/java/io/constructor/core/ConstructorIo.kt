/*
 * STAND-IN for the search-tracking client SDK (io.constructor.core), which no registry serves. A
 * plain in-process client: it keeps the client and session ids, and the tracking calls send
 * nothing (no network). Only the members the project calls.
 */
package io.constructor.core

import android.content.Context
import java.util.UUID

class ConstructorIo private constructor() {

    var clientId: String = ""
        private set

    private var sessionId: Int = 0

    private var config: ConstructorIoConfig? = null

    /** Starts a session for the app; the client id stays the same for this process. */
    fun init(context: Context, config: ConstructorIoConfig) {
        this.config = config
        // Built from the package name, so every install shares it; the real client picks a random
        // id per install.
        if (clientId.isEmpty()) clientId = UUID.nameUUIDFromBytes(context.packageName.toByteArray()).toString()
        sessionId++
    }

    fun getSessionId(): Int = sessionId

    fun searchFocused(term: String) {}

    fun searchSubmit(searchTerm: String, originalQuery: String) {}

    fun trackAutocompleteSelect(term: String, originalQuery: String, section: String) {}

    companion object {
        val instance = ConstructorIo()
    }
}

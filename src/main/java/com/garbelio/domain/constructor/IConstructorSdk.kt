/*
 * Tracks search events and exposes client and session identifiers, with empty-string defaults for
 * every event argument.
 */
package com.garbelio.domain.constructor

interface IConstructorSdk {

    fun searchFocused(searchTerm: String = "")

    fun searchSubmit(searchTerm: String = "", originalQuery: String = "")

    fun suggestionSelected(searchTerm: String = "", originalQuery: String = "")

    val clientId: String
    val sessionId: String
    val session: String

}

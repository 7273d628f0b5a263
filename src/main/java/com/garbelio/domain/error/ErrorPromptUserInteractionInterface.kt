/*
 * Two calls with no arguments and no results; the prompt's owner decides how each is carried out.
 */
package com.garbelio.domain.error

/**
 * What the error prompt's owner does: follow the connection, and act on the user's tap (open the
 * connection settings, or retry).
 */
interface ErrorPromptUserInteractionInterface {
    fun monitorConnection()
    fun userInteracted()
}

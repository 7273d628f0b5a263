/*
 * Closed set of three singleton session states, so a `when` over them can be exhaustive.
 */
package com.garbelio

sealed class SessionState {

    object Initiating : SessionState()

    object Created : SessionState()

    object Error : SessionState()

}

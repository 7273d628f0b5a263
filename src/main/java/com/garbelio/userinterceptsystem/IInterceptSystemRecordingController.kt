/*
 * Declares the contract for flagging whether the current screen is secure.
 */
package com.garbelio.userinterceptsystem

interface IInterceptSystemRecordingController {
    fun viewingSecureScreen(state: Boolean)
}

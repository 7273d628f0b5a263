/*
 * One setter: true marks the current screen secure, false clears it.
 */
package com.garbelio.domain.model.secureScreen

/**
 * A screen owner that tells whether its screen holds private details (so screenshots are blocked).
 */
interface ISecureScreenDispatcher {
    fun setSecureScreenState(value: Boolean)
}

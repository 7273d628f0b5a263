/*
 * Readers hold a StateFlow, which always has a current value; writers use the setter.
 */
package com.garbelio.domain.repository

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the screen now shown holds private details, so the window blocks screenshots.
 */
interface ISecureScreenRepository {
    val secureScreenFlow: StateFlow<Boolean>

    fun setSecureScreen(isSecure: Boolean)
}

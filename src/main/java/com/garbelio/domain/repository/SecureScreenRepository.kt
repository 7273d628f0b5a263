/*
 * Backs the flow with a MutableStateFlow exposed read-only.
 */
package com.garbelio.domain.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SecureScreenRepository : ISecureScreenRepository {
    /**
     * Starts false, so no screen is secure until one is set; repeating a value emits nothing new.
     */
    private val secureScreen = MutableStateFlow(false)

    override val secureScreenFlow: StateFlow<Boolean> = secureScreen.asStateFlow()

    override fun setSecureScreen(isSecure: Boolean) {
        secureScreen.value = isSecure
    }
}

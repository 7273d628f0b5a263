/*
 * Connectivity status in two forms: a one-off reachability check, and a state flow that observers
 * collect.
 */
package com.garbelio.platform.utils.network

import com.melrevia.utils.InternetConnectionStatus
import kotlinx.coroutines.flow.StateFlow

interface INetworkUtils {
    /** Null until the first status is known, then each change of connectivity. */
    val connectionStateFlow: StateFlow<InternetConnectionStatus?>

    fun isNetworkReachable(): Boolean
}

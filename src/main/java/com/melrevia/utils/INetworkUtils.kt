/*
 * A reachability check plus a conflated channel that keeps the latest connection status for
 * subscribers.
 */
package com.melrevia.utils

import kotlinx.coroutines.channels.ConflatedBroadcastChannel

interface INetworkUtils {
    fun isNetworkReachable(): Boolean
    val statusChannel: ConflatedBroadcastChannel<InternetConnectionStatus>
}

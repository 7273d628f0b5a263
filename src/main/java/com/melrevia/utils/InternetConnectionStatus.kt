/*
 * The two connection states carried by the network status channel.
 */
package com.melrevia.utils

enum class InternetConnectionStatus {
    CONNECTED, DISCONNECTED
}

/*
 * Tracks the device's current network type in a field that is written by a ConnectivityManager
 * callback, registered once at construction, and read through networkType. Availability and
 * capability changes pass through resolveNetworkType, which reports Wi-Fi first and, for cellular,
 * maps TelephonyManager's data network type to a generation when phone-state permission is held.
 * Losing a network sets -1, an unavailable request sets 0, and the observable delegate logs every
 * assignment.
 */
package com.solraren.android.sdk

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.solraren.android.common.features.logging.Logger
import kotlin.properties.Delegates

/**
 * Provides information about a device's network.
 *
 * Network types: -1 no network, 0 undetected or unknown, 1 wifi, 2 for 2G, 3 for 3G, 4 for 4G.
 */
@RequiresApi(Build.VERSION_CODES.N)
@SuppressLint("MissingPermission")
internal class NetworkInfoProvider(
    private val context: Context
) : StorageAccess {

    /**
     * Returns the value the callback last wrote; it is 0 until any callback fires.
     */
    override val networkType: Int
        get() = type

    private val logger = Logger("NetworkInfoProvider")

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager: TelephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * The observer runs after every assignment, even when the value is unchanged, and logs the old
     * and new values.
     */
    private var type: Int by Delegates.observable(0) { _, old, value ->
        logger.debug("Network type change from: $old to: $value")
    }

    init {
        // Matches networks that provide internet over either Wi-Fi or cellular transport.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityManager.registerNetworkCallback(
            networkRequest,
            object : ConnectivityManager.NetworkCallback() {

                override fun onAvailable(network: Network) {
                    val nc = connectivityManager.getNetworkCapabilities(network)
                    // Capabilities can be null for a network that is no longer known, in which
                    // case type becomes 0.
                    type = nc?.let { resolveNetworkType(network, it) }
                        ?: 0
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    capabilities: NetworkCapabilities
                ) {
                    type = resolveNetworkType(network, capabilities)
                }

                override fun onLost(network: Network) {
                    // Losing any matching network sets -1, whether or not another matching network
                    // is still connected.
                    type = -1
                }

                override fun onUnavailable() {
                    type = 0
                }
            }
        )
    }

    /**
     * Wi-Fi is tested first, so a network reporting both transports resolves to 1; a network with
     * neither yields -1.
     */
    private fun resolveNetworkType(network: Network, nc: NetworkCapabilities): Int = when {
        nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
            1
        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
            // From API 33, READ_BASIC_PHONE_STATE also suffices; earlier levels need
            // READ_PHONE_STATE.
            val hasPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.hasPermission(Manifest.permission.READ_PHONE_STATE) ||
                    context.hasPermission(Manifest.permission.READ_BASIC_PHONE_STATE)
            } else {
                context.hasPermission(Manifest.permission.READ_PHONE_STATE)
            }
            if (hasPermissions) {
                try {
                    // Codes not listed, such as NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN, fall
                    // through to 0; for example, NETWORK_TYPE_LTE gives 4.
                    when (telephonyManager.dataNetworkType) {
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_IDEN ->
                            2
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_EHRPD ->
                            3
                        TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyManager.NETWORK_TYPE_HSPAP ->
                            4
                        else ->
                            0
                    }
                } catch (e: SecurityException) {
                    // A SecurityException thrown despite the permission check is logged and
                    // reported as 0, so the callback keeps running.
                    logger.error(e, "Failed to get connection type")
                    0
                }
            } else {
                // Without permission, a cellular network still reports 0, not -1.
                logger.warning("Required permissions not granted!")
                0
            }
        }
        else -> -1
    }
}

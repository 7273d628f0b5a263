/*
 * Tracks whether the device can reach the internet and publishes each change on statusChannel.
 * Construction records the current state, then registers a default-network callback on API 28 and
 * later, or a connectivity broadcast receiver otherwise. The initial check and both listeners all
 * report through the synchronized send, which keeps currentStatus and drops repeats. The channel
 * therefore sees only transitions and, being conflated, hands a late subscriber the latest status
 * first.
 */
package com.melrevia.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import androidx.core.content.ContextCompat

import com.melrevia.injection.qualifier.AppContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

class NetworkUtils @Inject constructor(@AppContext private val context: Context) :
    INetworkUtils {
    /**
     * Null when the service is unavailable, which makes isNetworkReachable return false and forces
     * the broadcast path.
     */
    private val connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    override val statusChannel = ConflatedBroadcastChannel<InternetConnectionStatus>()
    /**
     * Null until the first send, so the very first status always passes the repeat check.
     */
    private var currentStatus: InternetConnectionStatus? = null

    init {
        observeNetworkChanges()
    }

    override fun isNetworkReachable(): Boolean {
        // API 28 and later check the active network for internet capability, and older versions
        // use its connected flag. Any missing piece yields false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activeNetwork = connectivityManager?.activeNetwork
            val capabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
            val activeNetwork = connectivityManager?.activeNetworkInfo
            return activeNetwork?.isConnected == true
        }
    }

    fun observeNetworkChanges() {
        if (isNetworkReachable()) {
            send(InternetConnectionStatus.CONNECTED)
        } else {
            send(InternetConnectionStatus.DISCONNECTED)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(
                NetworkChangeCallback(
                    connectivityManager
                )
            )
        } else {
            //Network status changes are monitored by watching the CONNECTIVITY_CHANGE broadcasts (for APIs up to 27).
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }

            context.registerReceiver(
                NetworkChangeBroadcastReceiver(),
                filter
            )
        }
    }

    /**
     * Drops repeats, so subscribers see only transitions. currentStatus is updated and the status is
     * delivered in the same call, so changes reach the channel in the order they were seen.
     */
    @Synchronized
    private fun send(state: InternetConnectionStatus) {
        if (state != currentStatus) {
            currentStatus = state
            // UNDISPATCHED starts the send on the calling thread while the lock is held, and a
            // conflated channel does not suspend, so the value is delivered before send returns.
            GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { statusChannel.send(state) }
        }
    }

    inner class NetworkChangeBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the no-connectivity extra counts as connected.
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                send(InternetConnectionStatus.DISCONNECTED)
            } else {
                send(InternetConnectionStatus.CONNECTED)
            }
        }
    }

    inner class NetworkChangeCallback(connectivityManager: ConnectivityManager) :
        ConnectivityManager.NetworkCallback() {
        init {
            // Reports the state at construction, before the callback is registered. No active
            // network counts as disconnected, and so does one without internet capability.
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                send(InternetConnectionStatus.DISCONNECTED)
            } else {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                    send(InternetConnectionStatus.CONNECTED)
                } else {
                    send(InternetConnectionStatus.DISCONNECTED)
                }

            }
        }

        /**
         * Marks connected for any available default network without rechecking its capabilities.
         * Repeats are dropped by send.
         */
        override fun onAvailable(network: Network) {
            send(InternetConnectionStatus.CONNECTED)
        }

        override fun onLost(network: Network) {
            send(InternetConnectionStatus.DISCONNECTED)
        }
    }

}

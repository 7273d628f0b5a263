package com.garbelio.platform.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.utils.InternetConnectionStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This class handles all the network changes and maintains its callback and the flow.
 */
class NetworkUtils @Inject constructor(@AppContext private val context: Context) :
  INetworkUtils {
  private val connectivityManager: ConnectivityManager? =
    ContextCompat.getSystemService(context, ConnectivityManager::class.java)
  private var statusChannel: MutableStateFlow<InternetConnectionStatus?> = MutableStateFlow(null)
  override var connectionStateFlow: StateFlow<InternetConnectionStatus?> =
    statusChannel
  /**
   * Tracks the last value passed to send; it never goes back to null once a status has been sent.
   */
  private var currentConnectionStatus: InternetConnectionStatus? = null

  init {
    observeNetworkChanges()
  }

  private fun observeNetworkChanges() {
    // Figure out what the network connectivity is right now and emit that value.
    val status = if (isNetworkReachable()) {
      InternetConnectionStatus.CONNECTED
    } else {
      InternetConnectionStatus.DISCONNECTED
    }
    send(status)
    // Registering after the first send means the callback's own initial check and later events
    // only emit when they differ from the status already published.
    connectivityManager?.registerDefaultNetworkCallback(NetworkChangeCallback(connectivityManager))
  }

  private fun send(status: InternetConnectionStatus) {
    // Duplicate statuses are dropped here, so collectors only see changes; the flow starts at null
    // until the first send.
    if (status != currentConnectionStatus) {
      currentConnectionStatus = status
      statusChannel.value = status
    }
  }

  /**
   * Though we have callbacks, we might want to know Synchronously if the Network is reachable.
   */
  override fun isNetworkReachable(): Boolean {
    // Without a ConnectivityManager the network is always reported unreachable.
    connectivityManager?.let {
      val activeNetwork = it.activeNetwork ?: return@isNetworkReachable false
      val networkCapabilities =
        it.getNetworkCapabilities(activeNetwork) ?: return@isNetworkReachable false
      // Only Wi-Fi or cellular transports count as reachable; any other transport returns false.
      return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(
          NetworkCapabilities.TRANSPORT_CELLULAR
        ) -> true
        else -> false
      }
    }
    return false
  }

  inner class NetworkChangeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // If noConnectivity is true, then we're disconnected.
      // Otherwise, expect that we have "a" connection.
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
      // Figure out what the network connectivity is right now and emit that value.
      val activeNetwork = connectivityManager.activeNetwork
      if (activeNetwork == null) {
        send(InternetConnectionStatus.DISCONNECTED)
      } else {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Unlike isNetworkReachable, this check asks for the internet capability rather than a
        // transport type, so the two can disagree for the same network.
        if (networkCapabilities != null &&
          networkCapabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
          )
        ) {
          send(InternetConnectionStatus.CONNECTED)
        } else {
          send(InternetConnectionStatus.DISCONNECTED)
        }
      }
    }

    /** {@inheritDoc} */
    override fun onAvailable(network: Network) {
      send(InternetConnectionStatus.CONNECTED)
    }

    /** {@inheritDoc} */
    override fun onLost(network: Network) {
      send(InternetConnectionStatus.DISCONNECTED)
    }
  }
}

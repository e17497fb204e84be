/*
 * Tracks the device's connectivity. Once start registers the system callback, each network gained
 * or lost re-queries the active connection, stores the result as the current NetworkState and
 * passes it to every registered callback. networkRequest, connectivityManager and state are
 * lateinit, so they must be assigned before start, currentState or any read of the state. stop
 * unregisters the same callback object that start registered.
 */
package io.tormera.sdk

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Follows the device's connectivity and tells its registered callbacks each change.
 */
class NetworkMonitor(
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) : CallbackRegistry<NetworkMonitor.NetworkState>(logger) {
    lateinit var networkRequest: NetworkRequest
    lateinit var connectivityManager: ConnectivityManager
    /**
     * Holds the last computed state; reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: NetworkState

    val networkState: NetworkState get() = state

    fun state(): NetworkState = state

    /**
     * Both events ignore which network changed and re-query the active network, so the state
     * follows the default connection.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = update()
        override fun onLost(network: Network) = update()
    }

    /** The connection the device is online through now, or null when offline. */
    fun currentState(): ConnectionInfo? {
        @Suppress("DEPRECATION")
        val info = connectivityManager.activeNetworkInfo?.takeIf { it.isConnected } ?: return null
        @Suppress("DEPRECATION")
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> ConnectionInfo.WIFI
            ConnectivityManager.TYPE_MOBILE -> ConnectionInfo.CELLULAR
            else -> ConnectionInfo.OTHER
        }
    }

    fun currentNetwork(): Network? = connectivityManager.activeNetwork

    /** Registers for each connectivity change. */
    fun fetchToken(onChanged: () -> Unit) = register { onChanged() }

    fun start() {
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    fun stop() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun update() {
        val newState = NetworkState(currentState())
        logger.d("network - ${newState.status}")
        // state is written before the callbacks run, so a callback that reads networkState sees
        // the new value.
        state = newState
        callbacks.values.forEach { it(newState) }
    }

    /** A connectivity state: status is null when offline. */
    data class NetworkState(val status: ConnectionInfo?, val shouldNotify: Boolean = true) {
        /**
         * connected depends only on status; shouldNotify plays no part in it.
         */
        val connected: Boolean get() = status != null
        val isConnected: Boolean get() = connected
    }
}

/*
 * Combines network and app-state changes into one stream of BreathState values delivered to
 * callbacks registered through CallbackRegistry. Both monitor subscriptions are created at
 * construction. Each change passes an AnalyticEvent carrying the milliseconds since the previous
 * change of that kind to analytics.loadAd, then reaches the callbacks. start() and stop() drive
 * both monitors together.
 */
package io.tormera.sdk

import android.os.SystemClock

import io.tormera.sdk.internal.monitor.AppStateMonitor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal data class BreathMonitor(
    private val initializeTime: Long,
    val networkMonitor: NetworkMonitor,
    private val appStateMonitor: AppStateMonitor,
    private val analytics: AdRepository,
    private val logger: Logger
) : CallbackRegistry<BreathState>(logger) {

    /**
     * Both clocks begin at initializeTime, so the first interval is measured from it:
     * initializeTime 1000 and a first change at 4000 reports "3000".
     */
    private var lastNetworkChangeTime = initializeTime
    private var lastAppStateChangeTime = initializeTime

    /**
     * The event is sent on every network change, with a null status reported as "no_connection",
     * but callbacks run only when shouldNotify is true.
     */
    private val networkSubscription = networkMonitor.register { networkState ->
        val now = SystemClock.elapsedRealtime()
        val timeSinceLastStateChange = now - lastNetworkChangeTime
        lastNetworkChangeTime = now

        val eventParams = hashMapOf(
            "state" to (networkState.status?.id ?: "no_connection"),
            "time_since_last_change" to timeSinceLastStateChange.toString()
        )
        analytics.loadAd(AnalyticEvent("network_state_changed", eventParams), null, null)

        if (networkState.shouldNotify) {
            logger.debug(TAG) { "network - connectionType = ${networkState.status}" }
            callbacks.values.forEach { callback ->
                callback.invoke(BreathState(AdScope.NETWORK, networkState.status, null))
            }
        } else {
            logger.debug(TAG) { "network – will NOT notify BreathMonitor. state.shouldNotify = false" }
        }
    }

    /**
     * Callbacks run on every app-state change, each pairing it with the network status read at
     * that moment.
     */
    private val appStateSubscription = appStateMonitor.register { appState ->
        logger.debug(TAG) {
            "appState - typ = ${networkMonitor.networkState.status.toString()}," +
                    " state type = $appState"
        }

        val now = SystemClock.elapsedRealtime()
        val timeSinceLastStateChange = now - lastAppStateChangeTime
        lastAppStateChangeTime = now

        val eventParams = hashMapOf(
            "state" to appState.state.id,
            "type" to appState.type.id,
            "time_since_last_change" to timeSinceLastStateChange.toString()
        )
        analytics.loadAd(AnalyticEvent("app_state_changed", eventParams), null, null)

        callbacks.values.forEach { callback ->
            val breathState =
                BreathState(AdScope.APP, networkMonitor.networkState.status, appState)
            callback.invoke(breathState)
        }
    }

    public fun start() {
        networkMonitor.start()
        // appStateMonitor.start() runs in a new scope on its own context, so start() returns
        // without waiting for it.
        CoroutineScope(appStateMonitor.coroutineContext).launch { appStateMonitor.start() }
    }

    public fun stop() {
        networkMonitor.stop()
        appStateMonitor.stop()
    }

    private companion object {
        val TAG: String = BreathMonitor::class.java.simpleName
    }
}

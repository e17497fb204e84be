/*
 * Runs session synchronization whenever the monitor reports the app not in the background, or the
 * repository emits events while resumed. Each trigger launches a coroutine that skips when no
 * connection is known or a sync is already running. resume starts monitoring and subscribes to
 * events. pause stops both, and detach also drops the monitor registration.
 */
package io.tormera.sdk

import io.tormera.sdk.internal.monitor.AppStateMonitor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SyncManager(
    private val monitor: BreathMonitor,
    private val repository: AdController,
    private val tracker: EventTracker,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) : ShowCachedAction {
    private var syncSubscription: Subscription? = null
    /**
     * Checked with getAndSet, so only one of two concurrent launches can pass.
     */
    private val busy = AtomicBoolean(false)

    /**
     * A null appState also triggers a sync, since null differs from BACKGROUND.
     */
    private val monitorSubscription = monitor.register { state ->
        if (state.appState?.state != AppStateMonitor.AppState.State.BACKGROUND) {
            asyncSynchronize(state.connectionType)
        }
    }

    override fun pause() {
        monitor.stop()
        syncSubscription?.unsubscribe?.invoke()
    }

    override fun resume() {
        monitor.start()
        // Event-driven syncs read the network monitor's current state instead of a monitor
        // callback's value.
        syncSubscription = repository.observeEvents {
            asyncSynchronize(monitor.networkMonitor.currentState())
        }
    }

    override fun detach() {
        monitorSubscription.unregister()
        syncSubscription?.unsubscribe?.invoke()
    }

    private fun asyncSynchronize(networkType: ConnectionInfo?) {
        CoroutineScope(dispatcher).launch {
            // Skip when offline or when another synchronization is already running
            if (networkType == null || busy.getAndSet(true)) {
                logger.debug("asyncSynchronize - busy or networkType = $networkType")
                return@launch
            }
            // join keeps busy set until tracking finishes, and a null job clears it at once.
            tracker.track(repository.getSessions())?.join()
            busy.set(false)
        }
    }
}

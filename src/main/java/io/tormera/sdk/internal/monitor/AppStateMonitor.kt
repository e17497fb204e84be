package io.tormera.sdk.internal.monitor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.tormera.sdk.CallbackRegistry
import io.tormera.sdk.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Follows whether the app is in the foreground or the background (its process lifecycle) and tells its
 * registered callbacks each change. start and stop run on coroutineContext, the main thread.
 */
internal class AppStateMonitor(
    private val logger: Logger,
    val coroutineContext: CoroutineContext = Dispatchers.Main,
) : CallbackRegistry<AppStateMonitor.AppState>(logger), DefaultLifecycleObserver {

    fun start() = ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    fun stop() = ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

    override fun onStart(owner: LifecycleOwner) = update(AppState.State.FOREGROUND)

    override fun onStop(owner: LifecycleOwner) = update(AppState.State.BACKGROUND)

    private fun update(state: AppState.State) {
        val appState = AppState(state, AppState.Type.PROCESS)
        logger.d("app state - $appState")
        callbacks.values.forEach { it(appState) }
    }

    /** An app state and what it is the state of. */
    data class AppState(val state: State, val type: Type) {
        enum class State(val id: String) { FOREGROUND("foreground"), BACKGROUND("background") }

        enum class Type(val id: String) { PROCESS("process") }
    }
}

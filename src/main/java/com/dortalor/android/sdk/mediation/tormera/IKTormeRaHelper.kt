package com.dortalor.android.sdk.mediation.tormera

import com.dortalor.android.sdk.utils.IKLogs
import com.google.ik_sdk.init.InitTormeRaCoroutine
import com.google.ik_sdk.init.LogHasInit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Starts the TormeRa SDK once, with the app key of the script's TormeRa adapter. isInitializing
 * holds while a start runs (at most 30 s); initStatus once TormeRa reports it ready.
 */
object IKTormeRaHelper {
    val isInitializing = AtomicBoolean(false)

    @Volatile
    var initStatus = false

    /** Started or starting: TormeRa's adapters are made from then on. */
    val isInitialized: Boolean get() = initStatus || isInitializing.get()

    fun initialize(appKey: String) {
        if (initStatus) {
            IKLogs.dNone("IKTormeRaHelper", LogHasInit)
            return
        }
        if (!isInitializing.compareAndSet(false, true)) return
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch { InitTormeRaCoroutine(appKey) }
    }
}

package com.dortalor.android.sdk.mediation.fairbid

import com.dortalor.android.sdk.utils.IKLogs
import com.google.ik_sdk.fairbid.HasInitLog
import com.google.ik_sdk.fairbid.InitTimeoutReset
import com.google.ik_sdk.fairbid.ResumeUtils
import com.google.ik_sdk.fairbid.RunInitLog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Starts FairBid once, with the app id of the script's FairBid adapter, over the first live
 * activity. isInitializing holds while a start runs (at most 30 s); initStatus once FairBid's
 * mediation has started.
 */
object IKFairBidHelper {
    val isInitializing = AtomicBoolean(false)

    @Volatile
    var initStatus = false

    /** Started or starting: FairBid's adapters are made from then on. */
    val isInitialized: Boolean get() = initStatus || isInitializing.get()

    fun initialize(appId: String) {
        if (initStatus) {
            IKLogs.dNone("IKFairBidHelper", HasInitLog)
            return
        }
        if (!isInitializing.compareAndSet(false, true)) return
        IKLogs.dNone("IKFairBidHelper", RunInitLog)
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        scope.launch { ResumeUtils(appId) }
        scope.launch { InitTimeoutReset() }
    }
}

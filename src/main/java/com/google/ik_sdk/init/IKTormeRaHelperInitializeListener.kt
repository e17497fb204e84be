/*
 * Records how TormeRa's start ended. isInitializing is cleared on both outcomes, so another start
 * can be tried, but initStatus becomes true only on success.
 */
package com.google.ik_sdk.init

import com.dortalor.android.sdk.mediation.tormera.IKTormeRaHelper
import com.dortalor.android.sdk.utils.IKLogs
import io.tormera.sdk.InitError
import io.tormera.sdk.InitializationListener

/** How TormeRa's start ended: ready, or free to be tried again. */
class IKTormeRaHelperInitializeListener : InitializationListener {
    /**
     * initStatus is set before isInitializing is cleared.
     */
    override fun onInitialized() {
        IKTormeRaHelper.initStatus = true
        IKTormeRaHelper.isInitializing.set(false)
        IKLogs.dNone("IKTormeRaHelper", LogInitialized)
    }

    /**
     * initStatus is left untouched here, so a failure does not reset an earlier success.
     */
    override fun onInitializationError(error: InitError) {
        IKTormeRaHelper.isInitializing.set(false)
        IKLogs.dNone("IKTormeRaHelper", LogInitError(error))
    }
}

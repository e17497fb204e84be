package com.dortalor.android.sdk.mediation.applovin

/**
 * AppLovin MAX's state in the SDK: initStatus is true once the MAX SDK has finished its start, so
 * MAX loads may run at once.
 */
object IKApplovinHelper {
    @Volatile
    var initStatus: Boolean = false

    fun isInitialized(): Boolean = initStatus
}

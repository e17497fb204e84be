package com.google.ik_sdk.appopen

import com.dortalor.android.sdk.mediation.applovin.AppOpenMax
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper

/**
 * Creates the AppLovin MAX app-open adapter, or null while AppLovin is not initialized.
 */
object AppOpenMaxFactory : Function0<Any?> {
    /**
     * The initialization check runs on every call, so callers must handle a null result.
     */
    override fun invoke(): Any? =
        if (IKApplovinHelper.isInitialized()) AppOpenMax() else null
}

/*
 * Creates a NativeMAX instance only once the AppLovin helper is initialized, and returns null
 * otherwise.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.applovin.NativeMAX

internal object NativeMaxFactory : () -> Any? {
    override fun invoke() = if (IKApplovinHelper.isInitialized()) NativeMAX() else null
}

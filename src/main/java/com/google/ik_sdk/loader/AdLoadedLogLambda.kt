/*
 * Singleton log text source that returns a fixed message for a loaded ad.
 */
package com.google.ik_sdk.loader

internal object AdLoadedLogLambda : () -> String {
    override fun invoke(): String = "onAdLoaded"
}

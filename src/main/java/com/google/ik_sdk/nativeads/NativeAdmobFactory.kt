/*
 * Creates a new NativeAdmob on every invocation, returned as Any.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.mediation.admob.NativeAdmob

object NativeAdmobFactory: () -> Any {
    override fun invoke(): Any {
        return NativeAdmob()
    }
}

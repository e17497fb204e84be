/*
 * Creates a new NativeFullScreenAdmob on every invocation, returned untyped as Any.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.mediation.admob.NativeFullScreenAdmob

object NativeFullScreenAdmobFactory:  () -> Any {
    override fun invoke(): Any {
        return NativeFullScreenAdmob()
    }
}

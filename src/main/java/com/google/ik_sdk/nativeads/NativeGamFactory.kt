/*
 * Creates a new NativeGam instance each time it is invoked.
 */
package com.google.ik_sdk.nativeads

import com.dortalor.android.sdk.mediation.gam.NativeGam

internal object NativeGamFactory : () -> Any {
    override fun invoke() = NativeGam()
}

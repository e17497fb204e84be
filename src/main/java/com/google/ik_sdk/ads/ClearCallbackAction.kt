/*
 * Runs a shared, nullable callback once, then clears it so later calls do nothing.
 */
package com.google.ik_sdk.ads

import kotlin.jvm.internal.Ref

internal class ClearCallbackAction(private val callbackRef: Ref.ObjectRef<(() -> Unit)?>) : () -> Unit {
    override fun invoke() {
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}

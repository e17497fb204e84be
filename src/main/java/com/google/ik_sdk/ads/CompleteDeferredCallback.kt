/*
 * Callback that completes the held deferred with its Boolean; later calls leave the first value,
 * and a null deferred throws.
 */
package com.google.ik_sdk.ads

import kotlinx.coroutines.CompletableDeferred

class CompleteDeferredCallback(deferred: CompletableDeferred<Boolean?>?) :
    Function1<Boolean, Unit> {
    private val deferred: CompletableDeferred<Boolean?>?

    init {
        this.deferred = deferred
    }

    override fun invoke(success: Boolean) {
        deferred!!.complete(success)
    }
}

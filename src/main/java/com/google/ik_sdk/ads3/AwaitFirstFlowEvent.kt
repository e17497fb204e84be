/*
 * Suspends until the shared flow emits true and returns that value; emissions of false are passed
 * over.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

internal suspend fun awaitFirstFlowEvent(flow: MutableSharedFlow<Boolean>) : Boolean {
    return flow.first() {
        return@first it
    }
}

/*
 * Runs initTormeRa on the Default dispatcher and suspends the caller until it finishes.
 */
package com.google.ik_sdk.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TormeRaWarmUp() {
    withContext(Dispatchers.Default) {
        initTormeRa()
    }
}

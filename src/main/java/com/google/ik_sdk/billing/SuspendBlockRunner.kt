/*
 * Runs a plain function from suspend code, directly on the calling coroutine.
 */
package com.google.ik_sdk.billing

class SuspendBlockRunner(private val block: () -> Unit) {

    suspend fun run() {
        block()
    }
}

/*
 * Waits 30 seconds, then clears IKTormeRaHelper.isInitializing whatever the initialization outcome
 * was.
 */
package com.google.ik_sdk.init

import com.dortalor.android.sdk.mediation.tormera.IKTormeRaHelper

import kotlinx.coroutines.delay

/**
 * Reset isInitializing flag after 30 seconds.
 */
suspend fun InitFlagResetCoroutine() {
    delay(30000)
    IKTormeRaHelper.isInitializing.set(false)
}

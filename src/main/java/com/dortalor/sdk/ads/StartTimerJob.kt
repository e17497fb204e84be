/*
 * Suspends the caller until the owner's waitForAdLoadWithTimeout returns.
 */
package com.dortalor.sdk.ads

class StartTimerJob(private val owner: AdLoader2) {
    suspend operator fun invoke() {
        owner.waitForAdLoadWithTimeout()
    }
}

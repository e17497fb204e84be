/*
 * Picks a splash wait: showAdDelay, or firstOpenAdDelay when showAdDelay is zero, raised to at
 * least defaultMinSplashDuration.
 */
package com.google.ik_sdk.ads

class MaxDelayCoroutine(showAdDelay: Long, firstOpenAdDelay: Long, defaultMinSplashDuration: Long) {
    private val showAdDelay: Long
    private val firstOpenAdDelay: Long
    private val defaultMinSplashDuration: Long

    init {
        this.showAdDelay = showAdDelay
        this.firstOpenAdDelay = firstOpenAdDelay
        this.defaultMinSplashDuration = defaultMinSplashDuration
    }

    operator fun invoke(): Long {
        // For example, showAdDelay 0, firstOpenAdDelay 3000 and minimum 2000 give max(2000, 3000)
        // = 3000.
        return java.lang.Math.max(
            defaultMinSplashDuration,
            if (showAdDelay == 0L) firstOpenAdDelay else showAdDelay
        )
    }
}

/*
 * Abstract base that holds the countdown state, which TimerHandler drives on the main looper.
 * start resets elapsed and posts message 1. Each handled message ticks and reschedules itself
 * every interval until elapsed passes duration. pause only sets a flag, so the chain stops at its
 * next message, and resume reposts to continue without resetting elapsed.
 */
package com.dortalor.sdk.ads

import android.os.Looper

abstract class RepeatingTimer {
    var elapsed: Long = 0
    var duration: Long = 0
    var interval: Long = 0
    var active: Boolean = false
    @JvmField
    var paused: Boolean = false
    var handler: TimerHandler? = null

    /**
     * The handler is created here, so the !! in start, cancel and resume rely on this constructor
     * having run.
     */
    constructor() {
        initTimer()
    }

    /**
     * Duration and interval are only reset to their defaults while the timer is inactive.
     */
    fun initTimer() {
        if (!active) {
            duration = 5000
        }

        if (!active) {
            interval = 2000
        }
        handler = TimerHandler(this, Looper.getMainLooper())
    }

    @Synchronized
    fun isActive(): Boolean {
        return active
    }

    /** Starts the tick chain from zero elapsed time. */
    @Synchronized
    fun start() {
        active = true
        elapsed = 0
        // Pending ticks are cleared first so a restart never runs two chains at once.
        handler!!.removeMessages(1)
        handler!!.sendMessage(handler!!.obtainMessage(1))
    }

    @Synchronized
    fun cancel() {
        active = false
        handler!!.removeMessages(1)
    }

    @Synchronized
    fun isPaused(): Boolean {
        return paused
    }

    @Synchronized
    fun pause() {
        setPaused(true)
    }

    @Synchronized
    fun resume() {
        setPaused(false)
        handler!!.removeMessages(1)
        handler!!.sendMessage(handler!!.obtainMessage(1))
    }

    @Synchronized
    fun setPaused(paused: Boolean) {
        this.paused = paused
    }
}

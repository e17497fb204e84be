/*
 * Processes message 1 for a RepeatingTimer. While not paused, it ticks with the remaining time and
 * reschedules itself after each interval. Once elapsed exceeds duration, it deactivates the timer
 * and asks the owner to load again.
 */
package com.dortalor.sdk.ads

import android.os.Handler
import android.os.Looper
import android.os.Message

class TimerHandler : Handler {
    private val timer: RepeatingTimer

    constructor(timer: RepeatingTimer, looper: Looper) : super(looper) {
        this.timer = timer
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 1) {
            // A message arriving while paused is dropped without rescheduling, and resume restarts
            // the chain.
            if (!timer.paused) {
                // With duration 5000 and interval 2000, ticks report 5000, 3000 and 1000, and then
                // elapsed 6000 triggers the reload.
                if (timer.elapsed <= timer.duration) {
                    val remainingTime = timer.duration - timer.elapsed
                    (timer as RefreshTimer).onTick(remainingTime)
                    timer.elapsed += timer.interval
                    val msg = timer.handler!!.obtainMessage(1)
                    sendMessageDelayed(msg, timer.interval)
                } else {
                    timer.active = false
                    timer.handler!!.removeMessages(1)
                    val refreshTimer = timer as RefreshTimer
                    AdLogger.logDebug("reload")
                    refreshTimer.owner.loadAd(refreshTimer.reloadParam)
                }
            }
        }
    }
}

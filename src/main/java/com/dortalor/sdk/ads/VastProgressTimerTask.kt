/*
 * Periodic timer task that reads the fragment's player position on the UI thread, updates the
 * progress bar and dispatches VAST progress events in order. The fragment's progress field counts
 * the events already sent, so start, firstQuartile, midpoint and thirdQuartile each fire once, as
 * playback crosses 0, 25, 50 and 75 percent.
 */
package com.dortalor.sdk.ads

import java.util.TimerTask

class VastProgressTimerTask(
    private val presenter: FullScreenVideoFragment,
    private val vastVideoDuration: Int
) : TimerTask() {
    override fun run() {
        // A detached fragment has no activity, so the tick is skipped.
        val it = presenter.activity ?: return
        it.runOnUiThread { checkProgress(presenter, vastVideoDuration, this@VastProgressTimerTask) }
    }

    companion object {
        @JvmStatic
        private fun checkProgress(
            presenter: FullScreenVideoFragment,
            vastVideoDuration: Int,
            task: VastProgressTimerTask
        ) {
            val currentMs: Int
            var current: Int
            try {
                val mediaPlayer = presenter.binding.playerView.player
                currentMs = mediaPlayer?.currentPosition.orZero().toInt()
                // With a zero position the start event would fire at once, because 0 is not below
                // 25 * 0.
                if (currentMs == 0) return
                // For example, 7500 over a duration of 30000 gives 25.
                current = ((currentMs * 100) / vastVideoDuration)
            } catch (ex: Exception) {
                AdLogger.logWarning("VAST_TAG mediaPlayer.getCurrentPosition exception: " + ex.message)
                task.cancel()
                return
            }
            presenter.binding.progressBar.setProgress(current, true)
            presenter.onProgressTick()

            // At progress 2 the tick waits until current reaches 50, then sends midpoint.
            if (current < 25 * presenter.progress) return

            when (presenter.progress) {
                0 -> presenter.dispatchEvent(VastEvent.start)
                1 -> presenter.dispatchEvent(VastEvent.firstQuartile)
                2 -> presenter.dispatchEvent(VastEvent.midpoint)
                3 -> presenter.dispatchEvent(VastEvent.thirdQuartile)
            }
            presenter.progress = presenter.progress + 1
        }
    }
}

/*
 * A Media3 player listener that drives a FullScreenVideoFragment's ad UI and VAST tracking. On
 * error it marks playback completed, logs analytics and shows the close controls. On ready it
 * enables closing, and the first time only it reports the impression, logs it and fires the VAST
 * Impression URLs. On end it enables skipping, stops the countdown, fills the progress bar and
 * sends complete unless playback is already marked completed.
 */
package com.dortalor.sdk.ads

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.dortalor.android.sdk.ads.model.DortaLorAdType

internal class VideoPlayerListener(private val adView: FullScreenVideoFragment) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Set first so that a later STATE_ENDED does not send a complete event after an error.
        adView.completed = true

        AnalyticsLogger.logVastError(
            adView.context,
            VastError.ERROR_VIDEO_ERROR.code,
            "show",
            adView.adData?.networkName
        )

        AnalyticsLogger.logVastEvent(
            adView.context,
            "video_error",
            adView.adData?.networkName,
            "show"
        )

        AdLogger.logError("VAST_TAG entered onError -- $error")
        adView.hideProgressBar()
        adView.triggerErrorEvent()
        adView.showCloseControls()
        // Stops the progress updates, because playback will not advance after an error.
        adView.progressTask.cancel()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // STATE_READY can be reported again, for example after buffering, so the one-time work
        // below is guarded by started.
        if (playbackState == Player.STATE_READY) {
            adView.closeEnabled = true

            AnalyticsLogger.logVastEvent(
                adView.context,
                "video_loaded",
                adView.adData?.networkName,
                "show"
            )

            adView.hideProgressBar()

            // Before the first start of an OPEN ad, the close button is hidden and the time text
            // is shown while CloseCountdownTimer runs.
            if (adView.adData?.adsType == DortaLorAdType.OPEN.value && !adView.started) {
                adView.bindingLazy.value.interIKAdCloseContainer.visibility = View.VISIBLE
                adView.bindingLazy.value.interIKAdTimeAdText.visibility = View.VISIBLE
                adView.bindingLazy.value.interIKAdClose.visibility = View.GONE
                CloseCountdownTimer(adView).start()
            }

            if (!adView.started) {
                AdLogger.logDebug("VAST_TAG entered processImpressions")
                adView.adData?.callback?.onAdImpression(adView.adData?.contentUrl.orEmpty())
                // Set right after the callback, so later READY states skip the impression block.
                adView.started = true
                // If vastAd is null, fireUrls receives null instead of a node list.
                val impressionNodes = adView.vastAd?.let { ad ->
                    AdLogger.logDebug("getImpressions")
                    ad.findNodes("//Impression")
                }
                AnalyticsLogger.logVastEvent(
                    adView.context,
                    "impression",
                    adView.adData?.networkName,
                    "show"
                )
                FullScreenVideoFragment.fireUrls(impressionNodes)
            }

            adView.showVolumeControl()
            adView.startQuartileTimer()
        } else if (playbackState == Player.STATE_ENDED) {
            adView.skipEnabled = true
            adView.countdownTimer?.let {
                it.cancel()
                adView.countdownTimer = null
            }
            adView.bindingLazy.value.imvVolume.visibility = View.GONE
            // Fills the bar to 100 because playback has ended and no quartile updates will follow.
            adView.getBinding().progressBar.setProgress(100, true)
            adView.postCloseControls()
            // Skipped when an error has already marked playback completed.
            if (!adView.completed) adView.trackEvent(VastEvent.complete)
        }
    }
}

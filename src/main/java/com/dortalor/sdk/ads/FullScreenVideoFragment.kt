/*
 * Plays a full-screen video ad inside its host activity with Media3 ExoPlayer over a shared media
 * cache, fires VAST tracking URLs and analytics events, and finishes the activity once the user
 * closes it. onViewCreated reads the ad from a binder in the activity's intent extras, parses its
 * duration, starts playback, and then starts a one-second tick and the back handler. The tick
 * task, the player listener and the click handlers share the progress, completion and
 * close-visibility flags. Closing releases the player, cancels the tick, fires close, skip or
 * error tracking, finishes the activity and notifies the ad callback.
 */
package com.dortalor.sdk.ads

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.dortalor.android.sdk.ads.R
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.emptyList
import java.util.HashMap

@UnstableApi
class FullScreenVideoFragment : Fragment() {

    /**
     * Created on first access, so onCreateView and every later access share one inflated view
     * hierarchy.
     */
    private val bindingLazy by lazy(VastViewBinder(this))

    private var adData: FullScreenAdItem? = null
    private var vastAd: VastAd? = null
    /**
     * Maps each event to its tracking URLs for trackEvent. It stays null when there is no ad data,
     * so events then fire no URLs.
     */
    private var trackingEvents: HashMap<VastEvent, List<String>>? = null
    /**
     * Advanced by 1000 on each tick while playing. A tick that sees 0 while playing fires start,
     * and a backward seek lowers it.
     */
    private var progressMs: Int = INITIAL_VALUE
    /**
     * Null when the duration is missing or malformed, which turns off both the countdown and the
     * duration-based completion.
     */
    private var durationMs: Int? = null
    /**
     * finishAd ignores back presses until showCloseControls clears this.
     */
    private var closeHidden: Boolean = true
    /**
     * Lets updateSkipCountdown post the close controls at most once when the position reaches the
     * duration.
     */
    private val countdownFinished = AtomicBoolean(false)
    private var skipEnabled = false
    private var closeEnabled = false
    private val muted = AtomicBoolean(false)
    private var cache: SimpleCache? = null
    /**
     * Volume restored on unmute, captured by showVolumeControl while unmuted.
     */
    private var previousVolume: Float = 0f
    /**
     * Set by the tick that fires start. Afterwards the spinner stays hidden while paused, and
     * finishAd uses it to choose error tracking.
     */
    private var started = false
    /**
     * Set near the end of the duration, on STATE_ENDED, or when playback setup fails. It
     * suppresses impression tracking and close or skip tracking.
     */
    private var completed = false
    /**
     * Keeps creativeView, loaded and impression to one firing across repeated READY states.
     */
    private var impressionTracked = false

    /**
     * A single TimerTask instance, which java.util.Timer accepts only once, so start must run only
     * once per fragment.
     */
    private val progressTask = ProgressTickTask()
    private var countdownTimer: Timer? = null
    private val playerListener = VideoPlayerListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bindingLazy.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            // Landscape gives the player full height and wrapped width; portrait gives full width
            // and wrapped height. Any failure leaves the default layout.
            val currentOrientation = resources.configuration.orientation
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT
                )
                bindingLazy.playerView.layoutParams = params
            } else {
                val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                bindingLazy.playerView.layoutParams = params
            }
        } catch (t: Throwable) {
        }

        try {
            // A missing binder, or one of another type, throws inside let; the exception is caught
            // and adData stays null.
            adData = activity?.intent?.extras?.getBinder("full_screen_ads").let {
                (it as FullScreenAdBinder).data
            }
        } catch (t: Throwable) {
        }

        // Edge case when null
        if (adData == null) {
            // Without ad data only a close button is shown; neither the tick nor the back handler
            // is started, and the button fires error URLs, of which there are none here.
            AdLogger.debug("VAST_TAG dortalorAd: null")
            bindingLazy.interIKAdCloseContainer.visibility = View.VISIBLE
            bindingLazy.interIKAdTimeAdText.visibility = View.GONE
            bindingLazy.interIKAdClose.visibility = View.VISIBLE
            bindingLazy.interIKAdCloseContainer.setOnClickListener { onAdDismissClicked(it) }
            return
        }

        vastAd = adData?.vastModel
        trackingEvents = vastAd?.getTrackingEvents()
        // Duration comes as "HH:MM:SS"
        durationMs = vastAd?.getDuration()?.let { s ->
            val parts = s.split(":")
            if (parts.size == 3) {
                val h = parts[0].toIntOrNull()
                val m = parts[1].toIntOrNull()
                val sec = parts[2].toIntOrNull()
                if (h != null && m != null && sec != null) ((h * 3600 + m * 60 + sec) * 1000) else null
            } else null
        }
        // playVideo puts the player on the view before the tick starts polling it.
        playVideo()
        startTimerAndBackHandler()

    }

    /**
     * Pause and resume tracking fire on every lifecycle pause and resume, including the first
     * onResume before playback begins.
     */
    override fun onPause() {
        super.onPause()
        bindingLazy.playerView.player?.pause()
        trackEvent(VastEvent.pause)
    }

    override fun onResume() {
        super.onResume()
        bindingLazy.playerView.player?.play()
        trackEvent(VastEvent.resume)
    }

    override fun onDestroy() {
        super.onDestroy()
        // releasePlayer also cancels the Timer; cancelling the task stops any later run.
        releasePlayer()
        progressTask.cancel()
    }

    // ---- Progress tick every second while playing ----
    private inner class ProgressTickTask : TimerTask() {
        fun start() {
            countdownTimer = Timer()
            countdownTimer?.schedule(this, 0L, 1000L)
        }

        /**
         * Runs on the Timer thread, so all view and state work is posted to the UI thread. Each
         * playing tick calls onAdReward and fires progress; non-playing ticks change no progress.
         */
        override fun run() {
            activity?.runOnUiThread {
                if (bindingLazy.playerView.player?.isPlaying == true) {
                    if (progressMs == 0) {
                        trackEvent(VastEvent.start)
                        started = true
                        hideProgressBar()
                    }

                    progressMs += 1000
                    adData?.callback?.onAdReward()
                    trackEvent(VastEvent.progress)

                    // For OPEN ads this call does nothing, because updateSkipCountdown excludes
                    // them.
                    if (adData?.adsType == DortaLorAdType.OPEN.value) {
                        updateSkipCountdown()
                    } else {
                        // Completion comes one second before the parsed duration. With durationMs
                        // 30000, the 29th playing tick raises progressMs to 29000, which sets
                        // completed and shows the close controls once.
                        if (durationMs != null && progressMs >= durationMs!! - 1000) {
                            if (completed.not()) {
                                completed = true
                                postCloseControls()
                            }
                        } else {
                            updateSkipCountdown()
                        }
                    }
                }else {
                    // While buffering or paused, the spinner shows only if start was never
                    // tracked.
                    if (!started) bindingLazy.progressCircular.isVisible = true
                    AdLogger.debug("VAST_TAG stopVideoProgressTimer else - video is not playing")
                }
            }
        }
    }

    // ---- Skip countdown, not shown for open ads ----
    private fun updateSkipCountdown() {

        if (adData?.adsType != DortaLorAdType.OPEN.value) {
            if (durationMs != null) {
                // The countdown uses the player's real position, not progressMs. At position 12400
                // with duration 30000 it shows (30000-12400)/1000 = 17.
                val currentPosition = SafeStrings.orZero(bindingLazy.playerView.player?.currentPosition).toInt()
                bindingLazy.interIKAdCloseContainer.isVisible = true
                if (currentPosition < durationMs!!) {
                    bindingLazy.interIKAdTimeAdText.isVisible = true
                    bindingLazy.interIKAdClose.isVisible = false
                    bindingLazy.interIKAdTimeAdText.text = ((durationMs!! - currentPosition) / 1000).toString()
                } else if (countdownFinished.compareAndSet(false, true)) {
                    postCloseControls()
                }
            }
        }
    }

    private fun postCloseControls() {
        // Goes through runOnUiThread so the tick, the player listener and the playVideo catch can
        // all call it; on the UI thread it runs at once.
        activity?.runOnUiThread { showCloseControls() }
    }

    private fun showCloseControls() {
        // Clearing closeHidden enables back presses, and the container's click handler switches to
        // closeClicked.
        closeHidden = false
        bindingLazy.interIKAdCloseContainer.isVisible = true
        bindingLazy.interIKAdTimeAdText.isVisible = false
        bindingLazy.interIKAdClose.isVisible = true
        bindingLazy.interIKAdCloseContainer.setOnClickListener { closeClicked(it) }
    }

    private fun closeClicked(view: View) {
        AdLogger.debug("VAST_TAG entered closeClicked()")
        // Releasing first cancels the tick, so no progress or countdown runs during teardown.
        releasePlayer()
        // An unfinished ad fires close for OPEN ads; for other ads it fires close when skipEnabled
        // and skip otherwise. A completed ad fires neither.
        if (!completed) {
            if (adData?.adsType == DortaLorAdType.OPEN.value) {
                trackEvent(VastEvent.close)
            } else {
                if (skipEnabled) trackEvent(VastEvent.close) else trackEvent(
                    VastEvent.skip
                )
            }
        }
        activity?.finish()
        adData?.callback?.onAdDismissed()
    }

    private fun toggleMute(view: View) {
        // Only one of the two compareAndSet calls matches the current state. Muting sets volume 0,
        // and unmuting restores previousVolume.
        if (muted.compareAndSet(false, true)) {
            bindingLazy.imvVolume.setImageResource(R.drawable.ic_volume_off)
            bindingLazy.playerView.player?.volume = 0f
            trackEvent(VastEvent.mute)
        } else if (muted.compareAndSet(true, false)) {
            bindingLazy.imvVolume.setImageResource(R.drawable.ic_volume_high)
            bindingLazy.playerView.player?.volume = previousVolume
            trackEvent(VastEvent.unmute)
        }
    }

    private fun onVideoClicked(view: View) {
        processClickThroughEvent()
    }

    private fun showVolumeControl() {
        bindingLazy.imvVolume.isVisible = true
        bindingLazy.imvVolume.setOnClickListener { toggleMute(it) }
        // Capturing only while unmuted keeps a later READY after muting from saving 0 as the
        // restore volume.
        if (!muted.get()) previousVolume = bindingLazy.playerView.player?.volume ?: 0f
    }

    /**
     * Only the no-data close button uses this; it fires error URLs before finishing.
     */
    private fun onAdDismissClicked(view: View) {
        releasePlayer()
        processErrorEvent()
        activity?.finish()
        adData?.callback?.onAdDismissed()
    }

    private inner class VideoPlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            AdLogger.debug("VAST_TAG playerStateChanged - state = $state")
            when (state) {
                Player.STATE_READY -> {
                    // READY can repeat after buffering or seeking, so impression-type events are
                    // gated by both flags.
                    if (completed.not() && !impressionTracked) {
                        impressionTracked = true
                        trackEvent(VastEvent.creativeView)
                        trackEvent(VastEvent.loaded)
                        trackEvent(VastEvent.impression)
                    }
                    showVolumeControl()
                    val player = bindingLazy.playerView.player
                    // showVolumeControl re-registers the same click handler and re-reads the
                    // volume, so calling it again changes nothing.
                    showVolumeControl()

                    AdLogger.debug("VAST_TAG getProgression - bindingLazy.videoView.duration = ${player?.duration}, progress = $progressMs")
                }

                Player.STATE_ENDED -> {
                    // completed is set even when the fragment is detached; the rest runs only with
                    // an activity.
                    completed = true
                    assertActivityIsNotNull {
                        hideProgressBar()
                        countdownTimer?.cancel()
                        trackEvent(VastEvent.complete)
                        // At the end the position has usually reached durationMs, so this posts
                        // the close controls. If the parsed duration is longer than the video, it
                        // only updates the number.
                        updateSkipCountdown()
                    }
                }

                Player.STATE_BUFFERING -> {
                }

                Player.STATE_IDLE -> {
                }
            }
        }

        override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
            // Any backward jump fires rewind. A seek never raises progressMs: with progress 20000,
            // a seek to 5000 gives 5000, and a seek to 25000 keeps 20000.
            if (new.positionMs < old.positionMs) {
                trackEvent(VastEvent.rewind)
            }
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                val newPosition = minOf(new.positionMs, progressMs.toLong())
                progressMs = newPosition.toInt()
            }
        }
    }

    /**
     * Runs from the close paths and again from onDestroy. Cancelling and dropping the Timer keeps
     * ticks from touching a released player.
     */
    private fun releasePlayer() {
        AdLogger.debug("VAST_TAG entered cleanUpMediaPlayer ")
        if (bindingLazy.playerView.player?.isPlaying == true) {
            bindingLazy.playerView.player?.stop()
        }
        bindingLazy.playerView.player?.release()
        bindingLazy.playerView.player?.removeListener(playerListener)
        countdownTimer?.cancel()
        countdownTimer = null
        AdLogger.debug("VAST_TAG entered stopVideoProgressTimer")
    }

    // ---- Video playback (embedded) ----
    private fun playVideo() {
        AdLogger.debug("VAST_TAG playVideo -- ")
        try {
            AnalyticsLogger.logVastEvent(context, "show", adData?.getNetworkName(), "show")
            bindingLazy.progressCircular.isVisible = true

            val mediaUrl = SafeStrings.orEmpty(vastAd?.getMediaUrl())
            AdLogger.debug("VAST_TAG URL for media file:$mediaUrl")

            // Initialize cache
            cache = MediaCacheUtils.simpleCache

            // Reads are served from the cache, with a fallback to DefaultDataSource, and fetched
            // data is written back. FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after a cache
            // error.
            val httpDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache!!)
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(requireContext()))
                .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(cache!!))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            val player = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(DefaultMediaSourceFactory(httpDataSourceFactory))
                .build()
            bindingLazy.playerView.player = player
            bindingLazy.playerView.player?.addListener(playerListener)
            // With no controller, taps on the view reach the click-through handler instead.
            bindingLazy.playerView.useController = false
            // playWhenReady makes prepare start playback on its own once the player is READY.
            bindingLazy.playerView.player?.playWhenReady = true
            bindingLazy.playerView.requestFocus()
            bindingLazy.playerView.setOnClickListener { onVideoClicked(it) }
            // Prepare media item
            val mediaItem = MediaItem.fromUri(Uri.parse(mediaUrl))
            player.setMediaItem(mediaItem)
            player.prepare()

        } catch (e: Exception) {
            Log.e("VAST_TAG", e.message, e)
            // Marking completed makes a later close fire no skip or close tracking. Because
            // started stays false, a back press then fires error URLs.
            completed = true
            AnalyticsLogger.logVastEvent(context, "video_error", adData?.getNetworkName(), "show")
            postCloseControls()
        }
    }

    private fun processClickThroughEvent() {
        // The callback and click-tracking URLs fire before the link is opened. Playback is not
        // paused here; onPause handles that if another activity takes over.
        adData?.callback?.onAdClicked()
        AdLogger.debug("VAST_TAG entered processClickThroughEvent:")
        val clickThrough = SafeStrings.orEmpty(vastAd?.getVideoClicks()?.getClickThrough())
        AdLogger.debug("VAST_TAG clickThrough url: $clickThrough")
        fireUrls(vastAd?.getVideoClicks()?.getClickTrackingUrls() ?: emptyList())
        try {
            val uri = Uri.parse(clickThrough)
            // http and https links open in a Custom Tab; other schemes go to ACTION_VIEW. A
            // failure to open is logged or ignored, so the ad stays on screen.
            if (uri.scheme == "http" || uri.scheme == "https") {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                context?.let { customTabsIntent.launchUrl(it, uri) }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("TAG", "Failed to load URL with scheme: " + uri.scheme)
                }
            }
        }catch (t: Throwable) {
        }

    }

    private fun processErrorEvent() {
        // Resets completed before reading the "//Error" URLs from the ad.
        completed = false
        AdLogger.debug("VAST_TAG entered processErrorEvent")
        val errorUrls = vastAd?.let {
            AdLogger.debug("getErrorUrl")
            it.getUrls("//Error")
        }
        fireUrls(errorUrls)
    }

    private fun trackEvent(event: VastEvent) {
        AdLogger.info("VAST_TAG entered Processing Event: $event")
        // The analytics event is logged for every event, even when no URLs are mapped to it.
        AnalyticsLogger.logVastEvent(context, event.name, adData?.getNetworkName(), "show")
        fireUrls(trackingEvents?.get(event))
    }


    companion object {
        private const val INITIAL_VALUE = 0

        fun fireUrls(tracking: List<String>?) {
            AdLogger.debug("VAST_TAG entered fireUrls")
            // A null list returns at once. Otherwise each URL goes to UrlFirer.fire in list order,
            // and duplicates fire again.
            if (tracking == null) {
                AdLogger.debug("VAST_TAG \turl list is null")
                return
            }
            val t = tracking.iterator()
            while (true) {
                if (t.hasNext().not()) return
                val it = t.next()
                AdLogger.info("VAST_TAG \tfiring url:$it")
                UrlFirer.fire(it)
            }
        }
    }

    private fun hideProgressBar() {
        bindingLazy.progressCircular.visibility = View.GONE
    }

    private inner class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * The callback is enabled from creation, so below API 33 it takes every back press;
         * finishAd ignores them until the close controls appear.
         */
        override fun handleOnBackPressed() {
            finishAd()
        }
    }

    private fun finishAd() {
        // Mirrors closeClicked without the OPEN branch, but only once closeHidden is cleared. A
        // completed ad that never started, such as one whose setup failed, fires error URLs
        // instead.
        if (!closeHidden) {
            releasePlayer()
            if (completed.not()) {
                if (skipEnabled) trackEvent(VastEvent.close) else trackEvent(VastEvent.skip)
            } else if (!started) processErrorEvent()
            activity?.finish()
            adData?.callback?.onAdDismissed()
        }
    }

    private fun startTimerAndBackHandler() {
        progressTask.start()
        // API 33 and above use the platform OnBackInvokedDispatcher. Older versions add the
        // callback to the activity's OnBackPressedDispatcher, bound to the activity's lifecycle.
        if (Build.VERSION.SDK_INT >= 33) {
            activity?.onBackInvokedDispatcher?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { finishAd() }
        } else {
            val act: ComponentActivity? = activity
            act?.onBackPressedDispatcher?.addCallback(act, BackPressCallback())
        }
    }

    /**
     * Runs the block with the activity as receiver only while the fragment is attached; otherwise
     * it does nothing.
     */
    private inline fun assertActivityIsNotNull(crossinline block: Activity.() -> Unit) {
        activity?.let(block)
    }


}

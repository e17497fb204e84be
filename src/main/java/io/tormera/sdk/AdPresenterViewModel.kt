/*
 * Drives an ad presentation screen: it holds the Compose state a UI reads, turns player progress
 * into one-time playback milestones, and reports skips, completion and milestones to the display
 * manager, the tracking decorator and the callbacks. The lateinit fields communication, behaviour,
 * adId, adPlayer and networkToken must be assigned before most methods run, and updateMeta must
 * run once before getInstallMeta is read. Skipping and the end of playback both set isFinished and
 * isCompleted, so the next updateMeta switches the display mode to fullscreen.
 */
package io.tormera.sdk

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdPresenterViewModel : ViewModel(), VolumeController {
    var skipped: Boolean = false
    val logger = Logger<AdPresenterViewModel>()
    /**
     * Counts the milestones already sent, from 0 to 4. setStereoVolume only checks the milestone
     * that matches the current step, so each milestone fires at most once per view model.
     */
    private var quartileStep: Int = 0
    val isTransitioning = mutableStateOf(false)

    // Components / Utils
    lateinit var communication: AdCommunication
    lateinit var behaviour: AdDisplay

    // Constants / Initial params / Callbacks / Timer
    lateinit var adId: String
    var timer: CountdownTimer? = null

    // Scoped properties
    lateinit var adPlayer: MediaPlayerController

    // Properties (Players / Ad params)
    val isReady = mutableStateOf(false)

    var progress = mutableStateOf(0.0f)

    var volume: MutableState<Float> = mutableStateOf(1.0f)

    var isPaused = mutableStateOf(false)
    var isFinished = mutableStateOf(false)
    var isCompleted = mutableStateOf(false)

    // Properties (UI state)
    val errorEvent = MutableLiveData<ShowError>()
    /**
     * Set only by updateMeta and null until its first run, so onCloseRequested treats null as not
     * fullscreen.
     */
    var displayMode: AdDisplayMode? = null

    // Install dialog ui state
    @Suppress("PropertyName")
    private lateinit var _appInstallMeta: MutableState<AdUiState>
    /**
     * Throws if read before the first updateMeta, because the backing state is lateinit.
     */
    internal fun getInstallMeta(): State<AdUiState> {
        return _appInstallMeta
    }

    var isMetaEnabled = true

    /** On the end screen a tap on the ad is a click on it; while the video plays it shows the controls. */
    val isCtaVisible: Boolean get() = isFinished.value

    /** The skip countdown ran out. */
    suspend fun onTimerFinished() = MarkReadyLambda(this)()

    /**
     * Rebuilds the UI state using the skippable setting read at call time.
     */
    fun onNetworkTokenChanged() = updateMeta()

    /**
     * coroutineScope makes this suspend until everything the lambda launches in the given scope
     * has finished.
     */
    suspend fun hideAfterDelay() = coroutineScope { HideAfterDelayLambda(this@AdPresenterViewModel)(this) }

    var isDelaying = mutableStateOf(false)
    var isReadyToShow = mutableStateOf(false)
    private var isDismissed: Boolean = false

    /** Claim process */
    var claimedLater = false
    lateinit var networkToken: CallbackRegistry.Registration

    // Internal methods

    fun updateMeta(
        isSkippable: Boolean = communication.settingsProvider.settings().isSkippable
    ) {
        // Once playback is finished, the UI state uses the fullscreen form; before that it uses
        // the small form.
        displayMode = if (isFinished.value) AdDisplayMode.FULLSCREEN else AdDisplayMode.SMALL
        val instance = communication.ad.instance

        val mode = displayMode
        val links = instance.links

        val imageResult = links.imageUrl
            ?.let { communication.adResultLoader.fetchAd(it) }

        val unclaimedCount = communication.rewardsManager.rewardsCount()
        val isRewarded = communication.ad.adType == AdType.REWARDED

        val label = links.label
        // The bitmap stays null when the ad has no image URL or when the fetched result holds a
        // failure.
        val bitmap = imageResult?.result?.getOrNull()

        val new = AdUiState(mode, isSkippable, isRewarded, label, bitmap, unclaimedCount)
        // The state object is created on the first update and reused afterwards
        if (::_appInstallMeta.isInitialized) {
            _appInstallMeta.value = new
        } else {
            _appInstallMeta = mutableStateOf(new)
        }
    }

    /**
     * Kept so that the PAUSE_AD close path can cancel the pending clearing of isDelaying.
     */
    var delayJob: Job? = null

    fun startDelayTimer() {
        logger.log { "DeplayJob - run" }
        // Only arms the timer while isDelaying is true; after 2000 ms the launched job clears the
        // flag.
        if (isDelaying.value.not()) return

        delayJob = CoroutineScope(Dispatchers.IO).launch {
            delay(2000)
            isDelaying.value = false
        }
    }

    fun pause() {
        adPlayer.stop()
        timer?.stop()
    }

    fun resume() {
        adPlayer.pause()
        timer?.start()
    }

    fun skip() {
        logger.log { "onSkip" }
        // Reports the abort as SKIPPED and the SKIP tracking event first, then marks the ad
        // finished and completed so the next updateMeta shows the fullscreen form.
        communication.appComponent.displayManager.displayAd(
            AnalyticEventMeta.ShowEvents.instance.showAbortedEvent(
                ShowError.Type.SKIPPED
            ),
            communication.ad
        )
        communication.appComponent.contractDecorator
            .showAdWithOptions(
                TrackingEvent2.SKIP,
                communication.ad, null, null
            )

        adPlayer.play()

        isFinished.value = true
        isCompleted.value = true
        isTransitioning.value = false

        skipped = true
    }

    fun onCloseRequested() {
        logger.log { "onCloseRequested" }
        // Close requests are ignored until the ad is ready to show, and also on the fullscreen end
        // screen.
        if (isReadyToShow.value.not()) {
            return
        }

        if (displayMode == AdDisplayMode.FULLSCREEN) return

        // Each call registers another listener. The mode it receives decides between skipping
        // straight to completion and pausing with the delay job cancelled and isDelaying cleared.
        behaviour.addListener {
            when (it) {
                AdSkipMode.SKIP_TO_COMPLETION -> skip()
                AdSkipMode.PAUSE_AD -> {
                    pause()
                    isTransitioning.value = true

                    delayJob?.cancel()
                    isDelaying.value = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Returns early when the view model was never set up, since reading its lateinit fields
        // would throw.
        if (::communication.isInitialized.not()) return

        adPlayer.prepare()
        networkToken.unregister()
        behaviour.prepare()
    }

    override fun reset() {
        logger.log { "onFinish - adId = $adId" }
        // The ad is marked finished before the complete and VIDEO_END events are reported, and
        // marked completed only after both are sent.
        isFinished.value = true

        val component = communication.appComponent
        component.displayManager.displayAd(
            AnalyticEventMeta.ShowEvents.instance.showCompleteEvent(null),
            communication.ad
        )

        component.contractDecorator.showAdWithOptions(
            TrackingEvent2.VIDEO_END,
            communication.ad, null, null
        )

        isCompleted.value = true
    }

    override fun setStereoVolume(position: Float, duration: Float) {
        if (volume.value == 1.0f) {
            volume.value = duration
        }

        progress.value = position

        // Played share rounded to two decimals
        val ratio: Double = (position / duration).toDouble()
        var multiplier = 1.0
        repeat(2) { multiplier *= 10 }
        val progress = round(ratio * multiplier) / multiplier
        val ad = communication.ad
        val component = communication.appComponent

        var event: TrackingEvent? = null

        // TODO REFACTORING
        if (quartileStep == 0 && progress > 0.0) {
            quartileStep++
            event = TrackingEvent.START
        } else if (quartileStep == 1 && progress >= 0.25) {
            quartileStep++
            event = TrackingEvent.FIRST_QUARTILE
        } else if (quartileStep == 2 && progress >= 0.5) {
            quartileStep++
            event = TrackingEvent.MIDPOINT
        } else if (quartileStep == 3 && progress >= 0.75) {
            quartileStep++
            event = TrackingEvent.THIRD_QUARTILE
        }

        event?.let { e ->
            logger.log { "onPlaying - ${e.name}" }

            component.contractDecorator
                .showAdWithOptions(
                    e.videoEvent,
                    ad, null, null
                )
            component.displayManager.displayAd(
                AnalyticEventMeta.ShowEvents.instance.showPlaybackEvent(e.apiEvent),
                ad
            )
            communication.callbacks.onShowPlaybackEvent(e.apiEvent)

            // behaviour.destroy runs only for the START milestone, after that milestone's reports
            // are sent.
            if (e == TrackingEvent.START) behaviour.destroy()
        }
    }

    fun claimLater(activity: Activity) {
        val show = { source: ClientInfo ->
            behaviour.show(
                activity,
                source,
            )
        }

        logger.log { "onClaimLaterClick - adId = $adId" }
        // The flag is set before the dialog is shown, with AUTO as the source.
        claimedLater = true
        show(ClientInfo.AUTO)
    }

    fun showDialog(activity: Activity, type: AdDisplayMode) {
        logger.log { "showDialog - adId = $adId, type = $type" }
        val show = { source: ClientInfo ->
            behaviour.showOrLoad(
                activity,
                source,
            )
        }
        show(
            when (type) {
                AdDisplayMode.SMALL -> ClientInfo.OVERLAY
                AdDisplayMode.FULLSCREEN -> ClientInfo.ENDSCREEN
            }
        )
    }

    // Service ui updates
    fun showError(error: ShowError) {
        logger.log { "showError - adId = $adId, type = ${error.type}" }
        // LiveData.value must be set on the main thread, and observers receive only the latest
        // error.
        errorEvent.value = error
    }
}

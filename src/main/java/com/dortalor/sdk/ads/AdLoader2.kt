/*
 * Loads one HTML ad unit at a time into a DortaLorAdView and keeps the remaining units queued for
 * later loads. loadAd runs a coroutine on the main thread. That coroutine waits up to ten seconds
 * for a result, then calls handleLoadAdComplete. handleLoadAdComplete sorts the queue by priority,
 * shows and removes the head, and starts a refresh timer when the view is attached. If the queue
 * is empty, it reports lastError instead. setRefreshPaused lets the host pause and resume that
 * timer when window focus changes.
 */
package com.dortalor.sdk.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Shows one HTML ad unit at a time in an DortaLorAdView and keeps the remaining units queued for
 * later loads.
 */
class AdLoader2(val context: Context) {

    var listener: DortaLorAdListener? = null
    var adUnitId: String? = null
    var adPlacement: String = ""

    /**
     * Copied from the unit that was last put on screen.
     */
    var revenue: Double? = null
    var networkName: String? = null

    internal var refreshTimer: RepeatingTimer? = null

    private var adReady: Boolean = false

    /**
     * Queue of candidate units. Each successful load consumes its head.
     */
    internal val pendingAds = arrayListOf<HtmlAdUnit>()

    /**
     * Reported to the listener only when the queue is empty at completion time.
     */
    internal var lastError: DortaLorAdError = ErrorFactory.defaultError()

    internal fun handleLoadAdComplete(adView: DortaLorAdView) {
        AdLogger.logDebug("handleLoadAdComplete")
        if (pendingAds.isNotEmpty()) {
            adReady = true
            // A single unit needs no ordering, so the comparator only runs when there is a choice.
            if (pendingAds.size > 1) {
                pendingAds.sortWith(AdPriorityComparator())
            }
            val adUnit = pendingAds.first()
            // Routes the shown unit's own events back through this loader.
            adUnit.adListener = AdListenerDelegate(this@AdLoader2)
            revenue = adUnit.revenue
            networkName = adUnit.networkName
            // Clearing first keeps at most one unit in the view.
            adView.removeAllViews()
            // Fixed width of 320 dp converted to pixels, with the height following the content.
            val params = FrameLayout.LayoutParams(DensityUtils.dpToPx(320), FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            adView.addView(adUnit, params)
            // Removing the head after adding it means the next load shows the next unit in
            // priority order.
            pendingAds.removeFirst()
            listener?.onAdLoaded()
            // A detached view gets no timer until refreshAd is called again.
            if (adView.isAttachedToWindow) {
                refreshAd(adView)
            }
            AdLogger.logDebug("handleLoadAdComplete _onAdLoaded")
        } else {
            listener?.onAdFailedToLoad(lastError)
            AdLogger.logDebug("handleLoadAdComplete_ onAdFailedToLoad")
        }
    }


    /**
     * Resumes at once with true when the queue has units or lastError is anything other than
     * AD_UNIT_INVALID. The 10000 ms bound only caps the wait.
     */
    internal suspend fun waitForAdWithTimeout() {
        var isAdLoaded: Boolean? = null
        withTimeoutOrNull(10000) {
            isAdLoaded = suspendCancellableCoroutine { continuation ->
                continuation.resume(pendingAds.isNotEmpty() || lastError.errorCode != DortaLorAdError.AD_UNIT_INVALID.errorCode)
            }
        }
    }


    /**
     * waits for pending ads, then decides if the ad loading was successful or not
     */
    internal suspend fun waitForAdLoadWithTimeout() {
        var result: Boolean? = null
        withTimeoutOrNull(10000) {
            // The await runs inside the ten-second bound. If it overruns, withTimeoutOrNull
            // abandons the block and returns null instead of throwing.
            awaitAdLoad(Ref.ObjectRef(), this@AdLoader2)
            result = suspendCancellableCoroutine { continuation ->
                var isAdLoaded: Boolean? = null
                // A non-empty queue means true, and an error code other than -3 means false. With
                // an empty queue and code -3, the outcome stays null.
                if (pendingAds.isNotEmpty()) {
                    isAdLoaded = true
                } else if (lastError.errorCode != -3) {
                    isAdLoaded = false
                }
                continuation.resume(isAdLoaded)
            }
        }
    }

    fun loadAd(adView: DortaLorAdView) {
        // Cleared so refreshAd does nothing until a new unit is actually shown.
        adReady = false
        if (adUnitId == null) {
            listener?.onAdFailedToLoad(DortaLorAdError.AD_UNIT_INVALID)
        } else {
            // Runs on the main dispatcher because completion edits the view hierarchy.
            CoroutineScope(Dispatchers.Main).launch {
                waitForAdLoadWithTimeout()
                handleLoadAdComplete(adView)
            }
        }
    }

    fun refreshAd(adView: DortaLorAdView) {
        if (adReady) {
            AdLogger.logDebug("initRefresh start")
            // A timer is only replaced when the current one is absent or not active. The old one
            // is cancelled first.
            if (refreshTimer?.isActive() != true) {
                refreshTimer?.cancel()
                refreshTimer = RefreshTimer(this, adView)
                refreshTimer?.start()
            }
        }
    }

    /**
     * With focus, only a paused timer is resumed. Without focus, the timer is paused unless it is
     * already paused.
     */
    fun setRefreshPaused(hasFocus: Boolean) {
        if (hasFocus) {
            if (refreshTimer?.isPaused() == true) {
                refreshTimer?.resume()
            }
        } else {
            if (refreshTimer?.isPaused() != true) {
                refreshTimer?.pause()
            }
        }
    }
}

/*
 * loadAd sorts the units and fails with NO_DATA_TO_LOAD_AD if none remain. It answers at once if
 * PriorityAvailabilityChecker finds the first unit's priority ready. Otherwise it registers the
 * caller as waiting and, unless a request already runs, requests every unit under one shared
 * InterstitialListener. endLoad clears the running state, then answers the waiting caller and all
 * queued ones with the same result. listUnit, pending, waiting and queued are plain fields shared
 * by loads and FairBid's events, with no lock.
 */
package com.dortalor.android.sdk.mediation.custom.fairbid

import android.app.Activity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.listener.sdk.IKSdkCustomEventAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.interstitial.InterstitialListener
import com.google.ik_sdk.ads3.AdLoadingResetJob
import com.google.ik_sdk.ads3.PriorityAvailabilityChecker
import com.google.ik_sdk.ads3.UnitSorter
import com.google.ik_sdk.ads3.showAvailableInterstitial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The FairBid interstitial behind MAX's custom network: requests every unit of the MAX placement
 * and answers the load with the first unit that FairBid fills, or a failure once all are
 * unavailable. One request runs at a time (isAdLoading, cleared at the latest after 40 s); the
 * ad's show events go to the listener of the last load.
 */
class IKFairBidInterstitial {
    var listUnit: MutableList<IKCustomEventData> = mutableListOf()
    var isAdLoading = false

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var listener: IKSdkCustomEventAdListener? = null
    private var waiting: IKSdkCustomEventAdListener? = null
    private val queued = mutableListOf<IKSdkCustomEventAdListener>()
    /**
     * Unit ids still unanswered. With units A and B, A unavailable leaves {B}; B unavailable then
     * empties the set and fails the load with NO_AD_FROM_SERVER. As a set, it counts a unit listed
     * twice only once.
     */
    private val pending = HashSet<String>()
    private var resetJob: Job? = null

    private val events = object : InterstitialListener {
        // Any unit filling ends the load with success, whatever its priority.
        override fun onAvailable(placementId: String) = endLoad(null)

        override fun onUnavailable(placementId: String) {
            pending.remove(placementId)
            if (pending.isEmpty()) endLoad(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }

        override fun onRequestStart(placementId: String, requestId: String) {}

        override fun onShow(placementId: String, impressionData: ImpressionData) {
            listener?.onAdShowed()
        }

        override fun onClick(placementId: String) {
            listener?.onAdClicked()
        }

        override fun onHide(placementId: String) {
            listener?.onAdDismiss()
        }

        override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.SHOWING_FAIL))
        }
    }

    private fun endLoad(error: IKAdError?) {
        // Events after the load has ended, such as a later unit becoming available, do nothing.
        if (!isAdLoading) return
        isAdLoading = false
        resetJob?.cancel()
        val answer = waiting ?: return
        waiting = null
        // Queued callers are answered first and the latest caller last, all with the same result.
        val all = queued + answer
        queued.clear()
        all.forEach { if (error == null) it.onAdLoaded() else it.onAdLoadFail(error) }
    }

    suspend fun loadAd(units: List<IKCustomEventData>, listener: IKSdkCustomEventAdListener) {
        // Replaced on every load, so show events go to the last caller even when its load joined a
        // running request.
        this.listener = listener
        listUnit = units.toMutableList()
        UnitSorter(this)()
        if (listUnit.isEmpty()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // A unit of the top priority that FairBid already holds ends the load at once.
        if (PriorityAvailabilityChecker(this, listUnit.first().p ?: 0)()) {
            listener.onAdLoaded()
            return
        }
        // The earlier waiting caller is queued only while a request runs and only once, so no
        // caller is answered twice.
        waiting?.takeIf { isAdLoading && it !== listener && it !in queued }?.let { queued.add(it) }
        waiting = listener
        // A load that joins a running request sends no new requests.
        if (isAdLoading) return
        isAdLoading = true
        resetJob = scope.launch { AdLoadingResetJob(this@IKFairBidInterstitial)() }
        pending.clear()
        listUnit.mapTo(pending) { it.unit }
        withContext(Dispatchers.Main) {
            // The listener is set before the requests go out, so no early event is missed.
            Interstitial.setInterstitialListener(events)
            listUnit.forEach { Interstitial.request(it.unit) }
        }
    }

    fun showAd(activity: Activity, listener: IKSdkShowAdListener) = scope.showAvailableInterstitial(this, listener, activity)
}

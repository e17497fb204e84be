/*
 * Holds one full-screen ad's state and drives its loading and showing. load records the unit id
 * and type, then runs LoadAdsCoroutine on the main dispatcher; applyResponse copies a response's
 * content, price, network and format into the fields and merges its trackers. show checks that an
 * ad id is set, the activity is alive and ads holds a loaded ad, calling onAdFailedToShow
 * otherwise, then opens DortaLorAdActivity with that ad. The companion's two fetch methods each
 * run a loader under a ten-second limit.
 */
package com.dortalor.sdk.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class FullScreenAd2 {

    var adId: String? = null
    var content: String? = null
    var price: Double? = null
    var network: String? = null
    var callback: DortaLorAdFullScreenCallback? = null
    var format: String = DortaLorAdFormat.DISPLAY.value
    var adType: String = DortaLorAdType.INTERSTITIAL.value

    /**
     * Trackers start as empty lists; FullScreenCallbackRelay sets them to null on dismissal or a
     * failed show, after which the addAll calls in applyResponse are skipped.
     */
    var impressionTrackers: ArrayList<String>? = ArrayList()
    var clickTrackers: ArrayList<String>? = ArrayList()
    val ads: ArrayList<Any?> = ArrayList()

    var lastError: DortaLorAdError = ErrorFactory.defaultError()

    fun applyResponse(response: DortaLorAdResponse) {
        val data = response.data
        content = data?.content
        price = data?.price
        network = data?.network
        format = data?.format ?: DortaLorAdFormat.DISPLAY.value
        // Trackers are appended, not replaced, so a second response keeps the earlier trackers; one
        // already held is not added again (a loaded HTML ad's response is applied twice).
        data?.impressiontracker?.let { impressionTrackers?.addAll(it - impressionTrackers.orEmpty().toSet()) }
        data?.clicktracker?.let { clickTrackers?.addAll(it - clickTrackers.orEmpty().toSet()) }
        data?.lurl
    }

    /**
     * Loads on the main thread: the network's HTML ad and the bid answer race, and the result goes
     * to listener once both are in.
     */
    fun load(context: Context, adUnitId: String, type: DortaLorAdType, listener: AdLoadCallback2) {
        adId = adUnitId
        adType = type.value
        // Each call makes a new main-thread scope, so load returns at once and listener hears the
        // outcome later.
        CoroutineScope(Dispatchers.Main).launch { LoadAdsCoroutine(this@FullScreenAd2, listener, context)(this) }
    }

    fun show(activity: Activity) {
        if (adId == null) {
            callback?.onAdFailedToShow()
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            callback?.onAdFailedToShow()
            return
        }
        // Only the first loaded ad is shown; an element that is not a FullScreenAd makes this cast
        // throw.
        val ad = ads.firstOrNull() as FullScreenAd?
        if (ad == null) {
            callback?.onAdFailedToShow()
            return
        }
        // Routing the ad's callback through the relay lets this object forward events to its own
        // callback and clear its state when the ad is dismissed or fails to show.
        ad.callback = FullScreenCallbackRelay(this)
        val bundle = Bundle()
        bundle.putBinder("full_screen_ads", FullScreenAdBinder(ad))
        val intent = Intent(activity, DortaLorAdActivity::class.java).putExtras(bundle)
        activity.startActivity(intent)
    }

    companion object {
        suspend fun fetchAd(context: Context, ad: FullScreenAd2) {
            val resultBox = Ref.ObjectRef<Any?>()
            // The loader is cancelled after 10 seconds, and withTimeoutOrNull then yields null
            // instead of throwing, so a timeout ends the call without an exception.
            withTimeoutOrNull(10000L) {
                InterstitialAdLoader(context, ad, resultBox).invokeSuspend()
            }
            resultBox.element
        }

        suspend fun fetchFallbackAd(context: Context, ad: FullScreenAd2) {
            val resultBox = Ref.ObjectRef<Any?>()
            withTimeoutOrNull(10000L) {
                RequestAdSuspend(context, ad, resultBox)()
            }
            resultBox.element
        }
    }
}

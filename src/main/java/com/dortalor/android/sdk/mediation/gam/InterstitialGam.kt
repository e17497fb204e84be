/*
 * Loads Ad Manager interstitials and shows them over an activity. loadCoreAd checks the unit with
 * loadableUnit, creates an IKSdkHandleTimeoutAd, and starts AdManagerInterstitialLoadJob with an
 * InterstitialGamCallbackLoad. That callback turns the SDK's load result into a DTO or an error
 * for the guard. showAd hands off to InterstitialShowAdJob on the main dispatcher.
 * InterstitialShowFullScreenCallback relays the shown ad's lifecycle to the SDK listener and flags
 * the entry when a show ends. setupOnPaidEventListener passes the ad's unit id and response info
 * as lambdas over a possibly null ad.
 */
package com.dortalor.android.sdk.mediation.gam

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.mediation.admob.gmaPaidEventListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.ik_sdk.ads4.AdManagerInterstitialLoadJob
import com.google.ik_sdk.ads4.InterstitialShowAdJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Ad Manager (GAM) interstitials: loads a unit into the list, shows the best ready one over an activity. */
class InterstitialGam : IKSdkBaseAd<AdManagerInterstitialAd>(AdNetwork.AD_MANAGER) {
    override val adFormatName: String = "interstitial"

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<AdManagerInterstitialAd>,
    ) {
        // loadableUnit is given the callback; a null result ends the load before any guard or
        // request exists.
        val unit = loadableUnit(idAds, callback) ?: return
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        val loaded = InterstitialGamCallbackLoad(this, coroutineScope, handleTimeout, idAds, showPriority, scriptName)
        // A fresh AdManagerAdRequest is built for every load; the load result arrives later in the
        // callback object, not as a return value.
        AdManagerInterstitialLoadJob(context, unit, AdManagerAdRequest.Builder().build(), loaded).run()
        // The guard starts after the load job has been started; the callback settles this same
        // handleTimeout instance.
        handleTimeout.startHandle(this, scriptName)
    }

    /** Reports each paid event of the ad, shown on screen, to the SDK's tracking. */
    fun setupOnPaidEventListener(ad: AdManagerInterstitialAd?, screen: String) =
        gmaPaidEventListener(screen, { ad?.adUnitId }, { ad?.responseInfo })

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            InterstitialShowAdJob(this@InterstitialGam, adsListener, screen, scriptName, activity).run()
        }
    }
}

/** The end of one unit's load, handed on to the timeout guard. */
class InterstitialGamCallbackLoad(
    private val gam: InterstitialGam,
    private val scope: CoroutineScope,
    private val handleTimeout: IKSdkHandleTimeoutAd<AdManagerInterstitialAd>,
    private val idAds: IKAdUnitDto,
    private val showPriority: Int,
    private val scriptName: String,
) : AdManagerInterstitialAdLoadCallback() {
    /**
     * The DTO takes the show priority and unit captured at load time, not values read from the
     * loaded ad.
     */
    override fun onAdLoaded(ad: AdManagerInterstitialAd) =
        handleTimeout.onLoaded(gam, scope, gam.createDto(showPriority, ad, idAds), scriptName)

    /**
     * Google's LoadAdError is wrapped as IKAdError before it reaches the guard.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) = handleTimeout.onLoadFail(gam, IKAdError(adError), scriptName)
}

/** The shown ad's events, relayed to the SDK's listener for the screen. */
class InterstitialShowFullScreenCallback(
    private val gam: InterstitialGam,
    private val listener: IKSdkBaseListener,
    private val screen: String,
    private val readyAd: IKSdkBaseLoadedAd<AdManagerInterstitialAd>,
) : FullScreenContentCallback() {
    /**
     * Fixed when the callback is built: "show__" plus the entry's ad priority, so adPriority 3
     * gives "show__3".
     */
    private val scriptName = "show__" + readyAd.adPriority

    override fun onAdShowedFullScreenContent() =
        listener.onAdShowed(gam.adNetworkName, screen, scriptName, readyAd.showPriority, readyAd.uuid)

    override fun onAdImpression() = listener.onAdImpression(gam.adNetworkName, screen, scriptName, readyAd.uuid)

    override fun onAdClicked() = listener.onAdClicked(gam.adNetworkName, screen, scriptName, readyAd.uuid)

    override fun onAdDismissedFullScreenContent() {
        // isRemove is set before the listener is told, so anything the listener does on dismissal
        // already sees the entry flagged.
        readyAd.isRemove = true
        listener.onAdDismissed(gam.adNetworkName, screen, scriptName, readyAd.uuid)
    }

    /**
     * A failed show flags the entry the same way a dismissal does, so either end of a show leaves
     * isRemove true.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        readyAd.isRemove = true
        listener.onAdShowFailed(gam.adNetworkName, screen, scriptName, IKAdError(adError))
    }
}

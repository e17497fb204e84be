/*
 * Loads in-house interstitials and shows them over an activity. loadCoreAd checks the unit with
 * loadableUnit, creates an IKSdkHandleTimeoutAd, and runs InterstitialLoadAdAction with an
 * InterstitialIkAdCallbackLoad that forwards the result to that guard. Only then does it start the
 * guard. showAd launches InterstitialShowAdCoroutine on the main dispatcher.
 */
package com.dortalor.android.sdk.mediation.ikad

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.y.InterstitialLoadAdAction
import com.google.ik_sdk.y.InterstitialShowAdCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** In-house network (DortaLor) interstitials: loads a unit into the list, shows the best ready one over an activity. */
class InterstitialIkAd : IKSdkBaseAd<DortaLorInterstitialAd>(AdNetwork.AD_IK) {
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
        callback: IKSdkAdCallback<DortaLorInterstitialAd>,
    ) {
        // A null unit ends the load here; loadableUnit already holds the callback for that case.
        val unit = loadableUnit(idAds, callback) ?: return
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        // The callback object binds this adapter, scope, guard, unit and show priority, so a later
        // result is turned into a DTO for this request.
        InterstitialLoadAdAction(
            context, unit, InterstitialIkAdCallbackLoad(this, coroutineScope, handleTimeout, idAds, showPriority, scriptName)
        )()
        // startHandle runs after the load action has been invoked; the callback's onLoaded or
        // onLoadFail goes to this same guard.
        handleTimeout.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        // showAd returns before the show runs; its outcome reaches the caller only through
        // adsListener.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            InterstitialShowAdCoroutine(this@InterstitialIkAd, adsListener, screen, scriptName, activity)()
        }
    }
}

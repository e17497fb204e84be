/*
 * Loads in-house app-open ads and shows them over an activity, using the same load sequence as
 * InterstitialIkAd. That sequence is a unit check, a timeout guard, OpenLoadAdAction with an
 * OpenIkAdCallbackLoad, and then starting the guard. showAd launches OpenShowAdCoroutine on the
 * main dispatcher and returns before the show runs.
 */
package com.dortalor.android.sdk.mediation.ikad

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.ads.model.full_screen.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.format.base.IKSdkBaseAd
import com.dortalor.android.sdk.format.base.IKSdkHandleTimeoutAd
import com.dortalor.android.sdk.listener.sdk.IKSdkAdCallback
import com.dortalor.android.sdk.listener.sdk.IKSdkBaseListener
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.ik_sdk.y.OpenLoadAdAction
import com.google.ik_sdk.y.OpenShowAdCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** In-house network (DortaLor) app-open ads: loads a unit into the list, shows the best ready one over an activity. */
class OpenIkAd : IKSdkBaseAd<DortaLorOpenAd>(AdNetwork.AD_IK) {
    override val adFormatName: String = "open"

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<DortaLorOpenAd>,
    ) {
        // A null unit from loadableUnit ends the load before a guard is created or a request is
        // made.
        val unit = loadableUnit(idAds, callback) ?: return
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        // The callback carries the scope, guard, unit and show priority, so its result is built
        // for this request.
        OpenLoadAdAction(context, unit, OpenIkAdCallbackLoad(this, coroutineScope, handleTimeout, idAds, showPriority, scriptName))()
        handleTimeout.startHandle(this, scriptName)
    }

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) {
            // Unlike the interstitial show, OpenShowAdCoroutine is not given scriptName; it gets
            // only the adapter, listener, screen and activity.
            OpenShowAdCoroutine(this@OpenIkAd, adsListener, screen, activity)()
        }
    }
}

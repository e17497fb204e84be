/*
 * This is the AdMob app-open loader. loadCoreAd sends a request through
 * appOpenLoadRequestCoroutine and routes the result through an IKSdkHandleTimeoutAd, which is
 * started once the request is sent; a loaded ad is wrapped by createDto. showAd launches
 * appOpenShowCoroutine on the main dispatcher. AppOpenFullScreenCallback then turns AdMob's
 * full-screen events into IKSdkBaseListener calls and marks the loaded ad as showing or to be
 * removed.
 */
package com.dortalor.android.sdk.mediation.admob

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
import com.dortalor.android.sdk.utils.IKSdkExt.launchWithSupervisorJob
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.ad.appOpenLoadRequestCoroutine
import com.google.ik_sdk.ad.appOpenShowCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AdMob app-open ads: loads a unit into the list, shows the best ready one over an activity. */
open class AppOpenAdmob(adNetwork: AdNetwork = AdNetwork.AD_MOB) : IKSdkBaseAd<AppOpenAd>(adNetwork) {
    override val adFormatName: String = "open"

    /**
     * This is open so a subclass can build its own request; here it is a plain request with no
     * extras.
     */
    open fun adRequest(): AdRequest = AdRequest.Builder().build()

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        idAds: IKAdUnitDto,
        scriptName: String,
        screen: String?,
        showPriority: Int,
        viewSize: IKSdkViewSize?,
        isLoadAndShow: Boolean,
        callback: IKSdkAdCallback<AppOpenAd>,
    ) {
        // If loadableUnit gives no unit, the method stops here and sends no request.
        val unit = loadableUnit(idAds, callback) ?: return
        // There is one handler per request, and both the success and the failure callbacks report
        // through it with this loader and the script name.
        val handleTimeout = IKSdkHandleTimeoutAd(adNetworkName, idAds, callback)
        appOpenLoadRequestCoroutine(context, unit, adRequest(), object : AppOpenLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // createDto wraps the ad together with its show priority and unit before the
                // handler passes it on.
                handleTimeout.onLoaded(this@AppOpenAdmob, coroutineScope, createDto(showPriority, ad, idAds), scriptName)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                handleTimeout.onLoadFail(this@AppOpenAdmob, IKAdError(adError), scriptName)
            }
        })
        // The handler starts right after the request goes out, without waiting for AdMob's
        // callback.
        handleTimeout.startHandle(this, scriptName)
    }

    /**
     * The unit id and response info are passed as lambdas, so they are read from the ad only when
     * gmaPaidEventListener calls them.
     */
    fun setupOnPaidEventListener(ad: AppOpenAd, screen: String) = gmaPaidEventListener(screen, { ad.adUnitId }, { ad.responseInfo })

    override fun showAd(
        coroutineScope: CoroutineScope, activity: Activity, screen: String, scriptName: String, adsListener: IKSdkBaseListener
    ) {
        // AdMob ads are shown on the main thread, hence Dispatchers.Main. scriptName is not passed
        // to the show coroutine.
        coroutineScope.launchWithSupervisorJob(Dispatchers.Main) { appOpenShowCoroutine(this@AppOpenAdmob, adsListener, screen, activity) }
    }
}

/**
 * This is an abstract subclass of AdMob's load callback, so loadCoreAd can pass an anonymous
 * object of it.
 */
abstract class AppOpenLoadCallback : AppOpenAd.AppOpenAdLoadCallback()

/** Forwards one app-open ad's full-screen events to the listener; the ad is used up once it closes. */
class AppOpenFullScreenCallback(
    private val admob: AppOpenAdmob,
    private val adsListener: IKSdkBaseListener,
    private val screen: String,
    private val adReady: IKSdkBaseLoadedAd<AppOpenAd>,
) : com.google.android.gms.ads.FullScreenContentCallback() {
    /**
     * The name is rebuilt on every read from adReady's priority; for example, adPriority 2 gives
     * "show__2".
     */
    private val scriptName get() = "show__${adReady.adPriority}"

    override fun onAdShowedFullScreenContent() {
        // The flag is set before the listener hears onAdShowed, so it already reads true inside
        // that call.
        adReady.isShowing = true
        adsListener.onAdShowed(admob.adNetworkName, screen, scriptName, adReady.showPriority, adReady.uuid)
    }

    override fun onAdImpression() = adsListener.onAdImpression(admob.adNetworkName, screen, scriptName, adReady.uuid)

    override fun onAdClicked() = adsListener.onAdClicked(admob.adNetworkName, screen, scriptName, adReady.uuid)

    override fun onAdDismissedFullScreenContent() {
        // Once an AdMob app-open ad has closed it can't be shown again, so it is marked both not
        // showing and for removal.
        adReady.isShowing = false
        adReady.isRemove = true
        adsListener.onAdDismissed(admob.adNetworkName, screen, scriptName, adReady.uuid)
    }

    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
        // A failed show also marks the ad for removal, but isShowing is left as it was.
        adReady.isRemove = true
        adsListener.onAdShowFailed(admob.adNetworkName, screen, scriptName, IKAdError(adError))
    }
}

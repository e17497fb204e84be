/*
 * Serves MAX's custom-network calls from FairBid. initialize only reports whether FairBid has
 * started, interstitial calls go to the process-wide IKFairBidController, and banner or MREC loads
 * build a FairBid BannerView from the first unit in the placement's parameters. All work runs on
 * the adapter's main-thread scope, which onDestroy cancels along with the held banner view. One
 * banner load runs per adapter at a time, guarded by isBannerAdLoading and a reset job that every
 * outcome cancels.
 */
package com.dortalor.android.sdk.mediation.applovin.custom

import android.app.Activity
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdViewAdapter
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.MaxInterstitialAdapter
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MediationAdapterBase
import com.applovin.sdk.AppLovinSdk
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.sdk.IKSdkCustomEventAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkShowAdListener
import com.dortalor.android.sdk.mediation.applovin.IKApplovinHelper
import com.dortalor.android.sdk.mediation.custom.fairbid.IKFairBidController
import com.fyber.FairBid
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.adapter.BannerLoadResetJob
import com.google.ik_sdk.adapter.UnitListParser
import com.google.ik_sdk.fairbid.BannerAdaptiveLoad
import com.google.ik_sdk.fairbid.BannerMrecLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * AppLovin MAX custom network for FairBid (DT Exchange), named in MAX's dashboard by this class:
 * the placement's custom parameter "value" lists the FairBid units (IKCustomEventData JSON).
 * Interstitials go through IKFairBidController, banners and MRECs are FairBid banner views.
 * FairBid itself is started by the SDK with its aws_mediation_config key (FairBidInitializer).
 */
class FairBidMediationAdapter(sdk: AppLovinSdk) : MediationAdapterBase(sdk), MaxInterstitialAdapter, MaxAdViewAdapter {
    /** A banner request runs; cleared when it ends, at the latest after 15 s. */
    @Volatile
    var isBannerAdLoading = false

    /**
     * SupervisorJob keeps one failing load from cancelling the others; onDestroy cancels the whole
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * The last banner view built; each new load destroys the previous one before replacing it.
     */
    private var bannerView: BannerView? = null

    override fun initialize(parameters: MaxAdapterInitializationParameters, activity: Activity?, listener: MaxAdapter.OnCompletionListener) {
        // Reports FairBid's state without starting it. Started maps to success, isFairBidInit set
        // but not yet started maps to initializing, and anything else to not initialized.
        val status = when {
            FairBid.hasStarted() -> MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS
            IKApplovinHelper.isFairBidInit -> MaxAdapter.InitializationStatus.INITIALIZING
            else -> MaxAdapter.InitializationStatus.NOT_INITIALIZED
        }
        listener.onCompletion(status, null)
    }

    override fun getSdkVersion(): String = FairBid.SDK_VERSION

    /**
     * The adapter version is FairBid's SDK version with .0 appended.
     */
    override fun getAdapterVersion(): String = FairBid.SDK_VERSION + ".0"

    override fun onDestroy() {
        // Cancels pending loads and reset jobs, then destroys and drops the held banner view.
        scope.cancel()
        bannerView?.destroy()
        bannerView = null
    }

    override fun loadInterstitialAd(parameters: MaxAdapterResponseParameters, activity: Activity?, listener: MaxInterstitialAdapterListener) {
        scope.launch {
            // Units come from the placement's parameters. Every load failure reaches MAX as
            // NO_FILL whatever the IKAdError, and every failed show as AD_DISPLAY_FAILED.
            IKFairBidController.loadAd(UnitListParser(parameters)(), object : IKSdkCustomEventAdListener {
                override fun onAdLoaded() = listener.onInterstitialAdLoaded()
                override fun onAdLoadFail(error: IKAdError) = listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL)
                override fun onAdShowed() = listener.onInterstitialAdDisplayed()
                override fun onAdClicked() = listener.onInterstitialAdClicked()
                override fun onAdDismiss() = listener.onInterstitialAdHidden()
                override fun onAdShowFail(error: IKAdError) = listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED)
            })
        }
    }

    override fun showInterstitialAd(parameters: MaxAdapterResponseParameters, activity: Activity?, listener: MaxInterstitialAdapterListener) {
        // showAd needs an activity, so a null one fails at once with MISSING_ACTIVITY.
        if (activity == null) {
            listener.onInterstitialAdDisplayFailed(MaxAdapterError.MISSING_ACTIVITY)
            return
        }
        scope.launch {
            IKFairBidController.showAd(activity, object : IKSdkShowAdListener {
                // Display, click and close arrive through the listener given at load, so only a
                // show failure is reported here, always as AD_NOT_READY.
                override fun onAdReady(priority: Int) {}
                override fun onAdShowFail(error: IKAdError) = listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY)
            })
        }
    }

    override fun loadAdViewAd(parameters: MaxAdapterResponseParameters, format: MaxAdFormat, activity: Activity?, listener: MaxAdViewAdapterListener) {
        if (activity == null) {
            listener.onAdViewAdLoadFailed(MaxAdapterError.MISSING_ACTIVITY)
            return
        }
        // A second banner request while one runs fails at once with INVALID_LOAD_STATE instead of
        // replacing the first.
        if (isBannerAdLoading) {
            listener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_LOAD_STATE)
            return
        }
        // The flag is set before any coroutine starts, so a call right after this one is already
        // refused. The reset job clears the flag if the load never ends.
        isBannerAdLoading = true
        val resetJob = scope.launch { BannerLoadResetJob(this@FairBidMediationAdapter)() }
        scope.launch {
            // Only the first parsed unit is used. A null or blank one clears the flag, cancels the
            // reset job and fails with INVALID_CONFIGURATION.
            val unit = UnitListParser(parameters)().firstOrNull()?.unit
            if (unit.isNullOrBlank()) {
                isBannerAdLoading = false
                resetJob.cancel()
                listener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION)
                return@launch
            }
            val view = BannerView(activity, unit)
            view.bannerListener = object : BannerListener {
                override fun onRequestStart(placementId: String, requestId: String) {}

                // Both outcomes clear the flag and cancel the reset job before MAX is told, so a
                // new request made from MAX's callback is not refused.
                override fun onLoad(placementId: String) {
                    isBannerAdLoading = false
                    resetJob.cancel()
                    listener.onAdViewAdLoaded(view)
                }

                // Every FairBid banner error reaches MAX as NO_FILL.
                override fun onError(placementId: String, error: BannerError) {
                    isBannerAdLoading = false
                    resetJob.cancel()
                    listener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL)
                }

                override fun onShow(placementId: String, impressionData: ImpressionData) = listener.onAdViewAdDisplayed()

                override fun onClick(placementId: String) = listener.onAdViewAdClicked()
            }
            bannerView?.destroy()
            bannerView = view
            // The MREC format gets the MREC load; any other format, such as banner or leader, gets
            // the adaptive load.
            if (format == MaxAdFormat.MREC) BannerMrecLoad(view) else BannerAdaptiveLoad(view)
        }
    }
}

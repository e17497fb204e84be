/*
 * Stores a rewarded script with a MAX adapter ahead of an AdMob one. The interstitial and banner
 * scripts are rewritten to MAX until they stay stored for 4 s. One test waits for IKApplovinHelper
 * to report a completed start; the other shows the rewarded ad and expects AdMob's full show
 * sequence.
 */
package com.dortalor.android.sdk.mediation.applovin

import android.app.Activity
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.android.sdk.format.AdFormatsTest
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.format.rewarded.IKRewardAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.example.inovativetranslator.goOnline
import com.example.inovativetranslator.runInRealTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * AppLovin MAX in the SDK's scripts: the SDK starts the served MAX SDK with the script's SDK key; the
 * rewarded ad, whose MAX unit fails, shows through AdMob, next in priority. (MAX's ad servers can't be
 * reached here, so no MAX unit fills.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdFormatsTest.App::class)
class MaxAdsTest {
    /**
     * A template filled by String.format: max.format("max-inter") gives the unit "max-inter", and
     * max.format("") gives an empty unit. Every filled adapter carries the same appKey.
     */
    private val max = """{"adNetwork":"max","showPriority":2,"appKey":"max-sdk-key","adData":[{"adUnitId":"%s","adPriority":1}]}"""
    private val admob = """{"adNetwork":"admob","showPriority":1,"adData":[{"adUnitId":"ca-app-pub-reward","adPriority":1}]}"""
    /**
     * Used as both the rewarded and the interstitial placement config, each keyed by "max_screen".
     */
    private val placement = """{"data":[{"screenName":"max_screen","enable":true}]}"""

    private lateinit var activity: Activity

    @Before
    fun start() {
        goOnline()
        val repository = IKDataRepository.getInstance()!!
        runBlocking {
            // The MAX adapter is filled with an empty unit and listed first, with AdMob after it.
            repository.insertSDKReward(SDKDataHolder.getObject("""{"adapters":[${max.format("")},$admob]}""", IKSdkRewardDto::class.java)!!)
            repository.insertConfigReward(SDKDataHolder.getObject(placement, IKSdkProdRewardDto::class.java)!!)
        }
        // The start stores the shipped interstitial and banner scripts and placements after its own steps; these are kept once none writes over them.
        var since = System.currentTimeMillis()
        runInRealTime {
            runBlocking {
                // A rewrite happens when any one of four checks fails. The "phrases_bottom" widget
                // placement is only checked, never written, so until it is present each pass
                // rewrites the other three and restarts the timer.
                if (repository.getSDKInter()?.adapters?.firstOrNull()?.adNetwork != "max" || repository.getConfigInter("max_screen") == null ||
                    repository.getSDKBanner()?.adapters?.firstOrNull()?.adNetwork != "max" || repository.getConfigWidget("phrases_bottom") == null
                ) {
                    repository.insertSDKBanner(SDKDataHolder.getObject("""{"adapters":[${max.format("max-banner")}]}""", IKSdkBannerDto::class.java)!!)
                    repository.insertSDKInter(SDKDataHolder.getObject("""{"adapters":[${max.format("max-inter")}]}""", IKSdkInterDto::class.java)!!)
                    repository.insertConfigInter(SDKDataHolder.getObject(placement, IKSdkProdInterDto::class.java)!!)
                    since = System.currentTimeMillis()
                }
            }
            // The loop ends only after more than 4 s with no rewrite.
            System.currentTimeMillis() - since > 4_000
        }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun sdkStartStartsMaxWithTheScriptKey() {
        // Waits until initStatus is exactly true; null and false both keep the wait going until
        // runInRealTime stops.
        runInRealTime { IKApplovinHelper.initStatus == true }
        assertEquals(true, IKApplovinHelper.initStatus)
    }

    @Test
    fun rewardedFallsBackToAdMobWhenMaxFails() {
        val events = ArrayList<String>()
        IKRewardAd().showAd(activity, "max_screen", object : IKShowRewardAdListener {
            override fun onAdsShowed() { events += "showed" }
            override fun onAdsRewarded() { events += "rewarded" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code}" }
        })
        runInRealTime { events.size >= 3 || events.any { it.startsWith("fail") } }
        // An exact order with no "fail" entry, so the MAX failure never reaches the listener.
        assertEquals(listOf("showed", "rewarded", "dismissed"), events)
    }
}

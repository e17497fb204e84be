/*
 * Runs the interstitial through the SDK's public and controller calls under an App that enables
 * in-app billing, with remove_ads as the ad-removing product. start gives the active network an
 * internet capability, expires the cached remove-ads answer, stores an AdMob-only interstitial
 * script and a home_open_talk placement, and builds a host Activity. showInter starts a show, and
 * waitFor polls the main looper until the show gives a result other than showed. The tests cover a
 * full show and its revenue log, the fallback from AdMob to TormeRa, the premium gate, an unknown
 * placement, the block time between shows and a custom label with no adapter.
 */
package com.dortalor.android.sdk.format

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.billing.IkBillingSecurity
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.local.IKSdkDataStoreBilling
import com.dortalor.android.sdk.format.intertial.IKInterController
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.keep.SDKIAPProductIDProvider
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.sdk.IKSdkLoadAdCoreListener
import io.tormera.sdk.open.ads.AdActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.TormeraServer

/**
 * The interstitial as the app places it: with the interstitial script and the app's placement in
 * the SDK's database, the ad loads and shows through the AdMob adapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdFormatsTest.App::class)
class AdFormatsTest {
    class App : IKBaseApplication() {
        override fun configIAPData() = object : SDKIAPProductIDProvider {
            override val enableIAPFunction = true
            override fun listProductIDsPurchase() = arrayListOf<String>()
            override fun listProductIDsSubscription() = arrayListOf<String>()
            override fun listProductIDsRemoveAd() = arrayListOf("remove_ads")
            override fun listProductIDsCanPurchaseMultiTime() = arrayListOf<String>()
        }
    }

    /**
     * A single AdMob adapter with one ad unit.
     */
    private val script = """{"adapters":[{"adNetwork":"admob","showPriority":1,"adData":[{"adUnitId":"ca-app-pub-inter","adPriority":1}]}]}"""
    /**
     * Only home_open_talk is enabled; any other screen has no placement.
     */
    private val placements = """{"data":[{"screenName":"home_open_talk","enable":true}]}"""

    private lateinit var activity: Activity

    @Before
    fun start() {
        val app = IKBaseApplication.getInstance()!!
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        // The active network reports internet capability, as a device that is online would.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Stamped 0, so the cached remove-ads answer counts as expired and is read again.
        IkBillingSecurity.isRemoveAds = 0L to false
        // The interstitial script and the app's placement, stored the way the remote-config sync stores them.
        runBlocking {
            val repository = IKDataRepository.getInstance(app)
            repository.insertSDKInter(SDKDataHolder.getObject(script, IKSdkInterDto::class.java)!!)
            repository.insertConfigInter(SDKDataHolder.getObject(placements, IKSdkProdInterDto::class.java)!!)
        }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Returns quietly after 20 s instead of throwing, leaving the assertion that follows to
     * report. The last idle runs any main-thread work posted by the final step.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun showInter(screen: String): List<String> {
        val events = ArrayList<String>()
        IKInterstitialAd().showAd(activity, screen, object : IKShowAdListener {
            override fun onAdsShowed() { events += "showed" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code}" }
        })
        // showed alone is not a final result; the wait ends on dismissal or on a failure.
        waitFor { events.any { it != "showed" } }
        return events
    }

    @Test
    fun interstitialForAppPlacementLoadsAndShowsThroughAdMobAndTracksItsRevenue() {
        // Debug is on before the show; the revenue check below reads the tracking lines logged
        // under the tag ikLogs.
        IKDataCoreManager.enableDebug = true
        assertEquals(listOf("showed", "dismissed"), showInter("home_open_talk"))
        // The impression's paid event (the stand-in's 1000 micros, in USD) is the SDK's ad-revenue event.
        val revenue = { ShadowLog.getLogsForTag("ikLogs").map { it.msg }.filter { it.startsWith("Tracking: [ik_ad_revenue]") } }
        // The revenue line can be logged after the dismissal, so it is polled. single fails on
        // zero or several lines. The value 0.001 is the 1000 micros divided by one million.
        waitFor { revenue().isNotEmpty() }
        listOf("value=0.001", "currency=USD", "ad_platform=admob", "screen=home_open_talk").forEach {
            assertTrue(revenue().single(), revenue().single().contains(it))
        }
    }

    @Test
    fun interstitialFallsBackToTormeRaWhenAdMobFails() {
        val server = TormeraServer.start(0)
        try {
            // AdMob first (its unit empty: no ad), then TormeRa, started with the adapter's app key.
            val fallback = """{"adapters":[{"adNetwork":"admob","showPriority":2,"adData":[{"adUnitId":"","adPriority":1}]},""" +
                """{"adNetwork":"tormera","showPriority":1,"appKey":"app-key","adData":[{"adUnitId":"inter","adPriority":1}]}]}"""
            // The start stores the shipped (AdMob) script after its own steps; this script is kept once none writes over it.
            val repository = IKDataRepository.getInstance()!!
            // Rewrites the fallback script whenever the stored script's last adapter is not
            // tormera, and restarts the 4 s clock each time. The loop ends only once 4 s pass with
            // the fallback left in place, or at waitFor's 20 s limit.
            var since = System.currentTimeMillis()
            waitFor {
                if (runBlocking { repository.getSDKInter() }?.adapters?.lastOrNull()?.adNetwork != "tormera") {
                    runBlocking { repository.insertSDKInter(SDKDataHolder.getObject(fallback, IKSdkInterDto::class.java)!!) }
                    since = System.currentTimeMillis()
                }
                System.currentTimeMillis() - since > 4_000
            }
            val events = ArrayList<String>()
            IKInterstitialAd().showAd(activity, "home_open_talk", object : IKShowAdListener {
                override fun onAdsShowed() { events += "showed" }
                override fun onAdsDismiss() { events += "dismissed" }
                override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code}" }
            })
            // Ends on any callback, or as soon as an Activity has been started from the host.
            waitFor { events.isNotEmpty() || shadowOf(activity).peekNextStartedActivity() != null }
            // No showed, dismissed or failure callback came before TormeRa's screen was started.
            assertEquals(emptyList<String>(), events)
            // TormeRa's ad plays in its own ad screen
            assertEquals(AdActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        } finally {
            // Stops the TormeRa server whether or not the test passed.
            server.stop(0)
        }
    }

    /** A purchase as the billing stores it; the gate's cached answer (kept 3 minutes) is read again. */
    private fun purchased(productId: String) {
        // sdk_iap_package holds the bought products as a JSON list. Both cached gate answers are
        // reset with time 0 so that the next show reads the list again.
        runBlocking { IKSdkDataStoreBilling.putString("sdk_iap_package", """[{"productId":"$productId"}]""") }
        IkBillingSecurity.cacheIapPackage = 0L to ArrayList()
        IkBillingSecurity.isRemoveAds = 0L to false
    }

    @Test
    fun adsRefusedOnlyWhenRemoveAdsPurchased() {
        try {
            // unknown_product is not in listProductIDsRemoveAd, so the ad still shows. remove_ads
            // is in it, so the next show fails with USER_PREMIUM.
            purchased("unknown_product")
            assertEquals(listOf("showed", "dismissed"), showInter("home_open_talk"))
            purchased("remove_ads")
            assertEquals(listOf("fail ${IKSdkErrorCode.USER_PREMIUM.code}"), showInter("home_open_talk"))
        } finally {
            // Puts back the empty purchase list and both expired cached answers, so that later
            // tests are not treated as premium.
            runBlocking { IKSdkDataStoreBilling.putString("sdk_iap_package", "") }
            IkBillingSecurity.cacheIapPackage = 0L to ArrayList()
            IkBillingSecurity.isRemoveAds = 0L to false
        }
    }

    @Test
    fun placementWithoutConfigFails() {
        assertEquals(listOf("fail ${IKSdkErrorCode.NO_SCREEN_ID_AD.code}"), showInter("no_such_placement"))
    }

    @Test
    fun interstitialWithinBlockTimeOfTheLastOneIsRefused() {
        // This first complete show sets the time of the last interstitial. The custom show called
        // right after it falls inside the block time and must fail with SHOW_ADS_FAST.
        assertEquals(listOf("showed", "dismissed"), showInter("home_open_talk"))
        // The custom interstitial's show (its screen's call), right after: under the 500 ms block time.
        val events = ArrayList<String>()
        IKSdkController.showInterstitialAdCoreCustom(activity, "home_open_talk", object : IKShowAdListener {
            override fun onAdsShowed() { events += "showed" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code}" }
        }, false)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("fail ${IKSdkErrorCode.SHOW_ADS_FAST.code}"), events)
    }

    @Test
    fun customInterstitialLoadFailsWhenNoAdapterHasItsLabel() {
        // Neither this script nor the shipped one labels an adapter "inter_custom": the custom screen falls back at once.
        val events = ArrayList<String>()
        // The load is asked for by label rather than by screen. The only outcome expected is a
        // single NO_DATA_TO_LOAD_AD failure.
        IKInterController.loadAdLabel("inter_custom", object : IKSdkLoadAdCoreListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdLoadFail(error: IKAdError) { events += "fail ${error.code}" }
        })
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("fail ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD.code}"), events)
    }
}

/*
 * Seeds the SDK's database before each test with an AdMob app-open script and its "start"
 * placement, plus an AdMob rewarded script and its "get_coins" placement. It also marks the active
 * network as having internet and clears the remove-ads flag. Each test then calls the SDK's public
 * load or show entry points and records every listener callback as a string. It polls with
 * runInRealTime until enough events arrive and compares the list with the exact expected order.
 * The fallback test keeps rewriting the stored open script until it stays unchanged for 4 s,
 * because the app start writes its own scripts afterwards.
 */
package com.dortalor.android.sdk.format

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.billing.IkBillingSecurity
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.dortalor.android.sdk.format.rewarded.IKRewardAd
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowRewardAdListener
import com.example.inovativetranslator.runInRealTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The splash's app-open ad and a rewarded ad as the app places them, through the AdMob adapters,
 * with their scripts and placements stored the way the remote-config sync stores them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdFormatsTest.App::class)
class OpenRewardAdsTest {
    /**
     * Built fresh in start() after the database is seeded, so every test shows its ads on a live
     * host.
     */
    private lateinit var activity: Activity

    @Before
    fun start() {
        val app = IKBaseApplication.getInstance()!!
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A shadow NetworkCapabilities with NET_CAPABILITY_INTERNET is attached to the active
        // network, so connectivity queries through this ConnectivityManager report internet
        // access.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The pair's Boolean is false, the state in which these tests expect ads to load and show.
        IkBillingSecurity.isRemoveAds = 0L to false
        // The repository inserts are suspend calls; runBlocking makes all of them finish before
        // the activity is built and a test starts.
        runBlocking {
            val repository = IKDataRepository.getInstance(app)
            // The first-ad record names the open format on AdMob, which the splash load reads.
            repository.insertSDKFirstAd(IKSdkFirstAdDto(adsFormat = "open", adsNetwork = "admob"))
            // The adapter's label "start" matches the screenName of the open placement stored
            // next.
            repository.insertSDKOpen(SDKDataHolder.getObject(
                """{"adapters":[{"adNetwork":"admob","label":"start","showPriority":1,"adData":[{"adUnitId":"ca-app-pub-open","adPriority":1}]}]}""",
                IKSdkOpenDto::class.java)!!)
            repository.insertConfigOpen(SDKDataHolder.getObject("""{"data":[{"screenName":"start","enable":true}]}""", IKSdkProdOpenDto::class.java)!!)
            // The rewarded script has no label; the test selects it through the "get_coins"
            // placement stored next.
            repository.insertSDKReward(SDKDataHolder.getObject(
                """{"adapters":[{"adNetwork":"admob","showPriority":1,"adData":[{"adUnitId":"ca-app-pub-reward","adPriority":1}]}]}""",
                IKSdkRewardDto::class.java)!!)
            repository.insertConfigReward(SDKDataHolder.getObject("""{"data":[{"screenName":"get_coins","enable":true}]}""", IKSdkProdRewardDto::class.java)!!)
        }
        // setup() runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun splashAppOpenAdLoadsAndShows() {
        // A failed load would add "load fail <code>" and a failed show "fail <code>", so any
        // failure breaks the equality.
        assertEquals(listOf("loaded", "showed", "dismissed"), splashEvents())
    }

    /** Loads the splash ad, then shows it: the load's and the show's events in order. */
    private fun splashEvents(): List<String> {
        // Both the load listener and the show listener append here, so the list keeps the order in
        // which callbacks arrive across both calls.
        val events = ArrayList<String>()
        IKSdkController.loadSplashScreenAd(activity, object : IKLoadAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdLoadFail(error: IKAdError) { events += "load fail ${error.code}" }
        })
        // Either load outcome ends the wait, so the show call is made only after the load has
        // reported.
        runInRealTime { events.isNotEmpty() }
        IKSdkController.showSplashScreenAd(activity, object : IKShowAdListener {
            override fun onAdsShowed() { events += "showed" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code}" }
        })
        // A successful run gives three events (loaded, showed, dismissed). A show failure adds
        // only one event after "loaded", so this wait then runs until runInRealTime gives up.
        runInRealTime { events.size >= 3 }
        return events
    }

    @Test
    fun rewardedAdShowsAndGrantsReward() {
        val events = ArrayList<String>()
        // The rewarded ad is shown with no separate load call, and the test expects it to show
        // anyway.
        IKRewardAd().showAd(activity, "get_coins", object : IKShowRewardAdListener {
            override fun onAdsShowed() { events += "showed" }
            override fun onAdsRewarded() { events += "rewarded" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code}" }
        })
        // The wait also stops at the first "fail" event, so a failed show is asserted without
        // waiting for three events.
        runInRealTime { events.size >= 3 || events.any { it.startsWith("fail") } }
        assertEquals(listOf("showed", "rewarded", "dismissed"), events)
    }

    @Test
    fun splashAppOpenFallsBackToAdManagerWhenAdMobFails() {
        // AdMob first (its unit empty: no ad), then Ad Manager.
        val fallback = """{"adapters":[{"adNetwork":"admob","label":"start","priority":1,"showPriority":2,"adData":[{"adUnitId":"","adPriority":1}]},""" +
            """{"adNetwork":"admanager","label":"start","priority":2,"showPriority":1,"adData":[{"adUnitId":"/open-gam","adPriority":1}]}]}"""
        // The start stores the shipped script after its own steps; this script is kept once none writes over it.
        val repository = IKDataRepository.getInstance()!!
        // Reset each time the script is rewritten. The loop ends only after the fallback script
        // has stayed stored for more than 4 s. For example, if the start overwrites it at 2 s, the
        // script is written again, and the loop ends after about 6 s.
        var since = System.currentTimeMillis()
        runInRealTime {
            // The fallback's last adapter is "admanager", so any other value means another write
            // has replaced it.
            if (runBlocking { repository.getSDKOpen() }?.adapters?.lastOrNull()?.adNetwork != "admanager") {
                runBlocking { repository.insertSDKOpen(SDKDataHolder.getObject(fallback, IKSdkOpenDto::class.java)!!) }
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 4_000
        }
        // The expected events match the plain splash test, since Ad Manager's unit fills after
        // AdMob's empty unit gets no ad.
        assertEquals(listOf("loaded", "showed", "dismissed"), splashEvents())
    }

    /**
     * The splash ad waits for the day's stored script: one that arrives after the load has
     * started, within the wait, is loaded instead of the script's "start" adapters (its ad unit
     * is empty, so it gets no fill).
     */
    @Test
    fun splashLoadsTheDaysScriptThatArrivesWithinTheWait() {
        val repository = IKDataRepository.getInstance(IKBaseApplication.getInstance()!!)
        val events = ArrayList<String>()
        IKSdkController.loadSplashScreenAd(activity, object : IKLoadAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdLoadFail(error: IKAdError) { events += "load fail ${error.code}" }
        })
        // Past the first-ad settings' read (1 s on the main looper's clock), within the 3 s wait.
        val start = SystemClock.uptimeMillis()
        runInRealTime { SystemClock.uptimeMillis() - start > 2000 }
        // The pattern gives day/month/four-digit year in US digits, so the stored validDate names
        // the current day.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(System.currentTimeMillis())
        runBlocking {
            // A single day's record labelled "open" with one AdMob adapter whose ad unit is empty.
            repository.insertAllDefaultOpen(listOf(SDKDataHolder.getObject(
                """{"validDate":"$today","label":"open","adapters":[{"adNetwork":"admob","adData":[{"adUnitId":""}]}]}""",
                IKSdkDataOpLocalDto::class.java)!!))
        }
        // The finally block deletes the day's record even when the wait or the assertion fails, so
        // it stays out of later tests.
        try {
            runInRealTime { events.isNotEmpty() }
            // Exactly one event, a load failure with NO_AD_FROM_SERVER's code. This shows the
            // day's empty-unit script was loaded instead of the filling "start" adapter.
            assertEquals(listOf("load fail ${IKSdkErrorCode.NO_AD_FROM_SERVER.code}"), events)
        } finally {
            runBlocking { repository.deleteAllDefaultOpen() }
        }
    }
}

/*
 * Stores an interstitial script with the "ikad" network ahead of AdMob and points the in-house
 * network at a local AdServer whose answer each test chooses. The first test captures the started
 * DortaLorAdActivity, builds it and checks the HTML in its WebView. It then clicks close and
 * expects showed then dismissed. The second test has the server return no ad and expects the same
 * events with no ad activity started. The until helper drives the paused main looper while real
 * time passes for background work.
 */
package com.dortalor.android.sdk.mediation.ikad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.ads.DortaLorInterstitialAdTest
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.android.sdk.billing.IkBillingSecurity
import com.dortalor.android.sdk.core.IKRemoteDataManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.format.AdFormatsTest
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.AdServer

/**
 * The interstitial of an app placement whose script names the in-house network ("ikad"): the SDK's
 * start initializes the network, IKInterController loads through InterstitialIkAd from the
 * stand-in ad server and shows its HTML ad in DortaLorAdActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdFormatsTest.App::class, shadows = [DortaLorInterstitialAdTest.PageLoadingWebView::class])
class InterstitialIkAdTest {
    /** The in-house network first; AdMob next in priority. */
    private val script = """{"adapters":[{"adNetwork":"ikad","showPriority":2,"adData":[{"adUnitId":"inter_ikad","adPriority":1}]},""" +
        """{"adNetwork":"admob","showPriority":1,"adData":[{"adUnitId":"ca-app-pub-inter","adPriority":1}]}]}"""

    /** The start's sync, run by this test, would make SdkStartTest's sync in the same JVM skip (fetched < 30 s ago). */
    @After
    fun forgetSync() {
        IKRemoteDataManager.mLastTimeGetConfig = 0L
    }

    companion object {
        /**
         * Lazy, so the server starts on first access in showInter and once for the whole class.
         * Port 0 lets the system choose a free port.
         */
        private val server by lazy { AdServer.start(0) }
    }

    /**
     * Fails after 30 s of wall time. Each pass advances the main looper's clock by 100 ms and
     * sleeps 40 ms of real time, so both posted tasks and other threads make progress.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            // check throws IllegalStateException naming what was awaited, which includes the
            // events seen so far where callers pass them.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(40)
        }
    }

    /** Starts showing the app placement's interstitial; the in-house stand-in answers bids with [answer]. */
    private fun showInter(answer: AdServer.Answer, events: MutableList<String>): Activity {
        val app = IKBaseApplication.getInstance()!!
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The pair's Boolean is false, the state in which these tests expect the interstitial to
        // show.
        IkBillingSecurity.isRemoveAds = 0L to false
        // The start stores the shipped (AdMob) scripts, then the fetched ones; the in-house script is
        // stored the way the sync stores it, and kept once no start step writes over it.
        val repository = IKDataRepository.getInstance(app)
        // Reset on each rewrite. The wait ends after the stored script has kept "ikad" as its
        // first adapter for more than 4 s.
        var since = System.currentTimeMillis()
        until("the in-house script to stay stored") {
            if (runBlocking { repository.getSDKInter() }?.adapters?.firstOrNull()?.adNetwork != "ikad") {
                runBlocking { repository.insertSDKInter(SDKDataHolder.getObject(script, IKSdkInterDto::class.java)!!) }
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 4_000
        }
        // The bare reference forces the lazy server to start before its answer is set.
        server
        AdServer.answer(answer)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This test does not store a placement for "home_open_talk"; it is read from what the
        // database already holds.
        IKInterstitialAd().showAd(host, "home_open_talk", object : IKShowAdListener {
            override fun onAdsShowed() { events += "showed" }
            override fun onAdsDismiss() { events += "dismissed" }
            override fun onAdsShowFail(error: IKAdError) { events += "fail ${error.code} ${error.message}" }
        })
        return host
    }

    @Test
    fun interstitialOfAnIkadPlacementShowsTheStandInsHtmlAd() {
        val events = ArrayList<String>()
        val host = showInter(AdServer.Answer.HTML, events)
        var intent: Intent? = null
        until("the ad activity (events $events)") {
            // nextStartedActivity removes the intent it returns, so each intent is seen only once.
            // The wait also ends on any listener event, such as a failure.
            intent = shadowOf(host).nextStartedActivity
            intent != null || events.isNotEmpty()
        }
        assertEquals("events $events", DortaLorAdActivity::class.java.name, intent?.component?.className)
        // Robolectric does not launch started activities itself, so the ad activity is built here
        // from the captured intent.
        val activity = Robolectric.buildActivity(DortaLorAdActivity::class.java, intent).setup().get()
        val web = activity.findViewById<FrameLayout>(com.dortalor.android.sdk.ads.R.id.webViewContainer).getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Stand-in ad"))
        until("showed") { events.contains("showed") }

        // The close click comes only after 7 s of main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        activity.findViewById<View>(com.dortalor.android.sdk.ads.R.id.interIKAd_closeContainer).performClick()
        until("dismissed") { events.contains("dismissed") }
        // An exact list, so a failure event alongside showed and dismissed also breaks the test.
        assertEquals(listOf("showed", "dismissed"), events)
    }

    @Test
    fun noFillFromTheInHouseNetworkFallsBackToTheNextNetwork() {
        val events = ArrayList<String>()
        val host = showInter(AdServer.Answer.NONE, events)
        until("the fallback's show (events $events)") { events.contains("dismissed") || events.any { it.startsWith("fail") } }
        assertEquals(listOf("showed", "dismissed"), events)
        // No started activity means DortaLorAdActivity was never launched, so the events came from
        // the next network in the script.
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}

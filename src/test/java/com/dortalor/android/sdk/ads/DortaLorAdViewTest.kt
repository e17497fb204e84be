/*
 * Drives a banner DortaLorAdView end to end against the local AdServer under Robolectric. WebView
 * pages finish at once through the PageLoadingWebView shadow from DortaLorInterstitialAdTest. The
 * test sets the server to answer with an HTML ad, initializes DortaLorAdController, attaches the
 * banner to a started Activity and calls loadAd. Listener callbacks append to events, and until
 * polls those events while advancing the main looper. The test then checks the first WebView's
 * HTML, network name and revenue, and waits for a second load to show that the banner's refresh
 * replaced its single child.
 */
package com.dortalor.android.sdk.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AdServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [DortaLorInterstitialAdTest.PageLoadingWebView::class])
class DortaLorAdViewTest {

    private val events = mutableListOf<String>()

    /**
     * Polls done while advancing the paused main looper by 100 ms of clock and sleeping 40 ms of
     * real time, so that work off the main thread can progress between checks. After 30 s of real
     * time, check throws with the events seen so far.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; events $events" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(40)
        }
    }

    @Test
    fun bannerShowsTheBidsHtmlAdCountsItsImpressionAndRefreshes() {
        AdServer.start(0)
        AdServer.answer(AdServer.Answer.HTML)
        DortaLorAdController.initialize(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = DortaLorAdView(host)
        banner.setAdUnitId("banner_stand_in")
        banner.setAdListener(object : DortaLorAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailedToLoad(error: DortaLorAdError) { events += "failed ${error.errorCode}" }
            override fun onAdImpression(adId: String) { events += "impression" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdOpened() { events += "opened" }
            override fun onAdClosed() { events += "closed" }
        })
        host.setContentView(banner)
        banner.loadAd()

        until("impression") { events.contains("impression") }
        val first = banner.getChildAt(0) as WebView
        assertTrue(shadowOf(first).lastLoadDataWithBaseURL.data.contains("Stand-in ad"))
        assertEquals("stand-in", banner.networkName)
        assertEquals(0.5, banner.revenue, 0.0)

        // loadAd was called once, so a second "loaded" can only come from the banner reloading by
        // itself.
        until("refresh") { events.count { it == "loaded" } == 2 }
        // The refresh swaps the WebView rather than adding one: exactly one child remains, and it
        // is a different instance from the first.
        assertEquals(1, banner.childCount)
        assertNotSame(first, banner.getChildAt(0))
        assertTrue(events.none { it.startsWith("failed") })
    }
}

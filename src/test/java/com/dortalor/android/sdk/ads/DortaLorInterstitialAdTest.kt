/*
 * Tests DortaLorInterstitialAd against the local AdServer under Robolectric. load sets the
 * server's answer, initializes DortaLorAdController and waits for either load callback. show
 * registers a full-screen callback that records events, shows the ad on a host Activity and builds
 * the DortaLorAdActivity from the intent that was started. The three tests cover an HTML ad with a
 * close countdown, a VAST video played in FullScreenVideoFragment, and a bid with no ad giving a
 * 404 error. Tracking pings come from AdServer.pings(), which keeps every test's pings, so counts
 * are compared with a value read before the show.
 */
package com.dortalor.android.sdk.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.full_screen.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import com.dortalor.sdk.ads.FullScreenVideoFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import standin.AdServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [DortaLorInterstitialAdTest.PageLoadingWebView::class])
class DortaLorInterstitialAdTest {

    /** Robolectric's WebView, finishing each page it is given as a browser would. */
    @Implements(WebView::class)
    class PageLoadingWebView : ShadowWebView() {
        /**
         * Fires the WebViewClient's page started and finished callbacks before the data is
         * recorded, so the client sees each page finish as soon as it is loaded. super then stores
         * the call so that tests can read lastLoadDataWithBaseURL.
         */
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            performSuccessfulPageLoadClientCallbacks()
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    companion object {
        /**
         * Lazy: the server is started on the first load and kept for the later tests.
         */
        private val server by lazy { AdServer.start(0) }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; events $events" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(40)
        }
    }

    /** Loads an interstitial through the network's public API, as the SDK's mediation does. */
    private fun load(answer: AdServer.Answer): Pair<DortaLorInterstitialAd?, DortaLorAdError?> {
        // Reading server only triggers the lazy start; its value is not used.
        server
        AdServer.answer(answer)
        DortaLorAdController.initialize(app)
        var loaded: DortaLorInterstitialAd? = null
        var failure: DortaLorAdError? = null
        DortaLorInterstitialAd().load(app, "inter_stand_in", object : DortaLorAdInterstitialLoadCallback {
            override fun onAdLoaded(ads: DortaLorInterstitialAd) { loaded = ads }
            override fun onAdFailedToLoad(error: DortaLorAdError) { failure = error }
        })
        // Either callback ends the wait. The returned pair holds the loaded ad or the error, and
        // the other side stays null.
        until("load result") { loaded != null || failure != null }
        return loaded to failure
    }

    private fun show(ad: DortaLorInterstitialAd): DortaLorAdActivity {
        ad.setFullScreenAdCallback(object : DortaLorAdFullScreenCallback {
            override fun onAdClicked() { events += "clicked" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onAdFailedToShow() { events += "failedToShow" }
            override fun onAdImpression(adId: String) { events += "impression" }
            override fun onAdShowed() { events += "showed" }
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(host)
        // Under Robolectric, show only queues an intent on the host. The intent is taken from the
        // host, its target is checked, and the ad screen is built with it and taken through setup
        // so that its views exist.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DortaLorAdActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DortaLorAdActivity::class.java, intent).setup().get()
    }

    @Test
    fun interstitialShowsTheHtmlAdAndClosesAfterItsCountdown() {
        val (ad, error) = load(AdServer.Answer.HTML)
        assertNotNull("load failed: $error", ad)
        assertEquals("stand-in", ad!!.getNetworkName())
        assertEquals(0.5, ad.getRevenue(), 0.0)

        // Pings of earlier tests in the JVM stay on the stand-in's list.
        val impressions = { AdServer.pings().count { it == "/track/impression" } }
        // Baseline count, because the ping list already holds pings from earlier tests.
        val before = impressions()
        val activity = show(ad)
        val web = activity.findViewById<FrameLayout>(com.dortalor.android.sdk.ads.R.id.webViewContainer).getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Stand-in ad"))
        assertTrue(events.contains("showed"))
        // The impression ping arrives asynchronously, so the count is polled rather than checked
        // right after show.
        until("impression ping") { impressions() > before }

        val close = activity.findViewById<View>(com.dortalor.android.sdk.ads.R.id.interIKAd_closeContainer)
        // The first click comes before the countdown ends and must leave the activity running.
        // Advancing the main looper by 7 s lets the countdown run out, after which the same click
        // finishes the activity and the dismissed callback fires.
        close.performClick()
        assertTrue("closed before the countdown", !activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        close.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(events.contains("dismissed"))
        // Exactly one ping more than the baseline means the show reported its impression once, not
        // twice.
        assertEquals("one impression ping for one show", before + 1, impressions())
    }

    @Test
    fun vastAdPlaysInTheVideoFragmentWithVolumeAndClose() {
        val (ad, error) = load(AdServer.Answer.VIDEO)
        assertNotNull("load failed: $error", ad)

        // Pings of earlier tests in the JVM stay on the stand-in's list; this ad's impression is the next one.
        val impressions = AdServer.pings().count { it == "/track/impression" }
        val activity = show(ad!!)
        val fragment = activity.supportFragmentManager.findFragmentByTag(FullScreenVideoFragment::class.java.name)!!
        val view = fragment.requireView()
        val volume = view.findViewById<View>(com.dortalor.android.sdk.ads.R.id.imvVolume)
        // The player is read only after this ad's impression ping has arrived.
        until("player ready") { AdServer.pings().count { it == "/track/impression" } > impressions }
        val player = view.findViewById<PlayerView>(com.dortalor.android.sdk.ads.R.id.playerView).player!!
        // The player's current item must be the media file served by the AdServer.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/media/ad.mp4"))

        // The volume click mutes the player at once (volume 0). The mute ping reaches the server
        // later, so it is polled.
        volume.performClick()
        assertEquals(0f, player.volume)
        until("mute ping") { AdServer.pings().contains("/track/mute") }

        val close = view.findViewById<View>(com.dortalor.android.sdk.ads.R.id.interIKAd_closeContainer)
        // Waits until the close view has a click listener before clicking it.
        until("close enabled") { close.hasOnClickListeners() }
        close.performClick()
        assertTrue(activity.isFinishing)
        assertTrue(events.contains("dismissed"))
    }

    @Test
    fun failedBidReachesTheLoadCallback() {
        // With no ad in the answer, the load gives no ad, and the error carries code 404 from the
        // failed bid.
        val (ad, error) = load(AdServer.Answer.NONE)
        assertEquals(null, ad)
        assertEquals(404, error!!.errorCode)
    }
}

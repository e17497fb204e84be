package io.tormera.sdk

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.snapshots.Snapshot
import com.sun.net.httpserver.HttpServer
import io.tormera.sdk.open.ads.AdActivity
import io.tormera.sdk.open.ads.OnCloseClickAction
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.TormeraServer

/** An interstitial and a rewarded ad load from the stand-in ad service and play to their end in AdActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TormeraAdsTest {
    private lateinit var server: HttpServer
    private val events = CopyOnWriteArrayList<String>()
    private val granted = CopyOnWriteArrayList<Reward>()

    @Before
    fun start() {
        ServiceLocator.reset()
        // a device has an ANDROID_ID, which the tracker pings carry; Robolectric's settings start without one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = TormeraServer.start(0)
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(2000, 0) }
        TormeraAds.claimRewardsListener = ClaimRewardsListener { granted += it }
        TormeraAds.initialize(RuntimeEnvironment.getApplication(), "app-key", object : InitializationListener {
            override fun onInitialized() = Unit
            override fun onInitializationError(error: InitError) = Unit
        })
    }

    @After
    fun stop() {
        server.stop(0)
        ServiceLocator.reset()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // state written outside composition (the player's callbacks) reaches the screen once applied
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Loads an ad of the type, shows it from a host activity and plays it to its end; returns the ad screen. */
    private fun play(type: AdType2): AdActivity {
        val load = { listener: LoadListener -> if (type == AdType2.REWARDED) TormeraAds.loadRewarded(listener) else TormeraAds.loadInterstitial(listener) }
        load(object : LoadListener {
            override fun onAdLoaded(adType: AdType2) { events += "loaded" }
            override fun onAdLoadFailed(adType: AdType2, message: String) { events += "failed $message" }
        })
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = object : ShowListener {
            override fun onShowStarted() { events += "started" }
            override fun onShowPlaybackEvent(event: PlaybackEvent) { events += event.name }
            override fun onShowCompleted() { events += "completed" }
            override fun onShowFailed(error: ShowError) { events += "failed ${error.type}" }
        }
        if (type == AdType2.REWARDED) TormeraAds.showRewarded(host, listener) else TormeraAds.showInterstitial(host, listener)
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        waitFor { controller.get().viewModel.isFinished.value && !controller.get().viewModel.isCompleted.value }
        OnCloseClickAction(controller.get()).invoke()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        return controller.get()
    }

    // Both in one test: Compose keeps its frame clock per thread, so a second test in the same sandbox would not recompose.
    @Test
    fun interstitialAndRewardedAdsPlayInAdActivity() {
        play(AdType2.INTERSTITIAL)
        assertEquals(listOf("loaded", "START", "started", "FIRST_QUARTILE", "MIDPOINT", "THIRD_QUARTILE", "completed"), events)
        val pinged = TormeraServer.pings.map { it.substringBefore(' ') }
        assertTrue(pinged.containsAll(listOf("impression", "video_start", "video_midpoint", "video_end")))
        assertTrue(granted.isEmpty())

        events.clear()
        play(AdType2.REWARDED)
        waitFor { granted.isNotEmpty() }
        assertEquals(AdType2.REWARDED, granted.single().type)
        assertEquals("completed", events.last())
        waitFor { TormeraServer.pings.any { it.startsWith("ad_reward ") } }
        // Each tracker of each ad ("event ad-id") is pinged once.
        assertEquals(emptyMap<String, Int>(), TormeraServer.pings.groupingBy { it }.eachCount().filterValues { it > 1 })
    }
}

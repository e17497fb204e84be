/*
 * Fires a skip tracker for an interstitial while the device has no active network. It checks that
 * the ping waits as a stored session instead of reaching the server. It then reports a Wi-Fi
 * network and waits for the queue to empty. Finally the server must hold exactly one skip ping for
 * ad1. An ANDROID_ID is written first, since Robolectric's settings start without one.
 */
package io.tormera.sdk

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import standin.TormeraServer

/** A tracker ping fired offline waits in the tormera database; once online the sync sends it and takes it off the queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingQueueTest {
    @Test
    fun offlinePingQueuedThenSentOnline() = runBlocking {
        ServiceLocator.reset()
        val server = TormeraServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        val services = ServiceLocator.getInstance(context)
        val ad = AdInstance("ad1", AdType2.INTERSTITIAL, "c1", "p", "v", AdInstance.Links("App", null, null, "Get", null),
            mapOf("skip" to listOf("${TormeraAds.baseUrl}track?event=skip&ad=ad1")))

        services.contractDecorator.showAdWithOptions(TrackingEvent2.SKIP, Ad(ad, "v"), null, null)
        // Polls a suspending condition every 20 ms for up to 5 s and returns quietly on timeout,
        // leaving the asserts to fail.
        fun waitFor(condition: suspend () -> Boolean) {
            val deadline = System.currentTimeMillis() + 5000
            while (!runBlocking { condition() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        }
        waitFor { services.contractDecorator.getSessions().isNotEmpty() }
        // The extra 300 ms gives a send attempt time to happen, so the no-ping check cannot pass
        // just by running early.
        Thread.sleep(300)
        val queued = services.contractDecorator.getSessions().single()
        assertEquals(TrackingEvent2.SKIP, queued.event)
        assertTrue(TormeraServer.pings.none { it.endsWith(" ad1") })

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The registered callbacks are invoked directly so the SDK learns that a network is
        // available.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor { services.contractDecorator.getSessions().isEmpty() }

        // Exactly one skip ping means the queued entry was sent once, and not also when it was
        // fired offline.
        assertEquals(listOf("skip ad1"), TormeraServer.pings.filter { it.endsWith(" ad1") })
        assertTrue(services.contractDecorator.getSessions().isEmpty())
        server.stop(0)
        ServiceLocator.reset()
    }
}

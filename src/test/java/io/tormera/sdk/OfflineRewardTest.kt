/*
 * Starts the SDK with no active network, earns a reward for a rewarded AdInstance and checks that
 * it is only stored, not granted. It then reports a connected Wi-Fi network to the registered
 * callbacks and waits until the listener gets the reward and storage is empty. The reward listener
 * is set before initialize. granted is a CopyOnWriteArrayList because the grant may arrive on
 * another thread while the test thread polls it.
 */
package io.tormera.sdk

import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import java.util.concurrent.CopyOnWriteArrayList

/** A reward earned offline is stored in the tormera database and granted once the device is back online. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OfflineRewardTest {
    @Test
    fun offlineRewardStoredThenGrantedOnline() = runBlocking {
        ServiceLocator.reset()
        val server = TormeraServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // A null active network info makes the device look offline during initialize and
        // earnReward.
        connectivity.setActiveNetworkInfo(null)
        val granted = CopyOnWriteArrayList<Reward>()
        TormeraAds.claimRewardsListener = ClaimRewardsListener { granted += it }
        var initialized = false
        TormeraAds.initialize(context, "app-key", object : InitializationListener {
            override fun onInitialized() { initialized = true }
            override fun onInitializationError(error: InitError) = Unit
        })
        // initialize reports success before returning, even while offline.
        assertTrue(initialized)

        val services = ServiceLocator.getInstance(context)
        val ad = AdInstance("ad1", AdType2.REWARDED, "c1", "p", "v", AdInstance.Links("App", null, null, "Get", null))
        services.rewardsManager.earnReward(ad, ClientInfo.AUTO)
        // One stored entry, a count of one and nothing granted show the reward is held while
        // offline.
        assertEquals(1, services.rewardStorage.getAds(true).size)
        assertEquals(1, services.rewardsManager.rewardsCount())
        assertTrue(granted.isEmpty())

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Each network callback registered with the shadow is invoked directly, so the SDK is told
        // a network is now available.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for at most 5 s until a reward is granted and no stored entry is left;
        // on a timeout the asserts below show which part failed.
        while ((granted.isEmpty() || services.rewardStorage.getAds(true).isNotEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(listOf("ad1"), granted.map { it.adInstance.id })
        assertTrue(services.rewardStorage.getAllAds().isEmpty())
        server.stop(0)
    }
}

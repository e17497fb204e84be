/*
 * Sets up a Robolectric app that reports an internet connection, then keeps writing its own
 * interstitial script and screen config until the SDK has stopped overwriting them for four
 * seconds. It then clears the admob controller's cached ads, launches the activity and pumps the
 * main looper until the activity finishes, with a twenty-second limit. Success is checked twice:
 * the activity must be finishing, and the controller's lines under the ikLogs tag must be exactly
 * the three load steps.
 */
package com.dortalor.android.sdk.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.billing.IkBillingSecurity
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.format.AdFormatsTest
import com.dortalor.android.sdk.format.intertial.IKInterController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The SDK's custom interstitial screen: it loads the "inter_custom" interstitial of the script,
 * shows it for its placement through the AdMob adapter, and closes when the ad is dismissed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdFormatsTest.App::class)
class IkmInterAdActivityTest {
    @Test
    fun showsTheCustomInterstitialAndClosesOnDismiss() {
        val app = IKBaseApplication.getInstance()!!
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The shadowed connectivity manager reports the internet capability on the active network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        IkBillingSecurity.isRemoveAds = 0L to false
        val repository = IKDataRepository.getInstance(app)
        // The SDK start stores the app's default scripts after its own steps; the test's own are stored until none writes over them.
        var since = System.currentTimeMillis()
        val started = since + 20_000
        // Stops after four quiet seconds with no rewrite, capped at twenty seconds from the start:
        // a rewrite at second 3 moves the end to second 7, while rewrites that never stop end the
        // loop at second 20.
        while (System.currentTimeMillis() - since < 4_000 && System.currentTimeMillis() < started) {
            runBlocking {
                // If either value is wrong, the first adapter's label or the screen config, both
                // are rewritten and the quiet window restarts.
                if (repository.getSDKInter()?.adapters?.firstOrNull()?.label != "inter_custom" || repository.getConfigInter("ik_native_ct_it") == null) {
                    repository.insertSDKInter(SDKDataHolder.getObject(
                        """{"adapters":[{"adNetwork":"admob","label":"inter_custom","showPriority":1,"adData":[{"adUnitId":"ca-app-pub-inter","adPriority":1}]}]}""",
                        IKSdkInterDto::class.java)!!)
                    repository.insertConfigInter(SDKDataHolder.getObject("""{"data":[{"screenName":"ik_native_ct_it","enable":true}]}""", IKSdkProdInterDto::class.java)!!)
                    since = System.currentTimeMillis()
                }
            }
            // Runs queued main-looper work and gives background coroutines real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // With the cached list emptied, the activity has to load an ad itself, and that load is
        // what the expected log lines record.
        IKInterController.admob.mListAd.clear()
        IKDataCoreManager.enableDebug = true
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        val activity = Robolectric.buildActivity(IkmInterAdActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        // Idles the main looper in 20 ms steps until the activity finishes or twenty seconds pass;
        // the assert below then fails on a timeout.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        // It closed with the interstitial, not with the native fallback: the "inter_custom" ad loaded and its show did not fail.
        val logs = { ShadowLog.getLogsForTag("ikLogs").map { it.msg }.filter { it.startsWith("IKInterController") } }
        val until = System.currentTimeMillis() + 5_000
        // Waits up to five seconds for the first controller line, then 200 ms more so the
        // remaining lines are written before the exact comparison.
        while (logs().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        Thread.sleep(200)
        // The comparison is exact and ordered, so any extra controller line, such as a failed load
        // or a second attempt, fails the test.
        assertEquals(listOf(
            "IKInterController: [loadAdLabel] inter_custom, process admob",
            "IKInterController: [loadAdLabel] inter_custom, process admob onAdLoaded",
            "IKInterController: [loadAdLabel] inter_custom, loaded"
        ), logs())
    }
}

package com.dortalor.android.sdk.core

import android.content.SharedPreferences
import android.os.Looper
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.listener.keep.SDKIAPProductIDProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The topic operations FirebaseMessaging holds in its store (Play services, which would carry them out, is not here). */
fun queuedTopics(): String? {
    val messaging = FirebaseMessaging.getInstance()
    val task = FirebaseMessaging::class.java.getDeclaredField("topicsSubscriberTask")
        .apply { isAccessible = true }.get(messaging) as Task<*>
    val store = task.takeIf { it.isSuccessful }?.result?.let { subscriber ->
        subscriber.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(subscriber)
    } ?: return null
    val prefs = store.javaClass.getDeclaredField("sharedPreferences").apply { isAccessible = true }.get(store)
    return (prefs as SharedPreferences).getString("topic_operation_queue", null)
}

/** The SDK's start, as the app's Application (an IKBaseApplication) runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTest.App::class)
class SdkStartTest {
    class App : IKBaseApplication() {
        override fun configIAPData() = object : SDKIAPProductIDProvider {
            override val enableIAPFunction = false
            override fun listProductIDsPurchase() = arrayListOf<String>()
            override fun listProductIDsSubscription() = arrayListOf<String>()
            override fun listProductIDsRemoveAd() = arrayListOf<String>()
            override fun listProductIDsCanPurchaseMultiTime() = arrayListOf<String>()
        }
    }

    companion object {
        private val settings = File.createTempFile("remote-config", ".json")

        @BeforeClass
        @JvmStatic
        fun writeSettings() {
            val inter = """{"data":[{"screenName":"sdk_start_screen","enable":true,"timeShow":500}]}"""
            settings.writeText(org.json.JSONObject(mapOf("prod_data_inter" to inter)).toString())
            System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, settings.path)
        }

        @AfterClass
        @JvmStatic
        fun dropSettings() {
            System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
            settings.delete()
        }
    }

    /** Each test's start stands for a new process: an earlier test's sync (within 30 s) must not hold this one back. */
    @Before
    fun newProcess() {
        IKRemoteDataManager.mLastTimeGetConfig = 0L
    }

    private fun <T> awaitValue(read: () -> T?): T? {
        var value: T? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            value = read()
        }
        return value
    }

    private fun interScreen(name: String) =
        awaitValue { runBlocking { IKDataRepository.getInstance()?.getConfigInter(name)?.screenName } }

    @Test
    fun startSyncsRemoteConfigValueIntoRepository() {
        assertEquals("sdk_start_screen", interScreen("sdk_start_screen"))
    }

    @Test
    fun realtimeUpdateReachesRepository() {
        // Once the start has fetched the settings file (its full sync stamped), the update listener is there.
        awaitValue { IKRemoteDataManager.mLastTimeGetConfig.takeIf { it != 0L } }
        // The start's placement stays, so the other test reads it whichever runs first.
        val inter = """{"data":[{"screenName":"sdk_start_screen","enable":true,"timeShow":500},""" +
            """{"screenName":"realtime_screen","enable":true,"timeShow":500}]}"""
        settings.writeText(org.json.JSONObject(mapOf("prod_data_inter" to inter)).toString())
        // The start's full sync was just now; an update 30 s later is synced, as this one then is.
        IKRemoteDataManager.mLastTimeGetConfig -= 30_000
        // What Firebase does on a server change: the new values are fetched and activated, the update listeners told.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        assertEquals("realtime_screen", interScreen("realtime_screen"))
    }

    @Test
    fun startSubscribesFcmTopics() {
        val queued = awaitValue { queuedTopics()?.takeIf { it.contains("S!ikn_sdk_topic_65,") } }
        assertTrue(queued!!.split(",").containsAll(listOf("S!ikn_sdk_topic", "S!ikn_sdk_topic_65")))
    }
}

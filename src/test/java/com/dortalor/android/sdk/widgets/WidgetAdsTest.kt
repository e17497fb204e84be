package com.dortalor.android.sdk.widgets

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import com.dortalor.android.sdk.IKBaseApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.core.IKDataCoreManager
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.core.SdkStartTest
import com.dortalor.android.sdk.data.db.IKDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.format.native_ads.IKNativeController
import com.dortalor.android.sdk.listener.pub.IKLoadAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.example.inovativetranslator.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The native widget ad as the app places it: with the shipped placement config (home_native, the
 * native script on AdMob), a preload fills the native script, and the widget view loads the ad and shows it in
 * the app's native layout; a banner placement (phrases_bottom) shows the banner script's ad in the widget view, a
 * collapse placement (home_collapse_banner) the collapse script's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTest.App::class)
class WidgetAdsTest {
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun start() {
        val app = IKBaseApplication.getInstance()!!
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The SDK's start stores the shipped defaults (res/xml/ik_sdk_config.xml) in its database.
        waitFor {
            runBlocking {
                val repository = IKDataRepository.getInstance()
                repository?.getConfigWidget("home_native") != null && repository.getSDKNative() != null &&
                    repository.getSDKBanner() != null && repository.getSDKBannerCollapse() != null
            }
        }
    }

    @Test
    fun preloadLoadsTheScriptsNativeAd() {
        var result: String? = null
        IKSdkController.preloadNativeAd("language_screen_native", object : IKLoadAdListener {
            override fun onAdLoaded() { result = "loaded" }
            override fun onAdLoadFail(error: IKAdError) { result = "fail ${error.code}" }
        })
        waitFor { result != null }
        assertEquals("loaded", result)
        assertTrue(runBlocking { IKNativeController.admob.isAdReady() })
    }

    @Test
    fun widgetAdViewFillsAppNativeLayout() {
        val (events, adLayout, adView) = showHomeNative()

        assertEquals(listOf("showed"), events)
        assertEquals("Ad native-ad", (adLayout.titleView as TextView).text.toString())
        var parent = adLayout.parent
        while (parent != null && parent !== adView) parent = parent.parent
        assertSame(adView, parent)
    }

    /** A recall, as the auto-reload and the language screen make it, loads the placement's native ad again. */
    @Test
    fun recallReloadsTheNativePlacement() {
        val (_, _, adView) = showHomeNative()
        val events = ArrayList<String>()
        adView.reCallLoadAd(object : IKShowWidgetAdListener {
            override fun onAdShowed() { events += "showed" }
            override fun onAdShowFail(error: IKAdError) { events += "fail ${error.code}" }
        })
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("showed"), events)
    }

    /** Loads home_native into the app's third native layout in a widget view of a live activity; the events, the layout and the view. */
    private fun showHomeNative(): Triple<List<String>, IkmWidgetAdLayout, IkmWidgetAdView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adLayout = LayoutInflater.from(activity).inflate(R.layout.ad_native_view_third, null, false) as IkmWidgetAdLayout
        adLayout.titleView = adLayout.findViewById<TextView>(R.id.custom_headline)
        adLayout.bodyView = adLayout.findViewById<TextView>(R.id.custom_body)
        adLayout.callToActionView = adLayout.findViewById<TextView>(R.id.custom_call_to_action)
        val adView = IkmWidgetAdView(activity)
        activity.setContentView(adView)
        val events = ArrayList<String>()
        adView.loadAd(R.layout.ad_shimmer_third, adLayout, "home_native", object : IKShowWidgetAdListener {
            override fun onAdShowed() { events += "showed" }
            override fun onAdShowFail(error: IKAdError) { events += "fail ${error.code}" }
        })
        waitFor { events.isNotEmpty() }
        return Triple(events, adLayout, adView)
    }

    /** Loads the banner placement in a widget view of a live activity; the events and the banner view shown. */
    private fun showBanner(screen: String = "phrases_bottom"): Pair<List<String>, android.view.View?> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adView = IkmWidgetAdView(activity)
        activity.setContentView(adView)
        val events = ArrayList<String>()
        adView.loadAd(screen, object : IKShowWidgetAdListener {
            override fun onAdShowed() { events += "showed" }
            override fun onAdShowFail(error: IKAdError) { events += "fail ${error.code}" }
            override fun onAdClick() { events += "click" }
        })
        waitFor { events.isNotEmpty() }
        return events to adView.adViewLayout?.getChildAt(0)
    }

    @Test
    fun bannerPlacementShowsAdMobBannerInWidgetView() {
        val (events, banner) = showBanner()
        assertEquals(listOf("showed"), events)
        assertTrue(banner is AdView)
        assertEquals("Ad: banner-ad", ((banner as AdView).getChildAt(0) as TextView).text.toString())
        // A click on the banner reaches the placement's listener once.
        banner.adListener!!.onAdClicked()
        waitFor { "click" in events }
        assertEquals(listOf("showed", "click"), events)
    }

    @Test
    fun bannerFallsBackToAdManagerWhenAdMobFails() = showsAdManagerWhenAdMobFails(
        "phrases_bottom", "banner-gam", "banner-ad", IKSdkBannerDto::class.java, { it.getSDKBanner() }, { r, dto -> r.insertSDKBanner(dto) }
    )

    @Test
    fun collapseBannerPlacementShowsCollapsibleAdMobBanner() {
        val (events, banner) = showBanner("home_collapse_banner")
        assertEquals(listOf("showed"), events)
        assertEquals("banner-collapse-ad", (banner as AdView).adUnitId)
    }

    @Test
    fun nativeFallsBackToAdManagerWhenAdMobFails() {
        // AdMob first (its unit empty: no ad), then Ad Manager; no AdMob ad is left over from a preload.
        val script = """{"adapters":[{"adNetwork":"admob","showPriority":2,"adData":[{"adUnitId":"","adPriority":1}]},""" +
            """{"adNetwork":"admanager","showPriority":1,"adData":[{"adUnitId":"native-gam","adPriority":1}]}]}"""
        keep({ it.getSDKNative()?.adapters?.size == 2 }) {
            it.insertSDKNative(SDKDataHolder.getObject(script, IKSdkNativeDto::class.java)!!)
        }
        runBlocking { while (IKNativeController.admob.getReadyAd() != null) Unit }
        try {
            val (events, adLayout) = showHomeNative()
            assertEquals(listOf("showed"), events)
            assertEquals("Ad native-gam", (adLayout.titleView as TextView).text.toString())
        } finally {
            val shipped = """{"adapters":[{"adNetwork":"admob","adData":[{"adUnitId":"native-ad"}]}]}"""
            runBlocking { IKDataRepository.getInstance()!!.insertSDKNative(SDKDataHolder.getObject(shipped, IKSdkNativeDto::class.java)!!) }
        }
    }

    /** Stores a value until the SDK's start, which writes the shipped config after its own steps, no longer writes over it. */
    private fun keep(isStored: suspend (IKDataRepository) -> Boolean, store: suspend (IKDataRepository) -> Unit) {
        val repository = IKDataRepository.getInstance()!!
        var since = System.currentTimeMillis()
        waitFor {
            runBlocking {
                if (!isStored(repository)) {
                    store(repository)
                    since = System.currentTimeMillis()
                }
            }
            System.currentTimeMillis() - since > 4_000
        }
    }

    @Test
    fun mrecPlacementShowsTheInlineScriptsBanner() {
        // The widget view shows an MREC placement as it shows inline banners: through the inline script (AdMob).
        keep({ it.getConfigWidget("mrec_screen") != null }) {
            val widgets = it.getConfigWidget()!!
            it.insertConfigWidget(widgets.copy(data = widgets.data.orEmpty() + IKSdkProdWidgetDetailDto("mrec_screen", IKAdFormat.MREC.value)))
        }
        val (events, banner) = showBanner("mrec_screen")
        assertEquals(listOf("showed"), events)
        assertEquals("banner-inline-ad", (banner as AdView).adUnitId)
    }

    @Test
    fun inlineBannerFallsBackToAdManagerWhenAdMobFails() = showsAdManagerWhenAdMobFails(
        "setting_inline", "inline-gam", "banner-inline-ad", IKSdkBannerInlineDto::class.java,
        { it.getSDKBannerInline() }, { r, dto -> r.insertSDKBannerInline(dto) }
    )

    /**
     * Stores a script of AdMob (its unit empty: no ad) then Ad Manager's gamUnit, shows screen's banner and expects
     * Ad Manager's; the shipped AdMob script (shippedUnit) is stored again after.
     */
    private fun <T : IKSdkBaseDto> showsAdManagerWhenAdMobFails(
        screen: String, gamUnit: String, shippedUnit: String, type: Class<T>,
        stored: suspend (IKDataRepository) -> IKSdkBaseDto?, insert: suspend (IKDataRepository, T) -> Unit
    ) {
        val script = """{"adapters":[{"adNetwork":"admob","showPriority":2,"adData":[{"adUnitId":"","adPriority":1}]},""" +
            """{"adNetwork":"admanager","showPriority":1,"adData":[{"adUnitId":"$gamUnit","adPriority":1}]}]}"""
        keep({ stored(it)?.adapters?.size == 2 }) { insert(it, SDKDataHolder.getObject(script, type)!!) }
        try {
            val (events, banner) = showBanner(screen)
            assertEquals(listOf("showed"), events)
            assertEquals(gamUnit, (banner as AdManagerAdView).adUnitId)
        } finally {
            val shipped = """{"adapters":[{"adNetwork":"admob","adData":[{"adUnitId":"$shippedUnit"}]}]}"""
            runBlocking { insert(IKDataRepository.getInstance()!!, SDKDataHolder.getObject(shipped, type)!!) }
        }
    }

    @Test
    fun collapseBannerFallsBackToAdManagerWhenAdMobFails() = showsAdManagerWhenAdMobFails(
        "home_collapse_banner", "collapse-gam", "banner-collapse-ad", IKSdkBannerCollapseDto::class.java,
        { it.getSDKBannerCollapse() }, { r, dto -> r.insertSDKBannerCollapse(dto) }
    )

    @Test
    fun nativeShowFailShowsTheBackupAd() {
        // AdMob's shows are held back, so the native script's show fails; the other-ad config's Ad Manager unit fills the widget.
        val before = IKDataCoreManager.ikSdkBackupAdDto
        val backup = IKSdkBackupAdDto(nativeFull = IKAdapterDto("admanager", adData = arrayListOf(IKAdUnitDto("native-backup"))))
        keep({ IKDataCoreManager.ikSdkBackupAdDto === backup }) { IKDataCoreManager.setBackupAdDto(backup) }
        runBlocking { while (IKNativeController.adGam.getReadyAd() != null) Unit }
        IKNativeController.admob.isResumeAdEnabled = false
        try {
            val (events, adLayout) = showHomeNative()
            assertEquals(listOf("showed"), events)
            assertEquals("Ad native-backup", (adLayout.titleView as TextView).text.toString())
        } finally {
            IKNativeController.admob.isResumeAdEnabled = true
            IKDataCoreManager.setBackupAdDto(before)
        }
    }
}

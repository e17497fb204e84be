package com.example.inovativetranslator

import com.dortalor.android.sdk.IKSdkController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Home's gated routes as the app joins them: with the shipped settings the interstitial fills, and the route goes on once it closes. */
@RunWith(RobolectricTestRunner::class)
class HomeAdRoutesTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun enterYourTextOpensTheTranslateScreenOnceTheInterstitialCloses() {
        goOnline()
        val (activity, nav) = startApp()
        val before = IKSdkController.lastTimeShowInterAd
        activity.awaitView(R.id.conEditor).performClick()
        runFor { nav.currentDestination?.id == R.id.myNewTranslateFragment }
        assertTrue("the interstitial showed", IKSdkController.lastTimeShowInterAd > before)
    }
}

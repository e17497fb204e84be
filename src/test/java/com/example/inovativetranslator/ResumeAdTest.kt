package com.example.inovativetranslator

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.listener.pub.IKAppOpenAdCallback
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app-open ad when the app comes back to the front, in the activities the app enables (home only). */
@RunWith(RobolectricTestRunner::class)
class ResumeAdTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun appOpenAdShowsWhenTheAppReturnsToHomeOnly() {
        goOnline()
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java).setup()
        val nav = (home.get().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        runFor { nav.currentDestination?.id != R.id.myTranslatorSplashFragment }
        val events = ArrayList<String>()
        IKSdkController.setAppOpenAdsCallback(object : IKAppOpenAdCallback {
            override fun onAdLoading() { events += "loading" }
            override fun onShowAdComplete() { events += "showed" }
            override fun onShowAdFail() { events += "fail" }
            override fun onAdDismiss() { events += "dismissed" }
        })
        // Back to the front with another activity on top: not enabled, no ad.
        val other = Robolectric.buildActivity(Activity::class.java).setup()
        home.pause().stop()
        other.pause().stop()
        other.restart().resume()
        val until = System.currentTimeMillis() + 2_000
        runFor { System.currentTimeMillis() > until }
        assertEquals(emptyList<String>(), events)
        // Back to the front on home.
        other.pause().stop().destroy()
        home.restart().resume()
        runFor { events.size >= 3 || "fail" in events }
        assertEquals(listOf("loading", "showed", "dismissed"), events)
        // Turning the screen recreates home without leaving the app: no further ad.
        home.recreate()
        val turned = System.currentTimeMillis() + 2_000
        runFor { System.currentTimeMillis() > turned }
        assertEquals(listOf("loading", "showed", "dismissed"), events)
    }
}

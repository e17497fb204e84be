/*
 * Checks where the splash sends the launcher activity, given the network state and the
 * first-launch flag and install time kept in TinyDB. routedTo builds a fresh HomeScreenActivity on
 * each call and moves the main looper's clock on in 200 ms steps until the destination leaves the
 * splash. Calling it several times in one test therefore plays successive launches against the
 * same stored preferences. Every test starts online through the @Before hook, and the offline test
 * overrides the network itself.
 */
package com.example.inovativetranslator

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The splash's routing by install day and session, through the launcher activity as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() = goOnline()

    /** Each test is a new process for the app: its Application starts Koin again. */
    @After
    fun stopApp() = stopKoin()

    /**
     * Marks the app as already launched and backdates the install by the given days plus one more
     * minute, so the elapsed time is never just under a whole day; for example, days = 1 stores
     * now − 86,400,000 − 60,000 ms.
     */
    private fun installedDaysAgo(days: Int) = TinyDB(app).apply {
        putBoolean("isFirstLaunch", false)
        putLong("installationTimestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()) - 60_000)
    }

    /** Starts the launcher activity and runs the main looper until the splash has routed. */
    private fun routedTo(): Int? {
        val activity = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        val deadline = System.currentTimeMillis() + 20_000
        // The loop stops once the splash is left or after twenty seconds. On timeout the splash's
        // own id is returned, so the assertion fails rather than the loop throwing.
        while (nav.currentDestination?.id == R.id.myTranslatorSplashFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        return nav.currentDestination?.id
    }

    @Test
    fun firstRunGoesHomeWithTheShippedFlags() {
        // With nothing stored, the first launch lands on home.
        assertEquals(R.id.myTranslatorHomeFragment, routedTo())
    }

    /** Offline, the splash asks to connect; closing that dialog with back goes on as its cancel button does. */
    @Test
    fun backOnTheNoInternetDialogGoesOn() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Capabilities without NET_CAPABILITY_INTERNET leave the active network unable to reach
        // the internet, which makes the splash show its connect dialog.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
        // Waits until the latest dialog is the one holding wifiBtn, the dialog that asks to
        // connect.
        runFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.wifiBtn) != null }
        ShadowDialog.getLatestDialog().onBackPressed()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        runFor { nav.currentDestination?.id == R.id.myTranslatorHomeFragment }
    }

    @Test
    fun theDayAfterInstallOpensWelcomeThenDailyLanguageThenHome() {
        // One stored install day gives three different destinations over three launches, so each
        // launch changes the state the next one routes by.
        installedDaysAgo(1)
        assertEquals(R.id.myTranslatorWelcomeFragment, routedTo())
        assertEquals(R.id.myDailyLanguageScreenFragment, routedTo())
        assertEquals(R.id.myTranslatorHomeFragment, routedTo())
    }

    @Test
    fun theDictionaryIntrosNextOpensTheDictionary() {
        installedDaysAgo(3)
        // Three days after install, the first launch shows the camera onboarding and the next
        // launch, through startApp, shows the dictionary onboarding.
        assertEquals(R.id.OnBoardingCameraTranslationFragment, routedTo())
        val (activity, nav) = startApp()
        assertEquals(R.id.OnBoardingDictionaryFragment, nav.currentDestination?.id)
        activity.awaitView(R.id.nextBtn).performClick()
        runFor { nav.currentDestination?.id == R.id.dictionaryFragment }
    }
}

/*
 * Drives the app's language and intro screens from launch. Each test seeds remote config by
 * writing JSON to a temp file whose path goes into a system property, and may put launch flags
 * into TinyDB. Only then does it call startApp, so the launch sees that state. It checks which
 * destination the NavController opens on, taps through the screen, waits for home, and asserts
 * what TinyDB and the configuration hold. The @After step undoes the shared state: Koin, the
 * config-file property and the default locale.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.inovativetranslator.View.adapters.MyPagerAdapter
import com.example.inovativetranslator.Utils.TinyDB
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app language screens (first run and daily), with the languages from remote config, and the onboarding pager. */
/* A phone-sized screen: on the default small one a loaded native ad leaves the language list no height. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLanguageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this captures the default locale before that
     * test runs. stopApp puts it back, so a language a test applies cannot carry into the next
     * one.
     */
    private val english = Locale.getDefault()

    @Before
    fun online() = goOnline()

    @After
    fun stopApp() {
        stopKoin()
        // theSecondDaysTextIntroLeadsHome sets no config file. Clearing the property keeps it from
        // reading the file the previous test left behind.
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        Locale.setDefault(english)
    }

    private fun remoteConfig(json: String) {
        // deleteOnExit removes the file only when the JVM exits, not after the test, so each call
        // makes a new file instead of reusing one.
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit(); writeText(json) }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
    }

    /** Taps the row of [name] in the screen's language list, once the remote list has filled it. */
    private fun choose(activity: Activity, name: String) {
        // This searches only the RecyclerView's attached children, so the row must be laid out on
        // screen. It matches the shown text exactly and gives null while the list is missing or
        // not yet filled.
        fun row() = activity.findViewById<RecyclerView>(R.id.recyclerView)?.children
            ?.firstOrNull { it.findViewById<TextView>(R.id.countryTxt).text == name }
        runFor { row() != null }
        // The row is looked up again rather than kept from the wait, since the wait only reports
        // whether it exists.
        row()!!.performClick()
    }

    @Test
    fun theFirstRunsLanguageIsSavedAndAppliedAndHomeOpensInIt() {
        // The flag sends the first run to the intro language screen, and the list offers three
        // codes. "French" is the name the list shows for "fr".
        remoteConfig("""{"isCheckOpenFirstLanguage": true, "languages": {"languages": ["en", "fr", "de"]}}""")
        val (activity, nav) = startApp()
        assertEquals(R.id.IntroLanguageFragment, nav.currentDestination?.id)

        choose(activity, "French")
        activity.findViewById<View>(R.id.doneBtn).performClick()
        runFor { nav.currentDestination?.id == R.id.myTranslatorHomeFragment }

        // The choice is stored as the bare code under "languageCode", the applied locale's
        // language follows it, and the home screen's label is shown in French.
        assertEquals("fr", TinyDB(app).getString("languageCode"))
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertEquals("Caméra", (activity.awaitView(R.id.camera_icon_new_text) as TextView).text)
    }

    @Test
    fun theDailyLanguageScreensNextSavesTheChoiceAndGoesHome() {
        remoteConfig("""{"languages": {"languages": ["en", "de"]}}""")
        TinyDB(app).apply {
            putBoolean("isFirstLaunch", false)
            // One day plus a minute before now, so the install is already past the one-day mark
            // however long the test takes.
            putLong("installationTimestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) - 60_000)
        }
        startApp() // the first session of the day opens the welcome screen
        // The second session of that day is the one that lands on the daily language screen.
        val (activity, nav) = startApp()
        assertEquals(R.id.myDailyLanguageScreenFragment, nav.currentDestination?.id)

        choose(activity, "German")
        activity.findViewById<View>(R.id.next_Btn).performClick()
        runFor { nav.currentDestination?.id == R.id.myTranslatorHomeFragment }

        assertEquals("de", TinyDB(app).getString("languageCode"))
    }

    @Test
    fun theOnboardingPagesLeadHomeAndAreMarkedShown() {
        remoteConfig("""{"isCheckOpenOnboard": true}""")
        val (activity, nav) = startApp()
        assertEquals(R.id.onboardingViewPagerFragment, nav.currentDestination?.id)
        val pager = activity.awaitView(R.id.ViewPager) as ViewPager2
        // Each entry of fragmentList is a pair whose first value is the page's fragment.
        val pages = (pager.adapter as MyPagerAdapter).fragmentList.map { it.first }
        assertEquals(3, pages.size)

        for (page in pages) {
            // A page's view exists only once the pager has created it, so wait before tapping its
            // button.
            runFor { page.view?.findViewById<View>(R.id.nextBtn) != null }
            page.requireView().findViewById<View>(R.id.nextBtn).performClick()
            // Tapping next on pages 0 and 1 moves the pager to the next index. On page 2 there is
            // no index 3, so the wait ends when navigation reaches home instead.
            runFor { pager.currentItem == pages.indexOf(page) + 1 || nav.currentDestination?.id == R.id.myTranslatorHomeFragment }
        }

        assertEquals(R.id.myTranslatorHomeFragment, nav.currentDestination?.id)
        assertTrue(TinyDB(app).getBoolean("isOnBoardingScreenShown"))
    }

    @Test
    fun theSecondDaysTextIntroLeadsHome() {
        TinyDB(app).apply {
            putBoolean("isFirstLaunch", false)
            // Two days plus a minute, with no remote config set, opens the text translation intro
            // rather than a language screen.
            putLong("installationTimestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2) - 60_000)
        }
        val (activity, nav) = startApp()
        assertEquals(R.id.myOnBoardingTranslationFragment, nav.currentDestination?.id)

        activity.awaitView(R.id.nextBtn).performClick()
        runFor { nav.currentDestination?.id == R.id.myTranslatorHomeFragment }
    }
}

/*
 * Drives the settings screen through the launcher activity: the test goes online, starts the app
 * with startApp, opens settings from the toolbar, then clicks each entry in turn and checks the
 * intent it starts or the screen it reaches. The ShadowActivity kept as started holds a queue of
 * started intents, and each nextStartedActivity call takes one off it. The entries must therefore
 * be clicked in this order, so that each assertion reads the intent its own click started. Koin is
 * stopped after the test.
 */
package com.example.inovativetranslator

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen, opened from the home's toolbar. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun eachEntryDoesItsPart() {
        goOnline()
        val (activity, nav) = startApp()
        // The first ImageButton child of the toolbar is the button clicked to open settings.
        activity.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        runFor { nav.currentDestination?.id == R.id.settingFragment }
        val started = shadowOf(activity)

        activity.awaitView(R.id.ShareLayout).performClick()
        val share = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)

        activity.findViewById<View>(R.id.TermsLayout).performClick()
        // peekNextStartedActivity reads the terms intent without taking it off the queue, so the
        // next nextStartedActivity call checks the data of that same intent.
        assertEquals(Intent.ACTION_VIEW, started.peekNextStartedActivity().action)
        assertEquals("https://app-policy.example/home", started.nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.RateLayout).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The rate entry opens a dialog, and pressing its noBtn is what starts the view of the
        // store details page for this package, whose data string is checked next.
        sheet.findViewById<View>(R.id.noBtn).performClick()
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.packageName, started.nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.AppLanguageLayout).performClick()
        // The language entry leads to the intro language screen, and its done button comes back to
        // settings.
        runFor { nav.currentDestination?.id == R.id.IntroLanguageFragment }
        activity.awaitView(R.id.doneBtn).performClick()
        runFor { nav.currentDestination?.id == R.id.settingFragment }

        // awaitView waits until the settings view holds the history entry again after returning,
        // and only then clicks it.
        activity.awaitView(R.id.historyLayout).performClick()
        runFor { nav.currentDestination?.id == R.id.myTranslatorHistoryFragment }
    }
}

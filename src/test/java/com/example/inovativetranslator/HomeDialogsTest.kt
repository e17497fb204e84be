/*
 * Starts the full app in each test and checks the dialogs the home screen raises. The notification
 * prompt comes first. Dismissing it, once three features are marked as used, must bring up the
 * rating dialog while home stays visible. Back on home opens the exit sheet, whose exit finishes
 * the activity. Losing connectivity away from home and then returning shows a no-internet dialog
 * that can be cancelled.
 */
package com.example.inovativetranslator

import android.Manifest
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dialogs the home screen opens: notification permission, rating, exit, no internet. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() = goOnline()

    @After
    fun stopApp() = stopKoin()

    @Test
    fun theNotificationDialogComesFirstThenTheRatingSheetAfterThreeFeatures() {
        val (activity, _) = startApp()
        runFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnDontAllow) != null }
        // The three features are marked while the prompt is still open, so the step after its
        // dismissal already counts three.
        listOf("NewTranslationFragment", "MyPhraseBookFragment", "wordGameFragment").forEach(FeatureUsageTracker::markFeatureAsUsed)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDontAllow).performClick()

        // The latest dialog after Don't allow is taken as the rating dialog, identified by its yes
        // button.
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating.isShowing)
        assertNotNull(rating.findViewById<View>(R.id.yesBtn))
        assertTrue(activity.findViewById<View>(R.id.translateFromTV).isShown)
    }

    @Test
    fun backOpensTheExitSheetWhoseExitEndsTheApp() {
        val (activity, _) = startApp()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exitButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineTheHomeShowsTheNoInternetDialog() {
        // The permission is granted up front, so the notification prompt is not expected, and the
        // latest dialog later should be the no-internet one.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (activity, nav) = startApp()
        // The toolbar's first ImageButton is clicked, and the screen containing ShareLayout must
        // open.
        activity.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        activity.awaitView(R.id.ShareLayout)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Setting null capabilities on the active network makes the device look offline before
        // going back to home.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)

        activity.onBackPressedDispatcher.onBackPressed()
        runFor { nav.currentDestination?.id == R.id.myTranslatorHomeFragment }
        activity.awaitView(R.id.translateFromTV)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.cancel).performClick()
        assertEquals(false, dialog.isShowing)
    }
}

/*
 * Checks the app's push service. Each message is sent by building TranslaterFCMClass with
 * Robolectric and calling onMessageReceived with a RemoteMessage that carries only a data map. A
 * message with update_msg must be kept and shown as an alert dialog on the next start. A payload
 * without it must post one notification with its title and short_desc. A separate test checks that
 * starting the app queues the topic.
 */
package com.example.inovativetranslator

import android.app.NotificationManager
import com.dortalor.android.sdk.core.queuedTopics
import com.example.inovativetranslator.Utils.TranslaterFCMClass
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The app's push service: the start joins the release topic; an update message waits for the next start, anything else is a notification. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() = stopKoin()

    /**
     * setupService creates the service. The sender address only satisfies RemoteMessage.Builder.
     */
    private fun receive(vararg data: Pair<String, String>) = Robolectric.setupService(TranslaterFCMClass::class.java)
        .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data.toMap()).build())

    @Test
    fun theStartJoinsTheReleaseTopic() {
        goOnline()
        startApp()
        // queuedTopics gives a comma-separated string or null, and null counts as not yet joined.
        runFor { queuedTopics()?.split(",")?.contains("S!logi_tech_app") == true }
    }

    @Test
    fun anUpdateMessageIsShownAsADialogOnTheNextStart() {
        // The message arrives before the app starts, so the dialog can only come from what the
        // service stored.
        receive("update_msg" to "Version 2 is out", "app_url" to "https://play.example/app", "is_cancelable" to "false")
        goOnline()
        startApp()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Version 2 is out", shadowOf(dialog).message.toString())
    }

    @Test
    fun anyOtherMessagePostsTheAppNotification() {
        receive("title" to "Word Lens", "short_desc" to "Translate signs", "app_url" to "https://play.example/lens")
        // single() requires exactly one posted notification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Word Lens", shadowOf(posted).contentTitle)
        assertEquals("Translate signs", shadowOf(posted).contentText)
    }
}

/*
 * Receives push data messages and, on token refresh, subscribes to topics. A payload carrying the
 * update key goes to translaterFCMObject.sendUpdateMsg together with the TinyDB store. Any other
 * non-empty payload goes to sendAppInstallNotification. The companion holds the payload keys, a
 * counter and the topic and dialog logic.
 */
package com.example.inovativetranslator.Utils

import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

class TranslaterFCMClass : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val bundle = remoteMessage.data
        // Payloads with no data entries are dropped without any action.
        if (bundle.isNotEmpty()) {
            if (bundle.containsKey(UPDATE_MSG_KEY)) {
                // The !! throws if getInstance returns null.
                val db = TinyDB.getInstance(this)!!
                translaterFCMObject.sendUpdateMsg(db, bundle)
            } else {
                translaterFCMObject.sendAppInstallNotification(this, bundle)
            }
        }
    }

    override fun onNewToken(token: String) {
        // With a null context only the topic subscription runs, because db stays null and the
        // dialog branch is skipped.
        subscribeToTopic(null)
    }

    companion object {
        const val ICON_KEY = "icon"
        const val APP_TITLE_KEY = "title"
        const val SHORT_DESC_KEY = "short_desc"
        const val LONG_DESC_KEY = "long_desc"
        const val APP_URL_KEY = "app_url"
        const val APP_FEATURE_KEY = "feature"
        const val IS_PREMIUM = "is_premium"
        const val IS_CANCELABLE_KEY = "is_cancelable"
        const val UPDATE_MSG_KEY = "update_msg"
        private const val RELEASE_TOPIC = "logi_tech_app"
        private const val DEBUG_TOPIC = "test_app"
        private val seed = AtomicInteger()
        /**
         * Returns 1, 2, 3 and so on, unique across threads, and restarts with the process.
         */
        fun getNextInt(): Int {
            return seed.incrementAndGet()
        }

        fun subscribeToTopic(context: Context?) {
            try {
                // Subscription happens only when an instance id exists. Errors are logged rather
                // than thrown, so the dialog check below still runs.
                if (FirebaseInstanceId.getInstance().id.isNotEmpty()) {
                    FirebaseMessaging.getInstance().subscribeToTopic(RELEASE_TOPIC)
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(DEBUG_TOPIC)
                }
            } catch (e: Exception) {
                Log.e("InstanceIDService ", e.toString())
            }
            // A stored update message is shown as a dialog that opens the app URL
            val db = context?.let { TinyDB.getInstance(it) }
            if (db?.getString(UPDATE_MSG_KEY) != null) {
                if (db.getString(UPDATE_MSG_KEY)?.isNotEmpty() == true) {
                    translaterFCMObject.showDialog(
                        context,
                        translaterFCMObject.getApplicationName(context),
                        db.getString(UPDATE_MSG_KEY) ?: "",
                        db.getBoolean(IS_CANCELABLE_KEY), { v: View -> translaterFCMObject.openUrl(v.context, db.getString(APP_URL_KEY) ?: "") })
                }
            }
        }
    }
}

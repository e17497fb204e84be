/*
 * Turns the string map of a push message into stored update data or a notification. sendUpdateMsg
 * writes the update text, link and cancel flag to TinyDB. sendAppInstallNotification posts a
 * notification on a channel labelled with the app name, and tapping it opens the message's link.
 * showDialog and openUrl present a message and follow its link.
 */
package com.example.inovativetranslator.Utils

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationCompat
import com.example.inovativetranslator.Utils.TranslaterFCMClass.Companion.APP_TITLE_KEY
import com.example.inovativetranslator.Utils.TranslaterFCMClass.Companion.APP_URL_KEY
import com.example.inovativetranslator.Utils.TranslaterFCMClass.Companion.IS_CANCELABLE_KEY
import com.example.inovativetranslator.Utils.TranslaterFCMClass.Companion.LONG_DESC_KEY
import com.example.inovativetranslator.Utils.TranslaterFCMClass.Companion.SHORT_DESC_KEY
import com.example.inovativetranslator.Utils.TranslaterFCMClass.Companion.UPDATE_MSG_KEY

/** What the push service does with a message: keep an update message, or notify of an app. */
object translaterFCMObject {
    private const val CHANNEL_ID = "translator_push"

    /** Stored for subscribeToTopic, which shows it as a dialog on the next start. */
    fun sendUpdateMsg(db: TinyDB, data: Map<String, String>) {
        // A missing key writes null, which SharedPreferences treats as removing the earlier value.
        db.putString(UPDATE_MSG_KEY, data[UPDATE_MSG_KEY])
        db.putString(APP_URL_KEY, data[APP_URL_KEY])
        // Only "true", in any letter case, gives true; "false" or "yes" give false, and a missing
        // key gives true.
        db.putBoolean(IS_CANCELABLE_KEY, data[IS_CANCELABLE_KEY]?.toBoolean() ?: true)
    }

    /** A notification with the message's title and texts; a tap opens its app URL. */
    fun sendAppInstallNotification(context: Context, data: Map<String, String>) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getApplicationName(context), NotificationManager.IMPORTANCE_DEFAULT))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data[APP_URL_KEY] ?: ""))
        // A fresh request code per message keeps an earlier notification's pending intent from
        // being reused with this link.
        val pending = PendingIntent.getActivity(context, TranslaterFCMClass.getNextInt(), intent, PendingIntent.FLAG_IMMUTABLE)
        // The expanded text falls back to the short description when no long one is sent, and a
        // tap removes the notification.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(data[APP_TITLE_KEY])
            .setContentText(data[SHORT_DESC_KEY])
            .setStyle(NotificationCompat.BigTextStyle().bigText(data[LONG_DESC_KEY] ?: data[SHORT_DESC_KEY]))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // Each notification gets a new id, so several messages stack instead of replacing one
        // another.
        manager.notify(TranslaterFCMClass.getNextInt(), notification)
    }

    fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun showDialog(context: Context, title: String, message: String, cancelable: Boolean, onClick: (View) -> Unit) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        // The button exists only after show. Replacing its listener keeps a tap from closing the
        // dialog and leaves that to onClick.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onClick)
    }

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/*
 * Wraps Android platform calls for the app: permission checks and rationale queries, intents that
 * open email, sharing, a browser, the Play Store subscriptions page or this app's system settings
 * page, and usage counters kept in TinyDB. The intent helpers are independent of one another. The
 * TinyDB helpers share the keys "installationTimestamp", "lastRecordedDay" and
 * "sessionsForDay_<day>", so the day number passed to the session functions decides which counter
 * is read or written.
 */
package com.example.inovativetranslator.Utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.util.concurrent.TimeUnit

/**
 * True when the user has denied the camera permission before and the system suggests explaining
 * why before asking again.
 */
fun Fragment.checkPermissionCameraRationale():Boolean {
    return shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
}
fun Fragment.checkPermissionNotificationRationale():Boolean {
    return shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
}
 fun Context.hasMultiplePermissions(
    vararg permissions: String
):Boolean {
    // The result is true only when every listed permission is granted; with no arguments, all
    // returns true.
    return permissions.all {
        ContextCompat.checkSelfPermission(this,it) == PackageManager.PERMISSION_GRANTED

    }
}
fun Context.hasMyPermission(
    permission: String
):Boolean {
    return ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED
}
fun Context.sendEmail(to: String, subject: String = "", body: String = "", cc: Array<String>? = null) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:") // Only email apps handle this.
        putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
        cc?.let { putExtra(Intent.EXTRA_CC, it) }
    }
    // When no app can handle mailto, the call does nothing and gives the caller no signal.
    if (intent.resolveActivity(this.packageManager) != null) {
        startActivity(intent)
    }
}

fun Context.shareApp(appPackageName: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!")
    val appUrl = "https://play.google.com/store/apps/details?id=$appPackageName" // Construct the app's URL
    intent.putExtra(Intent.EXTRA_TEXT, "I found this awesome app! Check it out: $appUrl")
    // The chooser lets the user pick any app that accepts plain text, instead of going to a
    // default handler.
    startActivity(Intent.createChooser(intent, "Share via"))
}
fun Context.browse(url: String, newTask: Boolean = false) {
    Intent(Intent.ACTION_VIEW)
        .apply {
            data = Uri.parse(url)
            // A context that is not an Activity needs this flag to start an activity.
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        .also { startActivity(it) }
}
 fun Context.openPlayStoreAccount() {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/account/subscriptions")
            setPackage("com.android.vending") // Ensures it opens in the Play Store app
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

 fun Activity.openSettings() {
    val i = Intent()
    i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    i.addCategory(Intent.CATEGORY_DEFAULT)
    // The package: URI selects this app's own details page in system settings.
    i.data = Uri.parse("package:$packageName")
    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(i)
}
fun TinyDB.getDaysSinceInstallation(): Int {
    val installationTimestamp = getLong("installationTimestamp", 0L)
    val currentTime = System.currentTimeMillis()
    val diff = currentTime - installationTimestamp
    // toDays truncates, so 2.9 days since the stored timestamp returns 2.
    return TimeUnit.MILLISECONDS.toDays(diff).toInt()
}fun TinyDB.incrementDailySession(day: Int): Int {
    // The default -1 makes the first call start a new count. Only the last day is remembered:
    // calling with day 3 three times returns 1, 2, 3, then day 4 resets to 1. Switching back to
    // day 3 also restarts at 1 and overwrites the old count.
    val currentRecordedDay = getInt("lastRecordedDay", -1)

    return if (currentRecordedDay != day) {
        putInt("sessionsForDay_$day", 1)
        putInt("lastRecordedDay", day)
        1
    } else {
        val sessions = getInt("sessionsForDay_$day", 0) + 1
        putInt("sessionsForDay_$day", sessions)
        sessions
    }
}

/**
 * Reads the stored counter without changing it, and a day never recorded gives 0. Earlier days
 * keep their last count until incrementDailySession visits them again.
 */
fun TinyDB.getDailySessions(day: Int): Int {
    return getInt("sessionsForDay_$day", 0)
}

/*
 * Decides whether peastIcon shows: after a 500 ms pause it reads the clipboard, then shows the
 * icon only if the clipboard holds text and translateFromET is empty.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.util.Log
import android.view.View

import com.example.inovativetranslator.Utils.getClipboard

import kotlinx.coroutines.delay

internal suspend fun checkClipboard(activity: Activity, fragment: MyTranslateFragment) {
    Log.d("check_____________", "For Activity =" + activity.javaClass.name)
    delay(500)
    val text = getClipboard(activity)
    if (!text.isNullOrEmpty()) {
        // A null input text counts as empty, so the icon shows for any clipboard text while the
        // input is blank.
        fragment.binding.peastIcon.visibility =
            if (fragment.binding.translateFromET.text?.isNotEmpty() == true) View.GONE else View.VISIBLE
    } else {
        fragment.binding.peastIcon.visibility = View.GONE
    }
}

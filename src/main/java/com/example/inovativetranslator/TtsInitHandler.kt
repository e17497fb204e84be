/*
 * Handles the TextToSpeech init callback for the fragment's engine.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.speech.tts.TextToSpeech

import com.example.inovativetranslator.Utils.toast

import java.util.Locale

internal class TtsInitHandler(
    private val status: Int,
    private val fragment: MyTranslateFragment
) {
    fun onTtsInit(activity: Activity) {
        // On success it tries US English and warns with a toast if that language lacks data or
        // support; any other status shows an initialisation failure toast.
        if (status == TextToSpeech.SUCCESS) {
            // If textToSpeech is null, res is null and no warning is shown.
            val res = fragment.textToSpeech?.setLanguage(Locale.US)
            if (res == TextToSpeech.LANG_MISSING_DATA
                || res == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                fragment.toast(fragment.getString(R.string.language_not_supported))
            }
        } else {
            fragment.toast(fragment.getString(R.string.failed_to_initialize))
        }
    }
}

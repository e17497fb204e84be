/*
 * Reads a conversation's output text aloud through the fragment's text-to-speech engine. It first
 * shows a wait message and sets the engine's language from the output code.
 */
package com.example.inovativetranslator

import android.app.Activity
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.models.Conversation
import java.util.Locale

class SpeakAction(
    private val fragment: MyConversationFregment,
    private val conversation: Conversation?
) : (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        speakOutput(p1)
    }

    fun speakOutput(activity: Activity) {
        fragment.toast("Speaking please wait")
        // The output code becomes the locale's language, so "fr" gives Locale("fr"). A null
        // conversation or code leaves the locale null.
        val locale = conversation?.outputCode?.let { Locale(it) }
        fragment.textToSpeech?.setLanguage(locale)
        // Nothing is spoken when the conversation or its output is null, though the toast has
        // already shown.
        conversation?.outputString?.let { fragment.Speak(it) }
    }
}

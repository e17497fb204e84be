/*
 * Runs the talk screen from a cold launch. The test registers a speech recognition service, stores
 * Spanish as the source and English as the target, grants the record permission, then routes home
 * and opens the talk screen. Each mic click creates a new shadow recognizer, whose intent is
 * checked for that side's language. Triggering its results sends a sentence through translation
 * into the two panes and into text-to-speech. The TranslationServer is stopped in finally, so it
 * is released even when an assertion fails.
 */
package com.example.inovativetranslator

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import com.example.inovativetranslator.models.CountryNamesClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** The talk screen: a side's mic listens in that side's language; the sentence is translated, shown and spoken. */
@RunWith(RobolectricTestRunner::class)
class TalkTranslatorTest {
    @Test
    fun eachSidesSentenceIsShownTranslatedAndSpokenOnItsPanes() {
        // Port 0 lets the server bind any free port.
        val server = standin.TranslationServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        // The device has a speech recognizer.
        val recognizer = ComponentName("host.speech", "host.speech.Recognizer")
        // The service is added together with an intent filter for the RecognitionService
        // interface, so that a query for recognition services finds it.
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        // The codes stored here, es and en, are the ones later checked as the recognizer's
        // language and the speech language.
        TinyDB(app).putObject("FromTranslate", CountryNamesClass(0, "Spanish (Español)", "es", R.drawable.spanish_flag))
        TinyDB(app).putObject("ToTranslate", CountryNamesClass(0, "English (En)", "en", R.drawable.gb_eng))
        try {
            // From the start: the launcher routes a first run home; its talk button opens the talk screen.
            goOnline()
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val activity = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
            // runUntil waits for both the destination id and the primary fragment's view, because
            // the destination changes before the fragment transaction has created the view. It
            // fails after thirty seconds.
            fun runUntil(destination: Int) {
                val deadline = System.currentTimeMillis() + 30_000
                fun there() = host.navController.currentDestination?.id == destination && host.childFragmentManager.primaryNavigationFragment?.view != null
                while (!there() && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                    Thread.sleep(20)
                }
                assertTrue("timed out", there())
            }
            runUntil(R.id.myTranslatorHomeFragment)
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.View>(R.id.talking_translator_layout).performClick()
            runUntil(R.id.takingTranslaterFragment)
            val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            // The label shows only the name before the parenthesis, with the trailing space kept.
            assertEquals("Spanish ", screen.findViewById<TextView>(R.id.language1).text.toString())

            screen.findViewById<android.view.View>(R.id.mike1).performClick()
            val listening = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
            assertEquals("es", shadowOf(listening).lastRecognizerIntent.getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE))
            // triggerOnResults hands the phrase to the screen's recognition listener as a finished
            // result.
            shadowOf(listening).triggerOnResults(bundleOf(SpeechRecognizer.RESULTS_RECOGNITION to arrayListOf("La casa es roja")))
            // The translation comes back after the server call, so idleUntil keeps running the
            // main looper until the second pane fills.
            idleUntil { screen.findViewById<TextView>(R.id.secondtTV).text.isNotEmpty() }

            assertEquals("La casa es roja", screen.findViewById<TextView>(R.id.firstTV).text.toString())
            assertEquals("The house is red", screen.findViewById<TextView>(R.id.secondtTV).text.toString())
            // The same TextToSpeech shadow is read again in the second half, where its last text
            // and language have changed.
            val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            assertEquals("The house is red", tts.lastSpokenText)
            assertEquals("en", tts.currentLanguage.language)
            // QUEUE_FLUSH means a new sentence replaces any sentence still being spoken.
            assertEquals(TextToSpeech.QUEUE_FLUSH, tts.queueMode)

            // copy1 copies the translated text, not the sentence that was heard.
            screen.findViewById<android.view.View>(R.id.copy1).performClick()
            assertEquals("The house is red", app.getSystemService(ClipboardManager::class.java).text.toString())

            // The other side speaks English: its sentence stays on its own pane, the translation goes to the first.
            screen.findViewById<android.view.View>(R.id.mike2).performClick()
            val other = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
            assertEquals("en", shadowOf(other).lastRecognizerIntent.getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE))
            shadowOf(other).triggerOnResults(bundleOf(SpeechRecognizer.RESULTS_RECOGNITION to arrayListOf("Good morning")))
            // For the other side the panes swap roles: the English sentence stays in secondtTV,
            // and its Spanish translation goes to firstTV and is spoken in es.
            idleUntil { screen.findViewById<TextView>(R.id.secondtTV).text.toString() == "Good morning" }
            assertEquals("Buenos días", screen.findViewById<TextView>(R.id.firstTV).text.toString())
            assertEquals("Buenos días", tts.lastSpokenText)
            assertEquals("es", tts.currentLanguage.language)
        } finally {
            server.stop(0)
        }
    }
}

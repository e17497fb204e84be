/*
 * Runs conversation mode end to end through HomeScreenActivity, with TranslationServer answering
 * translations and the Spanish→English pair stored in TinyDB. The local helpers share one flow.
 * runUntil advances the main looper. openConversation waits for home, then switches via the bottom
 * bar. rows waits for the item count and lays the list out. speak taps a mic and answers the
 * recognizer intent with a sentence. The first test speaks from both sides, reopens the screen to
 * see the rows kept, then deletes one. The second test checks that swap turns round the pair shown
 * when nothing is stored.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import com.example.inovativetranslator.View.adapters.ConversationAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.example.inovativetranslator.models.CountryNamesClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Conversation mode: each side's sentence is translated, saved, listed as its side's bubble, and deleted on its own. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun twoSidesSentencesAreListedKeptAndDeletedOneByOne() {
        // The server is started before the try so the finally block can stop it even when an
        // assertion fails.
        val server = standin.TranslationServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        // The device has a speech recognizer.
        val recognizer = ComponentName("host.speech", "host.speech.Recognizer")
        // The app checks for a speech recognizer, so a service is added and given a
        // RecognitionService filter. Without the filter, a query for recognition services finds
        // nothing.
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        TinyDB(app).putObject("FromTranslate", CountryNamesClass(0, "Spanish (Español)", "es", R.drawable.spanish_flag))
        TinyDB(app).putObject("ToTranslate", CountryNamesClass(0, "English (En)", "en", R.drawable.gb_eng))
        try {
            // From the start: the launcher routes a first run home; its bottom bar opens the conversation.
            goOnline()
            val screen = Robolectric.buildActivity(HomeScreenActivity::class.java).setup().get()
            val host = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
            val nav = host.navController
            val activity = shadowOf(screen)
            // Each pass advances the looper's clock by 200 ms. The wall-clock limit is 30 s, and
            // done() is checked once more after the loop so the assertion reflects the final
            // state.
            fun runUntil(done: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 30_000
                while (!done() && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                    Thread.sleep(20)
                }
                assertTrue("timed out", done())
            }
            fun openConversation() {
                // The bottom bar lives in the home fragment's view, so both the destination and
                // that view must exist before it is used.
                runUntil { nav.currentDestination?.id == R.id.myTranslatorHomeFragment && host.childFragmentManager.primaryNavigationFragment?.view != null }
                host.childFragmentManager.primaryNavigationFragment!!.requireView()
                    .findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.navConversation
                runUntil { nav.currentDestination?.id == R.id.myConversationFregment && host.childFragmentManager.primaryNavigationFragment?.view != null }
            }
            // This is looked up on each call, because navigating away and back replaces the
            // fragment and its list.
            fun list(): RecyclerView? = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById(R.id.conversationRecycler)
            fun rows(count: Int): List<View> {
                runUntil { list()?.adapter?.itemCount == count }
                // measure(0, 0) asks for an unspecified size. The 1080×4000 layout gives the
                // RecyclerView room to attach a child for every row, and without a layout
                // childCount stays 0.
                val rows = list()!!.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
                return (0 until rows.childCount).map(rows::getChildAt)
            }
            // Gives the bubble's spoken text paired with its translation.
            fun View.texts() = findViewById<TextView>(R.id.txtMessage).text.toString() to findViewById<TextView>(R.id.targetTrans).text.toString()
            fun speak(mic: Int, sentence: String) {
                // The mic buttons are searched from the list's root view, since they sit outside
                // the RecyclerView.
                list()!!.rootView.findViewById<View>(mic).performClick()
                val asked = activity.nextStartedActivityForResult
                assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
                // The recognizer's answer comes back as the single entry of EXTRA_RESULTS, which
                // the screen then translates.
                activity.receiveResult(asked.intent, Activity.RESULT_OK,
                    Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(sentence)))
            }

            openConversation()
            rows(0)
            // The first mic speaks the stored source language: Spanish "La casa es roja" comes
            // back as "The house is red". The second mic goes the other way: "Good morning" gives
            // "Buenos días".
            speak(R.id.chat_mike_1, "La casa es roja")
            rows(1)
            speak(R.id.chat_mike_2, "Good morning")
            val bubbles = rows(2)
            assertEquals("La casa es roja" to "The house is red", bubbles[0].texts())
            assertEquals("Good morning" to "Buenos días", bubbles[1].texts())
            // Each side's sentence gets its own view type: mic 1 is LeftItem and mic 2 is
            // RightItem.
            assertEquals(listOf(ConversationAdapter.LeftItem, ConversationAdapter.RightItem), bubbles.map { list()!!.getChildViewHolder(it).itemViewType })

            // Going back home and reopening builds a new screen. The two rows that reappear show
            // the sentences were saved, not just held in the old view.
            screen.onBackPressedDispatcher.onBackPressed()
            openConversation()
            val kept = rows(2)
            assertEquals(listOf("La casa es roja", "Good morning"), kept.map { it.texts().first })

            // A long click selects the first bubble. The delete icon then opens a confirm dialog,
            // and only after its delete button is tapped does the list drop to one row.
            kept[0].performLongClick()
            list()!!.rootView.findViewById<View>(R.id.itemsDelete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
            assertEquals(listOf("Good morning"), rows(1).map { it.texts().first })
        } finally {
            // The stop is in finally, so the server does not outlive a failed test.
            server.stop(0)
        }
    }

    /** On a fresh install nothing is stored yet: swap turns the shown pair round. */
    @Test
    fun swapWithNoStoredPairTurnsTheShownPair() {
        val host = startNavHost()
        // Navigating straight to the screen skips the launch flow, and TinyDB holds no pair.
        host.navController.navigate(R.id.myConversationFregment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The view with id swipe is the swap control.
        screen.findViewById<View>(R.id.swipe).performClick()
        // The expected texts are compared exactly, including the lowercase "english" and the
        // trailing space in "Urdu ".
        assertEquals("english" to "Urdu ", screen.findViewById<TextView>(R.id.inputLaguage).text.toString() to
            screen.findViewById<TextView>(R.id.outputLanguage).text.toString())
    }
}

/*
 * Drives the word game through the real home screen under Robolectric. Each test starts the app
 * online, opens the more sheet's dialog and picks the word game. It then waits until navigation
 * reaches wordGameFragment and the level label exists. Letters are entered by clicking the
 * matching buttons in buttonContainer. Progress is checked by reading back the level label, the
 * pin view and the level stored in TinyDB. Koin's global context is stopped after each test so the
 * next test can start it again.
 */
package com.example.inovativetranslator

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.NavController
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The word game, opened from the home's more sheet. */
@RunWith(RobolectricTestRunner::class)
class WordGameTest {
    private lateinit var activity: HomeScreenActivity
    private lateinit var nav: NavController
    /**
     * Read afresh on every access, so runFor conditions see the label as the game rewrites it.
     */
    private val level get() = activity.findViewById<TextView>(R.id.levelTV).text.toString()

    @Before
    fun openTheGame() {
        goOnline()
        // startApp returns the activity and its NavController as a pair, destructured into the two
        // lateinit fields before anything else reads them.
        startApp().let { (a, n) -> activity = a; nav = n }
        activity.findViewById<View>(R.id.more_layout).performClick()
        // The more layout opens a dialog, and its word game entry is reached through the latest
        // dialog Robolectric recorded.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.word_game_layout).performClick()
        // Waits for the navigation first and then for levelTV, because the level property reads
        // that view.
        runFor { nav.currentDestination?.id == R.id.wordGameFragment }
        activity.awaitView(R.id.levelTV)
    }

    @After
    fun stopApp() = stopKoin()

    /**
     * Clicks one button per letter, in order, matching the button text case-sensitively; first
     * throws if no button shows that letter, so a word with a letter not on offer fails the test.
     */
    private fun tap(word: String) = word.forEach { letter ->
        activity.findViewById<android.view.ViewGroup>(R.id.buttonContainer).children
            .filterIsInstance<Button>().first { it.text == letter.toString() }.performClick()
    }

    @Test
    fun theRightWordIsAcceptedAndTheNextLevelOpensAndIsKept() {
        assertEquals("Level : 1 / 50", level)
        activity.findViewById<View>(R.id.hint_icon).performClick()
        assertEquals("A type of flowering plant known for its fragrant blossoms.", activity.findViewById<TextView>(R.id.hintTV).text)

        tap("Rose")
        runFor { level == "Level : 2 / 50" }
        // The label counts from 1, while TinyDB's level holds 1 after the first word, one less
        // than the label shows.
        assertEquals(1, TinyDB(RuntimeEnvironment.getApplication()).getInt("level"))
    }

    @Test
    fun editingRefusingAndMovingBetweenLevelsStayWithinTheLevelReached() {
        val pin = activity.findViewById<TextView>(R.id.pinview)
        // Next on level 1 does not advance while that level is unsolved.
        activity.findViewById<View>(R.id.next_Btn).performClick()
        assertEquals("Level : 1 / 50", level)

        tap("Ro")
        // Delete removes only the last letter, so "Ro" becomes "R"; refresh then empties the pin.
        activity.findViewById<View>(R.id.delete_Btn).performClick()
        assertEquals("R", pin.text.toString())
        activity.findViewById<View>(R.id.refresh_Btn).performClick()
        assertEquals("", pin.text.toString())
        tap("Rose")
        runFor { level == "Level : 2 / 50" }

        // A wrong word clears the pin and leaves the level where it was.
        tap("Appel")
        assertEquals("", pin.text.toString())
        assertEquals("Level : 2 / 50", level)
        activity.findViewById<View>(R.id.pre_Btn).performClick()
        assertEquals("Level : 1 / 50", level)
        // Two clicks from level 1 stop at 2, the highest level reached, not 3.
        activity.findViewById<View>(R.id.next_Btn).performClick()
        activity.findViewById<View>(R.id.next_Btn).performClick()
        assertEquals("Level : 2 / 50", level)
    }
}

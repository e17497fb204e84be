/*
 * Takes one translation history through its screens, in an order where each step relies on the
 * rows the previous step left behind. Two texts are translated on the newer translate screen with
 * Spanish stored as the target, and the last one is starred. Then the test checks the history
 * list, the favourites list shown at the textFromCameraFragment destination, reopening a
 * favourite, deleting one history row and clearing the whole history.
 */
package com.example.inovativetranslator

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.View.Fragments.NewTranslationFragment
import com.example.inovativetranslator.models.CountryNamesClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.TranslationServer

@RunWith(RobolectricTestRunner::class)
class HistoryFavouritesTest {
    @Test
    fun translationsListInHistoryStarredOnesInFavouritesAndDeletesEmptyHistory() {
        TranslationServer.start(0)
        goOnline()
        val host = startNavHost()
        val nav = host.navController
        // screen() looks the view up again on each call, because every navigation puts a new
        // fragment in place.
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun texts(listId: Int) = host.rows(listId, R.id.inputText).map { it.findViewById<TextView>(R.id.inputText).text.toString() }
        // Picks the first row whose inputText matches, so if a text were repeated the earlier row
        // would be used.
        fun row(listId: Int, text: String) = host.rows(listId, R.id.inputText).first { it.findViewById<TextView>(R.id.inputText).text.toString() == text }
        // Only the target language is stored. The labels checked later show English as the source.
        TinyDB.getInstance(host.requireContext())!!.putObject("ToTranslate", CountryNamesClass(86, "Spanish (Español)", "es", 0))
        nav.navigate(R.id.myNewTranslateFragment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is NewTranslationFragment }
        for (text in listOf("the house", "the dog")) {
            // After each translation the loop waits for btnNewTranslation to show again, which
            // marks it finished before the next text is typed.
            screen().findViewById<View>(R.id.btnNewTranslation).performClick()
            screen().findViewById<EditText>(R.id.translatorInputView).setText(text)
            screen().findViewById<View>(R.id.btnTranslation).performClick()
            idleUntil { screen().findViewById<View>(R.id.btnNewTranslation).visibility == View.VISIBLE }
        }
        // Stars the translation still on screen, the dog.
        screen().findViewById<View>(R.id.favouriteBtn).performClick()

        screen().findViewById<View>(R.id.HistoryBtn).performClick()
        idleUntil { nav.currentDestination?.id == R.id.myTranslatorHistoryFragment }
        // History lists the newest first, so the dog comes before the house.
        assertEquals(listOf("the dog", "the house"), texts(R.id.HistoryRecycler))
        // Starring the house from history makes both entries favourites.
        row(R.id.HistoryRecycler, "the house").findViewById<View>(R.id.addToFavarite).performClick()

        nav.navigate(R.id.textFromCameraFragment)
        idleUntil { nav.currentDestination?.id == R.id.textFromCameraFragment }
        // The list is sorted before comparing, because the favourites order is not part of the
        // check.
        idleUntil { texts(R.id.recyclerView).sorted() == listOf("the dog", "the house") }
        assertEquals("a list with entries hides the empty-state image", View.GONE, screen().findViewById<View>(R.id.no_data).visibility)
        // In the favourites list the same button unstars the entry, which must remove its row.
        row(R.id.recyclerView, "the house").findViewById<View>(R.id.addToFavarite).performClick()
        idleUntil { texts(R.id.recyclerView) == listOf("the dog") }
        row(R.id.recyclerView, "the dog").performClick()
        idleUntil { nav.currentDestination?.id == R.id.myTranslateFragment }
        // Opening a favourite brings back its stored output and the pair labels, which end in a
        // space.
        idleUntil { screen().findViewById<TextView>(R.id.translatedEditText).text.toString() == "El perro" }
        assertEquals("English " to "Spanish ", screen().findViewById<TextView>(R.id.translateFromTV).text.toString() to
            screen().findViewById<TextView>(R.id.translateToTV).text.toString())

        nav.navigate(R.id.myTranslatorHistoryFragment)
        row(R.id.HistoryRecycler, "the house").findViewById<View>(R.id.deleteFromHistry).performClick()
        idleUntil { texts(R.id.HistoryRecycler) == listOf("the dog") }
        // Clearing the history needs the confirmation dialog's delete button, after which the
        // empty-state view must show.
        screen().findViewById<View>(R.id.deleteAllHistory).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        idleUntil { screen().findViewById<View>(R.id.noDataFound).visibility == View.VISIBLE }
    }
}

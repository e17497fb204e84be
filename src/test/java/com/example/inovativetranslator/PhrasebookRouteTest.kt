/*
 * Follows the phrasebook from category to section to phrase and checks the phrase pair against the
 * chosen languages. firstPhrase taps Essentials, then Greetings, and reads the first row's two
 * texts. The test reads it with the starting pair, again after French is picked as the output
 * language, and then swaps the pair. host must be set before open or firstPhrase is called.
 */
package com.example.inovativetranslator

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhrasebookRouteTest {
    private lateinit var host: NavHostFragment

    /**
     * Finds the first row whose label starts with text and clicks its rowId view. findViewById
     * returns the row itself when the row carries that id.
     */
    private fun open(listId: Int, rowId: Int, label: Int, text: String) =
        host.rows(listId, rowId).first { it.findViewById<TextView>(label).text.toString().startsWith(text) }
            .findViewById<View>(rowId).performClick()

    /** Category, section, then the first phrase's two texts. */
    private fun firstPhrase(): Pair<String, String> {
        open(R.id.RecyclerView, R.id.category_item, R.id.myCategoryText, "Essentials")
        open(R.id.sectionRecycler, R.id.selection_item, R.id.sectionName, "Greetings")
        val phrase = host.rows(R.id.recycler, R.id.FirstPhrase).first()
        return phrase.findViewById<TextView>(R.id.FirstPhrase).text.toString() to
            phrase.findViewById<TextView>(R.id.SecondPhrase).text.toString()
    }

    @Test
    fun aPhraseShowsInTheChosenLanguages() {
        host = startNavHost()
        val nav = host.navController
        nav.navigate(R.id.myPhraseBookFragment)
        assertEquals("Hello" to "Hola", firstPhrase())

        // popBackStack with inclusive false goes back to the phrasebook screen and keeps it on the
        // stack.
        nav.popBackStack(R.id.myPhraseBookFragment, false)
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.outputLanguage) != null }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.outputLanguage).performClick()
        // The output language button opens the language list, where the row starting with French
        // is tapped.
        open(R.id.recyclerView, R.id.lanngugContainer, R.id.countryTxt, "French")
        idleUntil { nav.currentDestination?.id == R.id.myPhraseBookFragment }
        assertEquals("French ", host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<TextView>(R.id.outputLanguage).text.toString())
        // The English side stays Hello while the second text follows the new output language.
        assertEquals("Hello" to "Bonjour", firstPhrase())

        nav.popBackStack(R.id.myPhraseBookFragment, false)
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.swipeBtn) != null }
        val book = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The swap exchanges the two labels, so French becomes the input and English the output.
        book.findViewById<View>(R.id.swipeBtn).performClick()
        assertEquals("French " to "English ", book.findViewById<TextView>(R.id.inputLanguage).text.toString() to
            book.findViewById<TextView>(R.id.outputLanguage).text.toString())
    }
}

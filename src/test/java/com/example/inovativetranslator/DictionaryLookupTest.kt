/*
 * Drives the dictionary screen under Robolectric after the translation server is started, the
 * device is set online and a nav host is navigated to DictionaryFragment. Both lookups work on the
 * same fragment view. An unknown word must end in the not-found toast with every result layout
 * hidden. A known word must then fill the autocomplete with five suggestions, and searching for it
 * must show the word, its noun senses and its verb senses.
 */
package com.example.inovativetranslator

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.example.inovativetranslator.View.Fragments.DictionaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.TranslationServer

@RunWith(RobolectricTestRunner::class)
class DictionaryLookupTest {
    @Test
    fun aSuggestedWordShowsItsWordNetSensesAndAnUnknownWordTheEmptyState() {
        TranslationServer.start(0)
        goOnline()
        val host = startNavHost()
        host.navController.navigate(R.id.dictionaryFragment)
        // The fragment's view is read only after primaryNavigationFragment reports a
        // DictionaryFragment, because it is not there while the navigation is still pending.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is DictionaryFragment }
        val root = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun shown(id: Int) = root.findViewById<View>(id).visibility == View.VISIBLE
        fun text(id: Int) = root.findViewById<TextView>(id).text.toString()

        val input = root.findViewById<AutoCompleteTextView>(R.id.edit_text)
        input.setText("qzxwv")
        root.findViewById<View>(R.id.search).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "the word you are searching is not found" }
        // A failed search must leave all four layouts hidden: word, noun, verb and the empty-state
        // one (spelled empity in the ids).
        assertTrue(listOf(R.id.wordlayout, R.id.nounLayout, R.id.verbLayout, R.id.empity).none(::shown))

        input.setText("house")
        idleUntil { input.adapter.count > 0 }
        val suggestions = (0 until input.adapter.count).map { input.adapter.getItem(it) as String }
        // The suggestion list is the assertion message, so a failure prints what the adapter held:
        // exactly five entries, each containing the typed word.
        assertTrue(suggestions.toString(), suggestions.size == 5 && suggestions.all { "house" in it })
        root.findViewById<View>(R.id.search).performClick()
        // The verb layout appearing marks the lookup as done, so the word, noun and verb texts are
        // read only after it.
        idleUntil { shown(R.id.verbLayout) }

        assertEquals("house", text(R.id.word))
        assertTrue(text(R.id.definition), text(R.id.definition).startsWith("1_ a dwelling that serves as living quarters"))
        assertTrue(text(R.id.Verbdefinition), text(R.id.Verbdefinition).startsWith("1_  contain or cover"))
        assertTrue(shown(R.id.nounLayout))
    }
}

/*
 * Checks the quick dictionary sheet on the newer translate screen. With house typed into the
 * input, the dictionary button opens a dialog whose definition field fills later with the bare
 * first sense, without the numbered 1_ prefix that the full dictionary screen shows. The sheet's
 * More details button must then move navigation to the dictionary fragment, which shows the same
 * word on its own.
 */
package com.example.inovativetranslator

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.inovativetranslator.View.Fragments.NewTranslationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.TranslationServer

@RunWith(RobolectricTestRunner::class)
class DictionarySheetTest {
    @Test
    fun theQuickSheetShowsTheFirstSenseAndMoreDetailsOpensTheDictionary() {
        TranslationServer.start(0)
        goOnline()
        val host = startNavHost()
        val nav = host.navController
        nav.navigate(R.id.myNewTranslateFragment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is NewTranslationFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        screen.findViewById<EditText>(R.id.translatorInputView).setText("house")

        screen.findViewById<View>(R.id.dicstionary).performClick()
        // The sheet is taken as the latest dialog right after the click, so the click itself must
        // show it.
        val sheet = ShadowDialog.getLatestDialog()
        val definition = sheet.findViewById<TextView>(R.id.definition)
        idleUntil { definition.text.isNotEmpty() }
        assertEquals("a dwelling that serves as living quarters for one or more families", definition.text.toString())

        sheet.findViewById<View>(R.id.btnMoreDetails).performClick()
        idleUntil { nav.currentDestination?.id == R.id.dictionaryFragment }
        val dictionary = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The dictionary screen finishes when its word field reads house, the word carried over
        // from the sheet.
        idleUntil { dictionary.findViewById<TextView>(R.id.word).text.toString() == "house" }
    }
}

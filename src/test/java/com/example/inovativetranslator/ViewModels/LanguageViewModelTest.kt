/*
 * Builds a LanguageViewModel over a languageRepo backed by TinyDB and sets its type to 2, under
 * which a saved country counts as the target. After saveCountry, both recent lists are reloaded
 * and the main looper is idled before reading. The pick must appear in recentListDistination and
 * leave recentList empty.
 */
package com.example.inovativetranslator.ViewModels

import android.os.Looper
import com.example.inovativetranslator.Repositories.languageRepo
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.CountryNamesClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Picking a target language: it is saved as "ToTranslate" and heads the target recents only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageViewModelTest {
    @Test
    fun targetPickIsSavedAndListedAsRecentTarget() {
        val db = TinyDB(RuntimeEnvironment.getApplication())
        val french = CountryNamesClass(0, "French", "fr", 0)
        val viewModel = LanguageViewModel(languageRepo(db))
        // Type 2 selects the target side: the save goes to ToTranslate and to the target recents.
        viewModel.setType(2)

        viewModel.saveCountry(french)
        viewModel.getDistinationList()
        viewModel.getList()
        // Idling the main looper lets any values the loads posted to the main thread arrive before
        // the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(french, viewModel.getCountryByType())
        assertEquals(french, db.getObject("ToTranslate", CountryNamesClass::class.java))
        assertEquals(listOf(french), viewModel.recentListDistination.value)
        assertTrue(viewModel.recentList.value!!.isEmpty())
    }
}

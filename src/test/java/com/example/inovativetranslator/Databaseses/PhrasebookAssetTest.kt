/*
 * Opens the packaged phrasebook the way the app does. Room copies the "LogiPhrasebookDB.db" asset
 * on first open and checks its schema against the generated code. The await extension observes a
 * LiveData forever so Room runs its query. It then idles the main looper until a value arrives and
 * always removes the observer. The test walks category → section → phrase by the ids each step
 * returns, checking text in several language columns.
 */
package com.example.inovativetranslator.Databaseses

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shipped phrasebook asset, opened as MyAppModule opens it (Room checks its schema against the _Impl). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhrasebookAssetTest {
    /**
     * JUnit makes a new database object for each test, and close() releases it after each one.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PhrasesDbInstance::class.java, "LogiPhrasebookDB")
        .createFromAsset("LogiPhrasebookDB.db")
        .build()

    @After
    fun close() = db.close()

    private fun <T> LiveData<T>.await(): T {
        // An active observer is what makes Room's LiveData run its query. This one does nothing
        // with the values.
        val observer = Observer<T> {}
        observeForever(observer)
        try {
            // At most 500 passes with 10 ms sleeps. The return inside the inline let leaves await
            // itself, and running out gives an AssertionError.
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                value?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("no value")
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun categoriesSectionsAndPhrasesReadInTheChosenLanguages() {
        val category = db.getPhrasesCategoryDao().getAllCategories().await().first()
        assertEquals("Essentials", category.en_US)
        // category_id is nullable in the entity. The first category's id selects its sections.
        val section = db.getPharasesDoa().getAllSection(category.category_id!!).await().first()
        assertEquals("Saludos", section.es_ES)
        // getCatories takes a section id and yields phrase rows, each with a column per language.
        val phrase = db.getPhrasesCategoryDao().getCatories(section.section_id).await().first()
        assertEquals("Hallo", phrase.de)
        assertEquals("Bonjour", phrase.fr_FR)
    }
}

/*
 * Checks the history table through the generated DAO in an in-memory database made fresh for each
 * test. Main-thread queries are allowed because runBlocking runs the suspend calls on the test
 * thread. One row is inserted and its returned id kept, and a second row is added after it. The
 * first row is then marked favourite. Lookups by id, by last record and by all four content fields
 * are checked, and deleteAllHistory empties the table.
 */
package com.example.inovativetranslator.Databaseses

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.example.inovativetranslator.models.MyTranslatorHistory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The history table through the generated DAO, as the translate screens save and favourite entries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhrasesDbInstanceTest {
    private lateinit var db: PhrasesDbInstance

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PhrasesDbInstance::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun historySavedFavouritedAndFoundByContent() = runBlocking {
        val dao = db.getPharasesDoa()
        // The insert returns the new row's id as a Long, and the lookups take an Int.
        val id = dao.insertHistory(MyTranslatorHistory(0, "house", "casa", "en", "es", false)).toInt()
        dao.insertHistory(MyTranslatorHistory(0, "dog", "perro", "en", "es", false))

        // getItemById returns a list. single() fails unless exactly one row matches.
        val saved = dao.getItemById(id).single()
        dao.updateLastItem(saved.copy(isFav = true))

        assertTrue(dao.getHistoryById(id)!!.isFav)
        // The last record is the most recent insert, "dog", not the one just updated.
        assertEquals("perro", dao.getLastRecord().single().outputString)
        assertEquals(id, dao.getHistoryByContent("house", "casa", "en", "es")!!.historyId)
        // All four fields must match. Changing only the target language to "fr" finds nothing.
        assertNull(dao.getHistoryByContent("house", "casa", "en", "fr"))
        dao.deleteAllHistory()
        assertTrue(dao.getLastRecord().isEmpty())
    }
}

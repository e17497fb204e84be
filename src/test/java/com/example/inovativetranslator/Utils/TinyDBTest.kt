/*
 * Stores one language object and a list of two through TinyDB.getInstance, then reads them back
 * through a new TinyDB on the same context. This shows the values outlast the instance that wrote
 * them. Keys never written give null for an object and an empty list for a list. The values are
 * compared with equals, so reading must rebuild objects equal to the stored ones.
 */
package com.example.inovativetranslator.Utils

import com.example.inovativetranslator.models.CountryNamesClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Languages kept as objects and lists of objects, as the language screens store them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TinyDBTest {
    private val french = CountryNamesClass(0, "French", "fr", 0)
    private val german = CountryNamesClass(0, "German", "de", 0)

    @Test
    fun objectsAndListsComeBackThroughAnotherInstance() {
        val app = RuntimeEnvironment.getApplication()
        TinyDB.getInstance(app)!!.putObject("FromTranslate", french)
        TinyDB.getInstance(app)!!.putListObject("recentList", arrayListOf(french, german))

        val db = TinyDB(app)
        assertEquals(french, db.getObject("FromTranslate", CountryNamesClass::class.java))
        assertEquals(listOf(french, german), db.getListObject("recentList", CountryNamesClass::class.java))
        assertNull(db.getObject("ToTranslate", CountryNamesClass::class.java))
        assertTrue(db.getListObject("recentDistinationList", CountryNamesClass::class.java).isEmpty())
    }
}

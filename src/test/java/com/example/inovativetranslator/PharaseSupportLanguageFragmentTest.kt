/*
 * Runs the phrase language list with a plain Application and a Koin graph built by hand. That
 * graph holds only a Room database copied from the LogiPhrasebookDB.db asset and a
 * PharasesViewModel over its two DAOs. The list is opened with type 2. Tapping French must store
 * fr_FR as the output language in TinyDB, leave the input at en_US and navigate away.
 */
package com.example.inovativetranslator

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.example.inovativetranslator.Databaseses.PhrasesDbInstance
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.ViewModels.PharasesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PharaseSupportLanguageFragmentTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun choosingFrenchSavesItAsThePhraseOutputLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // The phrasebook part of MyAppModule (which waits on the SDK): the shipped database asset.
        startKoin {
            androidContext(app)
            modules(module {
                single {
                    Room.databaseBuilder(app, PhrasesDbInstance::class.java, "LogiPhrasebookDB")
                        .createFromAsset("LogiPhrasebookDB.db").build()
                }
                viewModel { PharasesViewModel(PharasesRepo(get<PhrasesDbInstance>().getPharasesDoa(), get<PhrasesDbInstance>().getPhrasesCategoryDao())) }
            })
        }
        val host = startNavHost()
        val nav = host.navController
        // The fragment is opened with type 2, the mode this test expects to write outputText.
        nav.navigate(R.id.pharaseSupportLanguageFragment, bundleOf("type" to 2))
        var list: RecyclerView? = null
        idleUntil {
            list = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById(R.id.recyclerView)
            // Elvis binds tighter than the comparison, so this reads (itemCount ?: 0) > 0, and a
            // missing list or adapter counts as empty.
            list?.adapter?.itemCount ?: 0 > 0
        }
        val rows = list!!
        var french: android.view.View? = null
        idleUntil {
            // RecyclerView creates child views only during layout. A 40,000-pixel tall layout lets
            // it bind enough rows for French to be among the children.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 40_000)
            french = (0 until rows.childCount).map(rows::getChildAt)
                .firstOrNull { it.findViewById<TextView>(R.id.countryTxt).text.toString().startsWith("French") }
            french != null
        }
        french!!.findViewById<android.view.View>(R.id.lanngugContainer).performClick()

        // The fallback es_US differs from the expected value, so this fails if nothing was saved.
        assertEquals("fr_FR", TinyDB.getInstance(app)!!.getString("outputText", "es_US"))
        // Here the fallback equals the expected value, so this only shows the input was not
        // changed to something else.
        assertEquals("en_US", TinyDB.getInstance(app)!!.getString("inputText", "en_US"))
        idleUntil { nav.currentDestination?.id != R.id.pharaseSupportLanguageFragment }
    }
}

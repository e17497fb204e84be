package com.example.inovativetranslator

import android.view.View
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.CountryNamesClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.TranslationServer

/** The older translate screen: the pair stored by the language screen, the result shown and kept in history. */
@RunWith(RobolectricTestRunner::class)
class MyTranslateFragmentTest {
    @Test
    fun typedTextIsTranslatedWithTheStoredPair() {
        TranslationServer.start(0)
        goOnline()
        val host = startNavHost()
        TinyDB(host.requireContext()).apply {
            putObject("FromTranslate", CountryNamesClass(1, "English (En)", "en", R.drawable.gb_eng))
            putObject("ToTranslate", CountryNamesClass(86, "Spanish (Español)", "es", R.drawable.spanish_flag))
        }
        host.navController.navigate(R.id.myTranslateFragment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val binding = (host.childFragmentManager.primaryNavigationFragment as MyTranslateFragment).binding
        assertEquals("Spanish ", binding.translateToTV.text.toString())

        binding.translateFromET.setText("good morning")
        assertEquals(View.GONE, binding.translatedRL.visibility)
        binding.translateBtn.performClick()
        idleUntil { binding.translatedRL.visibility == View.VISIBLE }

        assertEquals("buenos días", binding.translatedEditText.text.toString())
        val saved = runBlocking(Dispatchers.IO) { GlobalContext.get().get<PharasesRepo>().getLastRecord() }.single()
        assertEquals("good morning" to "buenos días", saved.inputString to saved.outputString)
    }
}

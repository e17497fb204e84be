/*
 * Tests the older translate fragment in two ways. The first stores an English to Spanish pair,
 * types text, presses Translate, and checks both the result shown and the record read back through
 * PharasesRepo. The second points the system property named by
 * FirebaseRemoteConfig.CONFIG_FILE_PROPERTY at a temporary JSON file that gives the
 * translate_text_bottom slot a native design. It waits until ConfigRepository holds that entry,
 * then expects the fragment's ad slot to be filled and visible.
 */
package com.example.inovativetranslator

import android.view.View
import android.widget.TextView
import com.example.inovativetranslator.Repositories.ConfigRepository
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.CountryNamesClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standin.TranslationServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import java.io.File

/** The older translate screen: the pair stored by the language screen, the result shown and kept in history; its bottom native ad. */
@RunWith(RobolectricTestRunner::class)
class MyTranslateFragmentTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun typedTextIsTranslatedWithTheStoredPair() {
        TranslationServer.start(0)
        goOnline()
        val host = startNavHost()
        // The pair is written before navigating, so the fragment reads it when its view is
        // created.
        TinyDB(host.requireContext()).apply {
            putObject("FromTranslate", CountryNamesClass(1, "English (En)", "en", R.drawable.gb_eng))
            putObject("ToTranslate", CountryNamesClass(86, "Spanish (Español)", "es", R.drawable.spanish_flag))
        }
        host.navController.navigate(R.id.myTranslateFragment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val binding = (host.childFragmentManager.primaryNavigationFragment as MyTranslateFragment).binding
        // The label keeps only the name before the parenthesis and adds a trailing space: Spanish
        // (Español) shows as "Spanish ".
        assertEquals("Spanish ", binding.translateToTV.text.toString())

        binding.translateFromET.setText("good morning")
        // The result area stays hidden until a translation has arrived.
        assertEquals(View.GONE, binding.translatedRL.visibility)
        binding.translateBtn.performClick()
        idleUntil { binding.translatedRL.visibility == View.VISIBLE }

        assertEquals("buenos días", binding.translatedEditText.text.toString())
        // The repository is read on IO inside runBlocking; single() also requires exactly one
        // record to come back.
        val saved = runBlocking(Dispatchers.IO) { GlobalContext.get().get<PharasesRepo>().getLastRecord() }.single()
        assertEquals("good morning" to "buenos días", saved.inputString to saved.outputString)
    }

    @Test
    fun theBottomSlotShowsTheNativeAdWhoseDesignTheRemoteConfigGives() {
        val settings = File.createTempFile("remote-config", ".json")
        // The parameter value is itself a JSON string inside the outer object, with one design
        // entry (type 3, call to action at the bottom) for the slot.
        settings.writeText(JSONObject(mapOf("test_ui_native" to """{"translate_text_bottom":[{"native_design_type":"3","cta_position":"bottom"}]}""")).toString())
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, settings.path)
        try {
            goOnline()
            val host = startNavHost()
            // The test waits for the config before navigating, so the fragment starts with a
            // non-empty design list.
            idleUntil { GlobalContext.get().get<ConfigRepository>().nativeConfig.translate_text_bottom.isNotEmpty() }
            host.navController.navigate(R.id.myTranslateFragment)
            idleUntil { (host.childFragmentManager.primaryNavigationFragment as? MyTranslateFragment)?.view != null }
            val slot = (host.childFragmentManager.primaryNavigationFragment as MyTranslateFragment).binding.adsView
            // A headline starting with "Ad " marks the native ad as rendered into the slot.
            idleUntil { slot.findViewById<TextView>(R.id.custom_headline)?.text?.startsWith("Ad ") == true }
            assertEquals(View.VISIBLE, slot.visibility)
        } finally {
            // The property and file are removed even on failure, so later tests do not pick up
            // this config.
            System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
            settings.delete()
        }
    }
}

/*
 * Tests the typed-text translate screen inside the nav host that startNavHost builds. open goes
 * online, stores the two languages under FromTranslate and ToTranslate, navigates to the screen
 * and waits until the primary navigation fragment is a NewTranslationFragment. The tests then
 * drive its binding directly and run the looper until results arrive. The TranslationServer is
 * started once for the class. After each test the host is removed and Koin is stopped, so the next
 * test starts with a fresh Koin and no screen left from the previous one.
 */
package com.example.inovativetranslator.View.Fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.fragmentLanguages
import com.example.inovativetranslator.goOnline
import com.example.inovativetranslator.idleUntil
import com.example.inovativetranslator.rows
import com.example.inovativetranslator.models.CountryNamesClass
import com.example.inovativetranslator.startNavHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.TranslationServer

/** The typed-text translate screen as the app's nav graph hosts it, translating through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewTranslationFragmentTest {
    companion object {
        /**
         * Starts the server once before all tests, and this class does not stop it, so every test
         * in the class uses it.
         */
        @BeforeClass @JvmStatic
        fun server() {
            TranslationServer.start(0)
        }
    }

    private val english = CountryNamesClass(1, "English (En)", "en", R.drawable.gb_eng)
    private val spanish = CountryNamesClass(86, "Spanish (Español)", "es", R.drawable.spanish_flag)

    /**
     * Kept as a field so tearDown can remove whichever host the test built; each test must set it,
     * through open or directly, before tearDown runs.
     */
    private lateinit var host: NavHostFragment

    /** The screens leave with their views, as the app's own back stack would take them: the shared ad-visibility LiveData keeps no observer of a dead screen. */
    @After
    fun tearDown() {
        // commitNow removes the host and its child screens at once, so their views are gone before
        // Koin is stopped.
        host.parentFragmentManager.beginTransaction().remove(host).commitNow()
        stopKoin()
    }

    private fun open(from: CountryNamesClass, to: CountryNamesClass): NavHostFragment {
        goOnline()
        host = startNavHost()
        // The languages are stored after the host starts but before navigating, so the screen
        // finds them when it is created.
        TinyDB(host.requireContext()).apply { putObject("FromTranslate", from); putObject("ToTranslate", to) }
        host.navController.navigate(R.id.myNewTranslateFragment)
        idleUntil { screen(host) != null }
        return host
    }

    /**
     * Null while the primary fragment is another screen, such as during navigation or while the
     * language picker is open.
     */
    private fun screen(host: NavHostFragment) = host.childFragmentManager.primaryNavigationFragment as? NewTranslationFragment

    @Test
    fun typedTextIsTranslatedShownAndSavedInHistory() {
        val host = open(english, spanish)
        val binding = screen(host)!!.binding!!
        // The clipboard is empty in a fresh test, so the paste button starts hidden.
        assertEquals("an empty clipboard offers no paste", View.GONE, binding.pastButton.visibility)

        binding.translatorInputView.setText("good morning")
        assertEquals("typed text offers Translate and Clear", listOf(View.VISIBLE, View.VISIBLE),
            listOf(binding.btnTranslation.visibility, binding.btnClear.visibility))
        binding.btnTranslation.performClick()
        // The result comes back after the server call, so the looper runs until the result layout
        // is shown.
        idleUntil { binding.translatedLayout.visibility == View.VISIBLE }

        assertEquals("buenos días", binding.translatedEditText.text.toString())
        // getLastRecord runs inside runBlocking on the IO dispatcher, and single() fails unless
        // exactly one record comes back.
        val saved = runBlocking(Dispatchers.IO) { GlobalContext.get().get<PharasesRepo>().getLastRecord() }.single()
        assertEquals(listOf("good morning", "buenos días", "en", "es"),
            listOf(saved.inputString, saved.outputString, saved.inputLanguageCode, saved.outputLanguageCode))
    }

    /** Empty input, text of 5000 characters and one language on both sides each stop with their message. */
    @Test
    fun checksShowTheirMessages() {
        val host = open(english, english)
        val binding = screen(host)!!.binding!!
        val app = RuntimeEnvironment.getApplication()
        // Each check sets the text, clicks Translate and waits for the given toast. It then resets
        // ShadowToast, so the next wait cannot match an older toast.
        fun translate(text: String, message: String) {
            binding.translatorInputView.setText(text)
            binding.btnTranslation.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == message }
            ShadowToast.reset()
        }
        // Text is typed first, since typed text is what shows the Translate button, as the first
        // test asserts.
        binding.translatorInputView.setText("x")
        translate("", app.getString(R.string.no_text_to_translate))
        // A text of 5000 characters is refused as too long.
        translate("a".repeat(5000), "The text is too long.")
        // Both sides are English here, so even valid text stops at the same-language check.
        // translatedLayout staying GONE shows that none of the three checks let a result through.
        translate("good morning", "Both languages are the same.")
        assertEquals(View.GONE, binding.translatedLayout.visibility)
    }

    /** With only the target chosen, swap turns the source's default (English) to the target side. */
    @Test
    fun swapWithTheSourceUnsetTranslatesBackToEnglish() {
        // This is like open, but only ToTranslate is stored, so the source keeps its default.
        goOnline()
        host = startNavHost()
        TinyDB(host.requireContext()).putObject("ToTranslate", spanish)
        host.navController.navigate(R.id.myNewTranslateFragment)
        idleUntil { screen(host) != null }
        val binding = screen(host)!!.binding!!
        // After the swap the source is Spanish and the target is the default English, so "buenos
        // días" should come back as "good morning". The wait also stops on the same-language
        // toast, so a failed swap fails the assertion instead of timing out.
        binding.swipeBtn.performClick()
        binding.translatorInputView.setText("buenos días")
        binding.btnTranslation.performClick()
        idleUntil { binding.translatedEditText.text.isNotEmpty() || ShadowToast.getTextOfLatestToast() == "Both languages are the same." }
        assertEquals(listOf("Spanish (Español)", "English", "good morning"),
            listOf(binding.translateFromTV.text, binding.translateToTV.text, binding.translatedEditText.text).map { it.toString() })
    }

    @Test
    fun pickingFrenchAsTargetChangesTheNextTranslation() {
        val host = open(spanish, english)
        // Clicking the target label opens fragmentLanguages as the primary navigation fragment.
        screen(host)!!.binding!!.translateToTV.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is fragmentLanguages }
        val picker = host.childFragmentManager.primaryNavigationFragment as fragmentLanguages
        val search = picker.binding.toolbar.menu.findItem(R.id.actionSearch).actionView as SearchView
        // setQuery with submit false filters the picker's list without submitting. rows then lays
        // out the RecyclerView and returns the rows once the filtered list shows some.
        search.setQuery("fren", false)
        host.rows(R.id.recyclerView, R.id.countryTxt).first { it.findViewById<TextView>(R.id.countryTxt).text == "French (français)" }
            .findViewById<View>(R.id.lanngugContainer).performClick()
        // Picking a row returns to the translate screen. Its binding is taken again after the
        // wait, since the screen's view may have been rebuilt.
        idleUntil { screen(host)?.binding?.translateToTV?.text == "French (français)" }

        val binding = screen(host)!!.binding!!
        binding.translatorInputView.setText("buenos días")
        binding.btnTranslation.performClick()
        idleUntil { binding.translatedEditText.text.isNotEmpty() }
        assertEquals("bonjour", binding.translatedEditText.text.toString())
    }

    /** Home -> more -> voice: the microphone permission is asked, the recognizer's result is translated. */
    @Test
    fun voiceFromHomeTranslatesWhatTheRecognizerHeard() {
        goOnline()
        host = startNavHost()
        val activity = host.requireActivity()
        TinyDB(activity).apply { putObject("FromTranslate", english); putObject("ToTranslate", spanish) }
        // A resolve info for the RecognitionService interface makes the device appear to have a
        // speech recognizer.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "recognizer"; name = "Recognizer" } })
        host.navController.navigate(R.id.myTranslatorHomeFragment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        // The more button opens a dialog, and its voice entry is what asks for the microphone
        // permission.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.more_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.voice_layout).performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }

        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The shadow activity only records the permission request, so the test grants the
        // permission and delivers the result itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // After the grant the screen starts the recognizer for a result, and receiveResult answers
        // that same intent with one phrase.
        val recognizer = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.action)
        assertNotEquals(null, recognizer.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(activity).receiveResult(recognizer.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning")))

        // By now the voice result has brought up the translate screen, so screen(host) is a
        // NewTranslationFragment.
        val binding = screen(host)!!.binding!!
        idleUntil { binding.translatedEditText.text.isNotEmpty() }
        // The heard phrase fills the input and is translated into the stored target language,
        // Spanish.
        assertEquals("good morning", binding.translatorInputView.text.toString())
        assertEquals("buenos días", binding.translatedEditText.text.toString())
    }
}

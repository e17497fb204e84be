/*
 * Exercises the home screen's files route from start to finish. Each test stores English to
 * Spanish as the language pair and builds a real HomeScreenActivity. It goes from home to the
 * document screen and then feeds that screen a generated file through a faked document-picker
 * result. The file is served under a content URI whose type PickedDocuments takes from its
 * extension. DOCX and TXT files are expected to reach the translate screen directly. A PDF first
 * shows a page screen where one page is chosen. translatesOn then checks the navigation arguments,
 * the prefilled input and the Spanish output.
 */
package com.example.inovativetranslator

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.inovativetranslator.View.activities.HomeScreenActivity
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.CountryNamesClass
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.TranslationServer

/** Files screen → the picked document's text on the translate screen, which translates it. */
@RunWith(RobolectricTestRunner::class)
class DocumentTranslateTest {
    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController
    /**
     * Starts as a no-op, so tearDown can run even if setup failed before the activity controller
     * existed.
     */
    private var stop = {}

    @Before
    fun start() {
        goOnline()
        TranslationServer.start(0)
        // Both languages are stored before the activity is built, so the translate screen starts
        // with English to Spanish and the casa es roja checks depend on it.
        TinyDB(app).putObject("FromTranslate", CountryNamesClass(0, "English", "en", R.drawable.gb_eng))
        TinyDB(app).putObject("ToTranslate", CountryNamesClass(0, "Spanish", "es", R.drawable.spanish_flag))
        // Registers the provider under the authority that pick builds its URIs with, so the
        // resolver can answer getType for the picked files.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "picked.documents")
        val controller = Robolectric.buildActivity(HomeScreenActivity::class.java).setup()
        // tearDown runs this to take the activity down in pause, stop, destroy order.
        stop = { controller.pause().stop().destroy() }
        activity = controller.get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        // Home must be reached, past the splash, before its files entry can be clicked.
        waitFor { nav.currentDestination?.id == R.id.myTranslatorHomeFragment }
        activity.findViewById<View>(R.id.files_layout).performClick()
        waitFor { nav.currentDestination?.id == R.id.documetTranslaterFragment }
    }

    /** Runs the main looper (its clock too: the splash and the ads wait on it) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // A 30-second wall-clock limit. The failure message carries the latest toast text to help
        // explain the hang.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out, toast ${ShadowToast.getTextOfLatestToast()}" }
            // idleFor moves the paused main looper's clock on by 100 ms and runs whatever falls
            // due. The short real sleep gives other threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() {
        stop()
        // Koin is stopped after every test because the next test starts the app, and its Koin,
        // again.
        stopKoin()
    }

    /** Select document, and the picker (the host) hands back [file] as a content URI. */
    private fun pick(file: File) {
        activity.findViewById<View>(R.id.selectDocument).performClick()
        // nextStartedActivityForResult returns the recorded launch, so the action check proves the
        // button asked for ACTION_OPEN_DOCUMENT.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val uri = Uri.parse("content://picked.documents/${file.name}")
        // The shadow resolver calls the supplier on each open, so every read of the URI gets a
        // fresh stream of the file.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // The document screen receives RESULT_OK with the URI as data, which is what a real picker
        // would return.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** On the translate screen, opened with [text]: Translate gives the Spanish. */
    private fun translatesOn(text: String): String {
        waitFor { nav.currentDestination?.id == R.id.myTranslateFragment && activity.findViewById<View>(R.id.translateFromET) != null }
        // Reads the arguments the document screen passed to the translate destination. text must
        // be "12" for every document type, and extractedText must hold the document's text.
        val args = MyTranslateFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("12", args.text)
        assertTrue(args.extractedText, args.extractedText.contains(text))
        // The input field must already be filled from the arguments before Translate is pressed.
        assertTrue(activity.findViewById<EditText>(R.id.translateFromET).text.contains(text))
        activity.findViewById<View>(R.id.translateBtn).performClick()
        val translated = activity.findViewById<TextView>(R.id.translatedEditText)
        // The result is read only once the translated field is non-empty.
        waitFor { translated.text.isNotEmpty() }
        return translated.text.toString()
    }

    @Test
    fun aDocxOpensItsTextOnTheTranslateScreen() {
        val file = File(app.cacheDir, "letter.docx")
        // A minimal DOCX: one zip entry, word/document.xml, holding one paragraph with one run of
        // text. The app must get the run's text from this entry alone.
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("word/document.xml"))
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">" +
                "<w:body><w:p><w:r><w:t>The house is red</w:t></w:r></w:p></w:body></w:document>").toByteArray())
        }
        pick(file)
        assertTrue(translatesOn("The house is red").contains("casa es roja"))
    }

    @Test
    fun aTxtOpensItsLinesOnTheTranslateScreen() {
        // The file uses CRLF, but the expected text uses LF and ends with a newline. So each line,
        // including the last, must reach the screen followed by a single \n.
        val file = File(app.cacheDir, "note.txt").apply { writeText("Good morning\r\nThe house is red") }
        pick(file)
        assertTrue(translatesOn("Good morning\nThe house is red\n").contains("casa es roja"))
    }

    @Test
    fun aPdfsChosenPageOpensItsTextOnTheTranslateScreen() {
        val file = File(app.cacheDir, "two.pdf")
        // Two pages with one line each, so page 2 holds only The house is red.
        PDDocument().use { doc ->
            for (line in listOf("Good morning", "The house is red")) {
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use {
                    // Text is placed 72 points in and 700 points up on each page, with standard
                    // Helvetica at 14 points.
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 14f); it.newLineAtOffset(72f, 700f)
                    it.showText(line); it.endText()
                }
            }
            doc.save(file)
        }
        pick(file)
        waitFor { (nav.currentDestination?.id == R.id.pdfFragment) }
        // Two levels down: the activity's primary fragment is the NavHostFragment, and that host's
        // primary fragment is the current PdfFragment.
        val screen = { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? PdfFragment }
        // Two entries in pages show the file has been read before the page dialog is used.
        waitFor { screen()?.pages?.size == 2 }

        activity.findViewById<View>(R.id.selectPage).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.pageNO).setText("3")
        dialog.findViewById<View>(R.id.doneBtn).performClick()
        // Page 3 of a two-page file is past the end, so Done must leave the app on the PDF screen
        // with the dialog still usable.
        assertEquals("a page past the end stays", R.id.pdfFragment, nav.currentDestination?.id)
        dialog.findViewById<EditText>(R.id.pageNO).setText("2")
        dialog.findViewById<View>(R.id.doneBtn).performClick()

        val translated = translatesOn("The house is red")
        // Only the chosen page's text is passed on, so the first page's line must be absent.
        assertFalse(MyTranslateFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).extractedText.contains("Good morning"))
        assertTrue(translated, translated.contains("casa es roja"))
    }
}

/** The document picker's provider (the host's part): a picked file's type by its extension. */
class PickedDocuments : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.path!!.substringAfterLast('.'))
    /**
     * The other operations do nothing, since the test registers the streams on the shadow resolver
     * and needs only the types from here.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

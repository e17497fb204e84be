package com.example.inovativetranslator

import android.net.Uri
import android.widget.EditText
import androidx.core.os.bundleOf
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfFragmentTest {
    @Test
    fun choosingPageTwoHandsItsTextToTheTranslateScreen() {
        val host = startNavHost()
        val file = File(host.requireContext().cacheDir, "two.pdf")
        PDDocument().use { doc ->
            for (line in listOf("Good morning", "The house is red")) {
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 14f); it.newLineAtOffset(72f, 700f)
                    it.showText(line); it.endText()
                }
            }
            doc.save(file)
        }
        val nav = host.navController
        nav.navigate(R.id.pdfFragment, bundleOf("url" to Uri.fromFile(file).toString()))
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? PdfFragment)?.pages?.size == 2 }
        val screen = host.childFragmentManager.primaryNavigationFragment as PdfFragment

        screen.requireView().findViewById<android.view.View>(R.id.selectPage).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.pageNO).setText("3")
        dialog.findViewById<android.view.View>(R.id.doneBtn).performClick()
        assertEquals("a page past the end stays", R.id.pdfFragment, nav.currentDestination?.id)
        dialog.findViewById<EditText>(R.id.pageNO).setText("2")
        dialog.findViewById<android.view.View>(R.id.doneBtn).performClick()
        idleUntil { nav.currentDestination?.id == R.id.myTranslateFragment }

        val args = MyTranslateFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("12", args.text)
        assertTrue(args.extractedText, args.extractedText.contains("The house is red"))
        assertFalse(args.extractedText.contains("Good morning"))
    }
}

/*
 * Reads the PDF at the "url" argument off the main thread. PDFBox extracts text one page at a time
 * and the framework renderer draws thumbnails. The list gets one row per text page. Tapping a row
 * or the select button opens a page-number dialog, and a valid number sends that page's text
 * onward.
 */
package com.example.inovativetranslator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.databinding.FragmentPdfBinding
import com.example.inovativetranslator.databinding.LayoutPageBinding
import com.example.inovativetranslator.databinding.PageSelectorDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.text.PDFTextStripper

/**
 * Shows the pages of the PDF at the "url" argument; the chosen page's text opens in the translate
 * screen as documetTranslaterFragment opens a document's text ("12", text).
 */
class PdfFragment : Fragment() {
    /**
     * Set in onCreateView before the loading coroutine starts, which later reads it.
     */
    private lateinit var binding: FragmentPdfBinding

    /** The text of each page, in page order; empty until the document is read. */
    var pages: List<String> = emptyList()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPdfBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.selectPage.setOnClickListener { showPageSelector(null) }
        val uri = Uri.parse(arguments?.getString("url").orEmpty())
        val context = requireContext().applicationContext
        // Bound to the view's lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val read = withContext(Dispatchers.IO) {
                // Texts are read first. If reading them throws, thumbnails are never rendered and
                // the failure branch shows a toast. Thumbnail errors are caught inside renderPages
                // instead.
                runCatching { readPageTexts(context, uri) to renderPages(context, uri) }
            }
            read.onSuccess { (texts, images) ->
                pages = texts
                // The row count comes from the texts, so the pages stay selectable even when no
                // thumbnails were made.
                binding.recyclerView.adapter = PageAdapter(texts.size, images)
            }.onFailure {
                Log.e("PdfFragment", "Error reading PDF: ${it.message}", it)
                Toast.makeText(requireActivity(), "An error occurred. Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
        return binding.root
    }

    /**
     * PDFBox numbers pages from 1. Setting the start and end page to the same page extracts one
     * page per pass, so list index i holds page i+1.
     */
    private fun readPageTexts(context: Context, uri: Uri): List<String> =
        context.contentResolver.openInputStream(uri)!!.use { input ->
            PDDocument.load(input).use { document ->
                val stripper = PDFTextStripper()
                (1..document.numberOfPages).map { page ->
                    stripper.startPage = page
                    stripper.endPage = page
                    stripper.getText(document)
                }
            }
        }

    /** Page thumbnails from the framework's renderer; none where it can't open the file. */
    private fun renderPages(context: Context, uri: Uri): List<Bitmap> = runCatching {
        context.contentResolver.openFileDescriptor(uri, "r")!!.use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(300, 300 * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // A new bitmap is transparent and rendering draws only page content, so a
                        // white fill makes it look like paper.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap
                    }
                }
            }
        }
    }.getOrElse { emptyList() }

    /** The page number dialog, filled with [page] when a page was tapped. */
    private fun showPageSelector(page: Int?) {
        val dialogBinding = PageSelectorDialogBinding.inflate(layoutInflater)
        // Prefilled only when a row was tapped; the toolbar button passes null.
        page?.let { dialogBinding.pageNO.setText(it.toString()) }
        val dialog = MyTranslaterCustomDialog.getInstance(requireActivity())?.setContentView(dialogBinding.root, true)
        dialogBinding.cancel.setOnClickListener { dialog?.dismissDialog() }
        dialogBinding.doneBtn.setOnClickListener {
            val number = dialogBinding.pageNO.text.toString().toIntOrNull()
            // Accepts 1 to the page count. With 3 pages, "0" and "4" are rejected. While pages is
            // empty, every number is rejected.
            if (number == null || number !in 1..pages.size) {
                Toast.makeText(requireActivity(), getString(R.string.enter_page_number_to_translate), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dialog?.dismissDialog()
            translatePage(number)
        }
        dialog?.showDialog()
    }

    private fun translatePage(number: Int) {
        // Converts the 1-based page number to a list index.
        val text = pages[number - 1]
        if (text.isBlank()) {
            Toast.makeText(requireActivity(), "No text to translate", Toast.LENGTH_SHORT).show()
        } else if (findNavController().currentDestination?.id == R.id.pdfFragment) {
            findNavController().navigate(PdfFragmentDirections.actionPdfFragmentToMyTranslateFragment("12", text))
        }
    }

    private inner class PageAdapter(private val count: Int, private val images: List<Bitmap>) :
        RecyclerView.Adapter<PageAdapter.PageHolder>() {
        inner class PageHolder(val page: LayoutPageBinding) : RecyclerView.ViewHolder(page.root)

        override fun getItemCount() = count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PageHolder(LayoutPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // Thumbnails may be fewer than rows, for example none after a render failure, so
            // missing ones leave the image untouched.
            images.getOrNull(position)?.let { holder.page.imageView.setImageBitmap(it) }
            holder.page.imageView.contentDescription = "${position + 1}"
            // Converts the 0-based position to the 1-based page number the dialog expects.
            holder.page.root.setOnClickListener { showPageSelector(position + 1) }
        }
    }
}

/*
 * Lets the user pick a Word, plain-text or PDF file, gets its text, and opens the translate screen
 * with it, while also showing a native ad and an interstitial ad. onCreateView registers
 * documentLauncher, and selectDecument uses it to open the system picker. The picker result goes
 * to handleDocumentResult, which checks the MIME type and then reads DOCX through mammoth, reads
 * plain text line by line, or sends PDFs to a separate PDF screen. The system back button and the
 * toolbar both go through navigateBack, which may show an interstitial before leaving. An observer
 * on configViewModel.adVisibility chooses the native ad layout and its shimmer from remote config.
 */
package com.example.inovativetranslator.View.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.setLocale
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentDocumetTranslaterBinding
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.zwobble.mammoth.DocumentConverter

/**
 * binding and documentLauncher are set only inside onCreateView, so every other method assumes the
 * view has already been created.
 */
class documetTranslaterFragment : Fragment() {

    /**
     * Assigned inside the isAlive block of onCreateView; the click listeners set after that block
     * read it straight away.
     */
    lateinit var binding: FragmentDocumetTranslaterBinding
    /**
     * Stays null until onCreateView registers it, so a call to selectDecument before then does
     * nothing because of the safe call.
     */
    private var documentLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * A single loading dialog instance, reused by every interstitial attempt in navigateBack.
     */
    val dialogLoading = SampleDialogLoading.newInstance()
    val REQUEST_CODE_DOCUMENT = 999
    val configViewModel: ConfigViewModel by viewModel()
    /**
     * Injected by Koin; onCreateView reads the stored "languageCode" from it, with "en" as the
     * fallback.
     */
    private val mTinyDb : TinyDB by inject()
    /**
     * Enabled from the start and registered against viewLifecycleOwner, so it stops receiving back
     * presses once the view is destroyed.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * Runs on Dispatchers.IO and uses mammoth's extractRawText, which returns the text without any
     * formatting. A null stream, or any exception while opening or parsing, is logged and gives
     * "", which handleDocumentResult then treats as "No text to translate".
     */
    suspend fun extractTTextFromDocs(uri: Uri, context: Context): String =
        withContext(Dispatchers.IO) {
            var text = ""
            try {
                val converter = DocumentConverter()
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    val result = converter.extractRawText(inputStream)
                    text = result?.value ?: ""
                    Log.e("Docx extracted TEXT:", text)
                }
            } catch (e: Exception) {
                Log.e("ExtractionError", "Error extracting text from DOCX: ${e.message}", e)
            }
            text
        }

    /**
     * Appends "\n" after every line that readLine returns, so "a\r\nb" becomes "a\nb\n". The
     * reader uses the platform default charset and runs on the caller's dispatcher. If the
     * resolver returns no stream, the result is "".
     */
    fun extractTTextFromTxt(uri: Uri, context: Context): String {
        return context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                stringBuilder.append(line).append("\n")
            }
            stringBuilder.toString()
        } ?: ""

    }
    /**
     * Returns the MIME type that the content provider reports, or null; in handleDocumentResult a
     * null value falls into the else branch.
     */
    suspend fun getFileMimeType(uri: Uri, context: Context): String? = withContext(Dispatchers.IO) {
        context.contentResolver.getType(uri)
    }

    /**
     * Dispatches on the exact MIME string. Word and text files are read into extractedText and, if
     * any text came out, open the translate screen. PDFs navigate away without being read. Any
     * other type shows a toast and stops. Whichever path runs, the finally block restores ad
     * visibility and dismisses the custom dialog.
     */
    private fun handleDocumentResult(data: Intent) {
        val uri = data.data
        if (uri != null) {
            isAlive {
                // lifecycleScope is bound to the fragment's lifecycle, so this work is cancelled
                // if the fragment is destroyed part way through.
                lifecycleScope.launch {
                    try {
                        val mimeType = getFileMimeType(uri, it)
                        var extractedText = ""
                        // Matching uses exact string equality. A type that the picker allowed but
                        // the provider reports differently, such as a type with parameters added,
                        // goes to the else branch.
                        when (mimeType) {
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword" -> {
                                extractedText = extractTTextFromDocs(uri, requireActivity())
                            }

                            "text/plain" -> {
                                extractedText = extractTTextFromTxt(uri, requireActivity())
                            }

                            "application/pdf" -> {
                                // For PDFs, only the URI string is passed on and extractedText
                                // stays "". The mimeType check further down is what stops an extra
                                // "No text to translate" toast from appearing after this
                                // navigation.
                                withContext(Dispatchers.Main) {
                                    val action = documetTranslaterFragmentDirections
                                        .actionDocumetTranslaterFragmentToPdfFragment(uri.toString())
                                    Navigation.findNavController(requireView()).navigate(action)

                                }
                                Log.d("test__", "Navigated to PDF Fragment")
                            }

                            else -> {

                                // Show toast on Main thread
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(
                                        requireActivity(),
                                        "Please select a .docx, .doc, .pdf, or .txt file",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                // Leaves the coroutine before the navigation block below, but the
                                // finally block still runs.
                                return@launch
                            }
                        }

                        withContext(Dispatchers.Main) {

                            // A string made only of whitespace still counts as non-empty here and
                            // is passed on together with the fixed first argument.
                            if (extractedText.isNotEmpty()) {
                                val action =
                                    documetTranslaterFragmentDirections.actionDocumetTranslaterFragmentToMyTranslateFragment(
                                        "12", extractedText
                                    )
                                Navigation.findNavController(requireView()).navigate(action)
                            } else {
                                withContext(Dispatchers.Main) {
                                    // This check is needed because the PDF branch also reaches
                                    // this point with empty text.
                                    if (mimeType != "application/pdf")
                                        Toast.makeText(
                                            requireActivity(),
                                            "No text to translate",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // Catches extraction and navigation failures. For example, navigate throws
                        // IllegalArgumentException when the action does not exist from the current
                        // destination.
                        Log.e("NavigationError", "Error: ${e.message}", e)
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                requireActivity(),
                                "An error occurred. Please try again.",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    } finally {
                        // Runs after success, after a caught error and after the early return, so
                        // the ad area is made visible again and the custom dialog is closed on
                        // each of these paths.
                        withContext(Dispatchers.Main) {
                            configViewModel.setAdVisibility(true)
                            MyTranslaterCustomDialog.getInstance(requireActivity())?.dismissDialog()
                        }
                    }
                }
            }
        }
    }
    /**
     * The wildcard type together with EXTRA_MIME_TYPES limits the picker to the four listed types.
     * CATEGORY_OPENABLE limits it to URIs that openInputStream can read. The when in
     * handleDocumentResult has to stay in step with this list.
     */
    private fun selectDecument() {
        val intent = Intent(
            Intent.ACTION_OPEN_DOCUMENT
        ).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            type = "*/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // doc, docx
                    "text/plain" // txt files
                )
            )
        }
        // The chosen file comes back through the callback registered in onCreateView, and only
        // when the result is RESULT_OK and carries data.
        documentLauncher?.launch(intent)
    }
    /**
     * When shouldInterAvoid is true, it records the event through interShow and leaves right away.
     * Otherwise it tries the "document_back_home" interstitial and leaves when the ad fails or has
     * been shown; dismissal does nothing. With an isSplash argument of true it goes to the home
     * screen, otherwise it pops the back stack. The check on the current destination stops a
     * second navigation if this method runs twice.
     */
    fun navigateBack(){
        isAlive {
            if (configViewModel.shouldInterAvoid()) {
                configViewModel.interShow()
                isAlive {
                    if(arguments?.getBoolean("isSplash", false) ?: false) {
                        if(findNavController().currentDestination?.id == R.id.documetTranslaterFragment) {
                            findNavController().navigate(R.id.action_documetTranslaterFragment_to_myTranslatorHomeFragment)
                        }
                    } else {
                        if(findNavController().currentDestination?.id == R.id.documetTranslaterFragment) {
                            findNavController().navigateUp()
                        }
                    }
                }
            } else {
                val adFormat = IKInterstitialAd(lifecycle)
                adFormat.showAd(
                    it, "document_back_home",
                    listener = object : IKShowAdListener {
                        override fun onAdsShowFail(error: IKAdError) {
                            isAlive {
                                if(arguments?.getBoolean("isSplash", false) ?: false) {
                                    if(findNavController().currentDestination?.id == R.id.documetTranslaterFragment) {
                                        findNavController().navigate(R.id.action_documetTranslaterFragment_to_myTranslatorHomeFragment)
                                    }
                                } else {
                                    if(findNavController().currentDestination?.id == R.id.documetTranslaterFragment) {
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                        }

                        override fun onAdsShowed() {
                            super.onAdsShowed()
                            configViewModel.interShow()
                            // Waits until the lifecycle is at least RESUMED before navigating, so
                            // the navigation never runs while the fragment is paused behind the
                            // ad.
                            lifecycleScope.launchWhenResumed {
                                if(arguments?.getBoolean("isSplash", false) ?: false) {
                                    if(findNavController().currentDestination?.id == R.id.documetTranslaterFragment) {
                                        findNavController().navigate(R.id.action_documetTranslaterFragment_to_myTranslatorHomeFragment)
                                    }
                                } else {
                                    if(findNavController().currentDestination?.id == R.id.documetTranslaterFragment) {
                                        findNavController().navigateUp()
                                    }
                                }
                            }
                        }

                        override fun onAdsDismiss() {

                        }
                    },
                    loadingListener = object : IKLoadingsAdListener(timeLoading = 2000L) {
                        override fun onShow() {
                            dialogLoading.show((it as FragmentActivity).supportFragmentManager)
                        }

                        // There are three dismissal attempts, each in its own try, so a failure in
                        // one does not stop the others. The final loop also closes any
                        // SampleDialogLoading that is still attached to the activity's fragment
                        // manager.
                        override fun onClose() {
                            try {
                                dialogLoading.dismissAllowingStateLoss()
                            } catch (_: Throwable) {
                            }
                            try {
                                dialogLoading.closeDialogNow()
                            } catch (_: Throwable) {
                            }
                            try {
                                (it as FragmentActivity).supportFragmentManager.fragments.forEach { f ->
                                    if (f is SampleDialogLoading) {
                                        f.dismiss()
                                    }
                                }
                            } catch (_: Throwable) {
                            }
                        }
                    }
                )

            }
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isAlive {
            // setLocale runs before the layout is inflated so that the inflated views pick up the
            // stored language.
            setLocale(it,mTinyDb.getString("languageCode","en")?:"en")
        }
        isAlive {
            setLocale(it,mTinyDb.getString("languageCode","en")?:"en")
            FeatureUsageTracker.markFeatureAsUsed("documetTranslaterFragment")
            binding = FragmentDocumetTranslaterBinding.inflate(inflater, container, false)
            (it as FragmentActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressHandler)
            // Registration happens during onCreateView, which is before the fragment reaches
            // STARTED, as registerForActivityResult requires. A cancelled pick, or a result with
            // no data, is ignored.
            documentLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.let { data ->
                            handleDocumentResult(data)
                        }
                    }
                }


            // init is called before the observer is attached below.
            configViewModel.init()

            // There are three outcomes. If ads are hidden, the card becomes INVISIBLE and keeps
            // its space. If ads are shown but there is no dictionary_bottom entry, the card
            // becomes GONE. Otherwise the native ad is built from the first entry and the card
            // becomes VISIBLE.
            configViewModel.adVisibility.observe(viewLifecycleOwner) { adStatus ->
                if (adStatus) {
                    if (configViewModel.configs.dictionary_bottom.isNotEmpty()) {
                        configViewModel.configs.dictionary_bottom.getOrNull(0)?.let { ad ->
                            val selectedDesignType = if (ad.cta_position == "top") {
                                when (ad.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second_top
                                    "3" -> R.layout.ad_native_view_third_top
                                    "4" -> R.layout.ad_native_view_fourth_top
                                    "5" -> R.layout.ad_native_view_fifth_top
                                    "6" -> R.layout.ad_native_view_sixth_top
                                    else -> R.layout.ad_native_view_third_top
                                }
                            } else {
                                when (ad.native_design_type) {
                                    "1" -> R.layout.ad_native_view_first
                                    "2" -> R.layout.ad_native_view_second
                                    "3" -> R.layout.ad_native_view_third
                                    "4" -> R.layout.ad_native_view_fourth
                                    "5" -> R.layout.ad_native_view_fifth
                                    "6" -> R.layout.ad_native_view_sixth
                                    else -> R.layout.ad_native_view_third
                                }
                            }
                            // Follows the same mapping as the ad layout above, so that the shimmer
                            // matches the layout it stands in for while the ad loads.
                            val selectedShimmerType = if (ad.cta_position == "top") {
                                when (ad.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second_top
                                    "3" -> R.layout.ad_shimmer_third_top
                                    "4" -> R.layout.ad_shimmer_fourth_top
                                    "5" -> R.layout.ad_shimmer_fifth_top
                                    "6" -> R.layout.ad_sixth_shimmer_top
                                    else -> R.layout.ad_shimmer_third_top
                                }
                            } else {
                                when (ad.native_design_type) {
                                    "1" -> R.layout.ad_shimmer_first
                                    "2" -> R.layout.ad_shimmer_second
                                    "3" -> R.layout.ad_shimmer_third
                                    "4" -> R.layout.ad_shimmer_fourth
                                    "5" -> R.layout.ad_shimmer_fifth
                                    "6" -> R.layout.ad_sixth_shimmer
                                    else -> R.layout.ad_shimmer_third
                                }
                            }
                            // Inflate the selected design layout
                            val inflatedView = LayoutInflater.from(it).inflate(selectedDesignType, null, false)

                            // If the layout is not an IkmWidgetAdLayout, no ad is loaded, but
                            // cardView4 is still made visible below.
                            if (inflatedView is IkmWidgetAdLayout) {
                                // Attach views to the inflated layout
                                val adHeadline = inflatedView.findViewById<TextView>(R.id.custom_headline) ?: return@let
                                inflatedView.setTitleView(adHeadline)

                                val adBody = inflatedView.findViewById<TextView>(R.id.custom_body) ?: return@let
                                inflatedView.setBodyView(adBody)


                                // This expects document_translator to have at least one entry, and
                                // ctr_color to be hex digits without '#', such as "FF5722" →
                                // "#FF5722". Anything else leaves the button's own tint.
                                val colorStateList = runCatching { ColorStateList.valueOf(
                                    Color.parseColor("#" + configViewModel.configs.document_translator[0].ctr_color)) }.getOrNull()

                                val adCallToAction = inflatedView.findViewById<TextView>(R.id.custom_call_to_action) ?: return@let
                                inflatedView.setCallToActionView(adCallToAction)

                                if (colorStateList != null) inflatedView?.callToActionView?.backgroundTintList = colorStateList

                                // The media and icon views are optional. When a layout does not
                                // contain one, null is set explicitly.
                                val mediaView = inflatedView.findViewById<IkmWidgetMediaView>(R.id.custom_media)
                                if (mediaView != null) {
                                    inflatedView.setMediaView(mediaView)
                                }
                                else
                                {
                                    inflatedView.setMediaView(null)
                                }
                                val adIcon = inflatedView.findViewById<ImageView>(R.id.adAppIcon)
                                if (adIcon != null) {
                                    inflatedView.setIconView(adIcon)
                                }
                                else
                                {
                                    inflatedView.setIconView(null)
                                }

                                // Make ad visible
                                binding.adsView.visibility = View.VISIBLE

                                // Load the ad with the inflated view
                                binding.adsView.loadAd(selectedShimmerType, inflatedView,"document_translator",object :
                                    IKShowWidgetAdListener {
                                    // On failure only adsView is hidden; cardView4 keeps whatever
                                    // visibility was set below.
                                    override fun onAdShowFail(error: IKAdError) {
                                        binding.adsView.visibility = View.GONE
                                    }

                                    override fun onAdShowed() {

                                    }

                                })
                            }

                            binding.cardView4.visibility = View.VISIBLE
                        }
                    } else {
                        binding.cardView4.visibility = View.GONE
                    }
                } else {
                    binding.cardView4.visibility = View.INVISIBLE
                }
            }
        }
        // Opens the picker, and the flow continues in handleDocumentResult.
        binding.selectDocument.setOnClickListener {
            selectDecument()
        }
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // Sent on every resume, which includes returning from the picker or from an interstitial.
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "document_translation"
        )
    }
}

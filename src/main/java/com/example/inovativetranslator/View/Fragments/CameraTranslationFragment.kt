/*
 * Shows an image passed in through navigation, lets the user crop it, reads text from the crop
 * with on-device OCR, and translates that text between two languages. The language pair is stored
 * in TinyDB under "FromTranslate" and "ToTranslate". updateUI copies that pair into inputLanguage
 * and outputLanguage, the swap button exchanges it, and onResume rereads it and translates the
 * source field again. onCreateView reads the text and url arguments, fills the source field,
 * starts a translation and loads the image into the crop view and the thumbnail button. The
 * thumbnail button opens a crop panel, which back or the toolbar closes before leaving the screen.
 */
package com.example.inovativetranslator.View.Fragments

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.inovativetranslator.MyTranslaterCameraFragmentDirections
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.setLocale
import com.example.inovativetranslator.Utils.shareText
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.ViewModels.CameratRanslationViewModel
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentCameraTranslationBinding
import com.example.inovativetranslator.models.CountryNamesClass
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextRecognizer
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraTranslationFragment : Fragment(), View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Created in onCreateView with this fragment as its init listener; until then it is null, and
     * every use goes through a safe call, so nothing is spoken.
     */
    var textToSpeech: TextToSpeech? = null
    /**
     * Default pair used until updateUI reads TinyDB; updateUI falls back to these same two values
     * when nothing is stored.
     */
    var inputLanguage = CountryNamesClass(0,"Urdu", "ur", R.drawable.pk)
    var outputLanguage = CountryNamesClass(0,"english(En)", "en", R.drawable.gb_eng)
    /**
     * Set false when the banner fails to show, which also makes it GONE; when ads are switched
     * off, only a banner that has not failed is turned INVISIBLE, keeping its space.
     */
    var isLoadedBanner = true
    var isLoadedNative = true
    val mViewModel by viewModel<CameratRanslationViewModel>()
    /**
     * Lazy, so the same binding and root view are returned each time onCreateView runs on this
     * fragment instance.
     */
    val binding by lazy{
        FragmentCameraTranslationBinding.inflate(layoutInflater)
    }
    val configViewModel by viewModel<ConfigViewModel>()

    /**
     * Image URI string from the navigation arguments; it feeds the crop view, the thumbnail, the
     * crop panel's bitmap reload and the arguments forwarded after OCR.
     */
    var url = ""

    /**
     * Tracks the swap button's rotation so each tap alternates between 180 and 0 degrees.
     */
    var isRotated = false

    private val mTinyDb: TinyDB by inject()

    /**
     * Always enabled: the first back press closes an open crop panel and hides its translate
     * button, and only a back press with the panel closed navigates up.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            if(binding.cropViewParent.visibility == View.VISIBLE){
                binding.cropViewParent.visibility = View.GONE
                binding.translateImageBtn.visibility = View.GONE
            }else{
                Navigation.findNavController(binding.root).navigateUp()
            }
        }
    }

    /**
     * QUEUE_FLUSH drops any speech that is queued or playing, so each call replaces the previous
     * one; the caller sets the language first.
     */
    fun Speak(TextToSpech: String) {
        toast("Speaking please wait")

        viewLifecycleOwner.lifecycleScope.launch {
            textToSpeech?.speak(TextToSpech, TextToSpeech.QUEUE_FLUSH, null,  null)
        }
    }

    /**
     * Builds a new recognizer on each call and joins each detected block's value with a trailing
     * newline, so blocks "Hello" and "World" give "Hello\nWorld\n". An unready engine shows a
     * toast on the main thread and returns an empty string. The finally block releases the
     * recognizer on both paths, and also when detect throws.
     */
    suspend fun getTextFromBitmap(bitmap: Bitmap): String {
        val recognizer = TextRecognizer.Builder(requireContext()).build()

        return try { if (recognizer.isOperational) {
            val sparseArray = recognizer.detect(Frame.Builder().setBitmap(bitmap).build())
            val stringBuilder = StringBuilder()

            for (i in 0 until sparseArray.size()) {
                stringBuilder.append(sparseArray.valueAt(i).value).append("\n")
            }
            stringBuilder.toString()
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "Error: OCR engine could not be started", Toast.LENGTH_LONG)
                    .show()
            }
            ""
        }
        } finally {
            recognizer.release()
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Applies the app locale saved under languageCode, with en when nothing is saved, before
        // the views are set up.
        isAlive {
            setLocale(it, mTinyDb.getString("languageCode", "en") ?: "en")
        }

        // post waits until after layout, when scrollView.bottom has a measured value, and then
        // scrolls to the end.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, binding.scrollView.bottom)

      }
        // Same two-step behaviour as backPressHandler: close the crop panel first, navigate up
        // only when it is already closed.
        binding.toolbar.setNavigationOnClickListener {
            if(binding.cropViewParent.visibility == View.VISIBLE){
                binding.cropViewParent.visibility = View.GONE
                binding.translateImageBtn.visibility = View.GONE
            }else{
                Navigation.findNavController(binding.root).navigateUp()
            }
        }

        // Shuts down any engine left from an earlier onCreateView on this instance before making a
        // new one; onInit is called back later.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(requireContext(), this)

        binding.adsView.attachLifecycle(lifecycle)



        // Observed with the view lifecycle. true loads the "camera_edit_bottom" banner and records
        // whether it showed. false hides it, as described for isLoadedBanner.
        configViewModel.adVisibility.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                binding.adsView.visibility = View.VISIBLE

                binding.adsView.loadAd("camera_edit_bottom", object : IKShowWidgetAdListener {
                    override fun onAdShowFail(error: IKAdError) {
                        binding.adsView.visibility = View.GONE
                        isLoadedBanner = false
                    }

                    override fun onAdShowed() {
                        isLoadedBanner = true
                    }
                })
            } else {
                if (isLoadedBanner) {
                    binding.adsView.visibility = View.INVISIBLE
                }
            }
        }

        // Runs before the arguments are read, so the first translation below uses the stored
        // language pair and not the field defaults.
        updateUI()

        val args by navArgs<CameraTranslationFragmentArgs>()

        val text = args.text
        url = args.url

        // The crop view loads the image asynchronously from the parsed URI.
        binding.cropImageView.setImageUriAsync(Uri.parse(url))

        Log.d("url__", "onCreateView:qwerty   $url")

        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner, backPressHandler)

        binding.translateFromET.setText(Editable.Factory.getInstance().newEditable(text))

        // Empty argument text skips the translation. Both callbacks hide both progress bars, so
        // failure does not leave a spinner showing.
        if (text.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                mViewModel.translate(inputLanguage.countryCode,outputLanguage.countryCode,text,inputLanguage.countryName,outputLanguage.countryName,onSucess = { translatedText ->
                    binding.translatedEditText.setText(translatedText)
                    binding.progressBar.visibility = View.GONE
                    binding.progressBar1.visibility = View.GONE
                }, onFailed = { exception ->
                    Toast.makeText(requireContext(), "Translation failed: ${exception.message}", Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE
                    binding.progressBar1.visibility = View.GONE
                })



            }

        }

        // Every listed view routes its clicks to onClick, which branches on the view id.
        binding.translateToTV.setOnClickListener(this)
        binding.translateFromTV.setOnClickListener(this)
        binding.translateBtn.setOnClickListener(this)
        binding.copyIcon.setOnClickListener(this)
        binding.shareOutputIcon.setOnClickListener(this)
        binding.clearBtn.setOnClickListener(this)
        binding.speakIcon.setOnClickListener(this)
        binding.HistoryBtn.setOnClickListener(this)
        binding.swipeBtn.setOnClickListener(this)
        binding.translateImageBtn.setOnClickListener(this)

        // Loads the same image, center-cropped, into the HistoryBtn as a thumbnail.
        Glide.with(requireActivity())
            .load(url)
            .centerCrop()
            .override(binding.HistoryBtn.width,binding.HistoryBtn.height)
            .into(binding.HistoryBtn)

        return binding.root
    }

    /**
     * The engine is released in onDestroy rather than with the view, matching the binding that
     * lives as long as the fragment instance.
     */
    override fun onDestroy() {
        textToSpeech?.shutdown()
        super.onDestroy()
     }

    /**
     * Sets the voice from outputLanguage's code once the engine is ready; missing voice data or an
     * unsupported language only shows a toast.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val countryCode = outputLanguage.countryCode ?: "en"
            val result = textToSpeech?.setLanguage(Locale(countryCode))

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                toast("Language not supported")
            }
        } else {
            toast("Failed to initialize TextToSpeech")
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Opens the language picker with (2, 1); the source picker passes (1, 1). On return,
            // onResume calls updateUI, which rereads both languages from TinyDB.
            R.id.translateToTV -> {
                try {
                    Navigation.findNavController(binding.root).navigate(
                        CameraTranslationFragmentDirections.actionCameraTranslationFragmentToFragmentLanguages(
                            2,
                            1
                        )
                    )
                } catch (e: Exception) {
                    // navigate throws when the action does not start from the current destination,
                    // for example after a quick double tap, so the error becomes a toast.
                    Toast.makeText(
                        requireContext(),
                        "Unknown error",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.translateFromTV -> {


                try {
                    Navigation.findNavController(binding.root).navigate(
                        CameraTranslationFragmentDirections.actionCameraTranslationFragmentToFragmentLanguages(
                            1,
                            1
                        )
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Unknown error",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.translateBtn -> {
                findNavController().navigate(R.id.action_cameraTranslationFragment_to_myTranslateFragment)
            }

            R.id.copy_icon -> {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = binding.translatedEditText.text
                Toast.makeText(requireContext(), "text Copied", Toast.LENGTH_SHORT).show()
            }

            // Clears only the source text; the translated field keeps its content.
            R.id.clear_btn -> {
                binding.translateFromET.text.clear()
            }
            R.id.speak_icon ->{

                // Sets the language again just before speaking, so a swap made after onInit is
                // reflected in the voice.
                val locale = outputLanguage.countryCode?.let { Locale(it) }
                textToSpeech?.setLanguage(locale)
                Speak(binding.translatedEditText.text.toString())
            }
            R.id.shareOutputIcon -> {
                // Empty output only shows a toast; nothing is shared.
                if (binding.translatedEditText.text.isNotEmpty()) {
                    isAlive { shareText(it, binding.translatedEditText.text.toString()) }
                } else {
                    toast("No text to share")
                }
            }
            // Opens the crop panel and reloads the image as a bitmap into the crop view. The
            // failure and clear callbacks do nothing, so on failure the crop view keeps the image
            // loaded from the URI.
            R.id.HistoryBtn -> {
                binding.cropViewParent.visibility = View.VISIBLE

                Glide.with(requireActivity())
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.cropImageView.setImageBitmap(resource)
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }
                    })

                binding.translateImageBtn.visibility = View.VISIBLE

            }

            R.id.swipeBtn ->{
                val tinydb = TinyDB.getInstance(requireContext())
                binding.swipeBtn.isClickable = false

                // The rotation is only visual; the actual swap happens through TinyDB below.
                if (!isRotated) {
                        isRotated = true
                        binding.swipeBtn.animate().rotation(180f).start()


                } else {
                    isRotated = false
                    binding.swipeBtn.animate().rotation(0f).start()

                }

                // Reads the stored pair and writes it back crosswise, so From=ur and To=en becomes
                // From=en and To=ur. When an object is missing, the current field value stands in
                // for it. updateUI then reloads the swapped pair and updates the labels.
                outputLanguage = tinydb?.getObject("ToTranslate", CountryNamesClass::class.java) ?: outputLanguage
                inputLanguage = tinydb?.getObject("FromTranslate", CountryNamesClass::class.java) ?: inputLanguage

                tinydb?.putObject("ToTranslate", inputLanguage)
                tinydb?.putObject("FromTranslate", outputLanguage)

                updateUI()

            }

            // The cropped bitmap is taken on the main thread before the coroutine starts, so later
            // changes to the crop do not affect this run.
            R.id.translateImageBtn -> {
                val bitmap = binding.cropImageView.croppedImage

                viewLifecycleOwner.lifecycleScope.launch {

                    launch(Dispatchers.IO) {
                        try {
                            // OCR runs on the IO dispatcher; only the view updates and navigation
                            // are switched to Main.
                            val text = getTextFromBitmap(bitmap)


                            withContext(Dispatchers.Main) {
                                binding.translateFromET.setText(Editable.Factory.getInstance().newEditable(text))
                                Log.d("url__", "onCreateView: $url")
                                // Navigates to this screen again with the OCR text and the same
                                // url; the new instance translates that text in its own
                                // onCreateView.
                                Navigation.findNavController(binding.root).navigate(
                                    MyTranslaterCameraFragmentDirections.actionMyTranslaterCameraFragmentToCameraTranslationFragment(
                                        text,
                                        url
                                    )
                                )





                                binding.progressBar1.visibility = View.GONE
                                binding.translateImageBtn.visibility = View.GONE
                                binding.cropViewParent.visibility = View.GONE
                            }

                            // Also translates the OCR text here with the current pair, and the
                            // result goes into this instance's fields.
                            mViewModel.translate(
                                inputLanguage.countryCode,
                                outputLanguage.countryCode,
                                text,
                                inputLanguage.countryName,
                                outputLanguage.countryName,
                                onSucess = { translatedText ->
                                    binding.translatedEditText.setText(translatedText)
                                    binding.progressBar.visibility = View.GONE
                                    binding.progressBar1.visibility = View.GONE
                                },
                                onFailed = { exception ->
                                    Toast.makeText(
                                        requireContext(),
                                        "Translation failed: ${exception.message}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    binding.progressBar.visibility = View.GONE
                                    binding.progressBar1.visibility = View.GONE
                                }
                            )

                        } catch (e: Exception) {
                            // Any exception from OCR or translate ends here; the spinner is hidden
                            // and a toast is shown on the main thread.
                            Log.e("TranslationError", "Error translating image text", e)
                            withContext(Dispatchers.Main) {
                                binding.progressBar1.visibility = View.GONE
                                Toast.makeText(
                                    context,
                                    "Failed to translate text",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }


                }
                // Runs right after the coroutine is launched, before OCR finishes, so the panel
                // closes at once.
                binding.translateImageBtn.visibility = View.GONE
                binding.cropViewParent.visibility = View.GONE

            }
        }
    }

    /**
     * Reads the two languages into the fields and writes their labels; a null TinyDB or a missing
     * object falls back to the same defaults as the field initialisers.
     */
    private fun updateUI() {
        val tinyDb = TinyDB.getInstance(requireContext())

        try {
            outputLanguage =
                tinyDb?.getObject(
                    "ToTranslate", CountryNamesClass::class.java
                ) ?: CountryNamesClass(0,"english(En)", "en", R.drawable.gb_eng)

            // The label keeps only the text before the first "(", so "english(En)" shows as
            // "english"; a name with no "(" is shown whole.
            binding.translateToTV.text =
                (outputLanguage.countryName ?: "English").split("(").toTypedArray()[0]
            binding.language2.text = binding.translateToTV.text.toString()

        } catch (e: java.lang.Exception) {
            // Reached only if reading or splitting throws; it resets the defaults and shows the
            // full name, for example "english(En)".
            outputLanguage =
                CountryNamesClass(0,"english(En)",  "en" , R.drawable.gb_eng)
            binding.translateToTV.text = outputLanguage.countryName

            binding.language2.text = outputLanguage.countryName

        }


        try {

            inputLanguage =
                tinyDb?.getObject(
                    "FromTranslate", CountryNamesClass::class.java
                ) ?: CountryNamesClass(0,"Urdu", "ur", R.drawable.pk)

            binding.translateFromTV.text =
                (inputLanguage.countryName ?: "Urdu").split("(").toTypedArray()[0]
            binding.language1.text = binding.translateFromTV.text.toString()

        } catch (e: java.lang.Exception) {
            inputLanguage =
                CountryNamesClass(0,"Urdu", "ur", R.drawable.pk)
            binding.translateFromTV.text = inputLanguage.countryName
            binding.language1.text = inputLanguage.countryName
        }


    }

    /**
     * Runs on every resume, including the return from the language picker, so a newly chosen
     * language triggers a fresh translation of the source text.
     */
    override fun onResume() {
        super.onResume()
        updateUI()

        // ----------------------------- translate -----------------------------------------
        if (NetworkCheck.isNetworkAvailable(requireContext())) {

            val text = binding.translateFromET.text.toString()

            if (!text.isNullOrEmpty()) {
                // The length limit is strict: 4999 characters are translated, 5000 show the "too
                // long" toast.
                if (text.length < 5000) {
                    // Equal codes give a toast and no translation, and the progress bars stay
                    // hidden.
                    if (inputLanguage.countryCode != outputLanguage.countryCode) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar1.visibility = View.VISIBLE
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            mViewModel.translate(inputLanguage.countryCode,outputLanguage.countryCode,text,inputLanguage.countryName,outputLanguage.countryName,onSucess = { translatedText ->

                                binding.translatedEditText.setText(translatedText)
                                binding.progressBar.visibility = View.GONE
                                binding.progressBar1.visibility = View.GONE

                            }, onFailed = { exception ->
                                Toast.makeText(requireContext(), "Translation failed: ${exception.message}", Toast.LENGTH_SHORT).show()
                                binding.progressBar.visibility = View.GONE
                                binding.progressBar1.visibility = View.GONE
                            })



                        }
                    } else {
                        toast("both languages are same")
                    }


                } else {
                    toast("The text is to long")
                }
            } else {
                Toast.makeText(requireContext(), "Text not found", Toast.LENGTH_SHORT).show()
            }

        } else {
            Toast.makeText(requireContext(), "No internet connection", Toast.LENGTH_SHORT).show()
        }

        // Sent on every resume, whichever branch of the translation checks above was taken.
        IKTrackingHelper.sendTracking(
            "screen_active",
            "action_type" to "screen",
            "action_name" to "camera_translation"
        )
    }


}

/*
 * Runs the text translation screen. Text reaches translateFromET by typing, pasting, speech
 * recognition or the "extractedText" argument. The source and target languages are read from
 * TinyDB under "FromTranslate" and "ToTranslate". The translate button launches translate on an IO
 * coroutine, which fetches the result through InnovativeResponceCall, records a history row, then
 * switches to Main to show the output panel. The visibility of many views is the shared state: the
 * TextWatcher, clear, back press and navigateBack all reset it to the input-only layout. The
 * helper classes at the end reach into the fragment's public binding, languages, view models and
 * speech engine.
 */
package com.example.inovativetranslator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.example.inovativetranslator.Utils.AppConstant
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.InnovativeResponceCall
import com.example.inovativetranslator.Utils.MyTranslaterCustomDialog
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.Utils.RecognizerCodes
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.setClipboard
import com.example.inovativetranslator.Utils.getClipboard
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.shareText
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.TranslationViewModel
import com.example.inovativetranslator.databinding.FragmentMyTranslateBinding
import com.example.inovativetranslator.models.CountryNamesClass
import com.example.inovativetranslator.models.history
import com.google.android.material.internal.ViewUtils
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.example.inovativetranslator.databinding.LayoutDitionaryBottomSheetBinding
import com.example.inovativetranslator.models.DictionaryAPIResponse
import com.example.inovativetranslator.models.MyTranslatorHistory
import kotlin.jvm.internal.Ref

/**
 * The fragment is its own click listener for the icon buttons routed to onClick, and its own
 * TextToSpeech init listener, so onInit runs once the engine created in onCreateView is ready.
 */
class MyTranslateFragment : Fragment(), View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Assigned only inside the isAlive block of onCreateView. The helper classes below read and
     * write it directly, so they need a created view.
     */
    lateinit var binding: FragmentMyTranslateBinding
    /**
     * One engine per created view: any earlier engine is shut down before a new one is made. It is
     * stopped in onPause and shut down in onDestroy.
     */
    var textToSpeech: TextToSpeech? = null
    /**
     * Holds the last result of translate. It is read back when history is saved and again in
     * onResume.
     */
    var translatedString: String? = null
    val dialogLoading: SampleDialogLoading = SampleDialogLoading.newInstance()

    /**
     * Used only by navigateBack, when configViewModel.shouldInterAvoid() returns false.
     */
    val interAd = IKInterstitialAd()

    val mViewModel: TranslationViewModel by viewModel()

    /**
     * Both language fields are filled by updateUI, from TinyDB or a fixed fallback. Any listener
     * that reads them before updateUI has run would throw on the uninitialised lateinit.
     */
    lateinit var outputLanguage: CountryNamesClass
    lateinit var inputLanguage: CountryNamesClass
    /**
     * count and isFirst pace translate-button presses; every branch launches the same translate
     * call. From count 0, presses one and two raise it to 2, and press three resets it to 0 and
     * clears isFirst. After that, four presses raise it to 4 and the fifth resets it.
     */
    var count: Int = 0
    var isFirst = true

    val configViewModel: ConfigViewModel by viewModel()
    /**
     * Shared by both microphone buttons. Only results carrying this code are copied into the input
     * field in onActivityResult and in SpeechResultCoroutine.
     */
    val SPEECH_REQUEST_CODE = 101

    /**
     * Keeps the last non-empty input text; the empty branch of the TextWatcher leaves it
     * unchanged. onStart uses it to keep the paste icon hidden.
     */
    var text = ""
    var isLoadedBanner = true
    var isLoadedNative = true


    @SuppressLint("RestrictedApi", "SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("check_____________", "createView: ")
        // Everything below, including the assignment of binding, runs inside isAlive with the
        // activity it hands in. The return at the end of onCreateView relies on that block having
        // run.
        isAlive { activity ->

            FeatureUsageTracker.markFeatureAsUsed("MyTranslateFragment")
            binding = FragmentMyTranslateBinding.inflate(inflater, container, false)

            // Observes ad visibility for the lifetime of this view. Both voice buttons switch
            // visibility off before launching the recogniser, and onActivityResult switches it
            // back on.
            configViewModel.adVisibility.observe(viewLifecycleOwner, UpdateNativeAdLambda(this, activity))
            val transclateText = this.arguments?.getString("text")
            val Text = arguments?.getString("extractedText")
            // When the "text" argument equals "12", the screen opens prefilled with the
            // "extractedText" argument. The cursor is placed at its end, the secondary icons are
            // hidden and the translate button is shown straight away.
            if (transclateText == "12") {
                MyTranslaterCustomDialog.getInstance(activity)?.dismissDialog()
                binding.translateFromET.setText(Text)
                Text?.let { it1 ->
                    binding.translateFromET.setSelection(it1.length)
                }

                binding.voiceInput.visibility = View.GONE
                binding.peastIcon.visibility = View.GONE
                binding.copy1.visibility = View.GONE

                binding.speakIcon1.visibility = View.GONE
                binding.voiceInput1.visibility = View.GONE
                binding.translateBtn.visibility = View.VISIBLE
            }


            val preferences = TinyDB.getInstance(activity)
            // The view model is made here, on the main thread: translate() first reaches it from
            // an IO thread, where its LiveData can't be set.
            mViewModel.init()
            // Shuts down any engine left from an earlier view of this fragment before creating a
            // new one, so only one stays bound. The new engine reports back through onInit.
            textToSpeech?.shutdown()
            textToSpeech = TextToSpeech(activity, this)



            (activity as FragmentActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)
            activity.window.statusBarColor = Color.parseColor("#F6F6F6")

            // Must run before any listener reads inputLanguage or outputLanguage, since it is what
            // initialises them.
            updateUI()


            // The output is spoken in a locale built from the target country code. This overrides
            // the Locale.US that onInit set on the same shared engine.
            binding.speakIcon.setOnClickListener {
                val loc = Locale(outputLanguage.countryCode)
                textToSpeech?.let { tts ->
                    tts.language = loc
                }
                Speak(binding.translatedEditText.text.toString())
            }
            // Same as the output speaker, but for the input text in the source language's locale.
            // The engine keeps whichever locale was set last.
            binding.speakIcon1.setOnClickListener {
                val loc = Locale(inputLanguage.countryCode)
                textToSpeech?.let { tts ->
                    tts.language = loc
                }
                Speak(binding.translateFromET.text.toString())

            }

            binding.toolbar.setNavigationOnClickListener {
                navigateBack()
            }

            // Swaps the stored languages. It first refreshes both fields from TinyDB, then writes
            // the old source under "ToTranslate" and the old target under "FromTranslate". If a
            // key is missing, the field's current value is used instead. updateUI then reloads the
            // labels from the swapped preferences.
            binding.swipeBtn.setOnClickListener {
                binding.swipeBtn.animate().rotationBy(180f).setDuration(200)
                    .setInterpolator(
                        AccelerateDecelerateInterpolator()
                    ).start()
                preferences?.getObject("ToTranslate", CountryNamesClass::class.java)?.let { obj ->
                    outputLanguage = obj
                }
                preferences?.getObject("FromTranslate", CountryNamesClass::class.java)?.let { obj ->
                    inputLanguage = obj
                }
                preferences?.putObject("ToTranslate", inputLanguage)
                val from = outputLanguage
                preferences?.putObject("FromTranslate", from)
                updateUI()
            }
            // Opens the language list with first argument 1; the target-language chooser below
            // passes 2. A navigation failure, for example a second tap during a transition, only
            // shows a toast.
            binding.translateFromTV.setOnClickListener {
                try {

                    val navDirections =
                        MyTranslateFragmentDirections.actionMyTranslateFragmentToFragmentLanguages(
                            1,
                            1
                        )
                    Navigation.findNavController(binding.root).navigate(navDirections)
                } catch (e: Exception) {
                    Toast.makeText(activity, "Unknown error", Toast.LENGTH_SHORT).show()
                }
            }

            // The scroll is posted so it runs after the keyboard-driven layout pass. It moves the
            // root so the top of swipeBtn's visible rect sits at the top of the screen.
            binding.translateFromET.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        binding.peastIcon.visibility = View.GONE
                        v.post {
                            val rect = Rect()
                            binding.swipeBtn.getGlobalVisibleRect(rect)
                            binding.root.scrollTo(0, rect.top)
                        }
                    }
                }

            // The watcher drives the input-side layout. Any change hides the paste icon, non-empty
            // text shows the translate button, and empty text hides the whole result panel.
            // navigateBack depends on that last effect when it clears the field.
            binding.translateFromET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    binding.peastIcon.visibility = View.GONE
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        binding.translateBtn.visibility = View.VISIBLE
                        binding.voiceInput1.visibility = View.GONE
                        // Keeps the cursor at the end, including after programmatic setText calls
                        // such as paste, speech results and onResume restores.
                        binding.translateFromET.setSelection(s.length)
                        text = s.toString() ?: ""
                    } else {
                        binding.translateBtn.visibility = View.GONE
                        binding.voiceInput1.visibility = View.VISIBLE


                        binding.translateBtn.visibility = View.GONE
                        binding.progressBar1.visibility = View.GONE
                        binding.translatedRL.visibility = View.GONE
                        binding.divider.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })


            binding.translateToTV.setOnClickListener {

                try {
                    val navDirections =
                        MyTranslateFragmentDirections.actionMyTranslateFragmentToFragmentLanguages(
                            2,
                            1
                        )
                    Navigation.findNavController(binding.root).navigate(navDirections)
                } catch (e: Exception) {
                    Toast.makeText(activity, "Unknown error", Toast.LENGTH_SHORT).show()
                }
            }

            // Translation runs only after four checks in order: network available, non-empty text,
            // fewer than 5000 characters, and different language codes. Each failure shows its own
            // toast. The keyboard is hidden whatever the outcome.
            binding.translateBtn.setOnClickListener {
                if (NetworkCheck.isNetworkAvailable(activity)) {
                    val str = binding.translateFromET.text.toString()
                    if (str != "") {
                        // A 4999-character input passes; one of 5000 characters or more is
                        // rejected.
                        if (str.length < 5000) {
                            if (inputLanguage.countryCode != outputLanguage.countryCode) {
                                // Switches to the loading layout before the coroutine starts, so
                                // the progress bars appear even though translate finishes later on
                                // another thread.
                                UpdateView()
                                if (isFirst && count == 2) {

                                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                        translate(
                                            inputLanguage.countryCode,
                                            outputLanguage.countryCode,
                                            inputLanguage.countryName,
                                            outputLanguage.countryName
                                        )
                                    }
                                    isFirst = false
                                    count = 0
                                } else if (count == 4) {
                                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                        translate(
                                            inputLanguage.countryCode,
                                            outputLanguage.countryCode,
                                            inputLanguage.countryName,
                                            outputLanguage.countryName
                                        )
                                    }

                                    count = 0
                                } else {

                                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                        translate(
                                            inputLanguage.countryCode,
                                            outputLanguage.countryCode,
                                            inputLanguage.countryName,
                                            outputLanguage.countryName
                                        )
                                    }
                                    count += 1
                                }
                            } else {
                                toast("both languages are same")
                            }
                        } else {
                            toast("The text is to long")
                        }
                    } else {
                        Toast.makeText(activity, "Text not found", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show()
                }
                // Runs after every branch, so the keyboard also closes when a check fails.
                ViewUtils.hideKeyboard(binding.root)

            }
            // Replaces the whole input with the clipboard contents. The TextWatcher then shows the
            // translate button and moves the cursor to the end.
            binding.peastIcon.setOnClickListener {
                val clip = getClipboard(activity)
                binding.translateFromET.setText(clip.toString())
                binding.peastIcon.visibility = View.GONE

            }

            // Both microphone buttons build the same free-form recogniser intent. The language
            // extra is RecognizerCodes.compare's value for the current source code. Devices
            // without a recogniser only get a toast.
            binding.voiceInput1.setOnClickListener {
                if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
                    Toast.makeText(
                        activity,
                        "text recognization is not available on this device",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Hides ads while the recogniser activity is in front; onActivityResult turns
                    // them back on for any returning result.
                    configViewModel.setAdVisibility(false)
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE,
                            RecognizerCodes.compare(activity, inputLanguage.countryCode)
                        )
                    }
                    startActivityForResult(intent, SPEECH_REQUEST_CODE)
                }
            }
            binding.voiceInput.setOnClickListener {
                if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
                    Toast.makeText(
                        activity,
                        "text recognization is not available on this device",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    configViewModel.setAdVisibility(false)
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE,
                            RecognizerCodes.compare(activity, inputLanguage.countryCode)
                        )
                    }
                    startActivityForResult(intent, SPEECH_REQUEST_CODE)
                }
            }

            // These nine views share onClick, which tells them apart by view id.
            binding.copyIcon.setOnClickListener(this)
            binding.copy1.setOnClickListener(this)
            binding.HistoryBtn.setOnClickListener(this)
            binding.zoomicon.setOnClickListener(this)
            binding.dicstionary.setOnClickListener(this)
            binding.backBtn.setOnClickListener(this)
            binding.clearBtn.setOnClickListener(this)
            binding.shareOutputIcon.setOnClickListener(this)
            binding.favariteIcon.setOnClickListener(this)

        }
        return binding.root
    }

    /**
     * When the zoomed text overlay is open, back only closes it. Otherwise it goes through
     * navigateBack, which may clear the screen instead of leaving it.
     */
    private val backPressHandler: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                if (binding.zoomText.visibility == View.VISIBLE) {
                    binding.backBtn.visibility = View.GONE
                    binding.zoomText.visibility = View.GONE
                } else {
                    navigateBack()
                }
            }
        }

    /**
     * Reloads both languages from TinyDB on every call. It runs from onCreateView, the swap button
     * and onResume, so choices made on the language screen appear when returning here.
     */
    private fun updateUI() {


        isAlive {
            val preferences = TinyDB.getInstance(it)
            try {
                val storedTo = preferences?.getObject("ToTranslate", CountryNamesClass::class.java)
                // A missing key gives null, and the cast then throws. The catch below treats that
                // as no stored choice.
                outputLanguage = storedTo as CountryNamesClass
                // Only the part before the first "(" is shown; "Name (x)" is displayed as "Name ".
                // A name without "(" is shown whole.
                var toNameParts = outputLanguage?.countryName?.split("(")
                binding.translateToTV.text = toNameParts?.get(0)
                binding.language2.text = toNameParts?.get(0)
            } catch (e: Exception) {
                // Fallback target when none is stored or the cast fails. The label shows the full
                // fallback name, since no split is applied here.
                outputLanguage =
                    CountryNamesClass(0, "english", "en", R.drawable.gb_eng)
                binding.translateToTV.text = outputLanguage.countryName
                binding.language2.text = outputLanguage.countryName
            }

            try {

                val storedFrom = preferences?.getObject("FromTranslate", CountryNamesClass::class.java)
                inputLanguage = storedFrom as CountryNamesClass
                var fromNameParts = inputLanguage?.countryName?.split("(")
                binding.translateFromTV.text = fromNameParts?.get(0)
                binding.language1.text = fromNameParts?.get(0)
            } catch (e: Exception) {
                // Fallback source, the counterpart of the target fallback above.
                inputLanguage =
                    CountryNamesClass(0, "Spanish", "es", R.drawable.spanish_flag)
                binding.translateFromTV.text = inputLanguage.countryName
                binding.language1.text = inputLanguage.countryName
            }
        }


    }

    /**
     * Suspends on IO for the network call and the history insert, then on Main to show the result.
     * It reads the input field at both points, so edits made while it runs can change what is
     * saved. It is called from the translate button and from SpeechResultCoroutine.
     */
    suspend fun translate(
        inputLanguageCode: String,
        outputLanguageCode: String,
        inputLanguageNaem: String,
        outputLanguageName: String
    ) {
        withContext(Dispatchers.IO) {
            // The result may be null. translatedString.toString() then stores the text "null" in
            // history, while the output view receives the null itself.
            translatedString = InnovativeResponceCall.callUrlAndParseResult(
                binding.translateFromET.text.toString(),
                inputLanguageCode,
                outputLanguageCode
            )
            isAlive {
                // Each space in the language names becomes a line break and a suffix is added, so
                // "Spanish" is stored as "Spanish(native)".
                val outputWithParentheses = outputLanguageName.replace(" ", "\n")
                val inputWithParentheses = inputLanguageNaem.replace(" ", "\n")
                mViewModel.insertHistory(
                    history(
                        inputText = binding.translateFromET.text.toString(),
                        outputtext = translatedString.toString(),
                        inputLanguage = "$inputWithParentheses(native)",
                        outputLanguage = "$outputWithParentheses(Translated)",
                        isfavourite = false

                    )
                )
            }
        }
        // View changes and asset loading for the result happen here on the main thread.
        withContext(Dispatchers.Main) {
            var robotoBold =
                Typeface.createFromAsset(activity?.assets, "fonts/Roboto-SemiBold.ttf")
            val semiBold =
                Typeface.createFromAsset(activity?.assets, "fonts/UtopiaStd-Regular.otf")
            binding.progressBar.visibility = View.GONE
            binding.progressBar1.visibility = View.GONE
            binding.translatedEditText.text = translatedString
            // The typeface is chosen by the source language code, not the target. Only "zh", "ko"
            // and "vi" also restyle the input field.
            when (inputLanguage.countryCode) {
                "ja" -> {
                    Log.d(
                        "check_______________",
                        "updateUI:000 ${binding.translateFromET.text.toString()}"
                    )
                    binding.translatedEditText.setTypeface(semiBold)
                }
                "zh" -> {
                    Log.d(
                        "check_______________",
                        "updateUI:111 ${binding.translateFromET.text.toString()}"
                    )
                    binding.translatedEditText.setTypeface(semiBold)
                    binding.translateFromET.setTypeface(semiBold)
                }
                "ko" -> {
                    Log.d(
                        "check_______________",
                        "updateUI:222 ${binding.translateFromET.text.toString()}"
                    )
                    binding.translatedEditText.setTypeface(semiBold)
                    binding.translateFromET.setTypeface(semiBold)

                }
                "vi" -> {
                    // For "vi" the output view's raw input type is set to plain text. The input
                    // field gets the Roboto-SemiBold font and the output the UtopiaStd font.
                    binding.translatedEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
                    binding.translatedEditText.setTypeface(semiBold)
                        binding.translateFromET.setTypeface(robotoBold)


                    Log.d(
                        "check_______________",
                        "updateUI:333 ${binding.translateFromET.text.toString()}"
                    )
                }

                "hi" -> {
                    binding.translatedEditText.setTypeface(semiBold)
                    Log.d(
                        "check_______________",
                        "updateUI:4444 ${binding.translateFromET.text.toString()}"
                    )

                }
                else -> {
                    // For every other code, an input over 30 characters that starts with "What"
                    // gets fonts/bold.ttf. Any other input gets Roboto-SemiBold, which is always
                    // used for the output.
                    if (binding.translateFromET.text!!.length > 30){
                        if (binding.translateFromET.text.toString().startsWith("What")) {
                            robotoBold =
                                Typeface.createFromAsset(
                                    activity?.assets,
                                    "fonts/bold.ttf"
                                )
                            binding.translateFromET.setTypeface(robotoBold)

                        } else {
                            binding.translateFromET.setTypeface(robotoBold)

                        }
                    }else{
                        binding.translateFromET.setTypeface(robotoBold)

                    }
                    binding.translatedEditText.setTypeface(robotoBold)
                    Log.d(
                        "check_______________",
                        "updateUI:5555 ${binding.translateFromET.text.toString()}"
                    )
                }
            }

            // Each new result starts unfavourited. The layout switches to the result view: share,
            // clear and back are shown, and history, dictionary and the toolbar are hidden.
            binding.favariteIcon.setImageResource(R.drawable.favarite_icon)
            MyTranslaterCustomDialog.getInstance(activity)?.dismissDialog()
            binding.translatedRL.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.shareOutputIcon.visibility = View.VISIBLE
            binding.clearBtn.visibility = View.VISIBLE
            binding.HistoryBtn.visibility = View.GONE
            binding.dicstionary.visibility = View.GONE
            binding.backBtn.visibility = View.VISIBLE
            binding.dicstionary.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
        }

    }

    /**
     * The loading layout, applied before a translation starts. The translate button is made
     * INVISIBLE, not GONE, so the row keeps its size while the progress bars show.
     */
    fun UpdateView() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar1.visibility = View.VISIBLE
        binding.translateBtn.visibility = View.INVISIBLE
        binding.voiceInput.visibility = View.VISIBLE
        binding.speakIcon1.visibility = View.VISIBLE
        binding.copy1.visibility = View.VISIBLE
        binding.favariteIcon.setImageResource(R.drawable.favarite_icon)
    }

    /**
     * Hides the soft keyboard for the window that owns view, using this Context's input method
     * service.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * v!! throws if called with null. Only the ids listed below react; any other view falls
     * through without effect.
     */
    override fun onClick(v: View?) {
        isAlive {


            when (v!!.id) {

                R.id.backBtn -> {
                    navigateBack()
                }

                // Copies the input text, not the translation, although the usage event is named
                // "moveTextToEditInput".
                R.id.copy_icon -> {
                    setClipboard(it, binding.translateFromET.text.toString())
                    FeatureUsageTracker.markFeatureAsUsed("moveTextToEditInput")
                }

                R.id.copy1 -> {
                    setClipboard(it, binding.translatedEditText.text.toString())
                    FeatureUsageTracker.markFeatureAsUsed("copyTranslatedText")

                }
                R.id.shareOutputIcon -> {
                    shareText(it, binding.translatedEditText.text.toString())
                    FeatureUsageTracker.markFeatureAsUsed("shareTranslatedText")

                }

                R.id.zoomicon -> {
                    // The zoom screen receives its text through the shared AppConstant.text, not
                    // through a navigation argument.
                    AppConstant.text = binding.translatedEditText.text.toString()
                    val action =
                        MyTranslateFragmentDirections.actionMyTranslateFragmentToZoomViewFragment()
                    Navigation.findNavController(binding.root).navigate(action)
                    FeatureUsageTracker.markFeatureAsUsed("fullScreenTranslateText")

                }

                R.id.HistoryBtn -> {
                    try {
                        val navDirections =
                            MyTranslateFragmentDirections.actionMyTranslateFragmentToMyTranslatorHistoryFragment()
                        Navigation.findNavController(binding.root).navigate(navDirections)
                    } catch (e: Exception) {
                        toast("nOT FOUND")
                    }
                }

                // Clears both fields and resets the layout, stores 1 under "BSM" in TinyDB, then
                // opens the define screen. The translate button stays visible but disabled until
                // new input arrives.
                R.id.dicstionary -> {
                    try {
                        binding.translateFromET.setText("")
                        binding.translatedEditText.setText("")
                        binding.translatedRL.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                        binding.progressBar1.visibility = View.GONE
                        binding.translateBtn.visibility = View.VISIBLE
                        binding.translateBtn.isEnabled = false
                        val preferences = TinyDB.getInstance(it)
                        preferences?.putInt("BSM",1)
                        val navDirections =
                            MyTranslateFragmentDirections.actionMyTranslateFragmentToDefineFragment()
                        Navigation.findNavController(binding.root).navigate(navDirections)
                        FeatureUsageTracker.markFeatureAsUsed("open_bsm_dictionary")

                    } catch (e: Exception) {
                        toast("Unknown Error")
                    }
                }

                // Returns to the empty input layout: history, dictionary and microphone are shown
                // again, clear and share are hidden, and the translate button is visible but
                // disabled.
                R.id.clear_btn -> {
                    binding.translatedRL.visibility = View.GONE
                    binding.translateFromET.setText("")
                    binding.translatedEditText.setText("")
                    binding.HistoryBtn.visibility = View.VISIBLE
                    binding.dicstionary.visibility = View.VISIBLE
                    binding.voiceInput1.visibility = View.VISIBLE
                    binding.clearBtn.visibility = View.GONE
                    binding.shareOutputIcon.visibility = View.GONE
                    binding.translateBtn.visibility = View.VISIBLE
                    binding.translateBtn.isEnabled = false
                    binding.progressBar1.visibility = View.GONE
                    binding.translatedRL.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    binding.dicstionary.visibility = View.VISIBLE
                    FeatureUsageTracker.markFeatureAsUsed("clear_translated_text")

                }

                // Inserts a new history row flagged as favourite rather than updating the one
                // translate saved. Here the plain country names are used, without the line breaks
                // and suffixes translate adds.
                R.id.favariteIcon -> {
                    binding.favariteIcon.setImageResource(R.drawable.heart_fill_icon)
                    mViewModel.insertHistory(
                        history(
                            inputText = binding.translateFromET.text.toString(),
                            outputtext = binding.translatedEditText.text.toString(),
                            inputLanguage = inputLanguage.countryName,
                            outputLanguage = outputLanguage.countryName,
                            isfavourite = true
                        )
                    )
                    FeatureUsageTracker.markFeatureAsUsed("save_favorite_text")
                }
            }
        }
    }
    /**
     * Called once per engine after construction. The default US locale is only a check that the
     * engine works; the speak buttons replace it before each use.
     */
    override fun onInit(status: Int) {
        isAlive {
            if (status == TextToSpeech.SUCCESS) {
                val result = textToSpeech?.setLanguage(Locale.US)
                // Only a working engine with US English available makes both speak icons visible;
                // otherwise a toast explains the failure.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    toast("Language not supported")
                } else {
                    binding.speakIcon.visibility = View.VISIBLE
                    binding.speakIcon1.visibility = View.VISIBLE
                }
            } else {
                toast("Initialization failed")
            }
        }
    }


    /**
     * The engine is released with the fragment, not the view. A new view still shuts down the
     * previous engine in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops any speech in progress when the screen leaves the foreground, but keeps the engine.
     */
    override fun onPause() {
        super.onPause()
        textToSpeech?.stop()
    }

    /**
     * Refreshes the languages each time the screen returns, for example from the language list or
     * history.
     */
    override fun onResume() {
        Log.d("check_____________", "OnResume: ")
        super.onResume()
        updateUI()
        // Another screen can hand over a translation through AppConstant; if either text is
        // non-empty, the result layout is restored. The later setText calls override the
        // translatedString assignment above. Both values are then emptied, so the restore happens
        // only once.
        if (AppConstant.textToTranslate != "" || AppConstant.translatedText != "") {
            binding.translateBtn.visibility = View.INVISIBLE
            binding.voiceInput.visibility = View.VISIBLE
            binding.speakIcon1.visibility = View.VISIBLE
            binding.copy1.visibility = View.VISIBLE
            binding.translatedEditText.text = translatedString
            binding.progressBar.visibility = View.GONE
            binding.progressBar1.visibility = View.GONE
            binding.translatedRL.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.favariteIcon.setImageResource(R.drawable.heart_fill_icon)
            binding.translateFromET.setText(AppConstant.textToTranslate)
            binding.translatedEditText.setText(AppConstant.translatedText)

            AppConstant.textToTranslate = ""
            AppConstant.translatedText = ""

        }

        // Reports the screen as active on every resume, not only the first.
        IKTrackingHelper.sendTracking(
            "screen_active",
            Pair("action_type", "screen"), Pair("action_name", "text_translate")
        )
    }


    /**
     * The paste icon shows only when the clipboard has text and the input has never held text. The
     * coroutine is tied to the view lifecycle.
     */
    override fun onStart() {
        super.onStart()
        isAlive {
            viewLifecycleOwner.lifecycleScope.launch {
                if (getClipboard(it).toString().isNotEmpty()) {
                    binding.peastIcon.visibility = View.VISIBLE
                    if (text.isNotEmpty()) {
                        binding.peastIcon.visibility = View.GONE
                    }
                } else {
                    binding.peastIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the paste icon early when the clipboard has text. onStart then rechecks it against the
     * input state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAlive {
            if (getClipboard(it).toString().isNotEmpty()) {
                binding.peastIcon.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Opens this app's system settings page through the activity, with request code 101.
     */
    fun Activity.openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        this.startActivityForResult(intent, 101)
    }


    /**
     * Ads are switched back on for every returning activity result, before the request code is
     * checked. The field update is launched on the view's lifecycle scope.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        configViewModel.setAdVisibility(true)
        viewLifecycleOwner.lifecycleScope.launch {
        if (requestCode == SPEECH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only the first recognition candidate is used, or an empty string if the list is
                // missing. Setting it triggers the TextWatcher, so the user still has to press
                // translate.
                var speechText =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0) ?: ""
                binding.translateFromET.setText(speechText)
                binding.translatedRL.visibility = View.GONE
            }
        }
        }

    }

    /**
     * Back navigation either resets the screen or leaves it. If a result was showing, the screen
     * is cleared and stays. Otherwise it navigates to the splash screen. Any exception thrown
     * while scheduling this is swallowed.
     */
    fun navigateBack() {
        try {
            isAlive {
                // When the view model says to skip the interstitial, interShow is called. The
                // reset or navigation then waits until the fragment is resumed.
                if (configViewModel.shouldInterAvoid()) {
                    configViewModel.interShow()
                    lifecycleScope.launchWhenResumed {
                        // Must be read before the fields are cleared: emptying the input fires the
                        // TextWatcher, which hides translatedRL, so reading it later would always
                        // give false.
                        val wasShowing = binding.translatedRL.isVisible
                        binding.translateFromET.setText("")
                        binding.translatedEditText.setText("")
                        if (wasShowing) {
                            binding.translatedRL.visibility = View.GONE
                            binding.progressBar.visibility = View.GONE
                            binding.progressBar1.visibility = View.GONE
                            binding.translateBtn.visibility = View.VISIBLE
                            binding.translateBtn.isEnabled = false
                            binding.progressBar1.visibility = View.GONE

                            binding.speakIcon1.visibility = View.GONE
                            binding.copy1.visibility = View.GONE
                            binding.translatedRL.visibility = View.GONE
                            binding.divider.visibility = View.GONE
                        }else{
                            val navDirections =
                                MyTranslateFragmentDirections.actionMyTranslateFragmentToSplashScreenFragment()
                            Navigation.findNavController(binding.root).navigate(navDirections)
                        }
                    }

                } else {
                    // The same reset-or-leave logic runs in both callbacks passed to showAd. It
                    // therefore runs whichever of the two the ad reports.
                    interAd.showAd(it, "translate_text_to_home", {
                        lifecycleScope.launch {
                            val wasShowing = binding.translatedRL.isVisible
                            binding.translateFromET.setText("")
                            binding.translatedEditText.setText("")
                            // The ad callback can arrive after the fragment is detached; the check
                            // stops layout changes and navigation from running then. The fields
                            // above are cleared before it either way.
                            if (isAdded) {

                                if (wasShowing) {
                                    binding.translatedRL.visibility = View.GONE
                                    binding.progressBar.visibility = View.GONE
                                    binding.progressBar1.visibility = View.GONE
                                    binding.translateBtn.visibility = View.VISIBLE
                                    binding.translateBtn.isEnabled = false
                                    binding.progressBar1.visibility = View.GONE

                                    binding.speakIcon1.visibility = View.GONE
                                    binding.copy1.visibility = View.GONE
                                    binding.translatedRL.visibility = View.GONE
                                    binding.divider.visibility = View.GONE
                                }else{
                                    val navDirections =
                                        MyTranslateFragmentDirections.actionMyTranslateFragmentToSplashScreenFragment()
                                    Navigation.findNavController(binding.root).navigate(navDirections)
                                }

                            }
                        }
                    }, {
                        lifecycleScope.launch {

                            val wasShowing = binding.translatedRL.isVisible
                            binding.translateFromET.setText("")
                            binding.translatedEditText.setText("")
                            if (isAdded) {
                                if (wasShowing) {
                                    binding.translatedRL.visibility = View.GONE
                                    binding.progressBar.visibility = View.GONE
                                    binding.progressBar1.visibility = View.GONE
                                    binding.translateBtn.visibility = View.VISIBLE
                                    binding.translateBtn.isEnabled = false
                                    binding.progressBar1.visibility = View.GONE

                                    binding.speakIcon1.visibility = View.GONE
                                    binding.copy1.visibility = View.GONE
                                    binding.translatedRL.visibility = View.GONE
                                    binding.divider.visibility = View.GONE
                                    }else{
                                    val navDirections =
                                        MyTranslateFragmentDirections.actionMyTranslateFragmentToSplashScreenFragment()
                                    Navigation.findNavController(binding.root).navigate(navDirections)

                                }


                            }


                        }
                    })
                }
            }


        } catch (e: Exception) {

        }
    }



    /**
     * QUEUE_FLUSH drops any utterance still queued, so a new tap interrupts the previous speech.
     * It is launched on the view lifecycle scope.
     */
    fun Speak(TextToSpech: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            textToSpeech?.speak(TextToSpech, TextToSpeech.QUEUE_FLUSH, null, null)

        }
    }
}

// Speaks the given text, or tells the user there is nothing to speak
class SpeakTextCoroutine(private val text: String, private val fragment: MyTranslateFragment) {
    /**
     * The text is spoken on the caller's dispatcher through the fragment's engine, flushing
     * earlier speech. Only the empty-text toast is switched to Main.
     */
    suspend fun invoke() {
        if (text.isNotEmpty()) {
            fragment.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(fragment.activity, "No text to speak", Toast.LENGTH_SHORT).show()
            }
        }
    }

}

// Puts the recognised speech into the input field and translates it
class SpeechResultCoroutine(
    private val requestCode: Int,
    private val fragment: MyTranslateFragment,
    private val resultCode: Int,
    private val data: Intent?
) {
    /**
     * Does nothing unless both the request code and the result code match. A null intent or a
     * missing result list also leaves the screen untouched.
     */
    suspend fun invoke() {
        if (requestCode == fragment.SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val results: java.util.ArrayList<String>? =
                data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            results?.let { speechResult ->
                withContext(Dispatchers.Main) {
                    // The first candidate becomes the input text, and UpdateView shows the loading
                    // layout, both on Main. Unlike onActivityResult, translation then starts
                    // without a button press.
                    val editable: Editable = Editable.Factory.getInstance()
                        .newEditable(speechResult[0].toString())
                    fragment.binding.translateFromET.text = editable
                    fragment.UpdateView()
                }

                // The languages are read after the Main block, so they are the fragment's current
                // choices. translate then handles its own thread switches.
                val inputLanguage = fragment.inputLanguage.countryCode
                val outputLanguage = fragment.outputLanguage.countryCode
                val inputcountryName = fragment.inputLanguage.countryName
                val outputCountryName = fragment.outputLanguage.countryName

                fragment.translate(
                    inputLanguage,
                    outputLanguage,
                    inputcountryName,
                    outputCountryName
                )

            }
        }
    }
}

// Shows the noun definitions of a dictionary lookup in the bottom sheet
class DictionaryResponseHandler(
    private val binding: LayoutDitionaryBottomSheetBinding,
    private val fragment: MyTranslateFragment
) : (DictionaryAPIResponse?) -> Unit {

    override fun invoke(dictionaryResponse: DictionaryAPIResponse?) {
        showDefinitions(dictionaryResponse)
    }

    /**
     * Progress is hidden in both cases. A null response or null word shows the empty-result image
     * and a toast; otherwise the noun layout is shown.
     */
    private fun showDefinitions(response: DictionaryAPIResponse?) {
        val word = response?.word
        binding.progressBar.visibility = View.GONE

        if (word == null) {
            binding.dictionaryImage.visibility = View.VISIBLE
            fragment.toast("the word you are searching is not found")
        } else {
            binding.nounLayout.visibility = View.VISIBLE
            val stringBuilder = StringBuilder()
            // Definitions are numbered from 1; two nouns give "1_ first\n\n2_ second\n\n". The
            // view text is reset on each pass, so it ends up holding the full list.
            var noNumber = 1

            response.let { definitionResponse ->
                definitionResponse.meaning.noun.forEach { definition ->
                    Log.d("show__", "onClick: ${definition.definition}")
                    stringBuilder.append("${noNumber}_ ${definition.definition}\n\n")
                    binding.definition.text = stringBuilder.toString()
                    noNumber += 1
                }
            }
        }
    }
}

// Toggles the favourite state of the current translation and updates the icon
class FavouriteToggleCoroutine(
    private val fragment: MyTranslateFragment,
    private val history: Ref.ObjectRef<MyTranslatorHistory?>,
    private val isFavourite: Ref.BooleanRef,
    private val activity: Activity
) {
    /**
     * With no stored id in AppConstant.favuorite, the decision is made in getLastRecord's callback
     * from whatever history.element already holds. With an id, the first matching record is loaded
     * into history.element first. Either way isFavourite becomes the opposite of the record's
     * isFav, and the icon and toast match it.
     */
    suspend fun invoke() {
        if (AppConstant.favuorite == null) {
            fragment.mViewModel.getLastRecord {
                if (history.element?.isFav == true) {
                    isFavourite.element = false
                    Toast.makeText(activity, "Remove from Favourite", Toast.LENGTH_SHORT).show()
                    fragment.binding.favariteIcon.setImageResource(R.drawable.favarite_icon)
                } else {
                    isFavourite.element = true
                    Toast.makeText(activity, "Added to Favourite", Toast.LENGTH_SHORT).show()
                    fragment.binding.favariteIcon.setImageResource(R.drawable.heart_fill_icon)
                }
            }
        } else {
            // [0] takes the first row returned for the id. history.element is overwritten before
            // isFav is checked, so callers holding the same ref see the loaded record.
            history.element = fragment.mViewModel.getItemById(AppConstant.favuorite!!)[0]
            if (history.element?.isFav == true) {
                isFavourite.element = false
                withContext(Dispatchers.Main) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, "Remove from Favourite", Toast.LENGTH_SHORT).show()
                    }
                    fragment.binding.favariteIcon.setImageResource(R.drawable.favarite_icon)
                }
            } else {
                // Marks the record as favourite. The toast is shown on Main, while the icon is set
                // on the dispatcher invoke was called on.
                isFavourite.element = true
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, "Added to Favourite", Toast.LENGTH_SHORT).show()
                }
                fragment.binding.favariteIcon.setImageResource(R.drawable.heart_fill_icon)
            }
        }
    }
}

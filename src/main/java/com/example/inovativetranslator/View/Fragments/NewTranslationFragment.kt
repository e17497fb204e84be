/*
 * Runs the text translation screen. Text arrives by typing, pasting, dictation or an incoming
 * argument, goes to TranslationViewModel, and LiveData observers write results, language labels
 * and errors back into the view binding. The screen switches between two layouts: newTranslation
 * sets input mode with the result panel hidden, and the completion callback of translateText sets
 * result mode with it shown. Translate, language-picker and back actions check
 * ConfigViewModel.shouldInterAvoid, then either call interShow or run the action from the
 * interstitial ad's shown or failed callback. Dictation chains a RECORD_AUDIO permission launcher
 * into a speech recognizer launcher, and both are registered in onViewCreated.
 */
package com.example.inovativetranslator.View.Fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.NetworkCheck
import com.example.inovativetranslator.Utils.RecognizerCodes
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.getClipboard
import com.example.inovativetranslator.Utils.hideKeyboard
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.openSettings
import com.example.inovativetranslator.Utils.setClipboard
import com.example.inovativetranslator.Utils.shareText
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.TranslationViewModel
import com.example.inovativetranslator.databinding.FragmentNewTranslationBinding
import com.example.inovativetranslator.databinding.LayoutDitionaryBottomSheetBinding
import com.example.ptipostmaker.Views.Utils.CustomBottomSheet
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** Set when the translate screen sends the user out of the app instead of to the language screen. */
var navigateNavigation = false

/**
 * Holds the view binding, two activity-result launchers and an interstitial ad. Every view write
 * goes through binding?., so a callback that arrives after onDestroyView does nothing.
 */
class NewTranslationFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentNewTranslationBinding? = null
    /**
     * Assigned in onViewCreated. startSpeechRecognizer and the permission callback both launch it,
     * so neither may run before that assignment.
     */
    private lateinit var speechRecognizerLauncher: ActivityResultLauncher<Intent>
    /**
     * Created enabled and later added to the activity's dispatcher with viewLifecycleOwner, so it
     * goes away with the view. The keyboard is hidden before navigateBack so it is not left open
     * when the screen is left.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            binding?.translatorInputView?.let {
                hideKeyboard(it)
            }
            navigateBack()
        }
    }
    val dialogLoading = SampleDialogLoading.newInstance()
    /**
     * Resolved through Koin. Its ad visibility flag is turned off while the speech recognizer or
     * the dictionary sheet is up, and turned on again afterwards.
     */
    val configViewModel: ConfigViewModel by viewModel()
    /**
     * Mirrors the swap button's rotation, either 0 or 180 degrees. Each tap flips it, so two taps
     * bring the button back to 0.
     */
    var isRotated = false

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NewTranslationFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without arguments, both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    val mTranslationViewModel: TranslationViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not by this call.
        binding = FragmentNewTranslationBinding.inflate(inflater, container, false)
        // Runs each time the view is created, not just once per fragment instance.
        FeatureUsageTracker.markFeatureAsUsed("NewTranslationFragment")
        return binding!!.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All listeners, launchers and observers are wired inside this block, where `it` serves as
        // the host activity: it is cast to FragmentActivity and finished later on.
        isAlive {
            // Uses the fragment's lifecycle, not the view lifecycle, so the ad stays bound across
            // view recreation.
            interAd.attachLifecycle(lifecycle)
            binding?.toolbar?.setNavigationOnClickListener {
                navigateBack()
            }
            // registerForActivityResult has to run before the fragment reaches STARTED, which
            // onViewCreated satisfies. The callback first restores ad visibility, then turns it
            // off again only on a grant, just before it launches the same recognizer intent that
            // startSpeechRecognizer builds.
            voiceRequestPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                    configViewModel.setAdVisibility(true)
                    if (isGranted) {
                        configViewModel.setAdVisibility(false)
                        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                            )
                            // The recognition language comes from RecognizerCodes.compare applied
                            // to the current input country code, so dictation follows the selected
                            // source language.
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE,
                                RecognizerCodes.compare(
                                    it, mTranslationViewModel.inputCountryCode
                                )
                            )
                        }
                        speechRecognizerLauncher.launch(intent)
                    } else if (!shouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO)) {
                        it.openSettings()
                    } else {
                        Toast.makeText(
                            it, "Permission denied", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            binding?.pastButton?.setOnClickListener { _ ->
                val clipboardText = getClipboard(it).toString()
                // Only a non-empty clipboard is used. The cursor goes to the end, so for "hello
                // world" the selection is 11, and translation starts at once.
                if (clipboardText.isNotEmpty()) {
                    binding?.translatorInputView?.setText(clipboardText)
                    val selectionIndex = clipboardText.length
                    binding?.translatorInputView?.setSelection(selectionIndex)
                    translateText()
                }
            }
            // The incoming "text" argument is read once and then cleared. A later onViewCreated on
            // the same fragment reads null and falls back to "EDITOR", so a "VOICE" entry does not
            // start dictation again.
            val incomingData = arguments?.getString("text")
            arguments?.putString("text", null)
            mTranslationViewModel.setInComingType(incomingData ?: "EDITOR")
            Log.d("MCheck___", "onViewCreated: ${incomingData}")
            // LiveData delivers values only once viewLifecycleOwner is started, which happens
            // after onViewCreated returns. By then speechRecognizerLauncher below is assigned when
            // "VOICE" calls startSpeechRecognizer. Any other value does nothing here.
            mTranslationViewModel.fragmentInComingType.observe(viewLifecycleOwner, Observer {
                when (it) {
                    "VOICE" -> {
                        startSpeechRecognizer()
                    }
                }
            })
            binding?.CameraBtn?.setOnClickListener {
                // Navigates only while this screen is the current destination. A second quick tap
                // would otherwise ask the new destination for an action it does not have, and
                // NavController throws for that.
                if (findNavController().currentDestination?.id == R.id.myNewTranslateFragment) findNavController().navigate(
                    R.id.action_myNewTranslateFragment_to_textFromCameraFragment
                )
            }
            speechRecognizerLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    configViewModel.setAdVisibility(true)
                    // On RESULT_OK, the first recognition result replaces the input and is
                    // translated. Any other result code, such as a cancel, only shows a toast.
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        val speechResults =
                            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        speechResults?.let {
                            // Index 0 is the recognizer's top-ranked result; any other
                            // alternatives are ignored.
                            val spokenText = it[0]
                            val editable = Editable.Factory.getInstance().newEditable(spokenText)

                            binding?.translatorInputView?.setText(editable)
                            translateText()
                        }
                    } else {
                        Toast.makeText(
                            it, getString(R.string.speech_recognition_failed_or_was_canceled), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            binding?.MicBtn?.setOnClickListener {
                startSpeechRecognizer()
            }
            // Starts in input mode with an empty field. The TextWatcher is only added at the end
            // of this block, so this clear does not reach it.
            newTranslation(true)
            // Sets the initial buttons from the current input. With text, clear and translate are
            // shown and paste is hidden. Without text, paste is shown only when the clipboard is
            // not blank.
            if (binding?.translatorInputView?.text.toString().isNotEmpty()) {
                binding?.btnClear?.visibility = View.VISIBLE
                binding?.btnTranslation?.visibility = View.VISIBLE
                binding?.pastButton?.visibility = View.GONE
            } else {
                val clipboardText = getClipboard(it).toString()
                if (clipboardText.trim().isNotEmpty()) {
                    binding?.pastButton?.visibility = View.VISIBLE
                }
                binding?.btnClear?.visibility = View.GONE
                binding?.btnTranslation?.visibility = View.GONE
            }
            // Only toggles paste and clear from the view model's input text. Showing the translate
            // button is handled by the TextWatcher and newTranslation.
            mTranslationViewModel.inputText.observe(viewLifecycleOwner, Observer { input ->
                if (input.isEmpty()) {
                    binding?.btnClear?.visibility = View.GONE
                    binding?.btnTranslation?.visibility = View.GONE
                    val clipboardText = getClipboard(it).toString()
                    if (clipboardText.trim().isNotEmpty()) {
                        binding?.pastButton?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.pastButton?.visibility = View.GONE
                }
            })
            // Each value emitted by translationHistoryResult makes the view model reload the
            // history.
            mTranslationViewModel.translationHistoryResult.observe(viewLifecycleOwner, Observer {
                mTranslationViewModel.getTranslationHistory()
            })
            // Either path ends in a translation: directly when the ad is skipped, or once the ad
            // shows or fails. interShow() is called only on the skip path.
            binding?.btnTranslation?.setOnClickListener { _ ->
                if (configViewModel.shouldInterAvoid()) {
                    configViewModel.interShow()
                    translateText()
                } else {
                    interAd.showAd(it,
                        "click_on_translate",
                        onAdShowed = {
                            translateText()
                        },
                        onAdFailed = {
                            translateText()
                        })
                }
            }
            // Returns to input mode and clears the input, the same as the clear button.
            binding?.btnNewTranslation?.setOnClickListener {
                newTranslation(true)
            }
            mTranslationViewModel.translationResult.observe(viewLifecycleOwner, Observer {
                binding?.translatedEditText?.text = it
            })
            // Empty messages are skipped, so an empty value can reset the error without a toast.
            mTranslationViewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
                if (message.isNotEmpty()) {
                    Toast.makeText(
                        it, message, Toast.LENGTH_SHORT
                    ).show()
                }
            })
            // A vertical scrollbar and ScrollingMovementMethod let long input scroll inside the
            // field's fixed height. The touch listener below keeps the parent from taking that
            // scroll gesture.
            binding?.translatorInputView?.isVerticalScrollBarEnabled = true
            binding?.translatorInputView?.movementMethod = ScrollingMovementMethod()
            // Passes the translated text to setOutPutLanguage. With no output, only a toast is
            // shown.
            binding?.speakOutPut?.setOnClickListener { view ->
                val text = binding?.translatedEditText?.text
                if (text.toString().isNotEmpty()) {
                    mTranslationViewModel.setOutPutLanguage(text.toString())
                } else {
                    toast(getString(R.string.no_text_to_speak))
                }
            }
            // Copies the translated text to the clipboard, or shows a toast when there is none.
            binding?.copyOutPut?.setOnClickListener { view ->
                val text: CharSequence? = binding?.translatedEditText?.text
                if (text != null && text.isNotEmpty()) {
                    setClipboard(it, text.toString())
                } else {
                    Toast.makeText(
                        it, "No text found", Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The dictionary sheet is built and shown before the network check, so when offline
            // the user sees an empty sheet plus a toast.
            binding?.dicstionary?.setOnClickListener { _ ->
                val inflater = this@NewTranslationFragment.layoutInflater
                // Inflated with a null parent because the root is handed to the bottom sheet as
                // its content.
                val bindingDic = LayoutDitionaryBottomSheetBinding.bind(
                    inflater.inflate(
                        R.layout.layout_ditionary_bottom_sheet, null
                    )
                )
                // Ads are hidden while the sheet is open. The lambda passed to setContentView
                // turns them back on.
                configViewModel.setAdVisibility(false)
                CustomBottomSheet.getInstance(it)?.setContentView(
                    bindingDic.root,
                    true,
                    {
                        configViewModel.setAdVisibility(true)
                    }
                )?.showDialog()
                if (NetworkCheck.isNetworkAvailable(it)) {
                    bindingDic.progressBar.visibility = View.VISIBLE
                    // The input is captured once, at tap time. Both the lookup and the "more
                    // details" navigation use this same string.
                    val text = binding?.translatorInputView?.text.toString()

                    // Only exceptions thrown while the call starts are caught here. Errors inside
                    // its callback are not.
                    try {
                        mTranslationViewModel.callUrlForDictionary("en", text) { result ->
                            bindingDic.progressBar.visibility = View.GONE
                            // Noun entries come first, then verb entries, and the first one's
                            // definition is shown. With two nouns and one verb, the first noun's
                            // definition appears. With no nouns, the first verb's appears. With
                            // neither, the text is set to null.
                            bindingDic.definition.text = (result?.meaning?.noun.orEmpty() + result?.meaning?.verb.orEmpty()).firstOrNull()?.definition
                        }
                    } catch (_: Exception) {
                    }
                    // Dismisses the sheet, then opens the dictionary screen with the same text. A
                    // navigation failure shows a toast.
                    bindingDic.btnMoreDetails.setOnClickListener { _ ->
                        CustomBottomSheet.getInstance(it)?.dismissDialog()
                        try {
                            val action =
                                NewTranslationFragmentDirections.actionMyNewTranslateFragmentToDictionaryFragment(
                                    text
                                )
                            binding?.root?.let { it1 ->
                                Navigation.findNavController(it1).navigate(action)
                            }
                        } catch (_: Exception) {
                            Toast.makeText(
                                it,
                                "Unknown error",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    toast("No Internet Connection")
                }
            }
            // Copies the input text to the clipboard, or shows a toast when the field is empty.
            binding?.copyInput?.setOnClickListener { view ->
                val text: Editable? = binding?.translatorInputView?.text
                if (text != null && text.isNotEmpty()) {
                    setClipboard(it, text.toString())
                } else {
                    Toast.makeText(it, "No text found", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Passes the input text to setInputPutLanguage. With no input, only a toast is shown.
            binding?.speakIconInput?.setOnClickListener { view ->
                val text = binding?.translatorInputView?.text
                if (text.toString().isNotEmpty()) {
                    mTranslationViewModel.setInputPutLanguage(text.toString())
                } else {
                    toast(getString(R.string.no_text_to_speak))
                }

            }
            // Shares the translated text through the host activity, or shows a toast when there is
            // none.
            binding?.shareOutputIcon?.setOnClickListener { view ->
                val text = binding?.translatedEditText?.text
                if (text != null && text.isNotEmpty()) {
                    shareText(it, text.toString())
                } else {
                    toast("No text to share")
                }
            }
            (it as FragmentActivity).onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, backPressHandler
            )
            // The view model flips the favourite state and reports the new state. Glide then loads
            // the filled or the unselected icon to match.
            binding?.favouriteBtn?.setOnClickListener { view ->
                Log.d("check__", "onClick: call")
                mTranslationViewModel.toggleFavoriteStatus { isFavourite ->
                    binding?.favouriteBtn?.let { fav ->
                        if (isFavourite) {
                            Glide.with(it).load(R.drawable.ic_ittem_fevt).into(
                                fav
                            )
                        } else {
                            Glide.with(it).load(R.drawable.ic_ittem_favourite_unselected)
                                .into(fav)
                        }
                    }
                }
            }
            // Sends a tracking event, then opens the extended text screen with the translated
            // text. An empty output passes an empty string.
            binding?.zoomicon?.setOnClickListener { view ->
                val text = binding?.translatedEditText?.text.toString()
                IKTrackingHelper.sendTracking("screen_active", "action_type" to "screen" , "action_name" to "full-screen-translate" )
                val bundle = NewTranslationFragmentDirections.actionMyNewTranslateFragmentToExtentedTextFragment(
                    text)
                findNavController().navigate(bundle)
            }
            // Navigates from the binding root's NavController to the history screen.
            binding?.HistoryBtn?.setOnClickListener {
                binding?.root?.let { root ->
                    Navigation.findNavController(root)
                        .navigate(R.id.action_myNewTranslateFragment_to_myTranslatorHistoryFragment)
                }
            }
            // Uses the same full reset as the new-translation button.
            binding?.btnClear?.setOnClickListener {
                newTranslation(true)
            }
            // Called after the observers above are registered, so the values it sets reach them.
            mTranslationViewModel.init()
            configViewModel.adVisibility.observe(viewLifecycleOwner) {
            }
            // The same navigation is repeated in three places: the ad-skip path, ad shown and ad
            // failed. Keep the three copies identical, including the arguments (2, 1). The
            // from-language button uses (1, 1).
            binding?.translateToTV?.setOnClickListener { _ ->
                if (configViewModel.shouldInterAvoid()) {
                    configViewModel.interShow()
                    try {
                        val action = NewTranslationFragmentDirections.actionMyNewTranslateFragmentToFragmentLanguages(2, 1)
                        binding?.root?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                    } catch (_: Exception) {
                        Toast.makeText(
                            it, "Unknown error", Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    interAd.showAd(it,
                        "click_on_select_language",
                        {
                            try {
                                val action = NewTranslationFragmentDirections.actionMyNewTranslateFragmentToFragmentLanguages(2, 1)
                                binding?.root?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                            } catch (_: Exception) {
                                Toast.makeText(
                                    it, "Unknown error", Toast.LENGTH_SHORT
                                ).show()

                            }
                        },
                        { _ ->
                            try {
                                val action = NewTranslationFragmentDirections.actionMyNewTranslateFragmentToFragmentLanguages(2, 1)
                                binding?.root?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                            } catch (_: Exception) {
                                Toast.makeText(
                                    it, "Unknown error", Toast.LENGTH_SHORT
                                ).show()

                            }

                        })
                }
            }
            binding?.translateFromTV?.setOnClickListener { _ ->
                if (configViewModel.shouldInterAvoid()) {
                    configViewModel.interShow()
                    try {
                        val action = NewTranslationFragmentDirections.actionMyNewTranslateFragmentToFragmentLanguages(1, 1)
                        binding?.root?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                    } catch (_: Exception) {
                        Toast.makeText(
                            it, "Unknown error", Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    interAd.showAd(it,
                        "click_on_select_language",
                        {
                            try {
                                val action = NewTranslationFragmentDirections.actionMyNewTranslateFragmentToFragmentLanguages(1, 1)
                                binding?.root?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                            } catch (_: Exception) {
                                Toast.makeText(
                                    it, "Unknown error", Toast.LENGTH_SHORT
                                ).show()

                            }
                        },
                        { _ ->
                            try {
                                val action = NewTranslationFragmentDirections.actionMyNewTranslateFragmentToFragmentLanguages(1, 1)
                                binding?.root?.let { it1 -> Navigation.findNavController(it1).navigate(action) }
                            } catch (_: Exception) {
                                Toast.makeText(
                                    it, "Unknown error", Toast.LENGTH_SHORT
                                ).show()

                            }

                        })
                }
            }
            // Each tap rotates the button to the other position and swaps the languages. The two
            // label observers below then rewrite both language texts.
            binding?.swipeBtn?.setOnClickListener {
                if (!isRotated) {
                    isRotated = true
                    binding?.swipeBtn?.animate()?.rotation(180f)?.start()

                } else {
                    isRotated = false
                    binding?.swipeBtn?.animate()?.rotation(0f)?.start()

                }
                mTranslationViewModel.swapLanguages()
            }
            // Turns the input language code into a display name for the "from" label.
            mTranslationViewModel.inputLanguage.observe(viewLifecycleOwner, Observer {
                binding?.translateFromTV?.text = RecognizerCodes.getLanguageName(it)
            })
            // Turns the output language code into a display name for the "to" label.
            mTranslationViewModel.outputLanguage.observe(viewLifecycleOwner, Observer {
                binding?.translateToTV?.text = RecognizerCodes.getLanguageName(it)
            })

            // On down and move, the parent is asked not to intercept, so an enclosing scrolling
            // container does not take the gesture while the input scrolls. On up, interception is
            // allowed again.
            binding?.translatorInputView?.setOnTouchListener { v, event ->
                val editText = v as EditText
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        editText.parent.requestDisallowInterceptTouchEvent(true)
                        if (editText.hasFocus()) {
                            // While the field has focus, each down or move event puts the cursor
                            // at the end. For 40 characters the selection becomes 40.
                            editText.setSelection(editText.text.length) // move cursor to end
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        editText.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false lets the EditText still run its own touch handling, such as
                // focus and scrolling.
                false // let EditText also handle the touch
            }
            // Added last in onViewCreated, so the reset done earlier does not trigger it.
            binding?.translatorInputView?.addTextChangedListener(
                object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    // Deleting all input collapses the result panel. Translate and clear stay
                    // visible because the false argument skips the clear branch; typed text
                    // brings them up too.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // An empty field calls newTranslation(false), which hides the result panel
                        // but leaves the text alone, so the watcher is not triggered again.
                        if (s.toString().isNullOrEmpty()) {
                            newTranslation(false)
                        } else {
                            binding?.btnTranslation?.visibility = View.VISIBLE
                            binding?.btnClear?.visibility = View.VISIBLE
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                }
            )
        }
    }

    /**
     * Puts the screen in input mode: camera and mic shown, history and favourite hidden, the
     * result panel hidden and the input height reset. With true, the input is also cleared and the
     * clear, translate and new-translation buttons are hidden. With false, translate and clear are
     * shown.
     */
    fun newTranslation(onTextChange: Boolean) {
        isAlive {
            binding?.CameraBtn?.visibility = View.VISIBLE
            binding?.MicBtn?.visibility = View.VISIBLE
            binding?.HistoryBtn?.visibility = View.GONE
            binding?.favouriteBtn?.visibility = View.GONE
            val layoutParams = binding?.translatorInputView?.layoutParams
            // The same _120sdp dimension is used in translateText's callback, so the input height
            // is the same in both modes.
            val heightInPixels = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._120sdp)
            layoutParams?.height = heightInPixels
            binding?.translatorInputView?.requestLayout()
            binding?.translatedLayout?.visibility = View.GONE

            if (onTextChange) {
                if (getClipboard(it).toString().trim().isNotEmpty()) {
                    binding?.pastButton?.visibility = View.VISIBLE
                }
                // Clearing the text fires the TextWatcher, which calls newTranslation(false) and
                // shows translate and clear. The lines that hide them must stay after this clear,
                // or those buttons would remain visible.
                binding?.translatorInputView?.text?.clear()
                binding?.btnClear?.visibility = View.GONE
                binding?.btnTranslation?.visibility = View.GONE
                binding?.btnNewTranslation?.visibility = View.GONE
            } else {
                binding?.btnTranslation?.visibility = View.VISIBLE
                binding?.btnClear?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Assigned in onViewCreated. requestForPermissionVoice launches it.
     */
    lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>


    /**
     * Asks for RECORD_AUDIO. The answer arrives in the callback registered in onViewCreated, which
     * starts dictation on a grant.
     */
    private val requestForPermissionVoice: () -> Unit = {
        // Handle the permission request
        isAlive {
            voiceRequestPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Has three outcomes: a toast when the device offers no speech recognition, a permission
     * request when RECORD_AUDIO is not granted, or a direct launch of the recognizer.
     */
    fun startSpeechRecognizer() {
        isAlive {
            if (!SpeechRecognizer.isRecognitionAvailable(it)) {
                Toast.makeText(
                    it,
                    getString(R.string.text_reorganization_is_not_available_on_this_device),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (ContextCompat.checkSelfPermission(
                    it, android.Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestForPermissionVoice()
            } else {
                // Ads are hidden while the recognizer runs. The result callback turns them back
                // on.
                configViewModel.setAdVisibility(false)
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        RecognizerCodes.compare(it, mTranslationViewModel.inputCountryCode)
                    )
                }
                speechRecognizerLauncher.launch(intent)
            }
        }
    }

    /**
     * Hides the keyboard. For non-empty input, asks the view model to translate and passes a
     * callback that switches to result mode. For empty input, only a toast is shown.
     */
    fun translateText() {
        binding?.translatorInputView?.let { view -> hideKeyboard(view) }
        if (binding?.translatorInputView?.text.toString().isNotEmpty()) {
            mTranslationViewModel.translateText(
                binding?.translatorInputView?.text.toString()
            ) {
                // Update UI after translation completes
                binding?.CameraBtn?.visibility = View.GONE
                binding?.MicBtn?.visibility = View.GONE
                binding?.HistoryBtn?.visibility = View.VISIBLE
                binding?.favouriteBtn?.visibility = View.VISIBLE
                val layoutParams = binding?.translatorInputView?.layoutParams
                val heightInPixels = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._120sdp)
                layoutParams?.height = heightInPixels
                binding?.translatorInputView?.requestLayout()

                binding?.translatedLayout?.visibility = View.VISIBLE
                binding?.btnClear?.visibility = View.GONE
                binding?.btnTranslation?.visibility = View.GONE
                // In result mode, only the new-translation button leads back to input mode; clear
                // and translate are hidden.
                binding?.btnNewTranslation?.visibility = View.VISIBLE

            }
        } else {
            toast(getString(R.string.no_text_to_translate))
        }
    }

    /**
     * Dropping the binding releases the destroyed view hierarchy. Later callbacks that go through
     * binding?. become no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Created together with the fragment; onViewCreated ties it to the fragment lifecycle.
     */
    val interAd: IKInterstitialAd = IKInterstitialAd()

    /**
     * Each resume sends a tracking event and rechecks the clipboard. Text copied elsewhere then
     * brings up the paste button when the input is empty.
     */
    override fun onResume() {
        super.onResume()
        IKTrackingHelper.sendTracking("screen_active", "action_type" to "screen", "action_name" to "text_translate")

        isAlive {
            if (binding != null) {
                // This check can only show the paste button, never hide it.
                if (binding?.translatorInputView?.text.toString().isEmpty()) {
                    val clipboardText = getClipboard(it).toString()
                    if (clipboardText.isNotEmpty()) {
                        binding?.pastButton?.visibility = View.VISIBLE
                    }
                }
            }

        }

    }

    /**
     * Handles both the toolbar and the system back. Leaving the screen is either direct or runs
     * from the interstitial ad's callbacks, and any exception thrown along the way is swallowed by
     * the outer try.
     */
    fun navigateBack() {
        // Defaults to false when the argument is missing.
        val isSplash = arguments?.getBoolean("isSplash") ?: false
        try {
            isAlive {
                if (configViewModel.shouldInterAvoid()) {
                    configViewModel.interShow()
                    // launchWhenResumed waits until the fragment is resumed again, then waits 100
                    // ms more before navigating.
                    lifecycleScope.launchWhenResumed {
                        kotlinx.coroutines.delay(100)
                        isAlive {
                            if (isSplash) {
                                try {
                                    // Only checks whether the device has a launch intent for a
                                    // fixed package name. The intent itself is not started.
                                    val launchIntent: Intent? =
                                        it.getPackageManager().getLaunchIntentForPackage("com.peace")
                                    if (launchIntent != null) {
                                        // Sets the global flag, opens the home screen with
                                        // NEW_TASK and NO_HISTORY, and finishes the host activity.
                                        com.example.inovativetranslator.View.Fragments.navigateNavigation = true
                                        val intent = Intent(Intent.ACTION_MAIN)
                                        intent.addCategory(Intent.CATEGORY_HOME)
                                        intent.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
                                        it.startActivity(intent)
                                        it.finish()
                                    } else {
                                        // Without that package, goes to the main language screen
                                        // and keeps isSplash true.
                                        findNavController().navigate(
                                            NewTranslationFragmentDirections.actionToMainLanguageFragment(
                                                isSplash = true
                                            )
                                        )
                                    }

                                } catch (_: Exception) {
                                } finally {
                                    // The finally block runs even when navigation throws. It turns
                                    // ad visibility back on 200 ms later on the main thread.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        configViewModel.setAdVisibility(true)
                                    }, 200)
                                }

                            } else {
                                // When not started from the splash flow, back simply pops this
                                // screen.
                                findNavController().popBackStack()
                            }

                        }
                    }

                } else {
                    // Same splash handling as above, run once the ad shows. When the ad fails
                    // to show, the back stack is popped directly and the isSplash branch is not used.
                    interAd.showAd(it,
                        "translate_text_to_home",
                        onAdShowed = {
                            configViewModel.interShow()
                            lifecycleScope.launchWhenResumed {
                                // Mirrors the 100 ms delay of the skip path, so both routes
                                // navigate at the same point after resuming.
                                kotlinx.coroutines.delay(100)
                                isAlive {
                                    if (isSplash) {
                                        try {
                                            val launchIntent: Intent? =
                                                it.getPackageManager()
                                                    .getLaunchIntentForPackage("com.peace")
                                            if (launchIntent != null) {
                                                com.example.inovativetranslator.View.Fragments.navigateNavigation =
                                                    true
                                                val intent = Intent(Intent.ACTION_MAIN)
                                                intent.addCategory(Intent.CATEGORY_HOME)
                                                intent.flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
                                                it.startActivity(intent)
                                                it.finish()
                                            } else {
                                                findNavController().navigate(
                                                    NewTranslationFragmentDirections.actionToMainLanguageFragment(
                                                        isSplash = true
                                                    )
                                                )
                                            }

                                        } catch (_: Exception) {
                                        } finally {
                                            // Same delayed restore of ad visibility as in the skip
                                            // path.
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                configViewModel.setAdVisibility(true)
                                            }, 200)
                                        }

                                    } else {
                                        findNavController().popBackStack()
                                    }

                                }
                            }
                        },
                        onAdFailed = {
                            configViewModel.interShow()
                            findNavController().popBackStack()
                        })
                }

            }
        } catch (_: Exception) {

        }
    }


    var isLoadedBanner = true
    var isLoadedNative = true
}

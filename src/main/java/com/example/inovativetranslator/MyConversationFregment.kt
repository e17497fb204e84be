/*
 * Runs a two-way spoken translation screen. Each of two microphone buttons starts the system
 * speech recognizer in one language, and the first recognized phrase is translated on the IO
 * dispatcher and stored as a Conversation through ConversationViewModel, whose observed list is
 * handed to ConversationListUpdater for the ConversationAdapter. The two language choices live in
 * fields and are persisted in TinyDB under "FromTranslate" and "ToTranslate". updateUI reloads
 * them when the view is created, on resume and after a swap. Ad visibility is switched off before
 * the recognizer opens and back on when its result arrives, while back presses clear a list
 * selection before any navigation or interstitial.
 */
package com.example.inovativetranslator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.InnovativeResponceCall
import com.example.inovativetranslator.Utils.RecognizerCodes
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.openSettings
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.View.adapters.ConversationAdapter
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.ViewModels.ConversationViewModel
import com.example.inovativetranslator.databinding.FragmentMyConversationFregmentBinding
import com.example.inovativetranslator.models.Conversation
import com.example.inovativetranslator.models.CountryNamesClass
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the click listener for the two microphones, the swap button and both language labels,
 * and as the init listener for its own TextToSpeech engine.
 */
class MyConversationFregment : Fragment(), View.OnClickListener, TextToSpeech.OnInitListener {
    lateinit var binding: FragmentMyConversationFregmentBinding
    /**
     * Request code for the first microphone, which recognizes speech in InputLanguage;
     * onActivityResult matches it to translate from input to output with the voice flag set.
     */
    val SPEECH_REQUEST_CODE = 999
    /**
     * Request code for the second microphone, which recognizes in outputLanguage and translates
     * back into InputLanguage with the voice flag cleared.
     */
    val SPEECH_REQUEST_CODE_2 = 121


    /**
     * Assigned in onCreateView, which runs before the fragment is started, as
     * registerForActivityResult requires.
     */
    lateinit var voiceRequestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Default target language, kept until updateUI reads "ToTranslate" and restored whenever that
     * read fails.
     */
    var outputLanguage: CountryNamesClass = CountryNamesClass(
        0,
        "english",
        "en",
        R.drawable.gb_eng
    )
    /**
     * Default source language, which updateUI also falls back to when "FromTranslate" is missing
     * or unreadable.
     */
    var InputLanguage: CountryNamesClass = CountryNamesClass(
        0,
        "Urdu (اردو)",
        "ur",
        R.drawable.pk
    )

    /**
     * Written on the IO dispatcher by translate and then copied into the stored Conversation.
     */
    var translatedString: String? = null


    /**
     * Only the first entry of the recognizer's result list is translated, and any alternatives are
     * ignored. The coroutine belongs to the view lifecycle, so destroying the view cancels a
     * pending translation at its next suspension point.
     */
    private fun checkDataAndTranslate(
        list: ArrayList<String>,
        isVoice: Boolean,
        fromCode: String,
        toCode: String
    ) {

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            translate(
                fromCode,
                toCode, isVoice, list.get(0).toString()
            )
        }

    }

    val dialogLoading: SampleDialogLoading = SampleDialogLoading.newInstance()

    /**
     * Replaced every time the view is created, after the previous engine is shut down.
     */
    var textToSpeech: TextToSpeech? = null

    val mmViewModel: ConfigViewModel by viewModel()

    val mViewModel: ConversationViewModel by viewModel()

    val viewModel: ConfigViewModel by viewModel()

    /**
     * QUEUE_FLUSH stops the utterance in progress and drops queued ones, so only the latest text
     * is heard. Launching in the view lifecycle scope requires the view to exist.
     */
    fun Speak(text: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            textToSpeech?.speak(
                text,
                TextToSpeech.QUEUE_FLUSH,
                null,
                null
            )
        }
    }

    var adapter: ConversationAdapter? = null

    /**
     * Any exception from the adapter is swallowed, leaving the selection as the adapter left it.
     */
    private fun enableModeSingleClick(pos: Int, it: Conversation) {
        try {
            adapter?.enableModeSingle(pos, it)
            adapter?.getSeletedSize()
        } catch (e: Exception) {
        }
    }

    /**
     * Each language is read on its own. A missing entry makes the cast of null throw, which lands
     * in the catch and restores the default. The label shows the text before the first "(", so
     * "Urdu (اردو)" displays as "Urdu ", while the fallback path shows the full name.
     */
    private fun updateUI() {
        isAlive {
            val tinyDB = TinyDB.getInstance(it)
            try {
                outputLanguage =
                    tinyDB?.getObject("ToTranslate", CountryNamesClass::class.java) as CountryNamesClass
                val t = outputLanguage.countryName.split("(")
                binding.outputLanguage.setText(t[0])
            } catch (e: Exception) {
                outputLanguage = CountryNamesClass(
                    0,
                    "english",
                    "en",
                    R.drawable.gb_eng,
                )
                binding.outputLanguage.setText(outputLanguage.countryName)

            }


            // A failure here resets only the source language, so a valid stored target survives an
            // unreadable source.
            try {
                InputLanguage =
                    tinyDB?.getObject("FromTranslate", CountryNamesClass::class.java) as CountryNamesClass
                val t = InputLanguage.countryName.split("(")
                binding.inputLaguage.setText(t[0])

            } catch (e: Exception) {
                InputLanguage = CountryNamesClass(
                    0,
                    "Urdu (اردو)",
                    "ur",
                    R.drawable.pk,
                )
                binding.inputLaguage.setText(InputLanguage.countryName)

            }

        }

    }

    /**
     * The order of checks matters. An active selection consumes the back press and only updates
     * the toolbar title, then the ad-avoid case navigates at once, and otherwise navigation waits
     * for the interstitial.
     */
    fun navigateBack() {
        isAlive {
            // Defaults to false when the argument bundle or the key is absent.
            val isSplash = arguments?.getBoolean("isSplash", false) ?: false
            if (adapter?.hasSelectedItems() == true) {
                adapter?.removeSelected()
                if (adapter?.longEanable == true) {
                    binding.toolbar.setTitle("(${adapter?.getSeletedSize()}) Selected")
                } else {
                    binding.toolbar.setTitle(getString(R.string.conversation))
                }
                return@isAlive
            }
            if (viewModel.shouldInterAvoid()) {
                // Handled before the interstitial is requested, so no ad is shown on this path.
                viewModel.interShow()
                // Opened from the splash flow, there is no screen to pop back to, so this goes
                // to the home screen instead of navigating up.
                isAlive(NavigateBackAction(isSplash, this))
                return@isAlive
            }

            // The loading dialog shows while the ad loads; navigation follows the ad, or its
            // failure.
            IKInterstitialAd(lifecycle).showAd(
                it,
                "voice_conversation_back",
                NavigateAfterAdListener(this, isSplash),
                LoadingAdDialogListener(this, it)
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Recorded on every view creation, before inflation.
        FeatureUsageTracker.markFeatureAsUsed("MyConversationFregment")

        binding = FragmentMyConversationFregmentBinding.inflate(inflater, container, false)


        isAlive {
            voiceRequestPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                    viewModel.setAdVisibility(true)
                    // Ad visibility comes back first, whatever the permission outcome, before
                    // branching into success, settings or denial.
                    if (isGranted) {
                        // Permission granted
                        onPermissionSuccessVoice()
                    } else {
                        // Permission denied, check if user selected "Don't ask again"
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                            // User has permanently denied the permission
                            it.openSettings()
                        } else {
                            // User denied the permission but didn't select "Don't ask again"
                            onPermissionDeniedVoice()
                        }
                    }
                }

            // Uses the same title rule as navigateBack: while long-press mode is on, the title
            // shows the selected count, such as "(3) Selected", and otherwise it shows the plain
            // screen title.
            binding.selectAllBtn.setOnClickListener {
                adapter?.selectAll()
                if (adapter?.longEanable == true) {
                    binding.toolbar.setTitle("(${adapter?.getSeletedSize()}) Selected")
                } else {
                    binding.toolbar.setTitle(getString(R.string.conversation))
                }
            }
            // The delete dialog opens only when the fragment is alive, because the click may
            // arrive late.
            binding.itemsDelete.setOnClickListener {
                isAlive(DeleteDialogLauncher(this))
            }

            binding.adsViewBanner.attachLifecycle(lifecycle)

            // Called before the ad visibility observer is attached.
            viewModel.init()

            // Every emission shows or hides the native ad and the banner.
            mmViewModel.adVisibility.observe(viewLifecycleOwner, FunctionObserverAdapter(NativeBannerAdLoader(this, it)))

            binding.adsViewBanner.attachLifecycle(lifecycle)
            // onCreateView can run again for the same fragment instance when its view is recreated
            // from the back stack, so the old engine is released before a new one is made.
            textToSpeech?.shutdown()
            // The engine reports readiness later through onInit on this fragment.
            textToSpeech = TextToSpeech(it, this)
            // Loads the stored languages before any click handler can read them.
            updateUI()


            // Tied to viewLifecycleOwner, so the callback is removed with the view and a recreated
            // view does not stack a second one.
            val backPressedDispatcher = (it as FragmentActivity).onBackPressedDispatcher
            backPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)


            binding.conversationRecycler.layoutManager = LinearLayoutManager(it)
            binding.talkingTranslator.setOnClickListener {
                // The permission check runs only through isAlive, on the current context.
                isAlive(RecordPermissionCheck(this))
            }


            // Selection mode's bar comes and goes with the adapter's selection; item taps go to
            // ItemActionHandler.
            adapter = ConversationAdapter(
                it,
                ConversationBarUpdater(this, it),
                SelectionModeSetup(this, it),
                ItemActionHandler(this)
            )
            // The adapter is created before the conversation list is observed, so the first
            // emission has a target.
            binding.conversationRecycler.adapter = adapter

            // Each change in the stored conversations is handed to ConversationListUpdater.
            mViewModel.getAllConversation().observe(viewLifecycleOwner, FunctionObserverAdapter(ConversationListUpdater(this)))

            binding.toolbar.setNavigationOnClickListener { navigateBack() }
            binding.chatMike1.setOnClickListener(this)
            binding.chatMike2.setOnClickListener(this)
            binding.swipe.setOnClickListener(this)
            binding.inputLaguage.setOnClickListener(this)
            binding.outputLanguage.setOnClickListener(this)
        }
        return binding.root
    }


    /**
     * Delegates to CameraPermissionSheetAction through isAlive.
     */
    val requestForPermissionVoice: () -> Unit = {
        isAlive(CameraPermissionSheetAction(this))
    }

    /**
     * Navigation happens only while this screen is the current destination. Navigating from
     * elsewhere, or a second time after the first navigate, would find no such action.
     */
    private val onPermissionSuccessVoice: () -> Unit = {
        if (findNavController().currentDestination?.id == R.id.myConversationFregment)
            findNavController().navigate(R.id.action_myConversationFregment_to_takingTranslaterFragment)
    }

    private val onPermissionDeniedVoice: () -> Unit = {
        isAlive(PermissionDeniedAction(this))
    }

    /**
     * Results from both microphones arrive here and are told apart by request code. Cancelled or
     * failed recognitions carry no RESULT_OK and are dropped.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first microphone translates InputLanguage to outputLanguage. With Urdu as input and
        // English as output, the codes passed are "ur" then "en".
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.let { checkDataAndTranslate(it, true, InputLanguage.countryCode, outputLanguage.countryCode) }
        }
        // This runs for every result, including cancelled ones, so ads reappear after any
        // recognizer closes.
        mmViewModel.setAdVisibility(true)
        // The second microphone reverses the direction, "en" to "ur" in the same example, and
        // marks the entry as not voice.
        if (requestCode == SPEECH_REQUEST_CODE_2 && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.let { checkDataAndTranslate(it, false, outputLanguage.countryCode, InputLanguage.countryCode) }
        }
    }

    /**
     * Microphone and swap handlers run inside isAlive, while the language labels catch navigation
     * exceptions instead.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.chat_mike_1 -> {
                isAlive {
                    // A device with no recognition service gets a toast, and no intent is sent.
                    if (!SpeechRecognizer.isRecognitionAvailable(it)) {
                        Toast.makeText(
                            it, "text reorganization is not available on this device",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        intent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        intent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE,
                            RecognizerCodes.compare(it, InputLanguage.countryCode)
                        )
                        // Ads are hidden while the recognizer is open and are restored in
                        // onActivityResult.
                        mmViewModel.setAdVisibility(false)
                        startActivityForResult(
                            intent, SPEECH_REQUEST_CODE
                        )
                    }
                }
            }

            R.id.chat_mike_2 -> {
                isAlive {
                    if (!SpeechRecognizer.isRecognitionAvailable(it)) {
                        Toast.makeText(
                            it, "text recognization is not available on this device",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        intent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        mmViewModel.setAdVisibility(false)
                        intent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE,
                            RecognizerCodes.compare(it, outputLanguage.countryCode)
                        )
                        startActivityForResult(intent, SPEECH_REQUEST_CODE_2)
                    }

                }
            }

            // Swaps the persisted pair. The stored target becomes the new source and the stored
            // source becomes the new target, so Urdu→English turns into English→Urdu. Each read
            // falls back to the current field if it fails.
            R.id.swipe -> {
                isAlive {
                    val tinyDB = TinyDB.getInstance(it)
                    binding.swipe.animate()
                        .rotationBy(180f)
                        .setDuration(200)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()

                    // The runCatching fallback covers a missing entry, because the cast of null
                    // throws.
                    val from:CountryNamesClass = runCatching { tinyDB?.getObject( "ToTranslate", CountryNamesClass::class.java) as CountryNamesClass }.getOrDefault(outputLanguage)
                    val to:CountryNamesClass = runCatching { tinyDB?.getObject(
                        "FromTranslate",
                        CountryNamesClass::class.java
                    ) as CountryNamesClass }.getOrDefault(InputLanguage)
                    InputLanguage = from
                    outputLanguage = to
                    tinyDB?.putObject(
                        "ToTranslate",
                        outputLanguage
                    )
                    tinyDB?.putObject(
                        "FromTranslate", InputLanguage
                    )
                    // Re-reads what was just written, so the labels reflect the persisted swap.
                    updateUI()

                }

            }

            // The first argument is 1 here and 2 for the output label, which tells the language
            // picker which side is being chosen. The stored choice is shown when onResume calls
            // updateUI.
            R.id.inputLaguage -> {
                try {
                    val action =
                        MyConversationFregmentDirections.actionMyConversationFregmentToFragmentLanguages(
                            1,
                            2
                        )
                    // A navigation failure, such as a second tap after the destination has already
                    // changed, is swallowed.
                    Navigation.findNavController(binding.root).navigate(action)

                } catch (e: Exception) {

                }

            }

            R.id.outputLanguage -> {
                try {
                    val action =
                        MyConversationFregmentDirections.actionMyConversationFregmentToFragmentLanguages(
                            2,
                            2
                        )
                    Navigation.findNavController(binding.root).navigate(action)
                } catch (e: Exception) {

                }

            }
        }

    }

    /**
     * The field is set on the IO dispatcher, and the insert follows in the same block, so the
     * stored entry holds this call's translation.
     */
    suspend fun translate(fromCode: String, toCode: String, isVoice: Boolean, text: String) {
        withContext(Dispatchers.IO) {
            // Blocks the IO thread for the request and parse.
            translatedString = InnovativeResponceCall.callUrlAndParseResult(text, fromCode, toCode)
            // The entry stores the original text, its translation, both language codes and whether
            // it came from the first microphone.
            mViewModel.insertConversation(
                Conversation(
                    0,
                    text,
                    translatedString!!,
                    fromCode,
                    toCode,
                    isVoice

                )
            )

        }
    }

    /**
     * The engine is created in onCreateView, where any previous one is shut down, and the last one
     * is released here, at fragment destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.apply {
            stop()
            shutdown()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The engine is set to US English whatever languages are selected. Missing or unsupported
     * language data and a failed start each produce a toast.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Language data is missing or the language is not supported.
                toast("language not supported")
            }
        } else {
            toast("Failed to initialize")
        }
    }

    override fun onPause() {
        super.onPause()
        // Speech in progress stops when the screen pauses.
        textToSpeech?.stop()
    }

    var isLoadedBanner = true

    var isLoadedNative = true

    /**
     * Sends a screen-active tracking event, then reloads the languages, which picks up any choice
     * made in the language picker.
     */
    override fun onResume() {
        super.onResume()
        IKTrackingHelper.sendTracking(
            "screen_active",
            Pair("action_type", "screen"),
            Pair("action_name", "conversation")
        )
        updateUI()
    }

    /**
     * Enabled from construction. Its lifetime comes from the viewLifecycleOwner it is registered
     * with in onCreateView.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Handle the back button press here
            navigateBack()
        }



    }

}

/*
 * Provides a two-way spoken translation screen where each side has a language label, a microphone,
 * a speaker and a copy button. Speech captured for one side goes through checkDataAndTranslate
 * into translate, which gets the translation off the main thread, writes both texts into the two
 * views and reads the translation aloud. updateUI loads the two languages from TinyDB, and it must
 * run before any microphone, speaker or result callback reads InputLanguage or outputLanguage. A
 * TextToSpeech engine is created with each view, stopped on pause and shut down with the view. The
 * back press goes through navigateBack, which may show an interstitial ad before navigating up.
 */
package com.example.inovativetranslator.View.Fragments

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.FeatureUsageTracker
import com.example.inovativetranslator.Utils.InnovativeResponceCall
import com.example.inovativetranslator.Utils.SampleDialogLoading
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.ViewModels.ConfigViewModel
import com.example.inovativetranslator.databinding.FragmentBlank2Binding
import com.example.inovativetranslator.models.CountryNamesClass
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.format.intertial.IKInterstitialAd
import com.dortalor.android.sdk.listener.pub.IKLoadingsAdListener
import com.dortalor.android.sdk.listener.pub.IKShowAdListener
import com.dortalor.android.sdk.listener.pub.IKShowWidgetAdListener
import com.dortalor.android.sdk.tracking.IKTrackingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SpeechRecognitionDialog
import java.util.Locale

class takingTranslaterFragment : Fragment(), View.OnClickListener,
    TextToSpeech.OnInitListener {

    /**
     * InputLanguage and outputLanguage are lateinit, so reading them before updateUI has assigned
     * them throws; firstTV always holds InputLanguage text and secondtTV holds outputLanguage
     * text.
     */
    lateinit var InputLanguage: CountryNamesClass
    lateinit var outputLanguage: CountryNamesClass
    /**
     * These request codes are matched in onActivityResult; the first means speech in InputLanguage
     * and the second means speech in outputLanguage.
     */
    val SPEECH_REQUEST_CODE = 1010
    val SPEECH_REQUEST_CODE_2 = 2020
    /**
     * The engine is nullable because onDestroyView clears it, so every use goes through ?. and
     * does nothing after the view is gone.
     */
    var textToSpeech: TextToSpeech? = null

    private val onPermissionSuccessCamera: () -> Unit = {}
    private val onPermissionDeniedCamera: () -> Unit = { toast("Permission denied") }

    /**
     * Stays true unless the banner fails to show; the invisible branch of the ad observer reads it
     * so that a failed banner stays GONE.
     */
    var isLoadedBanner = true
    var isLoadedNative = true
    val interAd = IKInterstitialAd()
    val configViewModel: ConfigViewModel by viewModel()

    val dialogLoading = SampleDialogLoading.newInstance()

    /**
     * Only results[0], the top recognizer hypothesis, is translated; the work is launched on the
     * view lifecycle scope, so it is cancelled if the view is destroyed mid-request.
     */
    fun checkDataAndTranslate(results: ArrayList<String>, isVoiceInput: Boolean, inputLang: String, outputLang: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            translate(inputLang, outputLang, isVoiceInput, results[0].toString())
        }
    }


    lateinit var binding: FragmentBlank2Binding
    /**
     * Enabled from creation, so every back press on this screen goes to navigateBack instead of
     * the default pop.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }
    val mViewModel: ConfigViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlank2Binding.inflate(inflater, container, false)
        // Attaching the fragment lifecycle lets the banner view follow the fragment's start, stop
        // and destroy events.
        binding.adsViewBanner.attachLifecycle(lifecycle)

        isAlive {
            FeatureUsageTracker.markFeatureAsUsed("takingTranslaterFragment")
            // When visibility is true, the banner loads the "talking_speaker_bottom" placement and
            // is shown. When it is false, the banner becomes INVISIBLE so it keeps its layout
            // space, but only if it has not failed; a failed banner is already GONE.
            mViewModel.adVisibility.observe(viewLifecycleOwner) { visible ->
                if (visible) {
                    binding.adsViewBanner.loadAd(
                        "talking_speaker_bottom",
                        object : IKShowWidgetAdListener {
                            override fun onAdShowed() {
                                isLoadedBanner = true
                            }

                            override fun onAdShowFail(error: IKAdError) {
                                binding.adsViewBanner.visibility = View.GONE
                                isLoadedBanner = false
                            }
                        })
                    binding.adsViewBanner.visibility = View.VISIBLE
                } else {
                    if (isLoadedBanner) {
                        binding.adsViewBanner.visibility = View.INVISIBLE
                    }
                }
            }

            (it as FragmentActivity).onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressHandler
            )
            updateUI()

            binding.language1.setOnClickListener(this)
            binding.language2.setOnClickListener(this)
            binding.mike1.setOnClickListener(this)
            binding.mike2.setOnClickListener(this)
            binding.speaker1.setOnClickListener(this)
            binding.speaker2.setOnClickListener(this)
            binding.copy1.setOnClickListener(this)
            binding.copy2.setOnClickListener(this)

            // A new engine is built for each view; onInit runs asynchronously afterwards, so
            // speech requested before then may not play.
            textToSpeech = TextToSpeech(it, this)


        }
        return binding.root
    }

    /**
     * If the stored object is missing or of the wrong type, the cast throws and the catch installs
     * a default. The label keeps the text before the first "(": "english(En)" shows "english",
     * while "Urdu (اردو)" shows "Urdu " with a trailing space.
     */
    private fun updateUI() {
        isAlive {
            val tinyDB = TinyDB.getInstance(it)

            // Fall back to default languages when nothing usable is stored
            try {
                val obj = tinyDB?.getObject("ToTranslate", CountryNamesClass::class.java)
                outputLanguage = obj as CountryNamesClass
                val output = outputLanguage.countryName
                binding.language2.setText(outputLanguage.countryName.split("(")[0])
            } catch (e: Exception) {
                outputLanguage = CountryNamesClass(0, "english(En)", "en", 1)
                binding.language2.setText(outputLanguage.countryName.split("(")[0])
            }
            try {
                val obj = tinyDB?.getObject("FromTranslate", CountryNamesClass::class.java)
                InputLanguage = obj as CountryNamesClass
                val input = InputLanguage.countryName.split("(")[0]
                binding.language1.setText(InputLanguage.countryName.split("(")[0])
            } catch (e: Exception) {
                InputLanguage = CountryNamesClass(0, "Urdu (اردو)", "ur", 1)
                binding.language1.setText(InputLanguage.countryName.split("(")[0])
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Speech in InputLanguage is translated into outputLanguage; a cancelled result, or one
        // without EXTRA_RESULTS, is ignored.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            var results: ArrayList<String>? = data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            results?.let { checkDataAndTranslate(it, true, InputLanguage.countryCode, outputLanguage.countryCode) }
        }
        if (requestCode == SPEECH_REQUEST_CODE_2 && resultCode == Activity.RESULT_OK) {
            var results: ArrayList<String>? = data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // The languages are swapped here, so the spoken text is in outputLanguage and is
            // translated back into InputLanguage.
            results?.let { checkDataAndTranslate(it, false, outputLanguage.countryCode, InputLanguage.countryCode) }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.language1 -> {
                // Opens the language picker with 1 as the first argument for the left selector and
                // 2 for the right one; the second argument is 2 in both cases.
                Navigation.findNavController(binding.root).navigate(
                    takingTranslaterFragmentDirections.actionTakingTranslaterFragmentToFragmentLanguages(
                        1,
                        2
                    )
                )
            }

            R.id.language2 -> {
                Navigation.findNavController(binding.root).navigate(
                    takingTranslaterFragmentDirections.actionTakingTranslaterFragmentToFragmentLanguages(
                        2,
                        2
                    )
                )
            }

            R.id.mike1 -> {
                isAlive {
                    // The device is checked before any dialog opens, so devices without a
                    // recognizer only get a toast.
                    if (!SpeechRecognizer.isRecognitionAvailable(it)) {
                        Toast.makeText(
                            it,
                            "text recognization is not available on this device",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showVoiceDialog1()
                    }
                }
            }

            R.id.mike2 -> {
                isAlive {
                    if (!SpeechRecognizer.isRecognitionAvailable(it)) {
                        Toast.makeText(
                            it,
                            "text recognization is not available on this device",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showVoiceDialog2()
                    }
                }
            }

            R.id.speaker1 -> {
                // The engine locale is set to the language of the text being spoken, replacing the
                // Locale.US default set in onInit.
                textToSpeech?.language = Locale(InputLanguage.countryCode)
                Speak(binding.firstTV.text.toString())
            }

            R.id.speaker2 -> {
                textToSpeech?.language = Locale(outputLanguage.countryCode)
                Speak(binding.secondtTV.text.toString())
            }

            R.id.copy1 -> {
                isAlive {
                    val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The copy1 button puts the second text view's contents on the clipboard, and
                    // copy2 below puts the first view's contents there.
                    clipboard.text = binding.secondtTV.text
                    Toast.makeText(it, "text Copied", Toast.LENGTH_SHORT).show()
                } }
            R.id.copy2 -> {
                isAlive {
                    val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.text = binding.firstTV.text
                    Toast.makeText(it, "text Copied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showVoiceDialog1() {
        isAlive {
            // The dialog listens in InputLanguage and passes true as isVoiceInput, so translate
            // writes the recognized text into firstTV and the translation into secondtTV.
            val dialog = SpeechRecognitionDialog(
                it,
                InputLanguage.countryCode,
                InputLanguage.countryName,
                true,
                { results ->
                    checkDataAndTranslate(
                        results,
                        true,
                        InputLanguage.countryCode,
                        outputLanguage.countryCode
                    )
                })
            dialog.show()
        }
    }

    private fun showVoiceDialog2() {
        isAlive {
            // This mirrors showVoiceDialog1 with the languages swapped and false as isVoiceInput,
            // so the recognized text lands in secondtTV and the translation in firstTV.
            val dialog = SpeechRecognitionDialog(
                it,
                outputLanguage.countryCode,
                outputLanguage.countryName,
                false,
                { results ->
                    checkDataAndTranslate(
                        results,
                        false,
                        outputLanguage.countryCode,
                        InputLanguage.countryCode
                    )
                })
            dialog.show()
        }
    }

    /**
     * QUEUE_FLUSH drops any utterance still playing or queued, so a new request interrupts the
     * previous one instead of waiting behind it.
     */
    fun Speak(TextToSpech: String) {
        toast("Speaking please wait")
        viewLifecycleOwner.lifecycleScope.launch {
            textToSpeech?.speak(TextToSpech, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    /**
     * On success the engine starts in US English, and a missing or unsupported voice only produces
     * a toast; speaker clicks and translate switch the locale later before speaking.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech?.setLanguage(Locale.US)

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                toast("language not supported")
            }
        } else {
            toast("Failed to initialize")
        }
    }


    override fun onPause() {
        super.onPause()
        // Speech is stopped on pause so it does not continue while the screen is in the
        // background.
        textToSpeech?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // shutdown releases the engine; the reference is then set to null, and onCreateView builds
        // a new engine if the view is recreated.
        textToSpeech?.shutdown()
        textToSpeech = null
    }

    /**
     * Performs the lookup on the IO dispatcher and then switches to Main, since the binding views
     * must only be touched on the main thread. The translation is spoken in outputLang whichever
     * way isVoiceInput points, and isVoiceInput only decides which view gets the source text.
     */
    suspend fun translate(
        inputLang: String,
        outputLang: String,
        isVoiceInput: Boolean,
        inputText: String
    ) {
        withContext(Dispatchers.IO) {
            val translatedString =
                InnovativeResponceCall.callUrlAndParseResult(inputText, inputLang, outputLang)

            withContext(Dispatchers.Main) {
                if (isVoiceInput) {
                    binding.firstTV.setText(inputText)
                    binding.secondtTV.setText(translatedString)
                    textToSpeech?.language = Locale(outputLang)
                    Speak(translatedString!!)
                } else {
                    binding.firstTV.setText(translatedString)
                    binding.secondtTV.setText(inputText)
                    textToSpeech?.language = Locale(outputLang)
                    Speak(translatedString!!)
                }

            }
        }
    }

    /**
     * If shouldInterAvoid returns true, the ad is skipped: interShow is still recorded and the
     * screen navigates up at once. Otherwise the "talk_back_home" interstitial is shown, and
     * navigation happens after it is shown or after it fails. Each path checks that the current
     * destination is still this fragment, so a second back press or callback cannot pop an
     * unrelated screen.
     */
    fun navigateBack(){
        isAlive {
            if (configViewModel.shouldInterAvoid()) {
                configViewModel.interShow()
                isAlive {
                    if (findNavController().currentDestination?.id == R.id.takingTranslaterFragment) {
                        findNavController().navigateUp()
                    }
                }
                    return@isAlive
                }

                IKInterstitialAd(lifecycle).showAd(it, "talk_back_home", object :
                    IKShowAdListener {
                    override fun onAdsShowed() {
                        super.onAdsShowed()
                        configViewModel.interShow()

                        // Waits until the fragment is resumed again after the full-screen ad
                        // before navigating.
                        lifecycleScope.launchWhenResumed {
                            if (findNavController().currentDestination?.id == R.id.takingTranslaterFragment) {
                                findNavController().navigateUp()
                            }
                        }
                    }

                    override fun onAdsShowFail(error: IKAdError) {
                        isAlive {
                            if (findNavController().currentDestination?.id == R.id.takingTranslaterFragment) {
                                findNavController().navigateUp()
                            }
                        }
                    }

                    override fun onAdsDismiss() {
                    }

                }, object : IKLoadingsAdListener(2000) {
                    override fun onShow() {
                        // While the ad loads, a loading dialog is shown on the activity's fragment
                        // manager.
                        dialogLoading.show((it as FragmentActivity).supportFragmentManager)
                    }

                    override fun onClose() {
                        // Each dismissal step is wrapped in runCatching, so one failing step does
                        // not stop the others. The last step also closes any other
                        // SampleDialogLoading still attached to the activity.
                        kotlin.runCatching { dialogLoading.dismissAllowingStateLoss() }
                        kotlin.runCatching { dialogLoading.closeDialogNow() }
                        kotlin.runCatching {
                            (it as FragmentActivity).supportFragmentManager.fragments.forEach {
                                if (it is SampleDialogLoading) {
                                    it.dismiss()
                                }
                            }
                        }
                    }
                })
            }


    }

    override fun onResume() {
        super.onResume()
        // A "screen_active" event for talking_translation is sent on every resume, including a
        // return from the language picker or from an ad.
        IKTrackingHelper.sendTracking(
            "screen_active",
            Pair("action_type", "screen"),
            Pair("action_name", "talking_translation")
        )
    }
}

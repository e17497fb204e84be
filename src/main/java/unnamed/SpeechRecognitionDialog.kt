/*
 * Drives one SpeechRecognizer per dialog: onCreate prepares the view and starts the first listen,
 * and each try-again tap restarts listening on the same recognizer. Partial results replace the
 * shown text as they arrive; a final non-empty list dismisses the dialog and then goes to
 * onResults, while an empty one is handled like a failed match. Dismissing the dialog, by result
 * or by the user, destroys the recognizer.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.Window
import com.example.inovativetranslator.databinding.DialogVoiceReconitionBinding

/**
 * The talk screen's listening dialog: it runs the speech recognizer in the given language, shows
 * what it hears, and hands the results on. A flipped dialog is turned to face the other speaker.
 */
class SpeechRecognitionDialog(
    private val activity: Activity,
    private val languageCode: String,
    private val languageName: String,
    private val flipped: Boolean,
    private val onResults: (ArrayList<String>) -> Unit
) : Dialog(activity) {

    /**
     * Inflated in the constructor with the activity's inflater, so the views exist before onCreate
     * sets them as content.
     */
    private val binding = DialogVoiceReconitionBinding.inflate(activity.layoutInflater)
    /**
     * Created on the first listen and reused for every retry; it is destroyed on dismiss but not
     * set back to null.
     */
    private var recognizer: SpeechRecognizer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Rotating the root turns the whole layout, text and buttons included, upside down.
        if (flipped) binding.root.rotation = 180f
        binding.language.text = languageName
        binding.tryAgain.setOnClickListener { startListening() }
        setOnDismissListener { recognizer?.destroy() }
        startListening()
    }

    private fun startListening() {
        binding.tryAgain.visibility = View.GONE
        binding.recognitionText.text = ""
        binding.lottie.playAnimation()
        // listener is a property initialised when the dialog is built, so it is ready here
        // although declared below; it is attached once, when the recognizer is created.
        val speech = recognizer ?: SpeechRecognizer.createSpeechRecognizer(activity).also {
            it.setRecognitionListener(listener)
            recognizer = it
        }
        speech.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            // Partial results must be requested for onPartialResults to be called while the user
            // speaks.
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        })
    }

    private val listener = object : RecognitionListener {
        override fun onResults(results: Bundle?) {
            val texts = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            // A null bundle or an empty list goes through onError, so the user gets the try-again
            // button instead of an empty result.
            if (texts.isNullOrEmpty()) {
                onError(SpeechRecognizer.ERROR_NO_MATCH)
            } else {
                // Dismissing first destroys the recognizer through the dismiss listener, before
                // the caller receives the texts.
                dismiss()
                onResults(texts)
            }
        }

        override fun onPartialResults(partialResults: Bundle?) {
            // Shows only the first partial hypothesis and keeps the old text when none arrives.
            partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                ?.let { binding.recognitionText.text = it }
        }

        /** Listening stops; the user may try again. */
        override fun onError(error: Int) {
            binding.lottie.pauseAnimation()
            binding.tryAgain.visibility = View.VISIBLE
        }

        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }
}

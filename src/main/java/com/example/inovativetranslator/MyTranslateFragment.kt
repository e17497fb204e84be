package com.example.inovativetranslator

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.Toast
import com.example.inovativetranslator.Utils.AppConstant
import com.example.inovativetranslator.Utils.toast
import com.example.inovativetranslator.databinding.LayoutDitionaryBottomSheetBinding
import com.example.inovativetranslator.models.DictionaryAPIResponse
import com.example.inovativetranslator.models.MyTranslatorHistory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Speaks the given text, or tells the user there is nothing to speak
class SpeakTextCoroutine(private val text: String, private val fragment: MyTranslateFragment) {
    suspend fun invoke() {
        if (text.isNotEmpty()) {
            // QUEUE_FLUSH drops whatever is being spoken or queued, so only this text is heard. If
            // textToSpeech is null, nothing is spoken and no message is shown.
            fragment.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            // Toasts need the main thread, and invoke may run on a background dispatcher.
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
    suspend fun invoke() {
        // Ignores results from other requests and cancelled or failed recognition.
        if (requestCode == fragment.SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val results: java.util.ArrayList<String>? =
                data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            results?.let { speechResult ->
                withContext(Dispatchers.Main) {
                    // Only the first candidate is used. An empty result list throws here.
                    val editable: Editable = Editable.Factory.getInstance()
                        .newEditable(speechResult[0].toString())
                    fragment.binding.translateFromET.text = editable
                    fragment.UpdateView()
                }

                // Runs after the main-thread block returns, so the input field already holds the
                // recognised text when translation starts.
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

    private fun showDefinitions(response: DictionaryAPIResponse?) {
        val word = response?.word
        binding.progressBar.visibility = View.GONE

        // Null here covers both a null response and a response with no word.
        if (word == null) {
            binding.dictionaryImage.visibility = View.VISIBLE
            fragment.toast("the word you are searching is not found")
        } else {
            binding.nounLayout.visibility = View.VISIBLE
            val stringBuilder = StringBuilder()
            var noNumber = 1

            response.let { definitionResponse ->
                definitionResponse.meaning.noun.forEach { definition ->
                    Log.d("show__", "onClick: ${definition.definition}")
                    stringBuilder.append("${noNumber}_ ${definition.definition}\n\n")
                    // The whole builder is reassigned each pass, so the field ends as e.g. "1_
                    // first\n\n2_ second\n\n". An empty noun list shows the layout but leaves the
                    // old text.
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
    suspend fun invoke() {
        // Without a favourite id, the toggle is decided from the history already held, not from a
        // fresh lookup.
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
            // Only the first match is used. An empty list throws.
            history.element = fragment.mViewModel.getItemById(AppConstant.favuorite!!)[0]
            if (history.element?.isFav == true) {
                // isFavourite holds the new state, the opposite of the stored isFav. The record
                // itself is not written here.
                isFavourite.element = false
                withContext(Dispatchers.Main) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, "Remove from Favourite", Toast.LENGTH_SHORT).show()
                    }
                    fragment.binding.favariteIcon.setImageResource(R.drawable.favarite_icon)
                }
            } else {
                isFavourite.element = true
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, "Added to Favourite", Toast.LENGTH_SHORT).show()
                }
                fragment.binding.favariteIcon.setImageResource(R.drawable.heart_fill_icon)
            }
        }
    }
}

/*
 * Translates text through InnovativeResponceCall and saves every completed call to history through
 * PharasesRepo. translate is a suspend function that the caller runs in a coroutine. Its callbacks
 * are switched to the main thread: onSucess after the result is saved, and onFailed for any
 * exception.
 */
package com.example.inovativetranslator.ViewModels

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.Utils.InnovativeResponceCall
import com.example.inovativetranslator.models.MyTranslatorHistory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameratRanslationViewModel(private var repo: PharasesRepo) : ViewModel() {
    fun insertHistory(history: MyTranslatorHistory) {
        // launch returns at once, so translate does not wait for the insert. The IO coroutine is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { repo.insertHistory(history) }
    }

    suspend fun translate(
        inputCode: String,
        outputCode: String,
        textToTranslate: String,
        inputName: String,
        outputName: String,
        onSucess: (String?) -> Unit,
        onFailed: (Exception) -> Unit,
    ) {
        try {
            val translatedText: String? = InnovativeResponceCall.callUrlAndParseResult(
                textToTranslate,
                inputCode,
                outputCode
            )
            // A null result is stored as "Translation failed", but onSucess still gets null. The
            // language fields hold the display names, not the codes sent in the request.
            val model = MyTranslatorHistory(
                historyId = 0,
                inputString = textToTranslate,
                outputString = translatedText ?: "Translation failed",
                inputLanguageCode = inputName,
                outputLanguageCode = outputName,
                isFav = false
            )
            insertHistory(model)
            withContext(Dispatchers.Main) {
                onSucess(translatedText)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                onFailed(e)
            }
            Log.d("mChecker___", "Translation failed: ${e.message}")
        }
    }

}

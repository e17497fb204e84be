/*
 * Holds the source and target languages, the text to translate and the latest result as LiveData,
 * and keeps the two language choices in TinyDB under "FromTranslate" and "ToTranslate".
 * translateText checks the input, then translate calls InnovativeResponceCall on the IO
 * dispatcher, stores a history row through PharasesRepo and posts both the translated text and
 * that row; toggleFavoriteStatus later works from the posted row. A single TextToSpeech engine,
 * with this view model as its init listener, reads either side's text in that side's locale and is
 * released in onCleared. Dictionary lookups and the review-dialog flags are separate helpers that
 * answer through callbacks and TinyDB booleans.
 */
package com.example.inovativetranslator.ViewModels

import android.app.Activity
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.inovativetranslator.Databaseses.AppClass
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Repositories.PharasesRepo
import com.example.inovativetranslator.Utils.InAppReviewHelper
import com.example.inovativetranslator.Utils.InnovativeResponceCall
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.CountryNamesClass
import com.example.inovativetranslator.models.DictionaryAPIResponse
import com.example.inovativetranslator.models.MyTranslatorHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The view model implements OnInitListener so that it can be handed to its own TextToSpeech engine
 * at construction.
 */
class TranslationViewModel(
    private val appClass: AppClass,
    private val repo: PharasesRepo,
    val tinyDB: TinyDB,
    public var insAppReviewHelper:InAppReviewHelper
) : ViewModel(), TextToSpeech.OnInitListener {

    /**
     * Errors come only from translateText and are set with postValue, so they can be posted from
     * any thread; observers see the latest message only.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage


    private val _inputLanguage = MutableLiveData<CountryNamesClass>()
    val inputLanguage: LiveData<CountryNamesClass> get() =_inputLanguage

    private val _inputText = MutableLiveData<String>()
    /**
     * Runs the repository query synchronously on the caller's thread; toggleFavoriteStatus calls
     * it from the IO dispatcher.
     */
    fun getItemById(itemId: Int): List<MyTranslatorHistory> {
        return repo.getItemById(itemId)
    }

    val inputText: LiveData<String> get() = _inputText
    /**
     * Engine setup is asynchronous, and onInit acts only on failure, so nothing here waits for
     * setup before speaking.
     */
    private var textToSpeech: TextToSpeech? = TextToSpeech(appClass, this)
    private val _FragmentInComingType = MutableLiveData<String>()
    val fragmentInComingType: LiveData<String> get() = _FragmentInComingType


    private val _outputLanguage = MutableLiveData<CountryNamesClass>()
    val outputLanguage: LiveData<CountryNamesClass> get() = _outputLanguage

    private val _translationResult = MutableLiveData<String>()
    private val _translationHistoryResult = MutableLiveData<MyTranslatorHistory>()
    val translationResult: LiveData<String> get() = _translationResult
    val translationHistoryResult: LiveData<MyTranslatorHistory> get() = _translationHistoryResult

    /**
     * Loads the stored languages at construction; the public init() repeats the same two reads so
     * callers can reload them after TinyDB changes.
     */
    init {
        getInputLanguage()
        getOutputLanguage()
    }

    fun init() {
        getInputLanguage()
        getOutputLanguage()
    }

    fun setInComingType(type: String) {
        _FragmentInComingType.value = type
    }

    fun updateInputText(newText: String) {
        Log.d("mChecking___", "updateInputText: $newText")
        _inputText.value = newText
    }


    public var extractedText: String? = null
    public val translatedText: String? = null



    private fun getInputLanguage() {
        // Uses the same key that setInputLanguage writes, so a chosen or swapped language is still
        // there for the next view model.
        _inputLanguage.value = tinyDB.getObject("FromTranslate", CountryNamesClass::class.java)
        Log.d("allow__", "getInputLanguage: ${_inputLanguage.value}")
    }

    fun getOutputLanguage() {
        _outputLanguage.value = tinyDB.getObject("ToTranslate", CountryNamesClass::class.java)
        Log.d("allow__", "getOutputLanguage: ${_outputLanguage.value}")
    }

    private fun setInputLanguage(language: CountryNamesClass) {
        _inputLanguage.value = language
        tinyDB.putObject("FromTranslate", language)
        Log.d("allow__", "setInputLanguage: $language")
    }

    private fun setOutputLanguage(language: CountryNamesClass) {
        _outputLanguage.value = language
        tinyDB.putObject("ToTranslate", language)
        Log.d("allow__", "setOutputLanguage: $language")
    }

    /**
     * These fallbacks apply while no language is stored: English/"en" for input and Hindi/"hi" for
     * output, so a fresh install translates en to hi and never hits the same-language check.
     */
    val inputLanguagName: String
        get() = _inputLanguage.value?.countryName ?: "English"
    val inputCountryCode: String
        get() = _inputLanguage.value?.countryCode ?: "en"
    val outputCountryCode: String
        get() = _outputLanguage.value?.countryCode ?: "hi"
    val outputLanguageName: String
        get() = _outputLanguage.value?.countryName ?: "Hindi"


    /**
     * Speaks in the input language. Only an exact LANG_AVAILABLE result counts as supported, so a
     * higher country-level result, or a null engine after onCleared, shows the unsupported toast.
     */
    fun setInputPutLanguage(text: String) {
        viewModelScope.launch {
            Log.d("Mcheck__", "setInputPutLanguage: ${inputCountryCode}")
            val locale = Locale(inputCountryCode)
            if (textToSpeech?.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) {
                textToSpeech?.setLanguage(locale)
                speak(text)
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        appClass,
                        appClass.getString(R.string.language_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * QUEUE_FLUSH drops anything still being spoken, so a new request cuts off the previous one;
     * empty text gets a toast on the main thread.
     */
    private fun speak(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (text.isNotEmpty()) {
                textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        appClass,
                        appClass.getString(R.string.no_text_to_speak),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Same flow as setInputPutLanguage, but with the output country code, so the result text is
     * read in the target locale.
     */
    fun setOutPutLanguage(text: String) {
        viewModelScope.launch {
            val locale = Locale(outputCountryCode)
            if (textToSpeech?.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) {
                textToSpeech?.setLanguage(locale)
                speak(text)
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        appClass,
                        appClass.getString(R.string.language_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Checks run in order: empty text, then length, then same language. Text of 4999 characters
     * passes and 5000 is rejected as too long. onSucess runs in viewModelScope after the result is
     * posted, and only when translation returned non-empty text.
     */
    fun translateText(inputText: String, onSucess: () -> Unit) {
        if (inputText.isEmpty()){
            _errorMessage.postValue("Text not found.")
        }else{
            if (inputText.length<5000){
                // Only the codes are compared, so two entries with different names but the same
                // code, for example "en" and "en", are treated as the same language.
                if (inputCountryCode != outputCountryCode) {
                    viewModelScope.launch {
                        val translated = translate(inputText)
                        if (translated.isNotEmpty()) {
                            Log.d("mCheck__m", "translateText: ")
                            _translationResult.postValue(translated)
                            onSucess()
                        } else {
                            _errorMessage.postValue("Translation result is empty.")
                        }
                    }
                } else {
                    _errorMessage.postValue("Both languages are the same.")
                }
            }else{
                _errorMessage.postValue("The text is too long.")
            }

        }

    }

    /**
     * A null result from the call becomes "", which skips the history save and makes translateText
     * report an empty result. historyId 0 is passed for the new row.
     */
    private suspend fun translate(inputText: String): String {
        return withContext(Dispatchers.IO) {
            var translatedString: String
            var result =
                InnovativeResponceCall.callUrlAndParseResult(
                    inputText,
                    inputCountryCode,
                    outputCountryCode
                ) ?: ""
            translatedString = result
            if (translatedString.isNotEmpty()) {
                val history = MyTranslatorHistory(
                    historyId = 0,
                    inputString = inputText,
                    outputString = result,
                    inputLanguageCode = inputCountryCode,
                    outputLanguageCode = outputCountryCode,
                    isFav = false
                )
                // postValue is needed here because this runs on IO; the value that
                // toggleFavoriteStatus reads updates only once the main thread handles the post.
                _translationHistoryResult.postValue(
                    insertOrUpdateHistory(
                        history
                    )
                )
            }
            translatedString
        }
    }

    // Re-inserts the stored entry when the same translation is already in the history
    private suspend fun insertOrUpdateHistory(history: MyTranslatorHistory): MyTranslatorHistory {
        val existingHistory = repo.getHistoryByContent(
            history.inputString,
            history.outputString,
            history.inputLanguageCode,
            history.outputLanguageCode
        )
        // Whichever branch runs, the row returned by insertHistory becomes the posted history. For
        // a repeat translation the stored row is passed with its own id and isFav, so its favorite
        // flag is kept rather than reset to false.
        return if (existingHistory == null) {
            repo.insertHistory(history)
        } else {
            repo.insertHistory(existingHistory)
        }

    }

    /**
     * The query runs on IO, and the callback runs back on the scope's default dispatcher.
     */
    fun getLastRecord(callback: (List<MyTranslatorHistory>) -> Unit) {
        viewModelScope.launch {
            val lastRecord = withContext(Dispatchers.IO) {
                repo.getLastRecord()
            }
            callback(lastRecord)
        }
    }


    /**
     * Returns the repository's LiveData as is; observers get updates from the database.
     */
    fun getTranslationHistory(): LiveData<List<MyTranslatorHistory>> = repo.getAllHistory()

    fun insertHistory(history: MyTranslatorHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.insertHistory(history)
        }
    }

    private fun updateHistory(history: MyTranslatorHistory) {
        viewModelScope.launch(Dispatchers.IO) {
            repo.updateHistory(history)
        }
    }

    /**
     * Re-reads the row by the id of the last posted translation, so the toggle flips the stored
     * flag, not the cached copy. With no translation yet, or no matching row, the callback is
     * never called. updateHistory starts its own coroutine, so the callback may run before the
     * write finishes.
     */
    fun toggleFavoriteStatus(callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val history = _translationHistoryResult.value?.let { getItemById(it.historyId).firstOrNull() }
            if (history != null) {
                val updatedHistory = history.copy(isFav = !history.isFav)  // Toggle favorite status
                updateHistory(updatedHistory)
                withContext(Dispatchers.Main) {
                    callback(updatedHistory.isFav)  // Return the new favorite status
                }
            }
        }
    }


    /**
     * Only failure is reported; on success the engine is just left ready for speak.
     */
    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(
                appClass,
                appClass.getString(R.string.texttospeech_initialization_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * After shutdown the engine is set to null, so the later ?. calls do nothing and the speak
     * entry points show the unsupported toast.
     */
    public override fun onCleared() {
        super.onCleared()
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
    }

    fun swapLanguages() {
        // Get current input and output languages; an unset side swaps as its default
        val currentInputLanguage = _inputLanguage.value ?: CountryNamesClass(0, inputLanguagName, inputCountryCode, 0)
        val currentOutputLanguage = _outputLanguage.value ?: CountryNamesClass(0, outputLanguageName, outputCountryCode, 0)

        // Swap the languages
        setInputLanguage(currentOutputLanguage)
        setOutputLanguage(currentInputLanguage)

        Log.d("allow__", "Languages swapped: Input = $currentOutputLanguage, Output = $currentInputLanguage")
    }

   /**
    * execute() blocks, which is why the call runs on IO. Only the first entry of a non-empty body
    * is passed on. An empty body, an error status or any exception all give callback(null) on the
    * main thread.
    */
   public fun callUrlForDictionary(inputCode:String?,str: String, callback: (DictionaryAPIResponse?) -> Unit)
   {
       Log.d("dictionary__", "callUrlForDictionary: call")
       viewModelScope.launch(Dispatchers.IO) {
           try {
               val createDictionaryApi= InnovativeResponceCall.createDictionaryAPIService().getDictionaryEntry(inputCode,str )

               val response = createDictionaryApi.execute()
               if (response.isSuccessful) {
                   Log.d("dictionary__", "callUrlForDictionary: complete")
                   val dictionaryResponse = response.body()
                   if (!dictionaryResponse.isNullOrEmpty()) {
                       withContext(Dispatchers.Main) {
                           callback(dictionaryResponse.get(0))
                       }
                   } else {
                       Log.d("dictionary__", "callUrlForDictionary: no responses found")

                       withContext(Dispatchers.Main) {
                           callback(null)
                       }
                   }
               } else {
                   Log.d("dictionary__", "callUrlForDictionary: response not successful")
                   withContext(Dispatchers.Main) {
                       callback(null)
                   }
               }
           } catch (e: Exception) {
               Log.d("dictionary__", "callUrlForDictionary: failed",e)
               withContext(Dispatchers.Main) {
                   callback(null)
               }
           }
       }
   }



    /**
     * Only reads the "hasUserReviewed" flag; nothing in this class sets it.
     */
    public fun checkHasUserReview():Boolean{
        return tinyDB.getBoolean("hasUserReviewed",false)
    }
    public fun checkReviewDialogIsShowed():Boolean{
        return tinyDB.getBoolean("reviewDialogIsShowed",false)
    }

    /**
     * The flag is only ever set to true here, so after the first call checkReviewDialogIsShowed
     * keeps returning true.
     */
    public fun reviewDialogIsShowed(){
        tinyDB.putBoolean("reviewDialogIsShowed",true)
    }

    /**
     * Hands the activity to the helper, which needs it to show the review flow.
     */
    public fun inAppReview(activity: Activity)
    {
        insAppReviewHelper.showInAppReview(activity)
    }


}
